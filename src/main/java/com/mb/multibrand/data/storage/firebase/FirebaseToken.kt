/*
 * Gives the push token that the in-app event posts to the site, read from a private preferences
 * file that other code must fill.
 */
package com.mb.multibrand.data.storage.firebase

import android.content.Context
import com.mb.multibrand.di.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The push token the app keeps.
 */
interface FirebaseToken {

    fun read(): String

    /**
     * Read from the app's SharedPreferences; empty when none is stored.
     */
    class Base @Inject constructor(
        @ApplicationContext private val context: Context
    ) : FirebaseToken {

        /**
         * Opens the preferences file on each call, so a token stored after construction is seen on
         * the next read.
         */
        override fun read(): String =
            context.getSharedPreferences("firebase", Context.MODE_PRIVATE).getString("push_token", "")!!
    }
}
