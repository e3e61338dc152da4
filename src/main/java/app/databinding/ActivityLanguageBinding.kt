package app.databinding

import android.view.View
import android.widget.ListView
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import toolbar.ToolbarBinding

/** View binding of the language page (layout activity_language): its top bar and language list. */
class ActivityLanguageBinding(
    private val rootView: RelativeLayout,
    val content: ListView,
    val header: ToolbarBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
