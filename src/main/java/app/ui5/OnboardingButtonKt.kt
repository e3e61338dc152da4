/*
 * Holds the onboarding prompt for setting up a reminder and the JSON reader for in-app messages.
 * The prompt stacks an image card, a title, a centered description and a large primary button,
 * spaced by size tokens, and passes the tap to the caller. parseInAppMessage takes a JSON object,
 * reads each field directly or through optionalField, and passes the results to the InAppMessage
 * constructor. optionalField picks its converter from the reified type at each call site.
 */
package app.ui5

import app.theme.SizeTokens
import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.textstyles.BodyStyles
import app.textstyles.ShadowStyles

@Composable
fun OnboardingButton(onFirstTimeButtonTap: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = SizeTokens.contentSpacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CardSurface(
            painter = painterResource(R.drawable.subscribe_large),
            contentDescription = stringResource(R.string.subscribe_to_ui5),
        )
        Spacer(Modifier.height(SizeTokens.contentSpacing))
        Text(
            text = stringResource(R.string.subscribe_to_ui5),
            style = BodyStyles.makeStyle,
        )
        Spacer(Modifier.height(SizeTokens.textSpacing))
        Text(
            text = stringResource(R.string.get_notifications_for_new_ui5),
            style = ShadowStyles.hardShadow.textStyle,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(SizeTokens.contentSpacing))
        PrimaryButton(
            text = stringResource(R.string.set_up_reminder),
            variant = ButtonVariant.Primary,
            size = ButtonSize.Large,
            onClick = onFirstTimeButtonTap,
        )
    }
}

@Throws(JsonException::class)
fun parseInAppMessage(json: JsonElement): InAppMessage {
    // Input that is not a JSON object is rejected here, which is why the function declares
    // JsonException.
    val content = json.requireMap()
    val displayType = DisplayType.fromJson(content.opt("display_type"))
    val name = content.optionalField<String>("name") ?: ""
    val renderedLocale = content.get("rendered_locale")
    // The display is parsed against the display type read above, so that read must come first.
    val display = MessageDisplay.CREATOR.fromJson(content.opt("display"), displayType)
    // An absent source stays null, but a present value that matches no MessageSource jsonValue
    // throws instead of being skipped; display_behavior below follows the same rule.
    val source = content.get("source")?.let { sourceJson ->
        val value = sourceJson.requireString()
        MessageSource.entries.firstOrNull { it.jsonValue == value }
            ?: throw JsonException("Invalid message source value $value")
    }
    val extras = content.optionalField<JsonMap>("extra")
    val actions = content.optionalField<JsonMap>("actions")
    val displayBehavior = content.get("display_behavior")?.let { behaviorJson ->
        val value = behaviorJson.requireString()
        DisplayBehavior.entries.firstOrNull { it.jsonValue == value }
            ?: throw JsonException("Invalid behavior value $value")
    }
    // An absent key gives null here, not false.
    val reportingEnabled = content.optionalField<Boolean>("reporting_enabled")
    return InAppMessage(name, display, source, extras, actions, reportingEnabled, displayBehavior, renderedLocale)
}

// Reads an optional field and converts it to the requested type; missing fields yield null.
private inline fun <reified T> JsonMap.optionalField(key: String): T? {
    // The null return comes before any type check, so even an unsupported T does not throw for a
    // missing key.
    val field = get(key) ?: return null
    // A type outside this list throws JsonException naming both the type and the key.
    return when (T::class) {
        String::class -> field.optString()
        Boolean::class -> field.getBoolean(false)
        Long::class -> field.getLong(0L)
        LongWrapper::class -> LongWrapper(field.getLong(0L))
        Double::class -> field.getDouble(0.0)
        Float::class -> field.getFloat(0.0F)
        java.lang.Integer::class -> field.getInt(0)
        IntWrapper::class -> IntWrapper(field.getInt(0))
        JsonList::class -> field.getList()
        JsonMap::class -> field.getMap()
        JsonElement::class -> field
        else -> throw JsonException("Invalid type '${T::class.java.simpleName}' for field '$key'")
    } as T?
}
