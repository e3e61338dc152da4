/*
 * Builds a TextContent from a JsonMap by reading "text" and "content_description" through
 * navigateJsonPath. Both values are declared String, so each when resolves to optString. The text
 * is required, and its absence raises JsonException; a missing content_description stays null.
 */
package app.ui7

import app.content.TextContent
import app.form.JsonElement
import app.form.JsonException
import app.form.JsonList
import app.form.JsonMap
import kotlin.reflect.KClass

fun JsonMap.parseText(): TextContent {
    // The elvis turns a missing text into a JsonException naming the field before any other key is
    // read.
    val textValue = navigateJsonPath("text") ?: throw JsonException("Missing required field: 'text'")
    val textType: KClass<*> = String::class
    // The message in the else branch names the declared type and the field, not the JSON value's
    // actual type.
    val text: String = when (textType) {
        String::class -> textValue.optString()
        Boolean::class -> textValue.getBoolean(false) as String
        Long::class -> textValue.getLong(0L) as String
        ULong::class -> textValue.getLong(0L).toULong() as String
        Double::class -> textValue.getDouble(0.0) as String
        Float::class -> textValue.getFloat(0.0f) as String
        Integer::class -> textValue.getInt(0) as String
        UInt::class -> textValue.getInt(0).toUInt() as String
        JsonList::class -> textValue.optList() as String
        JsonMap::class -> textValue.optMap() as String
        JsonElement::class -> textValue as String
        else -> throw JsonException("Invalid type 'String' for field 'text'")
    }
    val content = navigateJsonPath("content_description")
    // A null from navigateJsonPath is kept as null, so the optional content description never
    // reaches optString.
    val contentDescription: String? = if (content == null) {
        null
    } else {
        val contentType: KClass<*> = String::class
        when (contentType) {
            String::class -> content.optString()
            Boolean::class -> content.getBoolean(false) as String?
            Long::class -> content.getLong(0L) as String?
            ULong::class -> content.getLong(0L).toULong() as String?
            Double::class -> content.getDouble(0.0) as String?
            Float::class -> content.getFloat(0.0f) as String?
            Integer::class -> content.getInt(0) as String?
            UInt::class -> content.getInt(0).toUInt() as String?
            JsonList::class -> content.optList() as String?
            JsonMap::class -> content.optMap() as String?
            JsonElement::class -> content as String?
            else -> throw JsonException("Invalid type 'String' for field 'content_description'")
        }
    }
    // The text is non-null here, since its absence throws; contentDescription may be null.
    return TextContent(
        text = text,
        contentDescription = contentDescription
    )
}
