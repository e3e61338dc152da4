package app.event

import app.type.AgeGroup
import app.type.Gender
import app.type.SkillGroup
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps LeaderboardCategory2; every field except teeId is required.
 */
object UserInfoAdapter:a_2<LeaderboardCategory2> {
    val RESPONSE_NAMES= listOf("keyId", "name", "gender", "ageGroup", "skillGroup", "teeId")
    override fun j(reader: d_2, customScalarAdapters:i): LeaderboardCategory2 {
                var keyId0:String?=null
                var name1:String?=null
        var gender2:Gender?=null
        var ageGroup3:AgeGroup?=null
        var skillGroup4:SkillGroup?=null
        var teeId5:String?=null
        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES, so reordering that list means
            // renumbering the branches.
            when (reader.V(RESPONSE_NAMES)) {
                0 ->keyId0=c_2.a.j(reader, customScalarAdapters)
                1 ->name1=c_2.a.j(reader, customScalarAdapters)
                // Unrecognised raw values fall back to UNKNOWN__
                2 ->gender2= reader.r()!!.let { (Gender.values().firstOrNull { o -> o.rawValue==it }) ?: Gender.UNKNOWN__ }
                // A null raw value throws here instead of falling back to UNKNOWN__.
                3 ->ageGroup3= reader.r()!!.let { (AgeGroup.values().firstOrNull { o -> o.rawValue==it }) ?: AgeGroup.UNKNOWN__ }
                4 ->skillGroup4= reader.r()!!.let { (SkillGroup.values().firstOrNull { o -> o.rawValue==it }) ?: SkillGroup.UNKNOWN__ }
                5 ->teeId5=c_2.g.j(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any required field absent from the object throws NullPointerException; only teeId may
        // stay null.
        val keyId = keyId0!!
        val name = name1!!
        val gender = gender2!!
        val ageGroup = ageGroup3!!
        val skillGroup = skillGroup4!!
        val teeId = teeId5


        return LeaderboardCategory2(keyId, name, gender, ageGroup, skillGroup, teeId, )
    }

    override fun n(writer: e_2, customScalarAdapters:i, value: LeaderboardCategory2) {
        writer.f0("keyId")
        c_2.a.n(writer, customScalarAdapters, value.keyId)
        writer.f0("name")
        c_2.a.n(writer, customScalarAdapters, value.name)
        writer.f0("gender")
        // Enums are written by rawValue, so a value read as UNKNOWN__ writes UNKNOWN__'s rawValue,
        // not the string that was read.
        writer.N(value.gender.rawValue)
        writer.f0("ageGroup")
        writer.N(value.ageGroup.rawValue)
        writer.f0("skillGroup")
        writer.N(value.skillGroup.rawValue)
        writer.f0("teeId")
        // teeId is written even when null.
        c_2.g.n(writer, customScalarAdapters, value.teeId)
    }
}
