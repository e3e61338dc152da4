package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.core3.b_2

class GetInitialDataRequestJsonAdapter(
    moshi: z_2
) : l<GetInitialDataRequest>() {
    /**
     * Capacity 43 is 20 + 1 + 21 + 1, the length of "GeneratedJsonAdapter(GetInitialDataRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter").append('(').append("GetInitialDataRequest").append(')')
    }

    /**
     * With no names, every key takes the -1 branch and is discarded, and any object body yields a
     * new instance.
     */
    private val options: b_2 = b_2.x()

    override fun a(reader: o_2): GetInitialDataRequest {
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
            }
        }
        reader.o()
        return GetInitialDataRequest()
    }

    override fun e(writer: r_2, value: GetInitialDataRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No properties are written between these two calls.
        writer.c()
        writer.l()
    }
}
