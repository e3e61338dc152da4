/*
 * Hashes a media URI string with SHA-1 into URL-safe Base64 and offers a null guard that throws.
 * DetailContent lays out an assignment as a full-width column: the title, an optional description,
 * a divider, and then one card per item.
 */
package app.ui5

import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.assignment.AssignmentTitle
import app.stats.AssignmentUIData
import app.theme.SpacingTokens
import app.theme.ColorTokens
import app.theme.SurfaceColors
import app.media.MediaUri
import app.ui7.Description
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun hashUriSha1(uri: MediaUri): String = try {
	val sha: MessageDigest = MessageDigest.getInstance("SHA-1")
	// Encoding with UTF-8 explicitly makes the same URI hash identically regardless of the
	// platform's default charset.
	val bytes = uri.uriString.toByteArray(Charset.forName("UTF-8"))
	sha.update(bytes, 0, bytes.size)
	// The 20-byte SHA-1 digest becomes 27 characters without padding.
	Base64.encodeToString(sha.digest(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
} catch (e: NoSuchAlgorithmException) {
	// The checked exception is rethrown as an unchecked one, so callers need no try block.
	throw RuntimeException(e)
}

fun checkNotNullFromProvides(value: Any?) {
	// Only a null value throws; any other value returns without effect.
	if (value == null) {
		throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
	}
}

@Composable
fun DetailContent(
	g: AssignmentUIData
) {
	Column(
		modifier = Modifier.fillMaxWidth().background(SurfaceColors.base, RectangleShape)
	) {
		AssignmentTitle(g.title)
		// A null description is left out, so the divider then follows the title directly.
		g.description?.let { Description(it) }
		Divider(thickness = SpacingTokens.dividerThickness, color = ColorTokens.divider)
		// Cards appear in list order, and an empty list leaves only the header part.
		g.items.forEach { item ->
			Card(title = item.title, contentLambda = {
				IconLabelRow(item)
			})
		}
	}
}
