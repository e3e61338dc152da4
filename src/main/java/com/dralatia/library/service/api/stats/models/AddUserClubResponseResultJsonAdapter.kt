package com.dralatia.library.service.api.stats.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import sg.x_2

import app.core3.b_2

class AddUserClubResponseResultJsonAdapter(moshi: z_2) : l<AddUserClubResponseResult>() {

    private val options: b_2 = b_2.x(
        "club"
    )

    /**
     * Nested ApiClub values are handled by whatever adapter the constructor parameter supplies.
     */
    private val clubAdapter: l<ApiClub> = moshi.b(ApiClub::class.java, x_2.a, "club")

    override fun a(reader: o_2): AddUserClubResponseResult {
        var club: ApiClub? = null
        reader.c()
        while (reader.hasNext()) {
            when (reader.y(options)) {
                -1 -> {
                    reader.D()
                    reader.z()
                }
                0 -> {
                    // A null club throws immediately; a missing club throws after the loop.
                    club = clubAdapter.a(reader) ?:
                        throw e_2.j("club", "club", reader)
                }
            }
        }
        reader.o()
        // Construction always succeeds once the check on club passes.
        return AddUserClubResponseResult(
            club = club ?: throw e_2.e("club", "club", reader)
        )
    }

    override fun e(writer: r_2, value_: AddUserClubResponseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.q("club")
        clubAdapter.e(writer, value_.club)
        writer.l()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddUserClubResponseResult)"
}
