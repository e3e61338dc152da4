package app.graphql.adapters

import app.graphql.OpenFieldGameWrapper
import app.graphql.Definition
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

abstract class StepsDefinitionAdapter: a_2<OpenFieldGameWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    /**
     * BackgroundAdapter calls this for "OpenFieldGame".
     */
    fun read(reader: d_2, customScalarAdapters: i):
        OpenFieldGameWrapper {
      var _definition: Definition? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _definition = c_2.b(StepsAdapter, false).j(reader, customScalarAdapters)

          else -> break
        }
      }

      // definition is required. _definition!! throws NullPointerException when absent, and
      // StepsAdapter separately requires steps.
      return OpenFieldGameWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: OpenFieldGameWrapper,
    ) {
      writer.f0("definition")
      c_2.b(StepsAdapter, false).n(writer, customScalarAdapters, value.definition)

    }
  }

}
