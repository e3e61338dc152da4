// Stand-in for Urban Airship's com.urbanairship.json.JsonSerializable: anything that turns itself
// into a JsonValue.
package com.urbanairship.json

fun interface JsonSerializable {
    fun toJsonValue(): JsonValue
}
