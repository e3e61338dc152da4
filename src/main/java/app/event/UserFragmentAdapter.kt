package app.event

import app.adapter.TypeAdapter
import app.scalar.ScalarAdapters
import app.type.DistanceType
import app.type.EmailStatus
import app.type.Gender
import app.type.MarketingConsent
import app.type.SpeedUnitType
import app.type.SsoProviderType
import app.type.Stance
import sg.n_2

/**
 * Only the companion's static fromJson and toJson do the work; nothing here needs an instance.
 */
abstract class UserFragmentAdapter : m4.a_2<UserFragment> {
    companion object {
        @JvmField
        val RESPONSE_NAMES: List<String> = n_2.m(arrayOf("id", "email", "profileName", "birthdate", "gender", "stance", "acceptsEmailMarketing", "memberSince", "favoriteRangeId", "distanceType", "speedUnitType", "language", "profileNameChangeCounter", "ssoProviderType", "userInitiatedInfoChangeCounter", "latestPrivacyPolicyAccepted", "loginTypes", "emailStatus", "skill", "anovaId", "extendedReports", "ssoGdo", "legacyAuthToken"))

        @JvmStatic
        fun fromJson(reader: q4.d_2, customScalarAdapters: m4.i): UserFragment {
            var id: String? = null
            var email: String? = null
            var profileName: String? = null
            var birthdate: Mi.g_2? = null
            var gender: Gender? = null
            var stance: Stance? = null
            var acceptsEmailMarketing: MarketingConsent? = null
            var memberSince: Mi.f_2? = null
            var favoriteRangeId: Long? = null
            var distanceType: DistanceType? = null
            var speedUnitType: SpeedUnitType? = null
            var language: String? = null
            var profileNameChangeCounter: Int? = null
            var ssoProviderType: SsoProviderType? = null
            var userInitiatedInfoChangeCounter: Int? = null
            var latestPrivacyPolicyAccepted: Boolean? = null
            var loginTypes: ArrayList<Any>? = null
            var emailStatus: EmailStatus? = null
            var skill: Skill? = null
            var anovaId: String? = null
            var extendedReports: Boolean? = null
            var ssoGdo: String? = null
            var legacyAuthToken: String? = null
            // Keys may arrive in any order since each is matched by name, and a repeated key
            // overwrites the earlier value. Any index outside 0..22 ends the loop and builds the
            // result. There id, email, acceptsEmailMarketing, memberSince, both counters,
            // latestPrivacyPolicyAccepted, loginTypes, emailStatus and extendedReports are
            // asserted with !!, and any still unset throws NullPointerException.
            while (true) {
                when (reader.V(RESPONSE_NAMES)) {
                    0 -> id = m4.c_2.a.j(reader, customScalarAdapters) as String?
                    1 -> email = m4.c_2.a.j(reader, customScalarAdapters) as String?
                    2 -> profileName = m4.c_2.g.j(reader, customScalarAdapters) as String?
                    3 -> birthdate = m4.c_2.a(ScalarAdapters.dateAdapter).j(reader, customScalarAdapters) as Mi.g_2?
                    4 -> gender = m4.c_2.a(TypeAdapter.phaseAdapter).j(reader, customScalarAdapters) as Gender?
                    5 -> stance = m4.c_2.a(TypeAdapter.weatherAdapter).j(reader, customScalarAdapters) as Stance?
                    6 -> {
                        // A null raw value throws here rather than mapping to UNKNOWN__.
                        val rawValue = reader.r()!!
                        // Values this client does not know map to UNKNOWN__
                        acceptsEmailMarketing = MarketingConsent.values().firstOrNull { it.rawValue == rawValue }
                            ?: MarketingConsent.UNKNOWN__
                    }
                    // Parsed straight from the string with no null wrapper, so a null throws.
                    7 -> memberSince = Mi.f_2.p(reader.r()!!)
                    8 -> favoriteRangeId = m4.c_2.a(m4.c_2.d).j(reader, customScalarAdapters) as Long?
                    9 -> distanceType = m4.c_2.a(TypeAdapter.kindAdapter).j(reader, customScalarAdapters) as DistanceType?
                    10 -> speedUnitType = m4.c_2.a(TypeAdapter.surfaceAdapter).j(reader, customScalarAdapters) as SpeedUnitType?
                    11 -> language = m4.c_2.g.j(reader, customScalarAdapters) as String?
                    12 -> profileNameChangeCounter = m4.c_2.b.j(reader, customScalarAdapters) as Int?
                    13 -> ssoProviderType = m4.c_2.a(TypeAdapter.scopeAdapter).j(reader, customScalarAdapters) as SsoProviderType?
                    14 -> userInitiatedInfoChangeCounter = m4.c_2.b.j(reader, customScalarAdapters) as Int?
                    15 -> latestPrivacyPolicyAccepted = m4.c_2.e.j(reader, customScalarAdapters) as Boolean?
                    16 -> {
                        // An empty array yields an empty list, not null, and elements keep their
                        // array order.
                        reader.i()
                        loginTypes = ArrayList()
                        while (reader.hasNext()) {
                            loginTypes.add(TypeAdapter.formatAdapter.j(reader, customScalarAdapters))
                        }
                        reader.h()
                    }
                    17 -> {
                        // Same unknown-value rule as branch 6, and a null raw value throws here
                        // too.
                        val rawValue = reader.r()!!
                        // Values this client does not know map to UNKNOWN__
                        emailStatus = EmailStatus.values().firstOrNull { it.rawValue == rawValue }
                            ?: EmailStatus.UNKNOWN__
                    }
                    18 -> skill = m4.c_2.a(m4.c_2.b(SkillAdapter, true)).j(reader, customScalarAdapters) as Skill?
                    19 -> anovaId = m4.c_2.g.j(reader, customScalarAdapters) as String?
                    20 -> extendedReports = m4.c_2.e.j(reader, customScalarAdapters) as Boolean?
                    21 -> ssoGdo = m4.c_2.g.j(reader, customScalarAdapters) as String?
                    22 -> legacyAuthToken = m4.c_2.g.j(reader, customScalarAdapters) as String?
                    else -> return UserFragment(id!!, email!!, profileName, birthdate, gender, stance,
                        acceptsEmailMarketing!!, memberSince!!, favoriteRangeId, distanceType,
                        speedUnitType, language, profileNameChangeCounter!!, ssoProviderType,
                        userInitiatedInfoChangeCounter!!, latestPrivacyPolicyAccepted!!, loginTypes!!,
                        emailStatus!!, skill, anovaId, extendedReports!!, ssoGdo, legacyAuthToken)
                }
            }
        }

        @JvmStatic
        fun toJson(writer: q4.e_2, customScalarAdapters: m4.i, value: UserFragment) {
            // Writes all 23 keys in RESPONSE_NAMES order, so fromJson reads back each branch once.
            writer.f0("id")
            m4.c_2.a.n(writer, customScalarAdapters, value.id)
            writer.f0("email")
            m4.c_2.a.n(writer, customScalarAdapters, value.email)
            writer.f0("profileName")
            m4.c_2.g.n(writer, customScalarAdapters, value.profileName)
            writer.f0("birthdate")
            m4.c_2.a(ScalarAdapters.dateAdapter).n(writer, customScalarAdapters, value.birthdate)
            writer.f0("gender")
            m4.c_2.a(TypeAdapter.phaseAdapter).n(writer, customScalarAdapters, value.gender)
            writer.f0("stance")
            m4.c_2.a(TypeAdapter.weatherAdapter).n(writer, customScalarAdapters, value.stance)
            writer.f0("acceptsEmailMarketing")
            // Written as rawValue, the same string fromJson matches against.
            writer.N(value.acceptsEmailMarketing.rawValue)
            writer.f0("memberSince")
            // Must be the format Mi.f_2.p parses at branch 7, or a written value will not read
            // back.
            writer.N(Oi.b_2.i_2.b(value.memberSince))
            writer.f0("favoriteRangeId")
            m4.c_2.a(m4.c_2.d).n(writer, customScalarAdapters, value.favoriteRangeId)
            writer.f0("distanceType")
            m4.c_2.a(TypeAdapter.kindAdapter).n(writer, customScalarAdapters, value.distanceType)
            writer.f0("speedUnitType")
            m4.c_2.a(TypeAdapter.surfaceAdapter).n(writer, customScalarAdapters, value.speedUnitType)
            writer.f0("language")
            m4.c_2.g.n(writer, customScalarAdapters, value.language)
            writer.f0("profileNameChangeCounter")
            m4.c_2.b.n(writer, customScalarAdapters, value.profileNameChangeCounter)
            writer.f0("ssoProviderType")
            m4.c_2.a(TypeAdapter.scopeAdapter).n(writer, customScalarAdapters, value.ssoProviderType)
            writer.f0("userInitiatedInfoChangeCounter")
            m4.c_2.b.n(writer, customScalarAdapters, value.userInitiatedInfoChangeCounter)
            writer.f0("latestPrivacyPolicyAccepted")
            m4.c_2.e.n(writer, customScalarAdapters, value.latestPrivacyPolicyAccepted)
            writer.f0("loginTypes")
            // The array is written element by element with formatAdapter, mirroring the read at
            // branch 16.
            writer.i()
            for (loginType in value.loginTypes) {
                TypeAdapter.formatAdapter.n(writer, customScalarAdapters, loginType)
            }
            writer.h()
            writer.f0("emailStatus")
            writer.N(value.emailStatus.rawValue)
            writer.f0("skill")
            m4.c_2.a(m4.c_2.b(SkillAdapter, true)).n(writer, customScalarAdapters, value.skill)
            writer.f0("anovaId")
            m4.c_2.g.n(writer, customScalarAdapters, value.anovaId)
            writer.f0("extendedReports")
            m4.c_2.e.n(writer, customScalarAdapters, value.extendedReports)
            writer.f0("ssoGdo")
            m4.c_2.g.n(writer, customScalarAdapters, value.ssoGdo)
            writer.f0("legacyAuthToken")
            m4.c_2.g.n(writer, customScalarAdapters, value.legacyAuthToken)
        }
    }
}
