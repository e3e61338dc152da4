/*
 * Reads user credentials and display settings from shared preferences and turns them into a JSON
 * string. It also offers static helpers, reachable from Java through @JvmStatic, that launch
 * activities, read and write preference keys, track which ranges require payment, and log
 * analytics events. The payment map lives in the companion object, so its entries last for the
 * lifetime of the process and every caller shares them. updateRangeRequiresPaymentByRangeId fills
 * the map, and getRangesRequirePaymentByRangeId reads it back as JSON. Moshi builds the JSON with
 * the adapters it looks up for the @JsonClass types declared here.
 */
package com.dralatia.library.util

import com.squareup.moshi.Types
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources

import app.config.sync.AppModuleHolder
import app.model.PlayerProfile
import app.ui5.LocaleUtils
import app.ui6.DistanceTypeResolver
import app.wifi.PrefsWriter

import com.dralatia.library.view.activities.GetRangeChargeActivity
import com.dralatia.library.view.activities.WiFiConnectorActivity

import com.amplitude.api.Amplitude


import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class UnityData(
        val credentials: Credentials,
        val settings:    Settings,
        var                mode: String
)
{
    @JsonClass(generateAdapter = true)
    data class Credentials(
            val memberSince:     String,
            val username:        String,
            val token:           String,
            val uid:             String,
            val profileName:     String,
            val extendedReports: Boolean,
            val gender:          String?
    )

    @JsonClass(generateAdapter = true)
    data class Settings(
            val language: String,
            val speed:    Int,
            val distance: Int,
            val skill:    Skill
    )

    @JsonClass(generateAdapter = true)
    data class Skill(
            val skillLevel: String? = null,
            val hcp:        Int? = null
    )

    companion object {
        const val TAG = "UNITYDATA"

        @JvmStatic
        val rangeRequirePaymentsByRangeId = mutableMapOf<String, Boolean>()

        @JvmStatic
        fun updateRangeRequiresPaymentByRangeId(rangeId: String, requirePayment: Boolean) {
            rangeRequirePaymentsByRangeId[rangeId] = requirePayment
        }

        @JvmStatic
        fun doesRangeRequirePayment(context: Context, rangeId: String) {
            val intent = Intent(context, GetRangeChargeActivity::class.java)
            intent.putExtra("RangeId", rangeId)
            (context as Activity).startActivityForResult(
                    intent,
                    9589421
            )
        }

        @JvmStatic
        fun getRangesRequirePaymentByRangeId(): String {
            return Moshi.Builder().build().let { moshi ->
                moshi.adapter<Map<String, Boolean>>(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType))
                        .toJson(rangeRequirePaymentsByRangeId)
            }
        }

        @JvmStatic
        fun getUnityDataDeserialized(): String {
            val moduleHolder = AppModuleHolder()
            val defaultPrefs = moduleHolder.prefs
            // Reads the same key that setUnityMode writes, and falls back to GameMenu when the key
            // is unset.
            val mode = defaultPrefs.getString("mode", "GameMenu") ?: "GameMenu"

            val currentLocale = LocaleUtils.getSavedLocale(AppModuleHolder.app)

            // Japanese and Korean default to speed unit type 2, every other language to 1
            val defaultUnit = when (currentLocale.language) {
                "ja", "ko" -> 2
                else -> 1
            }
            // A stored speed_unit_type wins over the locale default, so a Korean locale with a
            // stored 1 still yields 1.
            val speedType = defaultPrefs.getInt("speed_unit_type", defaultUnit)
            val defaultDistanceType = DistanceTypeResolver.getDistanceTypeIdForLocale(currentLocale)
            val distanceType = defaultPrefs.getInt("distance_type", defaultDistanceType)
            // Each !! throws NullPointerException if its key was never stored. Every credential
            // key except gender and extended_reports must therefore be present before this runs.
            val credentials = Credentials(
                    memberSince = defaultPrefs.getString("memberSince", null)!!,
                    username = defaultPrefs.getString("com.dralatia.community.userEmail", null)!!,
                    token = defaultPrefs.getString("legacy_auth_token", null)!!,
                    uid = defaultPrefs.getString("id", null)!!,
                    profileName = defaultPrefs.getString("profile_name", null)!!,
                    extendedReports = defaultPrefs.getBoolean("extended_reports", false),
                    gender = defaultPrefs.getString("gender", null)
            )

            val skillString = moduleHolder.skillPrefs?.let { skillJson ->
                skillJson
            }

            val skillData = ApproachData.toSkill(skillString)
            val locale = Resources.getSystem().configuration.locales[0]
            // Falls back to the language of the device's primary system locale, not the app's
            // saved locale read above.
            val languageCode = defaultPrefs.getString("locale_language_key", locale.language)!!
            val settings = Settings(
                    languageCode,
                    speedType,
                    distanceType,
                    skillData
            )

            // Produces one JSON object that nests credentials and settings (with skill inside
            // settings) next to the mode string.
            return Moshi.Builder().build().let { moshi ->
                moshi.adapter(UnityData::class.java)
                        .toJson(UnityData(credentials, settings, mode))
            }
        }

        @JvmStatic
        fun setUnityMode(mode: String) {
            PrefsWriter.putValue(AppModuleHolder().prefs, "mode", mode)
        }

        @JvmStatic
        fun getSelectedRangeId(): String? {
            return AppModuleHolder().prefs.getString("selected_range_id", null)
        }

        @JvmStatic
        fun unitySkillFromSkillData(skillData: PlayerProfile?): Skill {
            return ApproachData.toSkill(skillData)
        }

        @JvmStatic
        fun startWifiConnectorActivity(context: Context) {
            val intent = Intent(context, WiFiConnectorActivity::class.java)
            (context as Activity).startActivityForResult(
                    intent,
                    22
            )
        }

        @JvmStatic
        fun killProcess() {
            // Ends the current process at once, without the normal activity lifecycle callbacks.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun submitAmplitudeEvent(eventName: String, jsonPropertiesObject: String?) {
            // A null properties string logs the event with no properties. A non-null string that
            // is not valid JSON throws JSONException.
            val propertiesJSONObject = if (jsonPropertiesObject != null) {
                JSONObject(jsonPropertiesObject)
            } else {
                null
            }
            Amplitude.getInstance(null).logEvent(eventName, propertiesJSONObject, false)
        }
    }
}
