/*
 * Converts ApiUser to and from a JSON object with 22 named properties, handing each value to a
 * Moshi adapter that the constructor obtains once. fromJson matches each key against the options
 * table and stores the value in a nullable local. It also tracks in a bit mask whether the two
 * defaulted parameters, ssoProviderType and anovaId, appeared. It then builds the object through
 * either the primary constructor or ApiUser's synthetic default-arguments constructor, which it
 * finds by reflection and caches. toJson writes every property back in the same fixed order, and
 * the cached constructor is the only state kept between calls.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ApiUser moshi adapter
 */
internal class ApiUserJsonAdapter(moshi: Moshi) : JsonAdapter<ApiUser>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on those positions, so the two must stay in the same order. Inserting a name shifts every
     * later branch, and the mask bits 13 and 20 also follow these positions.
     */
    private val options = JsonReader.Options.of(
        "id", "email", "profileName", "acceptsEmailMarketing", "memberSince",
        "profileNameChangeCounter", "userInitiatedInfoChangeCounter", "birthdate",
        "distanceType", "language", "favoriteRangeId", "gender", "speedUnitType",
        "ssoProviderType", "stance", "latestPrivacyPolicyAccepted", "loginTypes",
        "skill", "extendedReports", "ssoGdo", "anovaId", "emailStatus",
    )

    /**
     * Shared by the required strings id, email and memberSince, for both reading and writing.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by the nullable strings profileName, birthdate, language, ssoGdo and anovaId.
     */
    private val profileNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "profileName")
    /**
     * Requested for the primitive int class and reused for every non-null Int property:
     * acceptsEmailMarketing, profileNameChangeCounter, ssoProviderType and emailStatus.
     */
    private val acceptsEmailMarketingAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.java, emptySet(), "acceptsEmailMarketing")
    /**
     * Boxed Integer adapter, reused for the nullable Int properties such as distanceType,
     * favoriteRangeId, gender, speedUnitType and stance.
     */
    private val userInitiatedInfoChangeCounterAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userInitiatedInfoChangeCounter")
    /**
     * Boxed Boolean, so a JSON null can reach the nullable latestPrivacyPolicyAccepted.
     */
    private val latestPrivacyPolicyAcceptedAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "latestPrivacyPolicyAccepted")
    /**
     * Built from a parameterized List<Integer> type so that Moshi resolves an adapter for the
     * elements as well as for the list.
     */
    private val loginTypesAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "loginTypes",
        )
    private val skillAdapter: JsonAdapter<ApiSkill?> = moshi.adapter(ApiSkill::class.java, emptySet(), "skill")
    /**
     * Primitive boolean adapter for the required extendedReports.
     */
    private val extendedReportsAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "extendedReports")

    @Volatile
    private var cachedConstructor: Constructor<ApiUser>? = null

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. A required property
     * throws missingProperty when its key is absent and unexpectedNull when its value is an
     * explicit null.
     */
    override fun fromJson(reader: JsonReader): ApiUser {
        reader.beginObject()
        var id: String? = null
        var email: String? = null
        var profileName: String? = null
        var acceptsEmailMarketing: Int? = null
        var memberSince: String? = null
        var profileNameChangeCounter: Int? = null
        var userInitiatedInfoChangeCounter: Int? = null
        var birthdate: String? = null
        var distanceType: Int? = null
        var language: String? = null
        var favoriteRangeId: Int? = null
        var gender: Int? = null
        var speedUnitType: Int? = null
        // Starts non-null because its slot in the synthetic constructor is a primitive int. Bit 13
        // of mask decides whether this value or ApiUser's own default ends up in the object.
        var ssoProviderType: Int? = 0
        var stance: Int? = null
        var latestPrivacyPolicyAccepted: Boolean? = null
        var loginTypes: List<Int>? = null
        var skill: ApiSkill? = null
        var extendedReports: Boolean? = null
        var ssoGdo: String? = null
        var anovaId: String? = null
        var emailStatus: Int? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while the reader still holds the JSON path, rather
                // than later at construction.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> email = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)

                // For nullable properties an explicit null and an absent key give the same result,
                // a null argument.
                2 -> profileName = profileNameAdapter.fromJson(reader)
                3 -> acceptsEmailMarketing = acceptsEmailMarketingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "acceptsEmailMarketing",
                        "acceptsEmailMarketing",
                        reader,
                    )

                4 -> memberSince = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberSince", "memberSince", reader)

                5 -> profileNameChangeCounter = acceptsEmailMarketingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "profileNameChangeCounter",
                        "profileNameChangeCounter",
                        reader,
                    )

                6 -> userInitiatedInfoChangeCounter = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                7 -> birthdate = profileNameAdapter.fromJson(reader)
                8 -> distanceType = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                9 -> language = profileNameAdapter.fromJson(reader)
                10 -> favoriteRangeId = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                11 -> gender = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                12 -> speedUnitType = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                13 -> {
                    ssoProviderType = acceptsEmailMarketingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ssoProviderType", "ssoProviderType", reader)
                    // Clears bit 13 (0x2000), the position of ssoProviderType, so that the value
                    // just read is used instead of ApiUser's default. This is reached only after a
                    // non-null read.
                    mask = mask and 0xFFFFDFFF.toInt()
                }

                14 -> stance = userInitiatedInfoChangeCounterAdapter.fromJson(reader)
                15 -> latestPrivacyPolicyAccepted = latestPrivacyPolicyAcceptedAdapter.fromJson(reader)
                16 -> loginTypes = loginTypesAdapter.fromJson(reader)
                17 -> skill = skillAdapter.fromJson(reader)
                18 -> extendedReports = extendedReportsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extendedReports", "extendedReports", reader)

                19 -> ssoGdo = profileNameAdapter.fromJson(reader)
                20 -> {
                    anovaId = profileNameAdapter.fromJson(reader)
                    // Clears bit 20 (0x100000) even when the value is JSON null. An explicit null
                    // therefore overrides anovaId's default, while an absent key leaves the
                    // default in place.
                    mask = mask and 0xFFEFFFFF.toInt()
                }

                21 -> emailStatus = acceptsEmailMarketingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailStatus", "emailStatus", reader)

                -1 -> {
                    // A result of -1 means the name is not in options. Both the name and its value
                    // must be consumed so that the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks that the object closes here, before any constructor runs.
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (mask == 0xFFEFDFFF.toInt()) {
            // Reached only when both bits are cleared: -1 and 0xFFFFDFFF and 0xFFEFFFFF give
            // 0xFFEFDFFF. Required values are checked again here because a key may never have
            // appeared.
            return ApiUser(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                profileName = profileName,
                acceptsEmailMarketing = acceptsEmailMarketing
                    ?: throw Util.missingProperty(
                        "acceptsEmailMarketing",
                        "acceptsEmailMarketing",
                        reader,
                    ),
                memberSince = memberSince ?: throw Util.missingProperty(
                    "memberSince",
                    "memberSince",
                    reader,
                ),
                profileNameChangeCounter = profileNameChangeCounter
                    ?: throw Util.missingProperty(
                        "profileNameChangeCounter",
                        "profileNameChangeCounter",
                        reader,
                    ),
                userInitiatedInfoChangeCounter = userInitiatedInfoChangeCounter,
                birthdate = birthdate,
                distanceType = distanceType,
                language = language,
                favoriteRangeId = favoriteRangeId,
                gender = gender,
                speedUnitType = speedUnitType,
                ssoProviderType = ssoProviderType!!,
                stance = stance,
                latestPrivacyPolicyAccepted = latestPrivacyPolicyAccepted,
                loginTypes = loginTypes,
                skill = skill,
                extendedReports = extendedReports
                    ?: throw Util.missingProperty("extendedReports", "extendedReports", reader),
                ssoGdo = ssoGdo,
                anovaId = anovaId,
                emailStatus = emailStatus
                    ?: throw Util.missingProperty("emailStatus", "emailStatus", reader),
            )
        } else {
            // Example: JSON with ssoProviderType but no anovaId leaves mask at 0xFFFFDFFF, so this
            // branch runs and bit 20 makes the constructor compute anovaId's default. The type
            // list mirrors ApiUser's parameters, primitive for non-null Int and Boolean and boxed
            // for nullable ones, followed by one int mask and the marker class. A mismatch at any
            // position makes getDeclaredConstructor throw NoSuchMethodException.
            val constructorLocal = cachedConstructor
                ?: ApiUser::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    ApiSkill::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }
            // Arguments follow the parameter order exactly, with mask after the 22 properties and
            // null in the marker slot.
            return constructorLocal.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                profileName,
                acceptsEmailMarketing ?: throw Util.missingProperty(
                    "acceptsEmailMarketing",
                    "acceptsEmailMarketing",
                    reader,
                ),
                memberSince ?: throw Util.missingProperty("memberSince", "memberSince", reader),
                profileNameChangeCounter ?: throw Util.missingProperty(
                    "profileNameChangeCounter",
                    "profileNameChangeCounter",
                    reader,
                ),
                userInitiatedInfoChangeCounter,
                birthdate,
                distanceType,
                language,
                favoriteRangeId,
                gender,
                speedUnitType,
                ssoProviderType,
                stance,
                latestPrivacyPolicyAccepted,
                loginTypes,
                skill,
                extendedReports ?: throw Util.missingProperty(
                    "extendedReports",
                    "extendedReports",
                    reader,
                ),
                ssoGdo,
                anovaId,
                emailStatus ?: throw Util.missingProperty("emailStatus", "emailStatus", reader),
                mask,
                null,
            )
        }
    }

    /**
     * Writes all 22 names in options order, null-valued ones included. Whether a name with a null
     * value appears in the output depends on the writer's serializeNulls setting, and a null
     * ApiUser is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value: ApiUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("email")
        idAdapter.toJson(writer, value.email)
        writer.name("profileName")
        profileNameAdapter.toJson(writer, value.profileName)
        writer.name("acceptsEmailMarketing")
        acceptsEmailMarketingAdapter.toJson(writer, value.acceptsEmailMarketing)
        writer.name("memberSince")
        idAdapter.toJson(writer, value.memberSince)
        writer.name("profileNameChangeCounter")
        acceptsEmailMarketingAdapter.toJson(writer, value.profileNameChangeCounter)
        writer.name("userInitiatedInfoChangeCounter")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.userInitiatedInfoChangeCounter)
        writer.name("birthdate")
        profileNameAdapter.toJson(writer, value.birthdate)
        writer.name("distanceType")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.distanceType)
        writer.name("language")
        profileNameAdapter.toJson(writer, value.language)
        writer.name("favoriteRangeId")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.favoriteRangeId)
        writer.name("gender")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.gender)
        writer.name("speedUnitType")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.speedUnitType)
        writer.name("ssoProviderType")
        acceptsEmailMarketingAdapter.toJson(writer, value.ssoProviderType)
        writer.name("stance")
        userInitiatedInfoChangeCounterAdapter.toJson(writer, value.stance)
        writer.name("latestPrivacyPolicyAccepted")
        latestPrivacyPolicyAcceptedAdapter.toJson(writer, value.latestPrivacyPolicyAccepted)
        writer.name("loginTypes")
        loginTypesAdapter.toJson(writer, value.loginTypes)
        writer.name("skill")
        skillAdapter.toJson(writer, value.skill)
        writer.name("extendedReports")
        extendedReportsAdapter.toJson(writer, value.extendedReports)
        writer.name("ssoGdo")
        profileNameAdapter.toJson(writer, value.ssoGdo)
        writer.name("anovaId")
        profileNameAdapter.toJson(writer, value.anovaId)
        writer.name("emailStatus")
        acceptsEmailMarketingAdapter.toJson(writer, value.emailStatus)
        writer.endObject()
    }

    /**
     * The capacity of 29 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(29) { append("GeneratedJsonAdapter(ApiUser)") }
}
