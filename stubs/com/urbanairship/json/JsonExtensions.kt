// Stand-in for Urban Airship's Kotlin helpers in com.urbanairship.json: jsonMapOf builds a JsonMap
// from pairs, wrapping each value with JsonValue.wrap.
package com.urbanairship.json

fun jsonMapOf(vararg fields: Pair<String, *>): JsonMap =
    JsonMap(fields.associate { (key, value) -> key to JsonValue.wrap(value) })

fun jsonListOf(vararg values: Any?): JsonList = JsonList(values.map { JsonValue.wrap(it) })
