package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/**
 * View binding of the read-only player info (layout player_info), in the order PlayerInfoFragment
 * builds it: the birth year, the change button, the gender, the leaderboards, the info icon and
 * its text; [kind] is the merged binding's number that the fragment hands in (4).
 */
class PlayerInfoBinding(
    private val rootView: ConstraintLayout,
    val birthYearView: TextView,
    val actionButton: MaterialButton,
    val regionView: TextView,
    val tagsView: TextView,
    val flagView: ImageView,
    val infoView: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
