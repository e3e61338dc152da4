package app.ui7

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import app.theme.AppColors

/**
 * A paragraph with tappable words: [text], then [linkText]. The link text and each of [urls] that
 * the paragraph holds are drawn as links, and a tap on any of them calls [onLinkTap].
 */
@Composable
fun TextWithLinks(text: String, linkText: String, urls: List<String>, onLinkTap: () -> Unit) {
    val full = if (linkText.isEmpty()) text else "$text $linkText"
    val links = (urls + linkText).filter { it.isNotEmpty() }
    val link = LinkAnnotation.Clickable(
        tag = "link",
        styles = TextLinkStyles(SpanStyle(color = AppColors.accent, textDecoration = TextDecoration.Underline)),
    ) { onLinkTap() }
    val annotated = buildAnnotatedString {
        var index = 0
        while (index < full.length) {
            val next = links.mapNotNull { word -> full.indexOf(word, index).takeIf { it >= 0 }?.let { it to word } }
                .minByOrNull { it.first }
            if (next == null) {
                append(full.substring(index))
                break
            }
            append(full.substring(index, next.first))
            withLink(link) { append(next.second) }
            index = next.first + next.second.length
        }
    }
    Text(text = annotated)
}
