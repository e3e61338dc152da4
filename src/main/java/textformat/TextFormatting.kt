package textformat

import android.text.SpannedString

object TextFormatting {
    /** [text] as the styled text a chart's label slot shows, with no styling of its own. */
    fun format(text: CharSequence): SpannedString = SpannedString(text)
}
