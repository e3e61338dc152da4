package com.dralatia.library.service.api.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import com.dralatia.library.service.response.BaseError

import sg.x_2

import app.core3.b_2

class EmptyResponseJsonAdapter(moshi: z_2) : l<EmptyResponse>() {

    /**
     * Branch indexes in a() follow this order (result=0 ... error=4). Reordering these names
     * without renumbering the branches would route values into the wrong fields.
     */
    private val options: b_2 = b_2.x(
        "result",
        "methodName",
        "now",
        "status",
        "error"
    )

    private val resultAdapter: l<Any?> = moshi.b(Any::class.java, x_2.a, "result")
    /**
     * This one adapter also reads and writes status.
     */
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "methodName")
    private val longAdapter: l<Long> = moshi.b(Long::class.java, x_2.a, "now")
    private val baseErrorAdapter: l<BaseError?> = moshi.b(BaseError::class.java, x_2.a, "error")

    override fun a(reader: o_2): EmptyResponse {
        var result: Any? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.c()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
                // result and error are taken as read, so an explicit null and a missing key both
                // end as null.
                0 -> result = resultAdapter.a(reader)
                1 -> methodName = stringAdapter.a(reader) ?:
                    throw e_2.j("methodName", "methodName", reader)
                2 -> now = longAdapter.a(reader) ?:
                    throw e_2.j("now", "now", reader)
                3 -> status = stringAdapter.a(reader) ?:
                    throw e_2.j("status", "status", reader)
                4 -> error = baseErrorAdapter.a(reader)
            }
        }
        reader.o()
        // methodName, now and status are required. A null value throws inside the loop; a key that
        // never appears throws here instead.
        return EmptyResponse(
            result = result,
            methodName = methodName ?: throw e_2.e("methodName", "methodName", reader),
            now = now ?: throw e_2.e("now", "now", reader),
            status = status ?: throw e_2.e("status", "status", reader),
            error = error
        )
    }

    override fun e(writer: r_2, value_: EmptyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // All five names are always written, in options order, including result and error when
        // they are null.
        writer.q("result")
        resultAdapter.e(writer, value_.result)
        writer.q("methodName")
        stringAdapter.e(writer, value_.methodName)
        writer.q("now")
        longAdapter.e(writer, value_.now)
        writer.q("status")
        stringAdapter.e(writer, value_.status)
        writer.q("error")
        baseErrorAdapter.e(writer, value_.error)
        writer.l()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmptyResponse)"
}
