package app.graphql.adapters

import app.graphql.TargetScoreData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

abstract class TargetScoreAdapter: a_2<TargetScoreData> {

  companion object {
    /**
     * Index 0 is target and index 1 is gameMode, the reverse of the constructor argument order
     * below. The when branches follow this list.
     */
    val RESPONSE_NAMES = listOf<String>(
      "target",
      "gameMode",
    )

    fun read(reader: d_2, customScalarAdapters: i): TargetScoreData {
      var _target: Double? = null
      var _gameMode: String? = null

      while(true) {
        when (reader.V(RESPONSE_NAMES)) {
          0 -> _target = c_2.c.j(reader, customScalarAdapters)
          1 -> _gameMode = c_2.g.j(reader, customScalarAdapters)

          else -> break
        }
      }

      // gameMode may stay null. Only target is required, and when it is absent _target!! throws
      // NullPointerException.
      return TargetScoreData(
        gameMode = _gameMode,
        target = _target!!
      )
    }

    fun write(
      writer: e_2,
      customScalarAdapters: i,
      value: TargetScoreData,
    ) {
      writer.f0("target")
      c_2.c.n(writer, customScalarAdapters, value.target)
      writer.f0("gameMode")
      c_2.g.n(writer, customScalarAdapters, value.gameMode)

    }
  }

}
