package app.graphql.adapters

import app.graphql.Following

/**
 * Reads a Following. Both id and profileName are required.
 */
object UserIdentityAdapter: m4.a_2<Following> {
    val FIELD_NAMES = listOf("id", "profileName")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): Following {
        var id: String? = null
        var profileName: String? = null
        while (true) {
            // Branch numbers follow FIELD_NAMES positions.
            when (reader.V(FIELD_NAMES)) {
                0 -> id = m4.c_2.a.j(reader, customScalarAdapters)
                1 -> profileName = m4.c_2.a.j(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if id or profileName was missing from the input.
        return Following(
            id = id!!,
            profileName = profileName!!
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: Following
    ) {
        writer.f0("id")
        m4.c_2.a.n(writer, customScalarAdapters, value.id)
        writer.f0("profileName")
        m4.c_2.a.n(writer, customScalarAdapters, value.profileName)
    }
}
