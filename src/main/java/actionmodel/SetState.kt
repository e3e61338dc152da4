/*
 * An ActionBase pairing a state key with a JSON value that is checked at construction.
 */
package actionmodel

import json.JsonElement
import json.JsonException
import json.JsonList
import json.JsonMap

data class SetState @Throws(JsonException::class) constructor(val key: String, val value: JsonElement?) : ActionBase() {
    init {
        // Only scalar values may be stored as state
        if (value?.value is JsonList || value?.value is JsonMap) {
            throw JsonException("State value must be a String, Number, or Boolean!")
        }
    }
}
