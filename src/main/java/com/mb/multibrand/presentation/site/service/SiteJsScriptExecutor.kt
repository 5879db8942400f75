/*
 * Runs a JavaScript string in a WebView's page; a null view is skipped and the script's result is
 * discarded.
 */
package com.mb.multibrand.presentation.site.service

import android.webkit.WebView
import javax.inject.Inject

/**
 * Runs a script in the site's page.
 */
interface SiteJsScriptExecutor {

    fun execute(command: String, webView: WebView?)

    class Base @Inject constructor() : SiteJsScriptExecutor {

        override fun execute(command: String, webView: WebView?) {
            webView?.evaluateJavascript(command, null)
        }
    }
}
