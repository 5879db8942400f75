// Stand-in for Firebase's FirebaseApp, which Maven Central does not serve whole: only the members
// this app calls. It reads the project id from the string resource project_id.
package com.google.firebase

import android.content.Context

class FirebaseOptions(val projectId: String?)

class FirebaseApp private constructor(val options: FirebaseOptions) {

    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Each call replaces the stored instance, whereas Firebase returns the existing default
         * app.
         */
        fun initializeApp(context: Context): FirebaseApp? {
            val id = context.resources.getIdentifier("project_id", "string", context.packageName)
            if (id == 0) return null
            return FirebaseApp(FirebaseOptions(context.getString(id))).also { instance = it }
        }

        fun getInstance(): FirebaseApp = instance
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
