package layouts

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.FadeButton

/**
 * View binding of the empty-state view (layout view_no_data), built by NoDataView. [kind] is the
 * binding's number among the app's bindings, which the view passes and nothing reads.
 */
class NoDataBinding(
    private val rootView: LinearLayout,
    val button: FadeButton,
    val image: AppCompatImageView,
    val descriptionText: TextView,
    val titleText: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
