/*
 * Reads and writes a LeaderboardCategory2. Its three enum fields, gender, ageGroup and skillGroup,
 * are matched against each constant's rawValue by a linear search over values(). A string that
 * matches no constant becomes UNKNOWN__ instead of failing. keyId and name are required strings,
 * and teeId is an optional string. Writing emits all six fields in a fixed order, turning each
 * enum back into its rawValue.
 */
package app.event

import app.type.AgeGroup
import app.type.Gender
import app.type.SkillGroup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserInfoAdapter:Adapter<LeaderboardCategory2> {
    val RESPONSE_NAMES= listOf("keyId", "name", "gender", "ageGroup", "skillGroup", "teeId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardCategory2 {
                var keyId0:String?=null
                var name1:String?=null
        var gender2:Gender?=null
        var ageGroup3:AgeGroup?=null
        var skillGroup4:SkillGroup?=null
        var teeId5:String?=null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->keyId0=StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->name1=StringAdapter.fromJson(reader, customScalarAdapters)
                // Unrecognised raw values fall back to UNKNOWN__
                2 ->gender2= reader.nextString()!!.let { (Gender.values().firstOrNull { o -> o.rawValue==it }) ?: Gender.UNKNOWN__ }
                3 ->ageGroup3= reader.nextString()!!.let { (AgeGroup.values().firstOrNull { o -> o.rawValue==it }) ?: AgeGroup.UNKNOWN__ }
                4 ->skillGroup4= reader.nextString()!!.let { (SkillGroup.values().firstOrNull { o -> o.rawValue==it }) ?: SkillGroup.UNKNOWN__ }
                5 ->teeId5=NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // keyId, name and the three enums are required, so a missing key for any of them throws
        // NullPointerException here.
        val keyId = keyId0!!
        val name = name1!!
        val gender = gender2!!
        val ageGroup = ageGroup3!!
        val skillGroup = skillGroup4!!
        // teeId is the only optional field; a missing key and a JSON null both give null.
        val teeId = teeId5


        return LeaderboardCategory2(keyId, name, gender, ageGroup, skillGroup, teeId, )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardCategory2) {
        writer.name("keyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.keyId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("gender")
        // Only the constant's rawValue is written. An input string that was turned into UNKNOWN__
        // is not kept, so it cannot come back out unchanged.
        writer.value(value.gender.rawValue)
        writer.name("ageGroup")
        writer.value(value.ageGroup.rawValue)
        writer.name("skillGroup")
        writer.value(value.skillGroup.rawValue)
        writer.name("teeId")
        // A null teeId is written as JSON null, so the key is always present.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.teeId)
    }
}
