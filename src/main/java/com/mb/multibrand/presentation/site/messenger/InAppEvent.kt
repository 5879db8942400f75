/*
 * Posts app and push details to the loaded page as one window.parent.postMessage call run through
 * SiteJsScriptExecutor. The details are the Firebase project id, the package name, the stored push
 * token and whether notifications can reach the user.
 */
package com.mb.multibrand.presentation.site.messenger

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import javax.inject.Inject

interface InAppEvent {

    fun send(webView: WebView?, host: String)

    class Base @Inject constructor(
        @ApplicationContext private val context: Context,
        private val siteJsScriptExecutor: SiteJsScriptExecutor,
        private val firebaseToken: FirebaseToken,
        private val pushReach: PushReach
    ) : InAppEvent {

        override fun send(webView: WebView?, host: String) {
            // Needed only so PushReach can check whether notifications are available.
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            Log.d("InAppEvent", "Site HostName is $host")
            // host becomes postMessage's target origin, so only a parent at that origin receives
            // the message; FirebaseApp.getInstance throws if the default app is not initialized.
            val command = """window.parent.postMessage({ isWebView: 'Android', version: 'Android_1.2', project_id: '${FirebaseApp.getInstance().options.projectId}',Firebase_projectName: '${context.packageName}', mobile_push_token: '${firebaseToken.read()}', push_receive: '${pushReach.checkPushIsAvailable(manager)}'},'$host');"""
            Log.d("InAppEvent", "Site Command is $command")
            siteJsScriptExecutor.execute(command, webView)
        }
    }
}
