/*
 * Inflates the help page layout and binds its header and web view in one call. inflate passes a
 * null parent, so the root gets no layout params from a parent until the caller attaches it.
 */
package com.dralatia.library.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** View binding of the help page (layout fragment_help): its header and the web view. */
class FragmentHelpBinding(
    private val rootView: LinearLayout,
    @JvmField val header: HelpHeaderBinding,
    @JvmField val webView: WebView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHelpBinding {
            // The root is cast to LinearLayout, so the layout's top view must be one.
            val root = inflater.inflate(R.layout.fragment_help, null, false) as LinearLayout
            // The header's title and back button are searched within help_header only, so views
            // with those ids elsewhere in the page are not matched.
            val header = root.findViewById<View>(R.id.help_header)
            return FragmentHelpBinding(
                root,
                HelpHeaderBinding(header, header.findViewById(R.id.help_header_title), header.findViewById(R.id.help_back_button)),
                root.findViewById(R.id.help_web_view),
            )
        }
    }
}

/** The help page's header: its title and back button. */
class HelpHeaderBinding(
    private val rootView: View,
    @JvmField val headerTitle: TextView,
    @JvmField val backButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
