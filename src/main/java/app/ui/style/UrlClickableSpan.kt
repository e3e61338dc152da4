/*
 * Span that opens url when clicked and styles its own link text.
 */
package app.ui.style

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class UrlClickableSpan(
    private val url: String,
    private val underline: Boolean?,
    private val color: Int?
) : ClickableSpan() {
    override fun onClick(view: View) {
        val intent = Intent(
            Intent.ACTION_VIEW, Uri.parse(
                url
            )
        )
        view.context.startActivity(
            intent, null
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the link color and turns underlining on. Here underlining stays only for
        // true, so null and false both remove it, and a null color keeps the color super chose.
        ds.isUnderlineText = underline == true
        ds.color = color ?: ds.color
    }
}
