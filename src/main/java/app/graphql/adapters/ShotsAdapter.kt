package app.graphql.adapters

import app.graphql.HitNShotsEvent
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

abstract class ShotsAdapter: a_2<HitNShotsEvent> {

  companion object {
    val RESPONSE_NAMES = listOf<String>(
      "n",
    )

    /**
     * HitNShotsAdapter calls this for "HitNShots".
     */
    fun read(reader: d_2, customScalarAdapters: i): HitNShotsEvent {
      var _n: Int? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _n = c_2.b.j(reader, customScalarAdapters)

          else -> break
        }
      }

      // n is required. A missing n throws NullPointerException at _n!!.
      return HitNShotsEvent(
        n = _n!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: HitNShotsEvent,
    ) {
      writer.f0("n")
      c_2.b.n(writer, customScalarAdapters, value.n)

    }
  }

}
