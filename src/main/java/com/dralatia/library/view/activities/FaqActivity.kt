/*
 * Shows the FAQ page in a WebView. onCreate gets a SystemInfoViewModel, inflates the help layout
 * and sets up the header with a back button that finishes. It then reads "faq_url" from the config
 * preferences. If a URL is stored, the page loads with JavaScript enabled and request headers
 * built from the package name and a language. If no URL is stored, only the header shows.
 */
package com.dralatia.library.view.activities

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.lifecycle.ViewModelProvider
import app.auth.SystemInfoViewModel
import app.clubs.ui.HiltBaseActivity as BaseActivity
import app.wifi.getAPIHeaders
import com.dralatia.library.R
import com.dralatia.library.databinding.FragmentHelpBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("SetJavascriptEnabled")
class FaqActivity : BaseActivity() {

    private lateinit var viewModel: SystemInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before the preference and language reads below use it.
        viewModel = ViewModelProvider(this)[SystemInfoViewModel::class.java]

        FragmentHelpBinding.inflate(layoutInflater).apply {

            setContentView(root)

            header.headerTitle.text = getString(R.string.menu_item_faq).uppercase()

            header.backButton.visibility = View.VISIBLE
            header.backButton.setOnClickListener { finish() }

            viewModel.configRepository.storage.preferences.getString("faq_url", null)?.let { url ->

                val appPackageName = root.context.packageName
                // Uses the language from the user settings, falling back to the first system
                // locale's language when that is null.
                val language = viewModel.userRepository.settings.getLanguage()
                    ?: Resources.getSystem().configuration.locales[0].language
                val headers = getAPIHeaders(appPackageName, language)

                webView.apply {
                    webChromeClient = WebChromeClient()
                    settings.javaScriptEnabled = true
                    // The headers are added to this load request, together with the URL.
                    loadUrl(url, headers)
                }

            }
        }
    }
}
