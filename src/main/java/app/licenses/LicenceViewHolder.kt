/*
 * Holds one licence row's inflated binding and its click handler; the row's root view is the
 * binding's primary view, cast to ConstraintLayout.
 */
package app.licenses

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.LicenceItemBinding as MultiTypeHolder

class LicenceViewHolder(
    val binding: MultiTypeHolder,
    val itemSelected: LicenceItemClickHandler,
) : ViewHolder(binding.primary as ConstraintLayout)
