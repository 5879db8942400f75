/*
 * Sets up the start screen. A splash animation covers the content until the site's page finishes
 * loading; then the page gets an install event and an in-app event, both through one shared script
 * executor. Meanwhile an update file is fetched from the site's host on the IO dispatcher and
 * written to the app's files directory. Firebase is initialized first, and the layout is set
 * before any view is looked up.
 */
package com.mb.multibrand.presentation

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.FirebaseApp
import com.mb.multibrand.R
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.data.update.api.DownloadUpdateApi
import com.mb.multibrand.presentation.animation.AnimatorFacadeFactory
import com.mb.multibrand.presentation.animation.AnimatorFactory
import com.mb.multibrand.presentation.animation.ViewFactory
import com.mb.multibrand.presentation.site.Event
import com.mb.multibrand.presentation.site.messenger.InAppEvent
import com.mb.multibrand.presentation.site.messenger.PushReach
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import java.io.File

/**
 * The start: the site under the splash, its events once the page has loaded, and the update.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseApp.initializeApp(this)
        setContentView(R.layout.activity_main)
        // The facade is built from the content root, so the splash views it needs must already be
        // in the layout set above.
        val facade = AnimatorFacadeFactory.Base(ViewFactory.Base(), AnimatorFactory.Base())
            .createFacade(findViewById(android.R.id.content))
        facade.startAnimation()

        val siteUrl = getString(R.string.site_url)
        val executor = SiteJsScriptExecutor.Base()
        val event = Event.Base(executor)
        val inAppEvent = InAppEvent.Base(
            applicationContext, executor, FirebaseToken.Base(applicationContext), PushReach.Base()
        )
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every page that finishes loading, including later navigations, so the
                // splash is stopped and both events are sent again each time.
                facade.stopAnimation()
                event.send(view)
                // A null url is passed on as an empty string rather than skipped.
                inAppEvent.send(view, url.orEmpty())
            }
        }
        webView.loadUrl(siteUrl)

        // Retrofit rejects a base URL whose path does not end in a slash, so site_url must end in
        // one or this throws on the main thread.
        val api = Retrofit.Builder().baseUrl(siteUrl).build()
            .create(DownloadUpdateApi::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null body fails the !! and, like any network or write error, is caught below
                // and only logged, with no retry.
                File(filesDir, "starda.apk").writeBytes(api.downloadFile().body()!!.bytes())
            } catch (e: Exception) {
                Log.e("MainActivity", "Update download failed", e)
            }
        }
    }
}
