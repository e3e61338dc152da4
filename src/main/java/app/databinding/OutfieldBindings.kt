package app.databinding

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of an approach chart's outfield (layout approach_outfield): a text in each zone. */
class ApproachOutfieldBinding(
    private val root: ConstraintLayout,
    val bottom: AppCompatTextView,
    val center: AppCompatTextView,
    val end: AppCompatTextView,
    val start: AppCompatTextView,
    val topEnd: AppCompatTextView,
    val top: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}

/** View binding of a tee-shot chart's outfield (layout tee_outfield): left, middle, right, the target's size. */
class TeeOutfieldBinding(
    private val root: ConstraintLayout,
    val center: AppCompatTextView,
    val end: AppCompatTextView,
    val start: AppCompatTextView,
    val topEnd: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
