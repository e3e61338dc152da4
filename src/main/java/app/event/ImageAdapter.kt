package app.event

import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps Sponsor2; both name and imageUrl are required.
 */
object ImageAdapter:a_2<Sponsor2> {
    val RESPONSE_NAMES= listOf("name", "imageUrl")
    override fun j(reader: d_2, customScalarAdapters:i): Sponsor2 {
                var name0:String?=null
                var imageUrl1:String?=null
        while (true) {
            when (reader.V(RESPONSE_NAMES)) {
                0 ->name0=c_2.a.j(reader, customScalarAdapters)
                1 ->imageUrl1=c_2.a.j(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing name or imageUrl throws NullPointerException; neither has a default.
        val name = name0!!
        val imageUrl = imageUrl1!!


        return Sponsor2(name, imageUrl, )
    }

    override fun n(writer: e_2, customScalarAdapters:i, value: Sponsor2) {
        writer.f0("name")
        c_2.a.n(writer, customScalarAdapters, value.name)
        writer.f0("imageUrl")
        c_2.a.n(writer, customScalarAdapters, value.imageUrl)
    }
}
