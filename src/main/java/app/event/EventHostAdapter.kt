package app.event

import app.ui7.y3_2
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads a Host whose typename picks which fragment objects get filled; any fragment whose type
 * check fails stays null.
 */
object EventHostAdapter:a_2<Host> {
    val RESPONSE_NAMES= listOf("__typename")
    override fun j(reader: d_2, customScalarAdapters:i): Host {
                var typename0:String?=null
        while (true) {
            when (reader.V(RESPONSE_NAMES)) {
                0 ->typename0=c_2.a.j(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename=typename0
        // A missing typename fails the whole read, since every fragment check depends on it.
        if (typename==null) throw IllegalStateException("__typename was not found")

        // Fragment fields are read only when the typename matches the fragment's type
        val userEventHost_st0=if(y3_2.a(y3_2.d("UserEventHost"), customScalarAdapters.a.A(), typename, customScalarAdapters.a)) {
            reader.W()
            UserEventHostAdapter.read(reader, customScalarAdapters)
        }
        else null

        val rangeEventHost_st1=if(y3_2.a(y3_2.d("RangeEventHost"), customScalarAdapters.a.A(), typename, customScalarAdapters.a)) {
            reader.W()
            RangeEventHostAdapter.read(reader, customScalarAdapters)
        }
        else null


        return Host(typename, userEventHost_st0, rangeEventHost_st1, )
    }

    override fun n(writer: e_2, customScalarAdapters:i, value: Host) {
        writer.f0("__typename")
        c_2.a.n(writer, customScalarAdapters, value.typename)
                                    // Fragments write no field of their own: their fields land in
                                    // this object after __typename, and a null fragment writes
                                    // nothing.
                                    if(value.onUserEventHost!=null) UserEventHostAdapter.write(writer, customScalarAdapters, value.onUserEventHost)
                                    if(value.onRangeEventHost!=null) RangeEventHostAdapter.write(writer, customScalarAdapters, value.onRangeEventHost)
    }
}
