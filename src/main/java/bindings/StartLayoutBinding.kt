package bindings

import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** View binding of the onboarding start screen (layout start_layout), built by OnboardingStartFragment. */
class StartLayoutBinding(
    private val rootView: ScrollView,
    val recyclerView: RecyclerView,
    val panel: FooterIconBinding,
    val holder: ButtonBarBinding,
    val underlinedButton: MaterialButton,
    val actionButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView
}
