/*
 * Binds the login options page: it inflates login_options and wraps each provider's row (Google,
 * Facebook, Apple) in a RowBinding found by its id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.event.store.RowBinding
import com.dralatia.library.R

/** The login options page's views (layout login_options): one settings row per sign-in provider. */
class LoginOptionsBinding(
    private val rootView: LinearLayout,
    val google: RowBinding,
    val facebook: RowBinding,
    val apple: RowBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoginOptionsBinding {
            // The layout is always inflated unattached, so inflate returns the LinearLayout itself
            // rather than the parent. This keeps the cast valid whatever attachToParent is.
            val root = inflater.inflate(R.layout.login_options, parent, false) as LinearLayout
            // The root is added only when asked; with a null parent, nothing is attached.
            if (attachToParent) parent?.addView(root)
            return LoginOptionsBinding(
                root,
                RowBinding.bind(root.findViewById(R.id.google_row)),
                RowBinding.bind(root.findViewById(R.id.facebook_row)),
                RowBinding.bind(root.findViewById(R.id.apple_row)),
            )
        }
    }
}
