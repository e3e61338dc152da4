package app.graphql.adapters

import graphql.Ranges
import graphql.TypenameObject

object RangesAdapter: m4.a_2<Ranges> {
    val FIELD_NAMES = listOf("ranges")

    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): Ranges {
        var ranges: List<TypenameObject>? = null
        // Any result other than 0 ends the loop. ranges stays null if it never matched.
        while (reader.V(FIELD_NAMES) == 0) {
            val itemAdapter = m4.c_2.b(TypenameObjectAdapter, true)
            ranges = m4.c_2.a(Y1.f_2(16, itemAdapter)).j(reader, customScalarAdapters)
        }
        return Ranges(
            ranges = ranges
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: Ranges
    ) {
        writer.f0("ranges")
        // Build the item adapter exactly as the read path does.
        val itemAdapter = m4.c_2.b(TypenameObjectAdapter, true)
        m4.c_2.a(Y1.f_2(16, itemAdapter)).n(writer, customScalarAdapters, value.ranges)
    }
}
