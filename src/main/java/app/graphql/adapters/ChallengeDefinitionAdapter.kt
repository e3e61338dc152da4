package app.graphql.adapters

import app.graphql.BasicWrapper
import app.graphql.GoalDefinition
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * BackgroundAdapter calls the companion read and write directly for "Basic".
 */
abstract class ChallengeDefinitionAdapter: a_2<BasicWrapper> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "definition",
    )

    fun read(reader: d_2, customScalarAdapters: i): BasicWrapper {
      var _definition: GoalDefinition? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _definition = c_2.b(ChallengeAdapter, true).j(reader, customScalarAdapters)

          else -> break
        }
      }

      // definition is required. _definition!! throws NullPointerException when it was never read.
      return BasicWrapper(
        definition = _definition!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: BasicWrapper,
    ) {
      writer.f0("definition")
      c_2.b(ChallengeAdapter, true).n(writer, customScalarAdapters, value.definition)

    }
  }

}
