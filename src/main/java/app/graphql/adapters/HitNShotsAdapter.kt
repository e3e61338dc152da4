/*
 * Decodes HitNShotsDefinition by reading "__typename". Only when that name equals "HitNShots" does
 * it rewind and read "n" through ShotsAdapter. Any other type name gives an object whose hitNShots
 * is null. Writing emits "__typename" and, when present, the "n" field in the same object.
 */
package app.graphql.adapters

import app.graphql.HitNShotsDefinition
import app.graphql.HitNShotsEvent
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HitNShotsAdapter : Adapter<HitNShotsDefinition> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HitNShotsDefinition {
    var __typename: String? = null
    var _hitNShots: HitNShotsEvent? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
	// Without a type name the object cannot be classified, so this throws IllegalStateException.
	check(__typename != null) {
      "__typename was not found"
    }

    if(__typename == "HitNShots") {
      // This needs a rewindable reader. HitNShotsDefinitionAdapter wraps this adapter with
      // obj(true), which buffers the object.
      reader.rewind()
      _hitNShots = ShotsAdapter.read(reader, customScalarAdapters)
    }

    return HitNShotsDefinition(
      __typename = __typename,
      hitNShots = _hitNShots
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HitNShotsDefinition,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.hitNShots != null) {
      ShotsAdapter.write(writer, customScalarAdapters, value.hitNShots)
    }
  }
}
