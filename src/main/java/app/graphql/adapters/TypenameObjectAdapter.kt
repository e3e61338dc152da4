/*
 * Reads an object's __typename, then reads the same object again through RangeFragmentAdapter and
 * combines both into a TypenameObject. toJson writes __typename and then the fragment's fields
 * into the same object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.event.RangeFragmentAdapter
import graphql.TypenameObject

object TypenameObjectAdapter: Adapter<TypenameObject> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TypenameObject {
        var typename: String? = null
        // This loop moves the reader past the object's fields, which is why the rewind below is
        // needed before the fragment can see them.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TypenameObject(
            typename = typename!!,
            rangeFragment = rangeFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TypenameObject
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes into the same object as __typename, not into a nested one.
        RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)
    }
}
