package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of the welcome screen after sign-up (layout welcome), as WelcomeFragment binds it:
 * the header's icon, the profile name ([titleView]), the success line ([subtitleView]) and the
 * three buttons: go on to the profile ([primaryButton]), later ([underlinedButton]), play now
 * ([laterButton]).
 */
class WelcomeBinding(
    private val rootView: LinearLayout,
    val header: WelcomeHeaderBinding,
    val titleView: TextView,
    val subtitleView: TextView,
    val primaryButton: MaterialButton,
    val laterButton: MaterialButton,
    val underlinedButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): WelcomeBinding {
            val root = inflater.inflate(R.layout.welcome, null, false) as LinearLayout
            return WelcomeBinding(
                root,
                WelcomeHeaderBinding(root.findViewById(R.id.welcome_header), root.findViewById(R.id.welcome_icon)),
                root.findViewById(R.id.welcome_title),
                root.findViewById(R.id.welcome_subtitle),
                root.findViewById(R.id.welcome_primary_button),
                root.findViewById(R.id.welcome_play_now_button),
                root.findViewById(R.id.welcome_later_button),
            )
        }
    }
}

/** The welcome screen's header: its [icon]. */
class WelcomeHeaderBinding(private val rootView: FrameLayout, val icon: AppCompatImageView) : ViewBinding {
    override fun getRoot(): View = rootView
}
