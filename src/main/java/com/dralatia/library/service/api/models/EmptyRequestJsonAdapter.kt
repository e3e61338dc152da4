package com.dralatia.library.service.api.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.core3.b_2

/**
 * Adapter for EmptyRequest; it fills nothing from input.
 */
class EmptyRequestJsonAdapter(moshi: z_2) : l<EmptyRequest>() {
    /**
     * No names are listed, so the -1 branch is the only one the loop acts on.
     */
    private val options: b_2 = b_2.x()

    override fun a(reader: o_2): EmptyRequest {
        reader.c()
        while (reader.hasNext()) {
            // Every key lands in the -1 branch; no other index exists.
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
            }
        }
        reader.o()
        // The result is always a new, empty EmptyRequest, whatever the input held.
        return EmptyRequest()
    }

    /**
     * A null value throws rather than being written; the message points callers to nullSafe().
     */
    override fun e(writer: r_2, value_: EmptyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.l()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmptyRequest)"
}
