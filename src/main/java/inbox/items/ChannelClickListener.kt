/*
 * Forwards a click to one of the owning holder's two callbacks, chosen by kind: 0 calls onPrimary,
 * and any other value calls onSecondary. Either callback receives the holder's current adapter
 * position and the channel.
 */
package inbox.items

import android.view.View
import app.channels.ChannelInfo

class ChannelClickListener(
    private val owner: SelectableViewHolder,
    private val channel: ChannelInfo,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewHolder = owner
                val channelInfo = channel
                viewHolder.onPrimary.invoke(viewHolder.getAdapterPosition(), channelInfo)
            }
            else -> {
                val viewHolder2 = owner
                val channelInfo2 = channel
                viewHolder2.onSecondary.invoke(viewHolder2.getAdapterPosition(), channelInfo2)
            }
        }
    }
}
