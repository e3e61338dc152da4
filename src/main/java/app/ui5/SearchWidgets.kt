/*
 * Provides a search field that shows either the chosen dropdown entry or a hint, plus two parsing
 * helpers. One checks that a navigation argument's declared type matches the inferred one. The
 * other reads a JSON value as a list of strings.
 */
package app.ui5

import android.util.TypedValue
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.golf.ui.DropdownItem
import com.urbanairship.json.JsonValue
import androidx.navigation.NavType
import app.search.SearchBarButton
import app.theme.IconResources
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.typography.TextStyles
import org.xmlpull.v1.XmlPullParserException

object SearchWidgets {

    @Composable
    fun renderTitleRow(item: DropdownItem) {
        val title = item.title
        val description = item.description
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(SizeTokens.small),
        ) {
            Icon(
                painter = painterResource(2131231190),
                contentDescription = null,
                tint = IconResources.tint,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(SizeTokens.xSmall),
            ) {
                Text(text = title, maxLines = 1, style = TextStyles.title.regular)
                // The description has no maxLines, so it can wrap while the title is cut to one
                // line.
                Text(text = description, style = TextStyles.body.regular)
            }
        }
    }

    @Throws(XmlPullParserException::class)
    fun checkAttributeType(value: TypedValue, expected: NavType<*>?, actual: NavType<*>, expectedName: String, actualName: String): NavType<*> {
        // A null expected type means none was declared, so the inferred actual type is returned
        // unchanged.
        if (expected != null) {
            if (expected != actual) {
                // A mismatch, such as an expected IntType against an actual StringType, fails
                // parsing with both names and the raw TypedValue data in the message.
                throw XmlPullParserException(
                    "Type is $expectedName but found $actualName: ${value.data}",
                )
            }
            return expected
        }
        return actual
    }

    @Composable
    fun renderSearchField(item: DropdownItem?, hintText: String, onClick: () -> Unit) {
        SearchBarButton.render(onClick = onClick) {
            // A non-null item replaces the hint with its icon, single-line title and description.
            if (item != null) renderTitleRow(item) else renderHint(hintText)
        }
    }

    fun parseStringList(json: JsonValue): List<String> {
        val isPrimitive = json.value is String
        // A bare string becomes a one-element list, since value was just checked to be a String;
        // anything else is read as a JSON list.
        return when (isPrimitive) {
            true -> listOf(json.requireString())
            else -> {
                val rawArray = json.optList()
                val objectArray = rawArray.list
                // Entries without a string value are skipped.
                objectArray.mapNotNull { getJsonPrimitive ->
                    getJsonPrimitive.string
                }
            }
        }
    }

    @Composable
    fun renderHint(hint: String) {
        Text(
            text = hint,
            style = TextStyles.hint.regular,
            color = StatusPalette.subtleText,
        )
    }
}
