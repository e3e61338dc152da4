package com.dralatia.library.util

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2

import app.json.types.e_2

import app.core3.b_2

class UnityData_SettingsJsonAdapter(moshi: z_2) : l<UnityData.Settings>() {

    /**
     * The when-branches in a() match by position: 0 is language, through 3 for skill.
     */
    private val options: b_2 = b_2.x(
            "language",
            "speed",
            "distance",
            "skill"
    )

    private val languageAdapter: l<String> = moshi.b(String::class.java, emptySet(), "language")
    /**
     * Also used for distance, since speed and distance are both non-null Int.
     */
    private val speedAdapter: l<Int> = moshi.b(Int::class.java, emptySet(), "speed")
    /**
     * skill itself is required even though both Skill fields are optional.
     */
    private val skillAdapter: l<UnityData.Skill> = moshi.b(UnityData.Skill::class.java, emptySet(), "skill")

    override fun toString(): String = "GeneratedJsonAdapter(UnityData.Settings)"

    override fun a(reader: o_2): UnityData.Settings {
        var language: String? = null
        var speed: Int? = null
        var distance: Int? = null
        var skill: UnityData.Skill? = null

        reader.c()

        while (reader.hasNext()) {
            when (reader.y(options)) {
                // Every field here is required. A JSON null throws at once, and an absent key
                // throws after the object ends.
                0 -> language = languageAdapter.a(reader) ?: throw e_2.j("language", "language", reader)
                1 -> speed = speedAdapter.a(reader) ?: throw e_2.j("speed", "speed", reader)
                2 -> distance = speedAdapter.a(reader) ?: throw e_2.j("distance", "distance", reader)
                3 -> skill= skillAdapter.a(reader) ?: throw e_2.j("skill", "skill", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.D()
                    reader.z()
                }
            }
        }

        reader.o()

        return UnityData.Settings(
                language = language ?: throw e_2.e("language", "language", reader),
                speed = speed ?: throw e_2.e("speed", "speed", reader),
                distance = distance ?: throw e_2.e("distance", "distance", reader),
                skill = skill ?: throw e_2.e("skill", "skill", reader)
        )
    }

    override fun e(writer: r_2, value_: UnityData.Settings?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.c()
        writer.q("language")
        languageAdapter.e(writer, value_.language)
        writer.q("speed")
        speedAdapter.e(writer, value_.speed)
        writer.q("distance")
        speedAdapter.e(writer, value_.distance)
        writer.q("skill")
        skillAdapter.e(writer, value_.skill)
        writer.l()
    }
}
