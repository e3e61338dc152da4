package app.graphql.adapters

import app.graphql.PrivateEvent
import app.graphql.ZensaDexData

/**
 * The zensaDex list is optional.
 */
object ZensaDexAdapter: m4.a_2<ZensaDexData> {
    val FIELD_NAMES = listOf("zensaDex")
    override fun j(
        reader: q4.d_2,
        customScalarAdapters: m4.i
    ): ZensaDexData {
        var zensaDex: List<PrivateEvent>? = null
        // Any result other than 0 ends the loop. zensaDex stays null when absent.
        while (reader.V(FIELD_NAMES) == 0) {
            val arrayItemAdapter = m4.c_2.b(EventAdapter, false)
            zensaDex = m4.c_2.a(Y1.f_2(16, arrayItemAdapter))
                .j(reader, customScalarAdapters)
        }
        return ZensaDexData(
            zensaDex = zensaDex
        )
    }

    override fun n(
        writer: q4.e_2,
        customScalarAdapters: m4.i,
        value: ZensaDexData
    ) {
        writer.f0("zensaDex")
        // Built the same way as on read, so keep both in step.
        val arrayItemAdapter = m4.c_2.b(EventAdapter, false)
        m4.c_2.a(Y1.f_2(16, arrayItemAdapter))
            .n(writer, customScalarAdapters, value.zensaDex)
    }
}
