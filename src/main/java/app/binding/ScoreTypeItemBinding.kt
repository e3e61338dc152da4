package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of a score type row (layout item_score_type), built by ScoreTypeAdapter: the row,
 * the selected mark and the type's name. [kind] is the binding's number among the app's bindings,
 * which nothing reads.
 */
class ScoreTypeItemBinding(
    val rootView: ConstraintLayout,
    val layout: ConstraintLayout,
    val selectedIcon: ImageView,
    val label: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
