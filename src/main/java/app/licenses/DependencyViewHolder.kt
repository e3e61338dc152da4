package app.licenses

import V2.p0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.core3.MultiTypeHolder

/**
 * The row root is binding.primary, which q makes clickable, so a tap anywhere on the row selects
 * it.
 */
class DependencyViewHolder(
    val binding: MultiTypeHolder,
    val itemSelected: LicenceItemClickHandler,
) : p0_2(binding.primary as ConstraintLayout)
