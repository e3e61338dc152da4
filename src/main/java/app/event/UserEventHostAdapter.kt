/*
 * Reads and writes the fields of the UserEventHost fragment. EventHostAdapter calls read after
 * rewinding to the start of the host object, and calls write after it has written "__typename".
 * Both userId and name are required strings. write adds its fields to the enclosing object and
 * does not open one of its own.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class UserEventHostAdapter:Adapter<OnUserEventHost> {
    companion object {
        val RESPONSE_NAMES= listOf("userId", "name")
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUserEventHost {
            var userId0:String?=null
            var name1:String?=null
            // Fields may arrive in either order, and the loop ends on any result other than index
            // 0 or 1.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->userId0=StringAdapter.fromJson(reader, customScalarAdapters)
                    1 ->name1=StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing userId or name makes the !! throw NullPointerException, which fails the
            // whole Host read.
            val userId = userId0!!
            val name = name1!!
            return OnUserEventHost(userId, name, )
        }

        /**
         * The fields land in the host's object next to "__typename", with no nested braces.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUserEventHost) {
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
