/*
 * Routes every analytics call through one class whose integer kind, fixed by the constructor used,
 * picks a branch in a when block; delegate is stored as Any and cast back in each branch, and the
 * file-wide suppression covers the unchecked List<AnalyticsTracker> casts. The composite kind
 * forwards each call to its children in list order, so trackers can be nested. The Firebase
 * branches mostly pass names through normalizeName, while the Amplitude branches send display
 * names unchanged. A tracker built by one constructor must only ever have its delegate cast to
 * that constructor's type.
 */
@file:Suppress("UNCHECKED_CAST")

package analytics3

import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui7.EnumLabels
import models.NamedProperties
import org.json.JSONObject
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import userprops.UserPropertiesData

/**
 * Sends analytics to Firebase, to Amplitude or to a list of other trackers, chosen by [kind].
 */
class AnalyticsTracker {

    /**
     * Set once by a constructor. Any value other than KIND_FIREBASE or KIND_COMPOSITE falls into
     * the else branches, which treat the delegate as an AmplitudeClient.
     */
    val kind: Int

    /**
     * Holds a FirebaseAnalytics, an AmplitudeClient or a List<AnalyticsTracker>, matching kind.
     * The casts in every method rely on that pairing.
     */
    val delegate: Any

    /**
     * Children receive calls in list order. An empty list turns every method into a no-op.
     */
    constructor(trackers: List<AnalyticsTracker>) {
        kind = KIND_COMPOSITE
        delegate = trackers
    }

    constructor(amplitudeClient: AmplitudeClient) {
        kind = KIND_AMPLITUDE
        delegate = amplitudeClient
    }

    constructor(firebaseAnalytics: FirebaseAnalytics) {
        kind = KIND_FIREBASE
        delegate = firebaseAnalytics
    }

    /**
     * Firebase clears its stored analytics data. Amplitude clears the user id on the delegate, but
     * regenerates the device id on the client returned by Amplitude.getInstance().
     */
    fun flush(
    ) {
        when (kind) {
            KIND_FIREBASE -> (delegate as FirebaseAnalytics).resetAnalyticsData()
            KIND_COMPOSITE -> (delegate as List<AnalyticsTracker>).forEach { it.flush() }
            else -> {
                (delegate as AmplitudeClient).setUserId(null)
                Amplitude.getInstance().regenerateDeviceId()
            }
        }
    }

    /**
     * Sends the same twelve user properties to both backends. Firebase names are normalized, so
     * "Skill Level" becomes "skill_level", and "location_permission_enabled" (27 characters) is
     * cut to "location_permission_enab". Amplitude keeps the original names in full.
     */
    fun identifyUser(
        userProperties: UserPropertiesData,
    ) {
        when (kind) {
            KIND_FIREBASE -> with(delegate as FirebaseAnalytics) {
                // The level is only read when the skill is a SkillLevelSkill. A null skill or a
                // HandicapSkill yields "undefined".
                val skillLevel = (userProperties.skill as? SkillLevelSkill)?.skillLevel
                val skillLevelLabel = skillLevel?.let { EnumLabels.skillLevelToString(it) }
                    ?: "undefined"
                setUserProperty(
                    normalizeName("Marketing Emails Enabled"),
                    EnumLabels.yesNoToString(userProperties.marketingStatus),
                )
                setUserProperty(
                    normalizeName("Skill Level"),
                    skillLevelLabel,
                )
                setUserProperty(
                    normalizeName("Profile Completed"),
                    EnumLabels.booleanToString(userProperties.profileCompleted),
                )
                setUserProperty(
                    normalizeName("Stance"),
                    EnumLabels.stanceToString(userProperties.stance),
                )
                setUserProperty(
                    normalizeName("Age Group"),
                    userProperties.ageGroup?.let { EnumLabels.ageGroupToString(it) }
                        ?: "undefined",
                )
                setUserProperty(
                    normalizeName("Gender"),
                    EnumLabels.genderToString(userProperties.gender),
                )
                setUserProperty(
                    normalizeName("Home Range"),
                    userProperties.homeRangeId ?: "undefined",
                )
                // A null skill gives the literal "false". Any non-null skill goes through
                // booleanToString with the result of the HandicapSkill check.
                setUserProperty(
                    normalizeName("Has Handicap"),
                    userProperties.skill?.let { EnumLabels.booleanToString(it is HandicapSkill) }
                        ?: "false",
                )
                // Only the first 24 characters of this name are kept.
                setUserProperty(
                    normalizeName("Location Permission Enabled").substring(0..23),
                    EnumLabels.booleanToString(userProperties.locationPermission),
                )
                setUserProperty(
                    normalizeName("Anova User"),
                    EnumLabels.booleanToString(userProperties.anovaUser),
                )
                // The language value is passed through without normalization.
                setUserProperty(
                    normalizeName("App Language"),
                    userProperties.appLanguage,
                )
                setUserProperty(
                    normalizeName("Gdo User"),
                    EnumLabels.booleanToString(userProperties.isGdoUser),
                )
            }

            // Each child applies its own backend's naming rules to the same data.
            KIND_COMPOSITE -> (delegate as List<AnalyticsTracker>).forEach { it.identifyUser(userProperties) }

            else -> (delegate as AmplitudeClient).identify(
                Identify().apply {
                    // Same derivation as the Firebase branch, so both backends agree on every
                    // value.
                    val skillLevel = (userProperties.skill as? SkillLevelSkill)?.skillLevel
                    val skillLevelLabel = skillLevel?.let { EnumLabels.skillLevelToString(it) }
                        ?: "undefined"
                    set(
                        "Marketing Emails Enabled",
                        EnumLabels.yesNoToString(userProperties.marketingStatus),
                    )
                    set("Skill Level", skillLevelLabel)
                    set(
                        "Profile Completed",
                        EnumLabels.booleanToString(userProperties.profileCompleted),
                    )
                    set("Stance", EnumLabels.stanceToString(userProperties.stance))
                    set("Age Group", userProperties.ageGroup?.let {
                        EnumLabels.ageGroupToString(it)
                    } ?: "undefined")
                    set("Gender", EnumLabels.genderToString(userProperties.gender))
                    set("Home Range", userProperties.homeRangeId ?: "undefined")
                    set("Has Handicap", userProperties.skill?.let {
                        EnumLabels.booleanToString(it is HandicapSkill)
                    } ?: "false")
                    set(
                        "Location Permission Enabled",
                        EnumLabels.booleanToString(userProperties.locationPermission),
                    )
                    set("Anova User", EnumLabels.booleanToString(userProperties.anovaUser))
                    set("App Language", userProperties.appLanguage)
                    set("Gdo User", EnumLabels.booleanToString(userProperties.isGdoUser))
                }
            )
        }
    }

    /**
     * On Firebase both the name and the value are normalized, so ("Stance", "Left Handed") is
     * stored as ("stance", "left_handed"). The Amplitude branch reuses setUserProperties with a
     * single-entry map.
     */
    fun setUserProperty(
        pair: Pair<String, String>,
    ) {
        when (kind) {
            KIND_FIREBASE -> {
                val name = normalizeName(pair.first)
                val value = normalizeName(pair.second)
                (delegate as FirebaseAnalytics).setUserProperty(name, value)
            }

            KIND_COMPOSITE -> (delegate as List<AnalyticsTracker>).forEach { it.setUserProperty(pair) }

            else -> setUserProperties(mapOf(pair))
        }
    }

    /**
     * Unlike setUserProperty, the Firebase branch here passes keys and values through unchanged.
     */
    fun setUserProperties(
        properties: Map<String, String>,
    ) {
        when (kind) {
            KIND_FIREBASE -> properties.forEach { (k, v) ->
                (delegate as FirebaseAnalytics).setUserProperty(k, v)
            }

            KIND_COMPOSITE -> (delegate as List<AnalyticsTracker>).forEach { it.setUserProperties(properties) }

            else -> (delegate as AmplitudeClient).identify(
                Identify().apply {
                    properties.forEach { (k, v) -> set(k, v) }
                }
            )
        }
    }

    /**
     * On Firebase, the event name and each key are normalized, and each value is turned into a
     * string and normalized before being stored as a string parameter. Null properties give an
     * empty Bundle. On Amplitude the raw name is sent, with a JSONObject of the properties or
     * null.
     */
    fun track(
        event: NamedProperties,
    ) {
        when (kind) {
            KIND_FIREBASE -> {
                val name = normalizeName(event.name)
                val params = Bundle().apply {
                    event.properties?.forEach { (k, v) ->
                        val key = normalizeName(k)
                        val value = normalizeName(v.toString())
                        putString(key, value)
                    }
                }
                (delegate as FirebaseAnalytics).logEvent(name, params)
            }

            KIND_COMPOSITE -> (delegate as List<AnalyticsTracker>).forEach { it.track(event) }

            else -> {
                val properties = event.properties
                    ?.map { (k, v) -> "$k:$v" }
                    ?.joinToString(", ")
                    ?.let { "Properties $it" }
                (delegate as AmplitudeClient).logEvent(
                    event.name,
                    event.properties?.let { props ->
                        JSONObject().apply {
                            // Values go into the JSONObject as given, without conversion to
                            // strings.
                            props.forEach { (k, v) -> put(k, v) }
                        }
                    },
                    false,
                )
            }
        }
    }

    /**
     * The kind constants are private, so callers can only choose a kind through the constructors.
     */
    companion object {
        private const val KIND_FIREBASE = 0
        private const val KIND_COMPOSITE = 1
        private const val KIND_AMPLITUDE = 2

        /** Replaces spaces with underscores and lower-cases the result. */
        @JvmStatic
        fun normalizeName(
            name: String,
        ) = name.replace(" ", "_")
            .lowercase()
    }
}
