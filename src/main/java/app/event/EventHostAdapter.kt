/*
 * Reads and writes a Host from GraphQL JSON. It first scans the object for "__typename", which is
 * required. For each of the two fragment types it then checks whether that typename matches. On a
 * match it rewinds the reader and lets the fragment's reader parse the same object again. The
 * resulting Host holds the typename plus zero, one or two fragment objects. Writing emits the
 * typename and then the fields of each non-null fragment into the same JSON object.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventHostAdapter:Adapter<Host> {
    val RESPONSE_NAMES= listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Host {
                var typename0:String?=null
        // Only index 0 ("__typename") is captured here; any other result from selectName ends the
        // scan.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->typename0=StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename=typename0
        // A host object without a typename is rejected outright, because the fragment checks below
        // cannot run without it.
        if (typename==null) throw IllegalStateException("__typename was not found")

        // Fragment fields are read only when the typename matches the fragment's type
        val userEventHost_st0=if(possibleTypes("UserEventHost").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // The typename scan has already moved past fields the fragment needs, so the reader is
            // sent back to the start of the object before the fragment read.
            reader.rewind()
            UserEventHostAdapter.read(reader, customScalarAdapters)
        }
        else null

        val rangeEventHost_st1=if(possibleTypes("RangeEventHost").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            RangeEventHostAdapter.read(reader, customScalarAdapters)
        }
        else null


        // For example, typename "RangeEventHost" fails the first check and passes the second,
        // giving a Host with a null user fragment and a filled range fragment.
        return Host(typename, userEventHost_st0, rangeEventHost_st1, )
    }

    /**
     * Writes fields only, without opening or closing an object, so the caller owns the surrounding
     * braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Host) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                                    if(value.onUserEventHost!=null) UserEventHostAdapter.write(writer, customScalarAdapters, value.onUserEventHost)
                                    if(value.onRangeEventHost!=null) RangeEventHostAdapter.write(writer, customScalarAdapters, value.onRangeEventHost)
    }
}
