/*
 * Maps a JSON object carrying name and imageUrl to a Sponsor2 and back. Both fields are required
 * when reading. Writing emits them in a fixed order without opening or closing the object.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter:Adapter<Sponsor2> {
    val RESPONSE_NAMES= listOf("name", "imageUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sponsor2 {
                var name0:String?=null
                var imageUrl1:String?=null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->name0=StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->imageUrl1=StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either key is absent, its local stays null and the !! here throws
        // NullPointerException.
        val name = name0!!
        val imageUrl = imageUrl1!!


        return Sponsor2(name, imageUrl, )
    }

    /**
     * The caller must already have begun the object that these two fields go into.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sponsor2) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
}
