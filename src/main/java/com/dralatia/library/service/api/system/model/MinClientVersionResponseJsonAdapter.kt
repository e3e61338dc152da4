package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import com.dralatia.library.service.response.BaseError
import app.ui5.EventParams
import sg.x_2
import app.core3.b_2

// Moshi JSON adapter for [MinClientVersionResponse].

class MinClientVersionResponseJsonAdapter(moshi: z_2) :
    l<MinClientVersionResponse>() {

    /**
     * The when branches below follow this order, so result is index 0 and error is index 4.
     */
    private val options = b_2.x(
        "result", "methodName", "now", "status", "error"
    )
    private val resultAdapter: l<MinClientVersionResult> = moshi.b(
        MinClientVersionResult::class.java, x_2.a, "result"
    )
    /**
     * The same adapter also reads and writes status.
     */
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "methodName")
    private val longAdapter: l<Long> = moshi.b(Long::class.java, x_2.a, "now")
    private val errorAdapter: l<BaseError> = moshi.b(BaseError::class.java, x_2.a, "error")

    override fun a(reader: o_2): MinClientVersionResponse? {
        reader.c()
        var result: MinClientVersionResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                0 -> {
                    // result and error accept an explicit null or an absent key and then stay
                    // null. A repeated key keeps its last value.
                    result = resultAdapter.a(reader)
                }

                1 -> {
                    // A present null fails here. An absent key fails only after the loop, through
                    // e_2.e instead.
                    methodName = stringAdapter.a(reader)
                        ?: throw e_2.j("methodName", "methodName", reader)
                }

                2 -> {
                    now = longAdapter.a(reader) ?: throw e_2.j("now", "now", reader)
                }

                3 -> {
                    status = stringAdapter.a(reader) ?: throw e_2.j("status", "status", reader)
                }

                4 -> {
                    error = errorAdapter.a(reader)
                }
            }
        }
        reader.o()
        // Required fields are checked only after the whole object is read, in argument order, so a
        // missing methodName is reported before a missing now.
        return MinClientVersionResponse(
            result = result,
            methodName = methodName ?: throw e_2.e("methodName", "methodName", reader),
            now = now ?: throw e_2.e("now", "now", reader),
            status = status ?: throw e_2.e("status", "status", reader),
            error = error,
        )
    }

    override fun e(writer: r_2, value: MinClientVersionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written on every call, including result and error, in the same order
        // as options.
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
        errorAdapter.e(writer, value.error)
        writer.l()
    }
    override fun toString(): String = EventParams.buildString(46, "GeneratedJsonAdapter(MinClientVersionResponse)")
}
