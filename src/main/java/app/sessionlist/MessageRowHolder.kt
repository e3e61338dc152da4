package app.sessionlist

import android.text.format.DateFormat
import android.view.View
import app.adapter.ClubViewHolder
import com.urbanairship.messagecenter.Message
import databinding.ItemBinding
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One row of the message list: the message's title, its sent date and an indicator while it is
 * unread. A tap hands the message to the adapter's [dispatcher]. This is the message case of the
 * R8-merged row binder app.adapter2.ListItemBinder, taken in place.
 */
class MessageRowHolder(
    private val dispatcher: MutableSharedFlow<Message>,
    private val rowBinding: ItemBinding
) : ClubViewHolder(rowBinding) {

    override fun bind(item: Any) {
        val message = item as Message
        rowBinding.title.text = message.title
        rowBinding.date.text = DateFormat.getMediumDateFormat(rowBinding.root.context).format(message.sentDate)
        rowBinding.indicator.visibility = if (message.isRead) View.INVISIBLE else View.VISIBLE
        rowBinding.root.setOnClickListener { dispatcher.tryEmit(message) }
    }
}
