package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Abstract, so it is used only through the companion read and write.
 */
abstract class RangeEventHostAdapter:a_2<OnRangeEventHost> {
    companion object {
        val RESPONSE_NAMES= listOf("rangeId", "name")
        fun read(reader: d_2, customScalarAdapters:i): OnRangeEventHost {
            var rangeId0:String?=null
            var name1:String?=null
            while (true) {
                when (reader.V(RESPONSE_NAMES)) {
                    0 ->rangeId0=c_2.a.j(reader, customScalarAdapters)
                    1 ->name1=c_2.a.j(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing rangeId or name throws NullPointerException; neither has a default.
            val rangeId = rangeId0!!
            val name = name1!!
            return OnRangeEventHost(rangeId, name, )
        }

        /**
         * Writes bare fields with no object of its own, so they join the caller's object alongside
         * __typename.
         */
        fun write(writer: e_2, customScalarAdapters:i, value: OnRangeEventHost) {
            writer.f0("rangeId")
            c_2.a.n(writer, customScalarAdapters, value.rangeId)
            writer.f0("name")
            c_2.a.n(writer, customScalarAdapters, value.name)
        }
    }
}
