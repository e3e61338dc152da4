package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class ApiSupportTopicJsonAdapter(
    moshi: z_2
) : l<ApiSupportTopic>() {
    /**
     * Capacity 37 fits "GeneratedJsonAdapter(ApiSupportTopic)" exactly: 20 + 1 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter").append('(').append("ApiSupportTopic").append(')')
    }

    /**
     * Name order here fixes the branch numbers below, with "value" as 0 and "topic" as 1.
     */
    private val options: b_2 = b_2.x("value", "topic")

    private val valueAdapter: l<Int> = moshi.b(Int::class.javaPrimitiveType!!, x_2.a, "value")

    private val topicAdapter: l<String> = moshi.b(String::class.java, x_2.a, "topic")

    override fun a(reader: o_2): ApiSupportTopic {
        var value__: Int? = null
        var topic: String? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    // A result of -1 matches no index in options, and this branch discards the
                    // entry so the loop can continue.
                    reader.D()
                    reader.z()
                }

                // A present key with a null value throws here. An absent key throws after the loop
                // instead.
                0 -> value__ = valueAdapter.a(reader) ?: throw e_2.j(
                        "value__", "value", reader
                    )

                1 -> topic = topicAdapter.a(reader) ?: throw e_2.j(
                        "topic", "topic", reader
                    )
            }
        }
        reader.o()
        return ApiSupportTopic(
            value = value__ ?: throw e_2.e("value__", "value", reader),
            topic = topic ?: throw e_2.e("topic", "topic", reader)
        )
    }

    override fun e(writer: r_2, value: ApiSupportTopic?): Unit {
        if (value == null) {
            // Null is rejected rather than written, and the message points to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("value")
        valueAdapter.e(writer, value.value)
        writer.q("topic")
        topicAdapter.e(writer, value.topic)
        writer.l()
    }
}
