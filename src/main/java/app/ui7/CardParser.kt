/*
 * Builds a CardContent from a JsonMap by reading the keys "title", "description" and "footer"
 * through navigateJsonPath. Each value passes through a when over its declared Kotlin type, which
 * is String for all three, so each one is read with optString. The title is required, and its
 * absence raises JsonException. The description and footer become null when absent. The title is
 * checked first, so a card missing it fails before the optional keys are looked up.
 */
package app.ui7

import app.content.CardContent
import app.form.JsonElement
import app.form.JsonException
import app.form.JsonList
import app.form.JsonMap
import kotlin.reflect.KClass

fun JsonMap.parseCard(): CardContent {
    // The elvis turns a null from navigateJsonPath into a JsonException naming the field, so a
    // card without a title never gets built.
    val titleValue = navigateJsonPath("title") ?: throw JsonException("Missing required field: 'title'")
    val titleType: KClass<*> = String::class
    // The declared type is String::class, so this when resolves to the optString read; the message
    // in the else branch names that declared type and the field, not the JSON value's own type.
    val title: String = when (titleType) {
        String::class -> titleValue.optString()
        Boolean::class -> titleValue.getBoolean(false) as String
        Long::class -> titleValue.getLong(0L) as String
        ULong::class -> titleValue.getLong(0L).toULong() as String
        Double::class -> titleValue.getDouble(0.0) as String
        Float::class -> titleValue.getFloat(0.0f) as String
        Integer::class -> titleValue.getInt(0) as String
        UInt::class -> titleValue.getInt(0).toUInt() as String
        JsonList::class -> titleValue.optList() as String
        JsonMap::class -> titleValue.optMap() as String
        JsonElement::class -> titleValue as String
        else -> throw JsonException("Invalid type 'String' for field 'title'")
    }
    val jsonElement = navigateJsonPath("description")
    // A missing description is not an error: a null from navigateJsonPath is kept as null rather
    // than passed to optString.
    val description: String? = if (jsonElement == null) {
        null
    } else {
        val descriptionType: KClass<*> = String::class
        when (descriptionType) {
            String::class -> jsonElement.optString()
            Boolean::class -> jsonElement.getBoolean(false) as String?
            Long::class -> jsonElement.getLong(0L) as String?
            ULong::class -> jsonElement.getLong(0L).toULong() as String?
            Double::class -> jsonElement.getDouble(0.0) as String?
            Float::class -> jsonElement.getFloat(0.0f) as String?
            Integer::class -> jsonElement.getInt(0) as String?
            UInt::class -> jsonElement.getInt(0).toUInt() as String?
            JsonList::class -> jsonElement.optList() as String?
            JsonMap::class -> jsonElement.optMap() as String?
            JsonElement::class -> jsonElement as String?
            else -> throw JsonException("Invalid type 'String' for field 'description'")
        }
    }
    val jsonElement2 = navigateJsonPath("footer")
    // The footer follows the same optional rule as the description: absent gives null, and present
    // is read as a string.
    val footer: String? = if (jsonElement2 == null) {
        null
    } else {
        val footerType: KClass<*> = String::class
        when (footerType) {
            String::class -> jsonElement2.optString()
            Boolean::class -> jsonElement2.getBoolean(false) as String?
            Long::class -> jsonElement2.getLong(0L) as String?
            ULong::class -> jsonElement2.getLong(0L).toULong() as String?
            Double::class -> jsonElement2.getDouble(0.0) as String?
            Float::class -> jsonElement2.getFloat(0.0f) as String?
            Integer::class -> jsonElement2.getInt(0) as String?
            UInt::class -> jsonElement2.getInt(0).toUInt() as String?
            JsonList::class -> jsonElement2.optList() as String?
            JsonMap::class -> jsonElement2.optMap() as String?
            JsonElement::class -> jsonElement2 as String?
            else -> throw JsonException("Invalid type 'String' for field 'footer'")
        }
    }
    // The title is non-null here, since its absence throws above; the description and footer may
    // each be null independently.
    return CardContent(
        title = title,
        description = description,
        footer = footer
    )
}
