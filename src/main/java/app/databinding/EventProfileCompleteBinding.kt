package app.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/**
 * View binding of the profile completion's last page (layout event_profile_complete), as EventProfileCompleteFragment
 * binds it: the [image] that fades in and the [button] that ends the completion.
 */
class EventProfileCompleteBinding(
    private val rootView: LinearLayout,
    val image: ImageView,
    val button: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EventProfileCompleteBinding {
            val root = inflater.inflate(R.layout.event_profile_complete, null, false) as LinearLayout
            return EventProfileCompleteBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.button))
        }
    }
}
