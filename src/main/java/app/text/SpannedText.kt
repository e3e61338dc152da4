package app.text

import android.text.SpannedString

object SpannedText {
    /** [text] as styled text with no styling of its own. */
    fun of(text: CharSequence): SpannedString = SpannedString(text)
}
