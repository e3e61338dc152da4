package com.dralatia.library.feature.event.data.api.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import com.dralatia.library.service.response.BaseError
import app.core3.b_2

/**
 * Builds RangeEventsResponse. result and error may be absent or null, while methodName, now and
 * status are required.
 */
class RangeEventsResponseJsonAdapter(moshi: z_2) :
    l<RangeEventsResponse>() {
    private val options: b_2 = b_2.x(
        "result", "methodName", "now", "status", "error"
    )

    private val resultAdapter: l<RangeEventsResult?> = moshi.b(
        RangeEventsResult::class.java, emptySet(), "result"
    )

    private val stringAdapter: l<String> = moshi.b(
        String::class.java, emptySet(),
        "methodName"
    )

    private val longAdapter: l<Long> = moshi.b(
        Long::class.javaPrimitiveType!!,
        emptySet(), "now"
    )

    private val baseErrorAdapter: l<BaseError?> = moshi.b(
        BaseError::class.java, emptySet(), "error"
    )

    /**
     * No field here has a default, so the primary constructor is always called directly, with no
     * mask or reflection.
     */
    override fun a(reader: o_2): RangeEventsResponse {
        var result: RangeEventsResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null

        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.D()
                    // Both the name and its value are skipped, so the reader stays aligned on the
                    // next key.
                    reader.z()
                }

                0 -> result = resultAdapter.a(reader)
                1 -> methodName = stringAdapter.a(reader) ?: throw e_2.j(
                    "methodName", "methodName", reader
                )
                // now is read through the primitive long adapter. A null value throws here, and a
                // missing key throws after the loop.
                2 -> now = longAdapter.a(reader) ?: throw e_2.j(
                    "now", "now", reader
                )
                3 -> status = stringAdapter.a(reader) ?: throw e_2.j(
                    "status", "status", reader
                )
                4 -> error = baseErrorAdapter.a(reader)
            }
        }
        reader.o()
        // A missing methodName, now or status throws here, only after the whole object has been
        // consumed.
        return RangeEventsResponse(
            result,
            methodName ?: throw e_2.e(
                "methodName", "methodName", reader
            ),
            now ?: throw e_2.e("now", "now", reader),
            status ?: throw e_2.e(
                "status", "status", reader
            ),
            error
        )
    }

    override fun e(writer: r_2, value: RangeEventsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("result")
        resultAdapter.e(writer, value.result)
        writer.q("methodName")
        stringAdapter.e(writer, value.methodName)
        writer.q("now")
        longAdapter.e(writer, value.now)
        writer.q("status")
        stringAdapter.e(writer, value.status)
        writer.q("error")
        baseErrorAdapter.e(writer, value.error)
        writer.l()
    }

    /**
     * 41 is the exact length: 21 for the prefix, 19 for "RangeEventsResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RangeEventsResponse").append(')')
    }
}
