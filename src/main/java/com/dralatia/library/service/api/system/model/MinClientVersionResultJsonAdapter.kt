package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.ui5.EventParams
import sg.x_2
import app.core3.b_2

// Moshi JSON adapter for [MinClientVersionResult].

class MinClientVersionResultJsonAdapter(moshi: z_2) :
    l<MinClientVersionResult>() {

    /**
     * All five names are required and non-null. The when indices follow this order.
     */
    private val options = b_2.x(
        "minBuildNumber", "minVersionNumber", "updateUrl",
        "currentMinOsVersionNumber", "nextMinOsVersionNumber"
    )
    /**
     * One Int adapter serves all three Int fields, and stringAdapter serves both String fields.
     */
    private val intAdapter: l<Int> = moshi.b(Int::class.java, x_2.a, "minBuildNumber")
    private val stringAdapter: l<String> = moshi.b(String::class.java, x_2.a, "minVersionNumber")

    override fun a(reader: o_2): MinClientVersionResult? {
        reader.c()
        // Null marks a key not yet seen. Unlike the request adapter, there are no defaults and no
        // bit mask.
        var minBuildNumber: Int? = null
        var minVersionNumber: String? = null
        var updateUrl: String? = null
        var currentMinOsVersionNumber: Int? = null
        var nextMinOsVersionNumber: Int? = null
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.D()
                    reader.z()
                }

                0 -> {
                    // An explicit null for any field throws at once. A duplicate key overwrites
                    // the earlier value.
                    minBuildNumber = intAdapter.a(reader)
                        ?: throw e_2.j("minBuildNumber", "minBuildNumber", reader)
                }

                1 -> {
                    minVersionNumber = stringAdapter.a(reader)
                        ?: throw e_2.j("minVersionNumber", "minVersionNumber", reader)
                }

                2 -> {
                    updateUrl = stringAdapter.a(reader)
                        ?: throw e_2.j("updateUrl", "updateUrl", reader)
                }

                3 -> currentMinOsVersionNumber = intAdapter.a(reader)
                    ?: throw e_2.j("currentMinOsVersionNumber", "currentMinOsVersionNumber", reader)
                4 -> nextMinOsVersionNumber    = intAdapter.a(reader)
                    ?: throw e_2.j("nextMinOsVersionNumber", "nextMinOsVersionNumber", reader)
            }
        }
        reader.o()
        // A missing key throws here. Keys are checked in declaration order, so the first absent
        // field is the one reported.
        return MinClientVersionResult(
            minBuildNumber = minBuildNumber ?: throw e_2.e("minBuildNumber", "minBuildNumber", reader),
            minVersionNumber = minVersionNumber ?: throw e_2.e("minVersionNumber", "minVersionNumber", reader),
            updateUrl = updateUrl ?: throw e_2.e("updateUrl", "updateUrl", reader),
            currentMinOsVersionNumber = currentMinOsVersionNumber
                ?: throw e_2.e("currentMinOsVersionNumber", "currentMinOsVersionNumber", reader),
            nextMinOsVersionNumber    = nextMinOsVersionNumber
                ?: throw e_2.e("nextMinOsVersionNumber", "nextMinOsVersionNumber", reader),
        )
    }

    override fun e(writer: r_2, value: MinClientVersionResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on each call, in the same order as options.
        writer.c()
        writer.q("minBuildNumber")
        intAdapter.e(writer, value.minBuildNumber)
        writer.q("minVersionNumber")
        stringAdapter.e(writer, value.minVersionNumber)
        writer.q("updateUrl")
        stringAdapter.e(writer, value.updateUrl)
        writer.q("currentMinOsVersionNumber")
        intAdapter.e(writer, value.currentMinOsVersionNumber)
        writer.q("nextMinOsVersionNumber")
        intAdapter.e(writer, value.nextMinOsVersionNumber)
        writer.l()
    }
    override fun toString(): String = EventParams.buildString(44, "GeneratedJsonAdapter(MinClientVersionResult)")
}
