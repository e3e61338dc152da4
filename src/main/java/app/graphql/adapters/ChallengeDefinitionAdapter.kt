/*
 * Reads and writes BasicWrapper, whose single "definition" field is a GoalDefinition handled by
 * ChallengeAdapter. The abstract class is never instantiated; BackgroundAdapter calls the
 * companion's read and write directly.
 */
package app.graphql.adapters

import app.graphql.BasicWrapper
import app.graphql.GoalDefinition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class ChallengeDefinitionAdapter: Adapter<BasicWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicWrapper {
      var _definition: GoalDefinition? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets ChallengeAdapter rewind after reading
          // "__typename".
          0 -> _definition = ChallengeAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If "definition" never appears, the !! throws NullPointerException.
      return BasicWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BasicWrapper,
    ) {
      writer.name("definition")
      ChallengeAdapter.obj(true).toJson(writer, customScalarAdapters, value.definition)

    }
  }

}
