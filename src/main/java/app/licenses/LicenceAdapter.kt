/*
 * Shows a list of licence entries whose kind is fixed when the adapter is built: the public
 * constructor chosen sets viewType and the diff callback. onCreateViewHolder builds the matching
 * holder from one shared row binding. onBindViewHolder casts the item to that same kind, writes
 * its name into the secondary text view and sends clicks on the primary view to the holder's
 * handler.
 */
package app.licenses

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.LicenceItemBinding as MultiTypeHolder
import app.leaderboard.ItemDiffCallback
import app.io.coroutine.LicenceMetadata

/**
 * Lists either [LicenceMetadata] items ([TYPE_LICENCE]) or [StringDependency] items ([TYPE_DEPENDENCY]),
 * fixed by the constructor used.
 */
class LicenceAdapter
/**
 * Reached only through the two public constructors, and both pass a LicenceItemClickHandler, so
 * the later casts of itemSelected to that type hold.
 */
private constructor(
    private val viewType: Int,
    private val itemSelected: (Any) -> Unit,
    diffCallback: ItemDiffCallback,
) : ListAdapter<Any, ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Branches on the adapter's own viewType, not on the parameter, so every row in one
        // adapter gets the same holder class.
        return when (this.viewType) {
            TYPE_LICENCE -> LicenceViewHolder(
                binding = MultiTypeHolder.from(LayoutInflater.from(parent.context), parent),
                itemSelected = itemSelected as LicenceItemClickHandler,
            )

            else -> DependencyViewHolder(
                binding = MultiTypeHolder.from(LayoutInflater.from(parent.context), parent),
                itemSelected = itemSelected as LicenceItemClickHandler,
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            TYPE_LICENCE -> {
                holder as LicenceViewHolder
                // A list submitted to a licence adapter must hold only LicenceMetadata; any other
                // element throws ClassCastException here.
                val item = getItem(position) as LicenceMetadata
                val binding = holder.binding
                (binding.secondary as TextView).text = item.name
                (binding.primary as ConstraintLayout).setOnClickListener { holder.itemSelected(item) }
            }

            else -> {
                holder as DependencyViewHolder
                // Likewise, a dependency adapter's list must hold only StringDependency items.
                val item = getItem(position) as StringDependency
                val binding = holder.binding
                (binding.secondary as TextView).text = item.dependency
                (binding.primary as ConstraintLayout).setOnClickListener { holder.itemSelected(item) }
            }
        }
    }

    companion object {

        private val LICENCE_DIFF_CALLBACK = ItemDiffCallback(18)
        private val DEPENDENCY_DIFF_CALLBACK = ItemDiffCallback(19)

        /**
         * Private to the adapter; LicenceItemClickHandler defines its own constants with these
         * names and the values reversed.
         */
        private const val TYPE_LICENCE = 0
        private const val TYPE_DEPENDENCY = 1
    }

    /** The byte only tells this constructor apart from the dependency one. */
    @Suppress("UNUSED_PARAMETER")
    constructor(itemSelected: LicenceItemClickHandler, type: Byte) : this(
        viewType = TYPE_LICENCE,
        itemSelected = itemSelected,
        diffCallback = LICENCE_DIFF_CALLBACK
    )

    // The single-argument form builds a dependency adapter; pass a Byte to the other constructor
    // to get a licence adapter.
    constructor(itemSelected: LicenceItemClickHandler) : this(
        viewType = TYPE_DEPENDENCY,
        itemSelected = itemSelected,
        diffCallback = DEPENDENCY_DIFF_CALLBACK
    )
}
