package app.event

import app.ui5.Z6_2

object SkillAdapter : m4.a_2<Skill> {
    @JvmField
    val RESPONSE_NAMES: List<String> = Z6_2.f("__typename")

    override fun j(reader: q4.d_2, customScalarAdapters: m4.i): Skill {
        var __typename: String? = null
        // Loops while the next key is __typename, index 0; the first other key ends it.
        while (reader.V(RESPONSE_NAMES) == 0) {
            __typename = m4.c_2.a.j(reader, customScalarAdapters) as String?
        }
        reader.W()
        val skillFragment = SkillFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException if the object held no __typename.
        return Skill(__typename!!, skillFragment)
    }

    override fun n(writer: q4.e_2, customScalarAdapters: m4.i, value: Skill) {
        writer.f0("__typename")
        m4.c_2.a.n(writer, customScalarAdapters, value.__typename)
        SkillFragmentAdapter.toJson(writer, customScalarAdapters, value.skillFragment)
    }
}
