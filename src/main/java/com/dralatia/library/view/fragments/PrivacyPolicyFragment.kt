/*
 * Shows, in a WebView, the document whose address is stored in preferences under "privacypolicy".
 * onCreateView wraps the inflated FrameLayout and its required WebView in a holder and sets the
 * back icon. onViewCreated reads the stored address, records a screen event and loads the address
 * through an embedded document viewer with request headers. When no address is stored, nothing is
 * tracked or loaded and the page stays blank.
 */
package com.dralatia.library.view.fragments

import android.annotation.SuppressLint
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.dialog.HiltFragment as Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.events3.ScreenActionEvent
import app.auth.SystemViewModel
import com.dralatia.library.R
import app.wifi.RequestHelpers
import dagger.hilt.android.AndroidEntryPoint
import com.dralatia.library.view.fragments.PrivacyPolicyBinding as TaggedHolder

@SuppressLint("SetJavascriptEnabled")
@AndroidEntryPoint
class PrivacyPolicyFragment : Fragment() {

    lateinit var viewModel: SystemViewModel
    var binding: TaggedHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558531, null, false)
        // Throws with the resource name if the WebView is absent, so the binding is never built
        // without it.
        val webView = ViewBindings.findChildViewById<WebView>(view, 2131363239)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363239)
            )
        // primary holds the root layout and secondary holds the WebView, and onViewCreated reads
        // both back by casting.
        binding = TaggedHolder(view as FrameLayout, 23, webView)
        (activity as AppCompatActivity)
            .supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_back)
        // The back icon is set on the action bar just before the root is returned.
        return binding?.primary as FrameLayout?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SystemViewModel::class.java]

        // A missing value skips tracking and loading alike.
        viewModel.settings.store.preferences.getString("privacypolicy", null)?.let {
            binding?.let { binding ->
                viewModel.tracker.track {
                    // Tracked only when an address is stored and the binding exists.
                    ScreenActionEvent(
                        8
                    )
                }
                // Language comes from the profile, or else from the first system locale. For
                // example, with no profile language and a system locale of es-ES, "es" is sent.
                val headers = RequestHelpers.buildHeaders(
                    packageName = (binding.primary as FrameLayout).context.packageName,
                    language = viewModel.profileRepository.profile.currentLanguage()
                        ?: Resources.getSystem().configuration.locales[0].language,
                )
                (binding.secondary as WebView).apply {
                    // Turned on before loading, for the viewer page.
                    settings.javaScriptEnabled = true
                    // The stored value goes into the url parameter of the document viewer, so the
                    // headers go with the viewer request. All but ':' and '/' is encoded, so the
                    // address's own query (& or #) stays in that parameter.
                    val fullUrl = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(it, ":/")}"
                    loadUrl(
                        fullUrl,
                        headers
                    )
                }
            }
        }
    }
}
