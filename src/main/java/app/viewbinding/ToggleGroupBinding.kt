package app.viewbinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * View binding of a dispersion chart's toggle (ChartView): its button group ([context]), the
 * percentage button ([secondary]) and the targets-hit button ([extra]).
 */
class ToggleGroupBinding(
    private val root: ConstraintLayout,
    val context: MaterialButtonToggleGroup,
    val secondary: MaterialButton,
    val extra: MaterialButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
