/*
 * Reads and writes a Skill as one JSON object: it reads __typename, rewinds, and lets
 * SkillAdapter's partner SkillFragmentAdapter read that same object again from the start, and on
 * writing it puts both sets of fields into one object.
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SkillAdapter : Adapter<Skill> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Skill {
        var __typename: String? = null
        // Reads __typename only while it is the next key; the loop ends at the first other key or
        // at the end of the object.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }
        // rewind needs a buffered reader, as obj(true) gives at UserFragmentAdapter's skill
        // branch, so the fragment adapter can start over at the top of the object.
        reader.rewind()
        val skillFragment = SkillFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The !! throws if the loop never saw a __typename key.
        return Skill(__typename!!, skillFragment)
    }

    /**
     * Writes no object braces; the caller opens and closes the object, so the fragment's fields
     * land beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Skill) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SkillFragmentAdapter.toJson(writer, customScalarAdapters, value.skillFragment)
    }
}
