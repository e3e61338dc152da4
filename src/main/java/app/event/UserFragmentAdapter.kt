/*
 * Converts a UserFragment to and from a JSON object, one field at a time. fromJson matches each
 * incoming name against RESPONSE_NAMES, sends the value at that index to a scalar, enum, list or
 * nested adapter, and keeps it in a local until the names run out, then builds the fragment.
 * toJson writes all 23 fields back in list order. Both work inside an object the caller has
 * already opened. Because they sit on the companion with @JvmStatic, callers use them without an
 * instance.
 */
package app.event

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.adapter.TypeAdapter
import app.scalar.ScalarAdapters
import app.type.DistanceType
import app.type.EmailStatus
import app.type.Gender
import app.type.MarketingConsent
import app.type.SpeedUnitType
import app.type.SsoProviderType
import app.type.Stance


abstract class UserFragmentAdapter : Adapter<UserFragment> {
    companion object {
        /**
         * Index i here is branch i in fromJson's when; inserting or reordering a name without
         * renumbering the branches would store values in the wrong fields.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf("id", "email", "profileName", "birthdate", "gender", "stance", "acceptsEmailMarketing", "memberSince", "favoriteRangeId", "distanceType", "speedUnitType", "language", "profileNameChangeCounter", "ssoProviderType", "userInitiatedInfoChangeCounter", "latestPrivacyPolicyAccepted", "loginTypes", "emailStatus", "skill", "anovaId", "extendedReports", "ssoGdo", "legacyAuthToken")

        @JvmStatic
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment {
            // Every local starts null, so a key that never appears leaves its field null, and a
            // key seen twice keeps the later value.
            var id: String? = null
            var email: String? = null
            var profileName: String? = null
            var birthdate: LocalDate? = null
            var gender: Gender? = null
            var stance: Stance? = null
            var acceptsEmailMarketing: MarketingConsent? = null
            var memberSince: Instant? = null
            var favoriteRangeId: Long? = null
            var distanceType: DistanceType? = null
            var speedUnitType: SpeedUnitType? = null
            var language: String? = null
            var profileNameChangeCounter: Int? = null
            var ssoProviderType: SsoProviderType? = null
            var userInitiatedInfoChangeCounter: Int? = null
            var latestPrivacyPolicyAccepted: Boolean? = null
            // Stays null until branch 16 runs, which the final !! relies on to make the loginTypes
            // key required.
            var loginTypes: ArrayList<Any>? = null
            var emailStatus: EmailStatus? = null
            var skill: Skill? = null
            var anovaId: String? = null
            var extendedReports: Boolean? = null
            var ssoGdo: String? = null
            var legacyAuthToken: String? = null
            // The loop ends only through the else branch; the ten values passed there with !! (id,
            // email, acceptsEmailMarketing, memberSince, both change counters,
            // latestPrivacyPolicyAccepted, loginTypes, emailStatus, extendedReports) throw a
            // NullPointerException if never read.
            while (true) {
                // Any index outside 0 to 22 takes the else branch, which returns the finished
                // fragment.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    1 -> email = StringAdapter.fromJson(reader, customScalarAdapters) as String?
                    2 -> profileName = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    3 -> birthdate = ScalarAdapters.dateAdapter.nullable().fromJson(reader, customScalarAdapters) as LocalDate?
                    4 -> gender = TypeAdapter.phaseAdapter.nullable().fromJson(reader, customScalarAdapters) as Gender?
                    5 -> stance = TypeAdapter.weatherAdapter.nullable().fromJson(reader, customScalarAdapters) as Stance?
                    6 -> {
                        // The !! makes a null result from nextString throw instead of being
                        // matched; a raw string the enum lacks becomes UNKNOWN__, and toJson then
                        // writes UNKNOWN__'s own rawValue rather than the string that was read.
                        val rawValue = reader.nextString()!!
                        // Values this client does not know map to UNKNOWN__
                        acceptsEmailMarketing = MarketingConsent.values().firstOrNull { it.rawValue == rawValue }
                            ?: MarketingConsent.UNKNOWN__
                    }
                    // Instant.parse throws a DateTimeParseException on text not in ISO instant
                    // form, which fails the whole read.
                    7 -> memberSince = Instant.parse(reader.nextString()!!)
                    // nullable() turns a JSON null into a null Long; a present number is decoded
                    // by LongAdapter.
                    8 -> favoriteRangeId = LongAdapter.nullable().fromJson(reader, customScalarAdapters) as Long?
                    9 -> distanceType = TypeAdapter.kindAdapter.nullable().fromJson(reader, customScalarAdapters) as DistanceType?
                    10 -> speedUnitType = TypeAdapter.surfaceAdapter.nullable().fromJson(reader, customScalarAdapters) as SpeedUnitType?
                    11 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    12 -> profileNameChangeCounter = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    13 -> ssoProviderType = TypeAdapter.scopeAdapter.nullable().fromJson(reader, customScalarAdapters) as SsoProviderType?
                    14 -> userInitiatedInfoChangeCounter = IntAdapter.fromJson(reader, customScalarAdapters) as Int?
                    15 -> latestPrivacyPolicyAccepted = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    16 -> {
                        // beginArray expects an array here; an empty array still gives a non-null
                        // empty list that passes the final !!.
                        reader.beginArray()
                        // A fresh list on each occurrence, so a repeated loginTypes key replaces
                        // the earlier list rather than appending to it.
                        loginTypes = ArrayList()
                        while (reader.hasNext()) {
                            // Elements are added in array order, each decoded by
                            // TypeAdapter.formatAdapter and kept as Any.
                            loginTypes.add(TypeAdapter.formatAdapter.fromJson(reader, customScalarAdapters))
                        }
                        reader.endArray()
                    }
                    17 -> {
                        val rawValue = reader.nextString()!!
                        // Values this client does not know map to UNKNOWN__
                        emailStatus = EmailStatus.values().firstOrNull { it.rawValue == rawValue }
                            ?: EmailStatus.UNKNOWN__
                    }
                    // obj(true) buffers the skill object so SkillAdapter can rewind and read it
                    // twice, and nullable() maps a JSON null to a null skill.
                    18 -> skill = SkillAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters) as Skill?
                    19 -> anovaId = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    20 -> extendedReports = BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
                    21 -> ssoGdo = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    22 -> legacyAuthToken = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                    else -> return UserFragment(id!!, email!!, profileName, birthdate, gender, stance,
                        acceptsEmailMarketing!!, memberSince!!, favoriteRangeId, distanceType,
                        speedUnitType, language, profileNameChangeCounter!!, ssoProviderType,
                        userInitiatedInfoChangeCounter!!, latestPrivacyPolicyAccepted!!, loginTypes!!,
                        emailStatus!!, skill, anovaId, extendedReports!!, ssoGdo, legacyAuthToken)
                }
            }
        }

        /**
         * Writes the 23 names in RESPONSE_NAMES order with no object braces, so the caller must
         * open and close the object; each nullable() adapter writes JSON null for a null field.
         */
        @JvmStatic
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFragment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("email")
            StringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("profileName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileName)
            writer.name("birthdate")
            // Uses the same date adapter that branch 3 reads with, so a written birthdate reads
            // back as the same LocalDate.
            ScalarAdapters.dateAdapter.nullable().toJson(writer, customScalarAdapters, value.birthdate)
            writer.name("gender")
            TypeAdapter.phaseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
            writer.name("stance")
            TypeAdapter.weatherAdapter.nullable().toJson(writer, customScalarAdapters, value.stance)
            writer.name("acceptsEmailMarketing")
            // Writes the enum's rawValue, the same string branch 6 matches on reading, so known
            // values read back as the same constant.
            writer.value(value.acceptsEmailMarketing.rawValue)
            writer.name("memberSince")
            // Must be the format Instant.parse reads at branch 7, or a written value will not read
            // back.
            writer.value(DateTimeFormatter.ISO_INSTANT.format(value.memberSince))
            writer.name("favoriteRangeId")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.favoriteRangeId)
            writer.name("distanceType")
            TypeAdapter.kindAdapter.nullable().toJson(writer, customScalarAdapters, value.distanceType)
            writer.name("speedUnitType")
            TypeAdapter.surfaceAdapter.nullable().toJson(writer, customScalarAdapters, value.speedUnitType)
            writer.name("language")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
            writer.name("profileNameChangeCounter")
            IntAdapter.toJson(writer, customScalarAdapters, value.profileNameChangeCounter)
            writer.name("ssoProviderType")
            TypeAdapter.scopeAdapter.nullable().toJson(writer, customScalarAdapters, value.ssoProviderType)
            writer.name("userInitiatedInfoChangeCounter")
            IntAdapter.toJson(writer, customScalarAdapters, value.userInitiatedInfoChangeCounter)
            writer.name("latestPrivacyPolicyAccepted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.latestPrivacyPolicyAccepted)
            writer.name("loginTypes")
            writer.beginArray()
            // Elements go out in list order through the same formatAdapter that fromJson used; an
            // empty list writes an empty array.
            for (loginType in value.loginTypes) {
                TypeAdapter.formatAdapter.toJson(writer, customScalarAdapters, loginType)
            }
            writer.endArray()
            writer.name("emailStatus")
            // Same rawValue scheme as acceptsEmailMarketing: a stored UNKNOWN__ writes its own
            // rawValue.
            writer.value(value.emailStatus.rawValue)
            writer.name("skill")
            // obj(true) adds the object braces around the fields SkillAdapter.toJson writes, which
            // writes none itself.
            SkillAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.skill)
            writer.name("anovaId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.anovaId)
            writer.name("extendedReports")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.extendedReports)
            writer.name("ssoGdo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ssoGdo)
            writer.name("legacyAuthToken")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.legacyAuthToken)
        }
    }
}
