package app.graphql.adapters

import app.graphql.GameCompletionEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

abstract class TimesAdapter: a_2<GameCompletionEvent> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "n",
    )

    /**
     * ChallengeAdapter calls this for "CompleteAnyGameNTimes".
     */
    fun read(reader: d_2, customScalarAdapters: i): GameCompletionEvent {
      var _n: Int? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _n = c_2.b.j(reader, customScalarAdapters)

          else -> break
        }
      }

      // n is required. _n!! throws NullPointerException when no n field was read.
      return GameCompletionEvent(
        n = _n!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: GameCompletionEvent,
    ) {
      writer.f0("n")
      c_2.b.n(writer, customScalarAdapters, value.n)

    }
  }

}
