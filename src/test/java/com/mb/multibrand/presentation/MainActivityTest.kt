/*
 * Drives the real MainActivity under Robolectric against a MockWebServer on port 8080. It checks
 * that the splash animates, checks the update request's path and the saved file, and checks that
 * an onPageFinished fired by hand hides the splash and posts to the page's origin.
 */
package com.mb.multibrand.presentation

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.mb.multibrand.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The app's start: the real Activity, with the site and the update on localhost:8080. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startRunsSplashDownloadsUpdateAndSendsEventsOncePageLoads() = MockWebServer().use { server ->
        server.enqueue(MockResponse().setBody("apk bytes"))
        // The port is fixed because the activity takes its URL from a resource, not from the
        // server.
        server.start(8080)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = activity.findViewById<ImageView>(R.id.splashImageView)
        assertNotNull(splash.animation)

        assertEquals("/starda.apk", server.takeRequest().path)
        val file = File(activity.filesDir, "starda.apk")
        // The download runs in a background coroutine, so this polls up to 100 times, 50 ms apart,
        // about five seconds in all, before the final assert.
        for (i in 1..100) if (file.exists() && file.readText() == "apk bytes") break else Thread.sleep(50)
        assertEquals("apk bytes", file.readText())

        val webView = activity.findViewById<WebView>(R.id.webView)
        // Robolectric's WebView loads no pages, so the client's callback is called by hand with
        // the last loaded URL.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.INVISIBLE, splash.visibility)
        // The in-app event is sent after the install event, so its script is the last one
        // evaluated, and it ends with the page's URL as the postMessage target.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.endsWith("},'http://localhost:8080/');"))
    }
}
