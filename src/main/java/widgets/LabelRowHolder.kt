package widgets

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.R

/** View binding of a scale row (layout assessment_info_scale): the scale's start, middle and end labels. */
class LabelRowHolder(
    private val rootView: View,
    val startLabel: AppCompatTextView,
    val middleLabel: AppCompatTextView,
    val endLabel: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LabelRowHolder =
            LabelRowHolder(view, view.findViewById(R.id.startLabel), view.findViewById(R.id.middleLabel), view.findViewById(R.id.endLabel))
    }
}
