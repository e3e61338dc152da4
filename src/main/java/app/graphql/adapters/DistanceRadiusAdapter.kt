/*
 * Converts a DistanceRadius to and from the fields of a JSON object whose braces the caller opens
 * and closes, typically through obj(). fromJson collects the two nullable doubles in any order and
 * builds the result once no known field remains. toJson always writes both names and emits null
 * for an absent value.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.DistanceRadius

object DistanceRadiusAdapter: Adapter<DistanceRadius> {
    val FIELD_NAMES = listOf("distance", "radius")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DistanceRadius {
        var distance: Double? = null
        var radius: Double? = null
        while (true) {
            // selectName gives the field's index in FIELD_NAMES and -1 once the object is
            // exhausted, so a missing key leaves its value null and a repeated key keeps the last
            // value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> radius = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DistanceRadius(
            distance = distance,
            radius = radius
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DistanceRadius
    ) {
        writer.name("distance")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
        writer.name("radius")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.radius)
    }

}
