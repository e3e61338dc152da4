package diff

import androidx.recyclerview.widget.DiffUtil
import com.urbanairship.messagecenter.Message

/** The diff callback the message list adapter takes (app.sessionlist.ItemAdapter). */
typealias ItemDiffCallback = DiffUtil.ItemCallback<Message>
