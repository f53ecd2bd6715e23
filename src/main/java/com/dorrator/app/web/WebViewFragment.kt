/*
 * Creates a bare WebView as the whole fragment view and loads the url from the arguments every
 * time the view is created.
 */
package com.dorrator.app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows the page whose address is passed under [EXTRA_URL]. Links open inside the same view.
 */
class WebViewFragment : Fragment() {

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new WebView is made on each call and savedInstanceState is not used, so the page and
        // its history start over when the view is recreated.
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // Without arguments, or without the key, the view stays blank and nothing is reported.
        arguments?.getString(EXTRA_URL)?.let { webView.loadUrl(it) }
        return webView
    }
}
