/*
 * Converts UnityData.Credentials to and from a JSON object with seven keys, and Moshi finds this
 * class by name for the nested Credentials type. fromJson walks the object once and stores each
 * recognized key in a nullable local according to its index in options. It skips unknown keys, and
 * only after the closing brace does it check that every required field was seen. toJson writes all
 * seven keys in the same order as options.
 */
package com.dralatia.library.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class UnityData_CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<UnityData.Credentials>() {

    /**
     * These positions drive the when branches in fromJson, so reordering or inserting a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "memberSince",
            "username",
            "token",
            "uid",
            "profileName",
            "extendedReports",
            "gender"
    )

    /**
     * This one String adapter serves all five non-null string fields, because they share the same
     * type.
     */
    private val memberSinceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "memberSince")
    private val extendedReportsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "extendedReports")
    /**
     * Typed as nullable so that a null gender passes through instead of throwing.
     */
    private val genderAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "gender")

    override fun toString(): String = "GeneratedJsonAdapter(UnityData.Credentials)"

    override fun fromJson(reader: JsonReader): UnityData.Credentials {
        var memberSince: String? = null
        var username: String? = null
        var token: String? = null
        var uid: String? = null
        var profileName: String? = null
        var extendedReports: Boolean? = null
        var gender: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field except gender throws. A key seen twice keeps
                // its last value.
                0 -> memberSince = memberSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberSince", "memberSince", reader)
                1 -> username = memberSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                2 -> token = memberSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                3 -> uid = memberSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                4 -> profileName = memberSinceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileName", "profileName", reader)
                5 -> extendedReports = extendedReportsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extendedReports", "extendedReports", reader)
                // gender stays null both when the key is absent and when its value is null.
                6 -> gender = genderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The required fields are checked in the order written, so when both username and uid are
        // absent the error names username.
        return UnityData.Credentials(
                memberSince = memberSince ?: throw Util.missingProperty("memberSince", "memberSince", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                profileName = profileName ?: throw Util.missingProperty("profileName", "profileName", reader),
                gender = gender,
                extendedReports = extendedReports
                        ?: throw Util.missingProperty("extendedReports", "extendedReports", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnityData.Credentials?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("memberSince")
        memberSinceAdapter.toJson(writer, value_.memberSince)
        writer.name("username")
        memberSinceAdapter.toJson(writer, value_.username)
        writer.name("token")
        memberSinceAdapter.toJson(writer, value_.token)
        writer.name("uid")
        memberSinceAdapter.toJson(writer, value_.uid)
        writer.name("profileName")
        memberSinceAdapter.toJson(writer, value_.profileName)
        writer.name("extendedReports")
        extendedReportsAdapter.toJson(writer, value_.extendedReports)
        writer.name("gender")
        // Whether a null gender is written as null or dropped depends on the writer's
        // serializeNulls setting.
        genderAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }
}
