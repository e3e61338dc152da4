package com.dralatia.library.service.api.stats.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class AddUserClubRequestJsonAdapter(moshi: z_2) : l<AddUserClubRequest>() {

    /**
     * Index 0 is clubTypeId and 1 is nickname; the branches below depend on this order.
     */
    private val options: b_2 = b_2.x(
        "clubTypeId",
        "nickname"
    )

    /**
     * One string adapter serves both fields.
     */
    private val stringAdapter: l<String> =
        moshi.b(String::class.java, x_2.a, "clubTypeId")

    override fun a(reader: o_2): AddUserClubRequest {
        var clubTypeId: String? = null
        var nickname: String? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
                0 -> {
                    // An explicit null is rejected here instead of leaving the field unset.
                    clubTypeId = stringAdapter.a(reader) ?:
                        throw e_2.j("clubTypeId", "clubTypeId", reader)
                }
                1 -> {
                    nickname = stringAdapter.a(reader) ?:
                        throw e_2.j("nickname", "nickname", reader)
                }
            }
        }
        reader.o()
        // A field absent from the input fails here, after the whole object has been read.
        return AddUserClubRequest(
            clubTypeId = clubTypeId ?: throw e_2.e("clubTypeId", "clubTypeId", reader),
            nickname = nickname ?: throw e_2.e("nickname", "nickname", reader)
        )
    }

    /**
     * Writes both fields every time, clubTypeId first.
     */
    override fun e(writer: r_2, value_: AddUserClubRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("clubTypeId")
        stringAdapter.e(writer, value_.clubTypeId)
        writer.q("nickname")
        stringAdapter.e(writer, value_.nickname)
        writer.l()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubRequest)"
}
