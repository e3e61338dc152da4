/*
 * Handles switch toggles for three holder types, choosing the casts by kind: 0 pairs
 * SwitchViewHolder with ChannelSubscriptionItem, 1 pairs ChannelSelectionViewHolder with
 * SelectionPayload, and any other value pairs SwitchViewHolder2 with ChannelSelectionItem. Each
 * branch writes the new checked state to the holder's subscription store at its adapter position.
 * A holder or data type that does not match the kind throws ClassCastException.
 */
package inbox.items

import android.widget.CompoundButton
import app.model.SelectionPayload
import app.state.BaseViewHolder

class SwitchCheckedListener(
    private val owner: BaseViewHolder,
    private val data: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val viewHolder = owner as SwitchViewHolder
                val item = data as ChannelSubscriptionItem
                // An adapter position of -1 skips both the store write and the description update.
                if (viewHolder.getAdapterPosition() != -1 ) {
                    val adapterPosition = viewHolder.getAdapterPosition()
                    val checked = isChecked
                    viewHolder.subscriptionStore.invoke(adapterPosition, checked)
                    viewHolder.updateDescription(viewHolder.itemView.context, item, isChecked)
                }
            }
            1 -> {
                val viewHolder2 = owner as ChannelSelectionViewHolder
                val selectionPayload = data as SelectionPayload
                if (viewHolder2.getAdapterPosition() != -1) {
                    val adapterPosition2 = viewHolder2.getAdapterPosition()
                    val checked = isChecked
                    // Kind 1 passes the payload's scopes along with the position and state, and it
                    // refreshes no description.
                    viewHolder2.subscriptionStore.update(adapterPosition2, selectionPayload.scopes, checked)
                }
            }
            else -> {
                val viewHolder3 = owner as SwitchViewHolder2
                val item2 = data as ChannelSelectionItem
                if (viewHolder3.getAdapterPosition() != -1 ) {
                    val adapterPosition3 = viewHolder3.getAdapterPosition()
                    val checked = isChecked
                    viewHolder3.subscriptionStore.update(adapterPosition3, item2.scopes, checked)
                    // Like kind 0, this refreshes the description outside bind, so the row also
                    // announces the new state.
                    viewHolder3.updateDescription(viewHolder3.itemView.context, item2, isChecked)
                }
            }
        }
    }
}
