package app.graphql.adapters

import app.graphql.BackgroundWrapper
import app.graphql.HitNShotsDefinition
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * BackgroundAdapter calls the companion read and write directly for "Background".
 */
abstract class HitNShotsDefinitionAdapter: a_2<BackgroundWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    fun read(reader: d_2, customScalarAdapters: i): BackgroundWrapper {
      var _definition: HitNShotsDefinition? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _definition = c_2.b(HitNShotsAdapter, true).j(reader, customScalarAdapters)

          else -> break
        }
      }

      // definition is required. _definition!! throws NullPointerException when no definition field
      // was read.
      return BackgroundWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: BackgroundWrapper,
    ) {
      writer.f0("definition")
      c_2.b(HitNShotsAdapter, true).n(writer, customScalarAdapters, value.definition)

    }
  }

}
