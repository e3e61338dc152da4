package com.dralatia.library.util

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import app.core3.b_2

class UnityData_CredentialsJsonAdapter(moshi: z_2) : l<UnityData.Credentials>() {

    /**
     * The branch numbers in a() follow this list's order, so inserting a name shifts every later
     * index.
     */
    private val options: b_2 = b_2.x(
            "memberSince",
            "username",
            "token",
            "uid",
            "profileName",
            "extendedReports",
            "gender"
    )

    /**
     * One String adapter serves all five required String fields, for reading and writing. Only
     * gender has its own nullable adapter.
     */
    private val memberSinceAdapter: l<String> = moshi.b(String::class.java, emptySet(), "memberSince")
    private val extendedReportsAdapter: l<Boolean> = moshi.b(Boolean::class.java, emptySet(), "extendedReports")
    /**
     * gender is the only optional field; if it is absent or null, it stays null.
     */
    private val genderAdapter: l<String?> = moshi.b(String::class.java, emptySet(), "gender")

    override fun toString(): String = "GeneratedJsonAdapter(UnityData.Credentials)"

    override fun a(reader: o_2): UnityData.Credentials {
        var memberSince: String? = null
        var username: String? = null
        var token: String? = null
        var uid: String? = null
        var profileName: String? = null
        var extendedReports: Boolean? = null
        var gender: String? = null

        reader.c()

        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.y(options)) {
                // A JSON null in a required field throws at once. A missing field throws only when
                // the object is built after the loop.
                0 -> memberSince = memberSinceAdapter.a(reader) ?: throw e_2.j("memberSince", "memberSince", reader)
                1 -> username = memberSinceAdapter.a(reader) ?: throw e_2.j("username", "username", reader)
                2 -> token = memberSinceAdapter.a(reader) ?: throw e_2.j("token", "token", reader)
                3 -> uid = memberSinceAdapter.a(reader) ?: throw e_2.j("uid", "uid", reader)
                4 -> profileName = memberSinceAdapter.a(reader) ?: throw e_2.j("profileName", "profileName", reader)
                5 -> extendedReports = extendedReportsAdapter.a(reader) ?: throw e_2.j("extendedReports", "extendedReports", reader)
                6 -> gender = genderAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.D()
                    reader.z()
                }
            }
        }

        reader.o()

        // The arguments are named, so their order does not matter to the constructor. Missing
        // fields are checked in the order written, so extendedReports is checked last.
        return UnityData.Credentials(
                memberSince = memberSince ?: throw e_2.e("memberSince", "memberSince", reader),
                username = username ?: throw e_2.e("username", "username", reader),
                token = token ?: throw e_2.e("token", "token", reader),
                uid = uid ?: throw e_2.e("uid", "uid", reader),
                profileName = profileName ?: throw e_2.e("profileName", "profileName", reader),
                gender = gender,
                extendedReports = extendedReports
                        ?: throw e_2.e("extendedReports", "extendedReports", reader)
        )
    }

    override fun e(writer: r_2, value_: UnityData.Credentials?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.q("memberSince")
        memberSinceAdapter.e(writer, value_.memberSince)
        writer.q("username")
        memberSinceAdapter.e(writer, value_.username)
        writer.q("token")
        memberSinceAdapter.e(writer, value_.token)
        writer.q("uid")
        memberSinceAdapter.e(writer, value_.uid)
        writer.q("profileName")
        memberSinceAdapter.e(writer, value_.profileName)
        writer.q("extendedReports")
        extendedReportsAdapter.e(writer, value_.extendedReports)
        writer.q("gender")
        genderAdapter.e(writer, value_.gender)
        writer.l()
    }
}
