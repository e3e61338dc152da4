package share

import android.content.Context
import app.event3.RangeEvent2
import com.dralatia.library.R

/** The text an event is shared with: its name, and its link when it has one. */
class ShareTextFormatter(private val context: Context) {
    fun format(event: RangeEvent2): String {
        val link = event.link
        return if (link.isNullOrBlank()) context.getString(R.string.event_share_text, event.name)
        else context.getString(R.string.event_share_text_link, event.name, link)
    }
}
