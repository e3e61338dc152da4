package app.graphql.adapters

import graphql.DistanceRadius

/**
 * Both distance and radius are optional. A missing field leaves it null instead of failing.
 */
object DistanceRadiusAdapter: m4.a_2<DistanceRadius> {
    val FIELD_NAMES = listOf("distance", "radius")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): DistanceRadius {
        var distance: Double? = null
        var radius: Double? = null
        while (true) {
            when (reader.V(FIELD_NAMES)) {
                0 -> distance = m4.c_2.h.j(reader, customScalarAdapters)
                1 -> radius = m4.c_2.h.j(reader, customScalarAdapters)
                else -> break
            }
        }
        return DistanceRadius(
            distance = distance,
            radius = radius
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: DistanceRadius
    ) {
        // Write order follows FIELD_NAMES. Change both together if a field is added.
        writer.f0("distance")
        m4.c_2.h.n(writer, customScalarAdapters, value.distance)
        writer.f0("radius")
        m4.c_2.h.n(writer, customScalarAdapters, value.radius)
    }

}
