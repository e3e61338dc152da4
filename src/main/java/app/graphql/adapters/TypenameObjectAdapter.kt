package app.graphql.adapters

import app.event.RangeFragmentAdapter
import graphql.TypenameObject

object TypenameObjectAdapter: m4.a_2<TypenameObject> {
    val FIELD_NAMES = listOf("__typename")

    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): TypenameObject {
        var typename: String? = null
        // Any result other than 0 ends the loop.
        while (reader.V(FIELD_NAMES) == 0) {
            typename = m4.c_2.a.j(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter reads the same object again
        reader.W()
        // This call must stay after the rewind above.
        val rangeFragment = RangeFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when __typename was absent.
        return TypenameObject(
            typename = typename!!,
            rangeFragment = rangeFragment
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: TypenameObject
    ) {
        writer.f0("__typename")
        m4.c_2.a.n(writer, customScalarAdapters, value.typename)
        // Fragment fields are written right after __typename, in the same object.
        RangeFragmentAdapter.toJson(writer, customScalarAdapters, value.rangeFragment)
    }
}
