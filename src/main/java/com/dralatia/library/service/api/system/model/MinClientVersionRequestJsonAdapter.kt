package com.dralatia.library.service.api.system.model

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.ui5.EventParams
import java.lang.reflect.Constructor
import sg.x_2
import app.core3.b_2

// Moshi JSON adapter for [MinClientVersionRequest].

class MinClientVersionRequestJsonAdapter(moshi: z_2) :
    l<MinClientVersionRequest>() {

    /**
     * The constructor is looked up by reflection on first need and then reused. Concurrent reads
     * may each look it up, and either result is kept.
     */
    @Volatile
    private var cachedConstructor: Constructor<MinClientVersionRequest>? = null

    private val options = b_2.x("platform")
    private val intAdapter: l<Int> = moshi.b(Int::class.java, x_2.a, "platform")

    override fun a(reader: o_2): MinClientVersionRequest? {
        reader.c()
        // Starts at 0 and is only ever assigned a non-null value, so the platform!! below cannot
        // throw.
        var platform: Int? = 0
        // This mask has one bit per field still missing. -1 has every bit set, and reading
        // platform clears bit 0, giving -2 (0xfffffffe).
        var _set0 = -1
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }

                0 -> {
                    // An explicit null fails here instead of keeping the default 0. A repeated key
                    // keeps its last value.
                    val _value = intAdapter.a(reader)
                        ?: throw e_2.j("platform", "platform", reader)
                    platform = _value
                    // Clear bit 0: "platform" was present in the JSON
                    _set0 = _set0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.o()
        val localMask0 = _set0
        // The mask equals -2 only when platform was read. Otherwise it stays -1, so platform takes
        // its default.
        return if (localMask0 == 0xfffffffe.toInt()) {
            MinClientVersionRequest(
                platform = platform!!,
            )
        } else {
            // Missing fields fall back to the constructor defaults via the synthetic constructor
            val localConstructor
                
                    : Constructor<MinClientVersionRequest>? = this.cachedConstructor
                    ?: MinClientVersionRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    e_2.c,
                ).also { cachedConstructor = it }
            // The arguments follow the signature looked up above: the field value, the mask, then
            // null for the third parameter.
            localConstructor!!.newInstance(
                platform,
                /* mask0 = */
                localMask0,
                /* defaultConstructorMarker = */
                null,
            )
        }
    }

    override fun e(writer: r_2, value: MinClientVersionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("platform")
        intAdapter.e(writer, value.platform)
        writer.l()
    }
    override fun toString(): String = EventParams.buildString(45, "GeneratedJsonAdapter(MinClientVersionRequest)")
}
