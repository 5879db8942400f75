/*
 * Checks the exact scripts that the two site events evaluate in a Robolectric WebView. The install
 * event calls send_data. The in-app event posts the stored token and the notification state to the
 * given origin.
 */
package com.mb.multibrand.presentation.site

import android.app.NotificationManager
import android.content.Context
import android.webkit.WebView
import com.google.firebase.FirebaseApp
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.presentation.site.messenger.InAppEvent
import com.mb.multibrand.presentation.site.messenger.PushReach
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SiteEventTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val webView = WebView(context)

    @Test
    fun installEventCallsPageSendData() {
        Event.Base(SiteJsScriptExecutor.Base()).send(webView)
        assertEquals(
            "send_data({'event': 'App Install', 'name': 'Android', 'version': '2'});",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun inAppEventPostsTokenAndPushStateToSite() {
        // Initialized before the in-app event is built, in the same order the activity uses.
        FirebaseApp.initializeApp(context)
        // commit() writes synchronously, so FirebaseToken.Base reads t1 on its next call.
        context.getSharedPreferences("firebase", Context.MODE_PRIVATE).edit().putString("push_token", "t1").commit()
        val manager = context.getSystemService(NotificationManager::class.java)
        val event = InAppEvent.Base(context, SiteJsScriptExecutor.Base(), FirebaseToken.Base(context), PushReach.Base())
        // One event object serves both states, which shows that push_receive is read on each send
        // and not fixed at construction.
        for (enabled in listOf(true, false)) {
            shadowOf(manager).setNotificationsEnabled(enabled)
            event.send(webView, "http://localhost:8080/")
            // Only push_receive changes between the two passes, and it appears as a quoted string,
            // not a boolean.
            assertEquals(
                "window.parent.postMessage({ isWebView: 'Android', version: 'Android_1.2', project_id: " +
                    "'multibrand-example',Firebase_projectName: 'com.casinost.starda', mobile_push_token: " +
                    "'t1', push_receive: '$enabled'},'http://localhost:8080/');",
                shadowOf(webView).lastEvaluatedJavascript
            )
        }
    }
}
