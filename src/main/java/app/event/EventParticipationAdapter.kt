/*
 * Reads and writes the fields of a UserEventFragment inside an already-open JSON object. All the
 * work is in the companion, and the abstract class adds no members. read collects id,
 * userParticipation and eventDetails by name in whatever order they arrive. The two nested objects
 * go to ParticipationAdapter and EventDetailsAdapter. write emits the same three fields in a fixed
 * order.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class EventParticipationAdapter:Adapter<UserEventFragment> {
    companion object {
        val RESPONSE_NAMES= listOf("id", "userParticipation", "eventDetails")
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserEventFragment {
                        var id0:String?=null
            var userParticipation1:UserParticipation?=null
            var eventDetails2:EventDetails?=null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->id0=StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() makes the wrapped adapter open and close the nested JSON object
                    // itself, and nullable() turns a JSON null into a Kotlin null.
                    1 ->userParticipation1=ParticipationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 ->eventDetails2=EventDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id is the one required field; if it never appears, the !! throws
            // NullPointerException.
            val id = id0!!
            val userParticipation = userParticipation1
            // A missing key and an explicit null both leave these as null.
            val eventDetails = eventDetails2


            return UserEventFragment(id, userParticipation, eventDetails, )
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserEventFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("userParticipation")
            ParticipationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userParticipation)
            writer.name("eventDetails")
            // A null value is written as JSON null rather than omitted, so the key is always
            // present in the output.
            EventDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.eventDetails)
        }
    }
}
