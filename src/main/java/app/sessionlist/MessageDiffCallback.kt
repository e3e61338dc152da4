package app.sessionlist

import androidx.recyclerview.widget.DiffUtil
import com.urbanairship.messagecenter.Message

/** Rows are the same message by id, and unchanged while their read state stays (Message.equals). */
class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.messageId == newItem.messageId

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem == newItem
}
