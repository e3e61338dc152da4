/*
 * Handles OpenFieldGameWrapper, a one-field object whose "definition" is a Definition read and
 * written by StepsAdapter. BackgroundAdapter reaches it through the companion when the type name
 * is "OpenFieldGame".
 */
package app.graphql.adapters

import app.graphql.OpenFieldGameWrapper
import app.graphql.Definition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class StepsDefinitionAdapter: Adapter<OpenFieldGameWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OpenFieldGameWrapper {
      var _definition: Definition? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here, because StepsAdapter reads "steps" in
          // one pass and never rewinds.
          0 -> _definition = StepsAdapter.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If "definition" is absent, the !! throws NullPointerException.
      return OpenFieldGameWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OpenFieldGameWrapper,
    ) {
      writer.name("definition")
      StepsAdapter.obj().toJson(writer, customScalarAdapters, value.definition)

    }
  }

}
