package com.dralatia.library.service.response

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import app.core3.b_2

class BaseErrorJsonAdapter(moshi: z_2) : l<BaseError>() {

    /**
     * The when-branches in a() match by position in this list: 0 is code, 1 message, 2 type.
     */
    private val options: b_2 = b_2.x("code", "message", "type")

    private val codeAdapter: l<Int> = moshi.b(Int::class.java, emptySet(), "code")
    private val messageAdapter: l<String> = moshi.b(String::class.java, emptySet(), "message")
    /**
     * This is the only nullable adapter here, so a JSON null is accepted for type alone.
     */
    private val typeAdapter: l<String?> = moshi.b(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(BaseError)"

    override fun a(reader: o_2): BaseError {
        var code: Int? = null
        var message: String? = null
        var type: String? = null

        reader.c()

        // Keys may arrive in any order, and a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.y(options)) {
                // An explicit null throws at once, but a missing key throws only after the whole
                // object has been read.
                0 -> code = codeAdapter.a(reader) ?: throw e_2.j("code", "code", reader)
                1 -> message = messageAdapter.a(reader) ?: throw e_2.j("message", "message", reader)
                2 -> type = typeAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.D()
                    reader.z()
                }
            }
        }

        reader.o()

        return BaseError(
            code = code ?: throw e_2.e("code", "code", reader),
            message = message ?: throw e_2.e("message", "message", reader),
            type = type
        )
    }

    override fun e(writer: r_2, value_: BaseError?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.q("code")
        codeAdapter.e(writer, value_.code)
        writer.q("message")
        messageAdapter.e(writer, value_.message)
        writer.q("type")
        typeAdapter.e(writer, value_.type)
        writer.l()
    }
}
