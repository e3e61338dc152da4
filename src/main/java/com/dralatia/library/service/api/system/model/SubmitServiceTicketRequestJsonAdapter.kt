package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.ui5.EventParams
import sg.x_2
import app.core3.b_2

// Moshi JSON adapter for [SubmitServiceTicketRequest].

class SubmitServiceTicketRequestJsonAdapter(moshi: z_2) :
    l<com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest>() {

    /**
     * Indices 0 to 3 match these names in this order.
     */
    private val options = b_2.x("name", "email", "description", "topic")
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "name")
    private val intAdapter: l<Int> = moshi.b(Int::class.java, x_2.a, "topic")

    override fun a(reader: o_2): com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest? {
        reader.c()
        var name: String? = null
        var email: String? = null
        var description: String? = null
        var topic: Int? = null
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                // name, email and description accept null or absence and stay null. A repeated key
                // keeps its last value.
                0 -> name = stringAdapter.a(reader)
                1 -> email = stringAdapter.a(reader)
                2 -> description = stringAdapter.a(reader)
                // Only topic rejects an explicit null here, and an absent topic fails after the
                // loop.
                3 -> topic = intAdapter.a(reader) ?: throw e_2.j(
                    "topic", "topic", reader
                )
            }
        }
        reader.o()
        // These are named arguments, so listing topic before description changes nothing.
        return SubmitServiceTicketRequest(
            name = name,
            email = email,
            topic = topic ?: throw e_2.e("topic", "topic", reader),
            description = description,
        )
    }

    override fun e(
        writer: r_2, value: com.dralatia.library.service.api.system.model.SubmitServiceTicketRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written every time, including the nullable ones.
        writer.c()
        writer.q("name")
        stringAdapter.e(writer, value.name)
        writer.q("email")
        stringAdapter.e(writer, value.email)
        writer.q("description")
        stringAdapter.e(writer, value.description)
        writer.q("topic")
        intAdapter.e(writer, value.topic)
        writer.l()
    }

    override fun toString(): String = EventParams.buildString(48, "GeneratedJsonAdapter(SubmitServiceTicketRequest)")
}
