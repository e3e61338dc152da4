/*
 * Keeps user profile fields in one SharedPreferences. Getters read single keys, and saveUser
 * writes a whole UserModel. Gender, stance and skill are also offered as flows built on
 * PrefsObserver and mapped to domain types. Skill goes through the SkillPrefs delegate, so reads
 * and writes share its text encoding.
 */
package app.config.sync

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import app.dralatia.mappers.EmailMarketingOption as EmailMarketing
import app.dralatia.mappers.Gender
import app.dralatia.mappers.StanceMapper
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.callbackFlow
import app.model.PlayerProfile
import app.skill.SkillString
import app.wifi.PreferenceReader
import app.wifi.PrefsObserver
import app.wifi.PrefsWriter
import app.ui5.LoginTypeMapper
import app.account.UserModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.dralatia.library.enums.Stance
import java.util.Locale

class UserPrefs(val app: Application, val prefs: SharedPreferences, val skillString: SkillString) {

    /**
     * This is held in a field because SharedPreferences keeps registered listeners only weakly.
     * Initializers run in declaration order, so it exists before init registers it.
     */
    private val preferenceChangeListener = PreferenceChangeListener(this)

    init {
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    /**
     * This is read once at construction, with 0 as the default when the key is absent.
     */
    val emailMarketing = MutableStateFlow(EmailMarketing.fromValue(prefs.getInt("accepts_email_marketing", 0)))

    /**
     * Observed values arrive untyped, so each one is cast to Int before mapping, and 0 is the
     * fallback gender id.
     */
    val gender = callbackFlow { PrefsObserver(PreferenceReader(2), prefs, "gender", 0) }.map { Gender.getType(it as Int) }

    val stance = callbackFlow { PrefsObserver(PreferenceReader(2), prefs, "stance", Stance.RIGHT.id) }.map { StanceMapper.fromId(it as Int) }

    var skill: PlayerProfile? by SkillPrefs(prefs)

    /**
     * A null stored string stays null; any other value is parsed by the injected SkillString.
     */
    val skillFlow = callbackFlow { PrefsObserver(PreferenceReader(1), prefs, "skill", null) }.map { (it as String?)?.let(skillString::buildSkillFromString) }

    fun getId(): String? {
        return prefs.getString("id", null)
    }

    fun getGenderType() = Gender.getType(prefs.getInt("gender", 0))

    fun getBirthdate() = prefs.getString("birthdate", null)

    fun getUserEmail(): String? {
        return prefs.getString("com.dralatia.community.userEmail", null)
    }

    fun getLocaleLanguage(): String? {
        // When no language is stored, the language of the first system locale is returned instead
        // of null.
        return prefs.getString("locale_language_key", Resources.getSystem().configuration.locales.get(0).language)
    }

    fun getDistanceUnit(): String? {
        // Reads a separate per-user file whose name comes from the id. With no id, the name
        // becomes "UserPrefs.null".
        return app.getSharedPreferences("UserPrefs.${ getId() }", 0).getString("com.dralatia.community.distanceUnit", null)
    }

    fun saveUserWithToken(user: UserModel, token: String) {
        PrefsWriter.put(prefs, "com.dralatia.community.userToken", token)
        saveUser(user)
    }

    /**
     * Writes the user field by field. If the skill delegate throws for an unsupported subtype, the
     * fields above stay written, but extended_reports and anova_id are not written.
     */
    fun saveUser(user: UserModel) {
        PrefsWriter.put(prefs, "accepts_email_marketing", user.acceptsEmailMarketing.value)
        PrefsWriter.put(prefs, "birthdate", user.birthdate)
        PrefsWriter.put(prefs, "distance_type", user.distanceType)
        PrefsWriter.put(prefs, "com.dralatia.community.userEmail", user.email)
        PrefsWriter.put(prefs, "favoriteRangeId", user.favoriteRangeId)
        PrefsWriter.put(prefs, "gender", user.gender.genderId)
        PrefsWriter.put(prefs, "locale_language_key", user.language)
        PrefsWriter.put(prefs, "id", user.id)
        PrefsWriter.put(prefs, "memberSince", user.memberSince)
        PrefsWriter.put(prefs, "profile_name", user.profileName)
        PrefsWriter.put(prefs, "profileNameChangeCounter", user.profileNameChangeCounter)
        PrefsWriter.put(prefs, "userInitiatedInfoChangeCounter", user.userInitiatedInfoChangeCounter)
        PrefsWriter.put(prefs, "speed_unit_type", user.speedUnitType)
        PrefsWriter.put(prefs, "Provider", user.ssoProvider.value)
        PrefsWriter.put(prefs, "stance", user.stance.id)
        PrefsWriter.put(prefs, "accepts_latest_privacy_policy", user.latestPrivacyPolicyAccepted)
        val loginTypes = user.loginTypes.map { LoginTypeMapper.getProviderType(it).toString() }.toSet()
        val editor = prefs.edit()
        editor.putStringSet("login_types", loginTypes)
        editor.apply()
        skill = user.skill
        PrefsWriter.put(prefs, "extended_reports", user.extendedReports)
        PrefsWriter.put(prefs, "anova_id", user.anovaId)
    }

    /**
     * The default applies only when the key is missing. Language "ja" or "ko" gives 2 and any
     * other gives 1; for example, Locale.US has language "en" and gets 1.
     */
    fun getSpeedUnitType(locale: Locale): Int {
        val defaultValue = when (locale.language) {
            "us" -> 1
            "gb" -> 1
            "ja" -> 2
            "ko" -> 2
            else -> 1
        }

        return prefs.getInt("speed_unit_type", defaultValue)
    }
}
