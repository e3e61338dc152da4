/*
 * Text style that turns off underlining when drawn, for any kind except 0.
 */
package app.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

class NoUnderlineSpan(val kind: Int) : CharacterStyle() {
    private fun applyStyle(textPaint: TextPaint) = Unit
    override fun updateDrawState(textPaint: TextPaint) {
        when (kind) {
            // Kind 0 leaves the paint as it is.
            0 -> Unit
            else -> textPaint.isUnderlineText = false
        }
    }
}
