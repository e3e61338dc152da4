package app.graphql.adapters

import app.graphql.Definition
import app.graphql.ShotGoalAdapterResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object StepsAdapter : a_2<Definition> {

  val RESPONSE_NAMES = listOf<String>(
    "steps",
  )

  override fun j(reader: d_2, customScalarAdapters: i): Definition {
    var _steps: List<ShotGoalAdapterResult>? = null

    while(true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> {
          val adapter = c_2.b(ShotGoalAdapter, false)
          // The loop fills the list until hasNext() is false, between reader.i() and reader.h().
          // An empty sequence gives an empty list, not null.
          reader.i()
          val list = ArrayList<ShotGoalAdapterResult>()
          while (reader.hasNext()) {
            list.add(adapter.j(reader, customScalarAdapters))
          }
          reader.h()
          _steps = list
        }

        else -> break
      }
    }

    // An empty list passes here. Only a steps field that was never read makes _steps!! throw
    // NullPointerException.
    return Definition(
      steps = _steps!!
    )
  }

  override fun n(
    writer: e_2,
    customScalarAdapters: i,
    value: Definition,
  ) {
    writer.f0("steps")
    val adapter = c_2.b(ShotGoalAdapter, false)
    // The same bracketing as in j applies, so an empty steps list still makes both calls.
    writer.i()
    for (item in value.steps) {
      adapter.n(writer, customScalarAdapters, item)
    }
    writer.h()

  }
}
