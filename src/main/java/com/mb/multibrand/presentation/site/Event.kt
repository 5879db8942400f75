/*
 * Sends a fixed "App Install" event to the page in a WebView by running a script through
 * SiteJsScriptExecutor.
 */
package com.mb.multibrand.presentation.site

import android.webkit.WebView
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import javax.inject.Inject

interface Event {

    fun send(webView: WebView?)

    class Base @Inject constructor(
        private val siteJsScriptExecutor: SiteJsScriptExecutor
    ) : Event {

        override fun send(webView: WebView?) =
            siteJsScriptExecutor.execute(INSTALL_EVENT_COMMAND, webView)
    }

    companion object {
        /**
         * Relies on the loaded page defining send_data.
         */
        private const val INSTALL_EVENT_COMMAND = """send_data({'event': 'App Install', 'name': 'Android', 'version': '2'});"""
    }
}
