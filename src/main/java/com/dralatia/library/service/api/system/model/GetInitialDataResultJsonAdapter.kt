/*
 * Reads and writes GetInitialDataResult as a JSON object of 21 keys, using one adapter per
 * distinct value type that is fetched once from Moshi and reused for every field of that type.
 * fromJson collects each recognised key into a nullable local and skips unknown keys. It rejects
 * an explicit null as soon as it is read, and once the closing brace is reached it builds the
 * result, throwing if any of the 21 keys is absent. toJson writes all 21 keys in declaration
 * order. Adding a field means changing the options list, the branch numbering, the constructor
 * call and toJson together.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetInitialDataResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetInitialDataResult>() {
    /**
     * selectName returns the position of a key in this list, and each when branch in fromJson is
     * numbered to match: "gameModeIds" is 0, "faqUrl" is 11 and "isChangeEmailAllowed" is 20.
     * Reordering or inserting a key here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameModeIds",
        "taldaBexCourseSettings",
        "approachShotSettings",
        "precisionSettings",
        "drivingChallengeSettings",
        "assessmentSettings",
        "closestToPinSettings",
        "contactUsFormUrl",
        "privacyPolicyUrl",
        "contactUsTopics",
        "softwareLicensesUrl",
        "faqUrl",
        "isTaldaBexEnabled",
        "isTRHEnabled",
        "isGDOEnabled",
        "isGlobalTournamentEnabled",
        "privacyPolicy",
        "maxProfileNameChanges",
        "maxUserInfoChanges",
        "appStoreReviewSettings",
        "isChangeEmailAllowed"
    )

    /**
     * MutableList builds a java.util.List type, so Moshi supplies its collection adapter, which
     * reads a JSON array and hands each element to the ApiGameModeId adapter.
     */
    private val gameModeIdsAdapter: JsonAdapter<List<ApiGameModeId>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ApiGameModeId::class.java
            ), emptySet(), "gameModeIds"
        )

    /**
     * Each settings type gets its own adapter, looked up once here rather than on every read.
     */
    private val taldaBexCourseSettingsAdapter: JsonAdapter<ApiTaldaBexCourseSettings> =
        moshi.adapter<ApiTaldaBexCourseSettings>(
            ApiTaldaBexCourseSettings::class.java,
            emptySet(),
            "taldaBexCourseSettings"
        )

    private val approachShotSettingsAdapter: JsonAdapter<ApiApproachShotSettings> =
        moshi.adapter<ApiApproachShotSettings>(
            ApiApproachShotSettings::class.java,
            emptySet(),
            "approachShotSettings"
        )

    private val precisionSettingsAdapter: JsonAdapter<ApiPrecisionSettings> =
        moshi.adapter<ApiPrecisionSettings>(
            ApiPrecisionSettings::class.java,
            emptySet(),
            "precisionSettings"
        )

    /**
     * Also reads and writes assessmentSettings, which has the same declared type, so both keys go
     * through this one adapter instance.
     */
    private val drivingChallengeSettingsAdapter: JsonAdapter<ApiDrivingChallengeSettings> =
        moshi.adapter<ApiDrivingChallengeSettings>(
            ApiDrivingChallengeSettings::class.java,
            emptySet(),
            "drivingChallengeSettings"
        )

    private val closestToPinSettingsAdapter: JsonAdapter<ApiClosestToPinSettings> =
        moshi.adapter<ApiClosestToPinSettings>(
            ApiClosestToPinSettings::class.java,
            emptySet(),
            "closestToPinSettings"
        )

    /**
     * One String adapter covers contactUsFormUrl, privacyPolicyUrl, softwareLicensesUrl, faqUrl
     * and privacyPolicy; the field name passed is simply the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "contactUsFormUrl")

    /**
     * Handles lists the same way as gameModeIds, with ApiSupportTopic as the element type.
     */
    private val contactUsTopicsAdapter: JsonAdapter<List<ApiSupportTopic>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ApiSupportTopic::class.java
            ), emptySet(), "contactUsTopics"
        )

    /**
     * Built on the primitive boolean class and shared by the five flag fields, from
     * isTaldaBexEnabled through isChangeEmailAllowed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isTaldaBexEnabled"
        )

    /**
     * Shared by maxProfileNameChanges and maxUserInfoChanges, and built on Int's primitive class
     * to match the non-null properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "maxProfileNameChanges")

    /**
     * Typed as nullable, but branch 19 of fromJson throws when this adapter returns null, so the
     * constructed value never holds null for this field.
     */
    private val appStoreReviewSettingsAdapter: JsonAdapter<ApiAppStoreReviewSettings?> =
        moshi.adapter(
            ApiAppStoreReviewSettings::class.java,
            emptySet(),
            "appStoreReviewSettings"
        )

    /**
     * The capacity 42 equals the length of the fixed label, so the builder never needs to grow.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(GetInitialDataResult)") }

    /**
     * Each local starts as null, meaning "not seen yet"; the when branches fill the locals in, and
     * the final constructor call uses that null to tell an absent key from a present one.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): GetInitialDataResult {
        var gameModeIds: List<ApiGameModeId>? = null
        var taldaBexCourseSettings: ApiTaldaBexCourseSettings? = null
        var approachShotSettings: ApiApproachShotSettings? = null
        var precisionSettings: ApiPrecisionSettings? = null
        var drivingChallengeSettings: ApiDrivingChallengeSettings? = null
        var assessmentSettings: ApiDrivingChallengeSettings? = null
        var closestToPinSettings: ApiClosestToPinSettings? = null
        var contactUsFormUrl: String? = null
        var privacyPolicyUrl: String? = null
        var contactUsTopics: List<ApiSupportTopic>? = null
        var softwareLicensesUrl: String? = null
        var faqUrl: String? = null
        var isTaldaBexEnabled: Boolean? = null
        var isTRHEnabled: Boolean? = null
        var isGDOEnabled: Boolean? = null
        var isGlobalTournamentEnabled: Boolean? = null
        var privacyPolicy: String? = null
        var maxProfileNameChanges: Int? = null
        var maxUserInfoChanges: Int? = null
        var appStoreReviewSettings: ApiAppStoreReviewSettings? = null
        var isChangeEmailAllowed: Boolean? = null

        // Consumes the opening brace; input that is not a JSON object makes the reader throw here,
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, with {"faqUrl":"a","extra":1} the first call returns 11 and stores "a",
            // and the second returns -1 for the unknown "extra" key.
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName discards the unrecognised key and skipValue discards the whole
                    // value after it, including nested objects or arrays, so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but null throws unexpectedNull at once, naming that key; a
                // repeated key replaces the earlier value.
                0 -> {
                    gameModeIds = gameModeIdsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "gameModeIds", "gameModeIds", reader
                    )
                }
                // Each settings object is decoded by its own adapter, and its inner keys are
                // handled entirely inside that adapter.
                1 -> {
                    taldaBexCourseSettings = taldaBexCourseSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "taldaBexCourseSettings", "taldaBexCourseSettings", reader
                    )
                }
                2 -> {
                    approachShotSettings = approachShotSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "approachShotSettings", "approachShotSettings", reader
                    )
                }
                3 -> {
                    precisionSettings = precisionSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "precisionSettings", "precisionSettings", reader
                    )
                }
                4 -> {
                    drivingChallengeSettings = drivingChallengeSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "drivingChallengeSettings", "drivingChallengeSettings", reader
                    )
                }
                // Reads through the driving-challenge adapter because assessmentSettings shares
                // that type; only the target variable and the error label differ from branch 4.
                5 -> {
                    assessmentSettings = drivingChallengeSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "assessmentSettings", "assessmentSettings", reader
                    )
                }
                6 -> {
                    closestToPinSettings = closestToPinSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "closestToPinSettings", "closestToPinSettings", reader
                    )
                }
                // Branches 7, 8, 10, 11 and 16 all read through stringAdapter and differ only in
                // the local they fill.
                7 -> {
                    contactUsFormUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contactUsFormUrl", "contactUsFormUrl", reader
                    )
                }
                8 -> {
                    privacyPolicyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privacyPolicyUrl", "privacyPolicyUrl", reader
                    )
                }
                // An empty JSON array is accepted as an empty list; only null is refused.
                9 -> {
                    contactUsTopics = contactUsTopicsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "contactUsTopics", "contactUsTopics", reader
                    )
                }
                10 -> {
                    softwareLicensesUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "softwareLicensesUrl", "softwareLicensesUrl", reader
                    )
                }
                11 -> {
                    faqUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "faqUrl", "faqUrl", reader
                    )
                }
                // A JSON null is rejected here, so a null flag never turns into false.
                12 -> {
                    isTaldaBexEnabled = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isTaldaBexEnabled", "isTaldaBexEnabled", reader
                    )
                }
                13 -> {
                    isTRHEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTRHEnabled", "isTRHEnabled", reader
                    )
                }
                14 -> {
                    isGDOEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isGDOEnabled", "isGDOEnabled", reader
                    )
                }
                15 -> {
                    isGlobalTournamentEnabled = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isGlobalTournamentEnabled", "isGlobalTournamentEnabled", reader
                    )
                }
                16 -> {
                    privacyPolicy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privacyPolicy", "privacyPolicy", reader
                    )
                }
                // Parsing the number is left to intAdapter; this branch only rejects null.
                17 -> {
                    maxProfileNameChanges = intAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "maxProfileNameChanges", "maxProfileNameChanges", reader
                    )
                }
                18 -> {
                    maxUserInfoChanges = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxUserInfoChanges", "maxUserInfoChanges", reader
                    )
                }
                // The null check makes this field as strict as the others, even though the adapter
                // type is nullable.
                19 -> {
                    appStoreReviewSettings = appStoreReviewSettingsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "appStoreReviewSettings", "appStoreReviewSettings", reader
                    )
                }
                // Branch 20 matches the last index in options; a new key would take index 21 and
                // need its own branch and its own local.
                20 -> {
                    isChangeEmailAllowed = booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "isChangeEmailAllowed", "isChangeEmailAllowed", reader
                    )
                }
            }
        }
        // Consumes the closing brace; the loop above ended when hasNext found no more keys.
        reader.endObject()
        // Checks the required fields: each absent key throws missingProperty. Because the
        // arguments are evaluated in order, the first absent key in declaration order is the one
        // reported. For example, if both faqUrl and privacyPolicy are missing, the error names
        // faqUrl.
        return GetInitialDataResult(
            gameModeIds = gameModeIds ?: throw Util.missingProperty(
                "gameModeIds", "gameModeIds", reader
            ),
            taldaBexCourseSettings = taldaBexCourseSettings ?: throw Util.missingProperty(
                "taldaBexCourseSettings", "taldaBexCourseSettings", reader
            ),
            approachShotSettings = approachShotSettings ?: throw Util.missingProperty(
                "approachShotSettings", "approachShotSettings", reader
            ),
            precisionSettings = precisionSettings ?: throw Util.missingProperty(
                "precisionSettings", "precisionSettings", reader
            ),
            drivingChallengeSettings = drivingChallengeSettings ?: throw Util.missingProperty(
                "drivingChallengeSettings", "drivingChallengeSettings", reader
            ),
            assessmentSettings = assessmentSettings ?: throw Util.missingProperty(
                "assessmentSettings", "assessmentSettings", reader
            ),
            closestToPinSettings = closestToPinSettings ?: throw Util.missingProperty(
                "closestToPinSettings", "closestToPinSettings", reader
            ),
            contactUsFormUrl = contactUsFormUrl ?: throw Util.missingProperty(
                "contactUsFormUrl", "contactUsFormUrl", reader
            ),
            privacyPolicyUrl = privacyPolicyUrl ?: throw Util.missingProperty(
                "privacyPolicyUrl", "privacyPolicyUrl", reader
            ),
            contactUsTopics = contactUsTopics ?: throw Util.missingProperty(
                "contactUsTopics", "contactUsTopics", reader
            ),
            softwareLicensesUrl = softwareLicensesUrl ?: throw Util.missingProperty(
                "softwareLicensesUrl", "softwareLicensesUrl", reader
            ),
            faqUrl = faqUrl ?: throw Util.missingProperty("faqUrl", "faqUrl", reader),
            isTaldaBexEnabled = isTaldaBexEnabled ?: throw Util.missingProperty(
                "isTaldaBexEnabled", "isTaldaBexEnabled", reader
            ),
            isTRHEnabled = isTRHEnabled ?: throw Util.missingProperty(
                "isTRHEnabled", "isTRHEnabled", reader
            ),
            isGDOEnabled = isGDOEnabled ?: throw Util.missingProperty(
                "isGDOEnabled", "isGDOEnabled", reader
            ),
            isGlobalTournamentEnabled = isGlobalTournamentEnabled ?: throw Util.missingProperty(
                "isGlobalTournamentEnabled", "isGlobalTournamentEnabled", reader
            ),
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty(
                "privacyPolicy", "privacyPolicy", reader
            ),
            maxProfileNameChanges = maxProfileNameChanges ?: throw Util.missingProperty(
                "maxProfileNameChanges", "maxProfileNameChanges", reader
            ),
            maxUserInfoChanges = maxUserInfoChanges ?: throw Util.missingProperty(
                "maxUserInfoChanges", "maxUserInfoChanges", reader
            ),
            appStoreReviewSettings = appStoreReviewSettings ?: throw Util.missingProperty(
                "appStoreReviewSettings", "appStoreReviewSettings", reader
            ),
            isChangeEmailAllowed = isChangeEmailAllowed ?: throw Util.missingProperty(
                "isChangeEmailAllowed", "isChangeEmailAllowed", reader
            )
        )
    }

    /**
     * Refuses a null value with a NullPointerException instead of writing JSON null; wrapping with
     * nullSafe() handles nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: GetInitialDataResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in declaration order, and each name is followed by its value, passed
        // through the same adapter that fromJson uses for that key.
        writer.beginObject()
        writer.name("gameModeIds")
        gameModeIdsAdapter.toJson(writer, value_.gameModeIds)
        writer.name("taldaBexCourseSettings")
        taldaBexCourseSettingsAdapter.toJson(writer, value_.taldaBexCourseSettings)
        writer.name("approachShotSettings")
        approachShotSettingsAdapter.toJson(writer, value_.approachShotSettings)
        writer.name("precisionSettings")
        precisionSettingsAdapter.toJson(writer, value_.precisionSettings)
        writer.name("drivingChallengeSettings")
        drivingChallengeSettingsAdapter.toJson(writer, value_.drivingChallengeSettings)
        // assessmentSettings goes through the driving-challenge adapter, matching branch 5 of
        // fromJson.
        writer.name("assessmentSettings")
        drivingChallengeSettingsAdapter.toJson(writer, value_.assessmentSettings)
        writer.name("closestToPinSettings")
        closestToPinSettingsAdapter.toJson(writer, value_.closestToPinSettings)
        writer.name("contactUsFormUrl")
        stringAdapter.toJson(writer, value_.contactUsFormUrl)
        writer.name("privacyPolicyUrl")
        stringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("contactUsTopics")
        contactUsTopicsAdapter.toJson(writer, value_.contactUsTopics)
        writer.name("softwareLicensesUrl")
        stringAdapter.toJson(writer, value_.softwareLicensesUrl)
        writer.name("faqUrl")
        stringAdapter.toJson(writer, value_.faqUrl)
        writer.name("isTaldaBexEnabled")
        booleanAdapter.toJson(writer, value_.isTaldaBexEnabled)
        writer.name("isTRHEnabled")
        booleanAdapter.toJson(writer, value_.isTRHEnabled)
        writer.name("isGDOEnabled")
        booleanAdapter.toJson(writer, value_.isGDOEnabled)
        writer.name("isGlobalTournamentEnabled")
        booleanAdapter.toJson(writer, value_.isGlobalTournamentEnabled)
        writer.name("privacyPolicy")
        stringAdapter.toJson(writer, value_.privacyPolicy)
        writer.name("maxProfileNameChanges")
        intAdapter.toJson(writer, value_.maxProfileNameChanges)
        writer.name("maxUserInfoChanges")
        intAdapter.toJson(writer, value_.maxUserInfoChanges)
        writer.name("appStoreReviewSettings")
        // Written like every other key; because the property itself is non-null, the nullable
        // adapter type makes no difference here.
        appStoreReviewSettingsAdapter.toJson(writer, value_.appStoreReviewSettings)
        writer.name("isChangeEmailAllowed")
        booleanAdapter.toJson(writer, value_.isChangeEmailAllowed)
        // Closes the object opened above once all 21 keys have been written.
        writer.endObject()
    }
}
