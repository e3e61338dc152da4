package com.dralatia.library.service.api.stats.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import com.dralatia.library.service.response.BaseError

import sg.x_2

import app.core3.b_2

/**
 * Same layout as EmptyResponse's adapter, but result is read as AddUserClubResponseResult.
 */
class AddUserClubResponseJsonAdapter(moshi: z_2) : l<AddUserClubResponse>() {

    private val options: b_2 = b_2.x(
        "result",
        "methodName",
        "now",
        "status",
        "error"
    )

    /**
     * The result stays nullable, so a missing or null "result" key gives a response with no club.
     */
    private val resultAdapter: l<AddUserClubResponseResult?> = moshi.b(AddUserClubResponseResult::class.java, x_2.a,
        "result")
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "methodName")
    private val longAdapter: l<Long> = moshi.b(Long::class.java, x_2.a, "now")
    private val baseErrorAdapter: l<BaseError?> = moshi.b(BaseError::class.java, x_2.a, "error")

    override fun a(reader: o_2): AddUserClubResponse {
        var result: AddUserClubResponseResult? = null
        var methodName: String? = null
        var now: Long? = null
        var status: String? = null
        var error: BaseError? = null
        reader.c()
        while (reader.hasNext()) {
            // Keys not in options take the -1 branch and leave no trace in the object; duplicates
            // keep the last value.
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
                // There is no null check here, unlike methodName, now and status.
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
        // Required fields missing from the input throw only after the whole object has been read.
        return AddUserClubResponse(
            result = result,
            methodName = methodName ?: throw e_2.e("methodName", "methodName", reader),
            now = now ?: throw e_2.e("now", "now", reader),
            status = status ?: throw e_2.e("status", "status", reader),
            error = error
        )
    }

    override fun e(writer: r_2, value_: AddUserClubResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // The field order matches options, and null result and error are still written under their
        // names.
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

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubResponse)"
}
