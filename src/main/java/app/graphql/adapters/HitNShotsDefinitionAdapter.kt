/*
 * Maps BackgroundWrapper to and from an object whose only field, "definition", holds a
 * HitNShotsDefinition. BackgroundAdapter calls the companion's read and write when the type name
 * is "Background".
 */
package app.graphql.adapters

import app.graphql.BackgroundWrapper
import app.graphql.HitNShotsDefinition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class HitNShotsDefinitionAdapter: Adapter<BackgroundWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BackgroundWrapper {
      var _definition: HitNShotsDefinition? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) lets HitNShotsAdapter rewind after it finds "__typename".
          0 -> _definition = HitNShotsAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If "definition" is absent, the !! ends in a NullPointerException.
      return BackgroundWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BackgroundWrapper,
    ) {
      writer.name("definition")
      HitNShotsAdapter.obj(true).toJson(writer, customScalarAdapters, value.definition)

    }
  }

}
