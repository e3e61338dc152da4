/*
 * Reads and writes the fields of the RangeEventHost fragment. EventHostAdapter calls read after
 * rewinding to the start of the host object, and calls write after it has written "__typename".
 * Both rangeId and name are required strings. write adds its fields to the enclosing object and
 * does not open one of its own.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class RangeEventHostAdapter:Adapter<OnRangeEventHost> {
    companion object {
        val RESPONSE_NAMES= listOf("rangeId", "name")
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRangeEventHost {
            var rangeId0:String?=null
            var name1:String?=null
            // Fields may arrive in either order, and the loop ends on any result other than index
            // 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->rangeId0=StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->name1=StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing rangeId or name makes the !! throw NullPointerException, which fails the
            // whole Host read.
            val rangeId = rangeId0!!
            val name = name1!!
            return OnRangeEventHost(rangeId, name, )
        }

        /**
         * The fields land in the host's object next to "__typename", with no nested braces.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRangeEventHost) {
            writer.name("rangeId")
            StringAdapter.toJson(writer, customScalarAdapters, value.rangeId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
