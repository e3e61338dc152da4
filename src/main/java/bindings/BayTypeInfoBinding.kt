package bindings

import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * View binding of the bay type info screen (layout activity_bay_type_info), built by
 * BayTypeInfoActivity. [kind] is the binding's number among the app's bindings, which the screen
 * passes and nothing reads.
 */
class BayTypeInfoBinding(
    private val rootView: LinearLayout,
    val coachCoreSettings: CardView,
    val topBar: MaterialToolbar,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
