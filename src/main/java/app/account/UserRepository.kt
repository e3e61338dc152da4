/*
 * Wraps the user service's RPC calls together with the on-device user preferences. Most network
 * methods run their call through callRpc, convert the returned user with UserConverter and save it
 * to userCache on success, so a failed call leaves the cache untouched. Login and link calls also
 * store the returned token and hand the user to session.bindUser, while registration calls store
 * the token without binding. Read methods such as getDistanceType, getSpeedUnit and getStance fall
 * back to locale-based or fixed defaults when a preference is missing or unknown. Many profile
 * edits go through updateUser or setUserPreferences rather than calling userApi directly.
 */
package app.account

import app.config.sync.AppModuleHolder
import app.config.sync.UserPrefs
import app.dralatia.mappers.StanceMapper
import app.account.UserStore as SessionRepository
import app.core3.ModuleBindings
import app.exception.RpcException
import app.model.CompleteProfileUpdate
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.FavoriteRangeValue
import app.dralatia.mappers.Gender
import app.dralatia.mappers.LoginType
import app.dralatia.mappers.UserSetting
import app.ui5.SkillConverter
import app.ui5.ThirdPartyConverter
import app.ui5.UserConverter
import app.ui7.EnumLabels
import app.ui6.DistanceTypeResolver
import app.dralatia.mappers.EmailMarketingOption
import app.wifi.RequestHelpers.Companion.callRpc
import app.wifi.logFailure
import app.wifi.putValue
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.enums.Stance
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.service.api.user.models.ChangePasswordRequest
import com.dralatia.library.service.api.user.models.CheckProfileNameProfaneRequest
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.FavoriteRangeRequest
import com.dralatia.library.service.api.user.models.ForgotPasswordRequest
import com.dralatia.library.service.api.user.models.GdoLoginRequest
import com.dralatia.library.service.api.user.models.GdoRegisterRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.service.api.user.models.UnlinkSsoProviderRequest
import com.dralatia.library.service.api.user.models.LinkThirdPartyBody
import com.dralatia.library.service.api.user.models.RequestThirdPartyLinkCodeBody
import com.dralatia.library.service.api.user.models.SkillRequest
import com.dralatia.library.service.api.user.models.SsoLoginRequest
import com.dralatia.library.service.api.user.models.SsoRegisterRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import com.dralatia.library.service.api.user.models.VerifyCodeRequest
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.AuthData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import userapi.UserApi
import java.math.BigDecimal

/**
 * userCache is the local store that every successful call writes to. session supplies the locale
 * used for unit defaults and receives bindUser after logins and links. userFlows and userAdapter
 * feed loadUser and userFlow.
 */
class UserRepository(
    val userApi: UserApi,
    val userCache: UserPrefs,
    public val userFlows: SessionRepository,
    private val userAdapter: UserMapper,
    val session: ModuleBindings
)
{
    
    // Migrates the legacy distance unit string into the distance type preference
    suspend fun resetDistanceUnit() {
        // With no legacy unit stored, nothing is migrated, nothing is cleared and no server update
        // is sent.
        if (userCache.distanceUnit == null) return
        val distanceUnit = userCache.distanceUnit
        if (distanceUnit != null) {
            // Only the exact string "YARD" maps to yards. Any other non-null value, including a
            // lowercase "yard", is stored as metric.
            if (distanceUnit == "YARD") {
                userCache.prefs.putValue("distance_type", DistanceType.YARDS.serverID)
            } else {
                userCache.prefs.putValue("distance_type", DistanceType.METRIC.serverID)
            }
        }
        
        // Writes null to the old key in the per-user preferences file whose name is built from
        // userCache.id, opened with mode 0 (private).
        userCache.context.getSharedPreferences("UserPrefs." + userCache.id, 0).edit()
            .putString("com.dralatia.community.distanceUnit", null).apply()
        
        // Push the current units to the server
        val type: DistanceType = getDistanceType()
        val speedUnit: AngleMode = getSpeedUnit()
        updateDistancePreferences(type, speedUnit)
    }
    
    /**
     * EMAIL_AND_PROFILE_NAME is always first, and the other fields follow in a fixed order. For
     * example, stance NONE, a non-null skill, birthDateRaw "" and any gender other than NONE give
     * [EMAIL_AND_PROFILE_NAME, SKILL]. BIRTH_YEAR_AND_GENDER needs both a non-empty birth date and
     * a gender other than NONE.
     */
    fun buildProfileFields(
        stance: Stance,
        skill: PlayerProfile?,
        birthDateRaw: String?,
        gender: Gender
    ): List<ProfileField> {
        return buildList {
            add(ProfileField.EMAIL_AND_PROFILE_NAME)
            if (stance != Stance.NONE) add(ProfileField.STANCE)
            if (skill != null) add(ProfileField.SKILL)
            if (!birthDateRaw.isNullOrEmpty() && gender != Gender.NONE) {
                add(ProfileField.BIRTH_YEAR_AND_GENDER)
            }
        }
    }
    
    /**
     * Fails without any network call when no email is cached. On success the result is the updated
     * user's skill, which may be null.
     */
    suspend fun resetSkills(): Result<PlayerProfile?> {
        val email: String = userCache.userEmail
            ?: return Result.failure(IllegalArgumentException("No email"))
        val updatedUser: Result<UserModel> = updateUser(
            UpdateUserRequest(
                email = email,
                skill = SkillRequest(reset = true)
            )
        )
        return updatedUser.map { it.skill }
    }
    
    /**
     * Returns callRpc's result unchanged. Nothing is cached.
     */
    suspend fun requestThirdPartyLinkCode(email: String) =
        callRpc {
            userApi.ssoPrepareLinkV2(RequestThirdPartyLinkCodeBody(email))
        }
    
    suspend fun fetchAccountStatus(accountId: String) =
        callRpc {
            userApi.getStatus(accountId)
        }
    
    /**
     * A null location stores the text "null" for both keys, because Kotlin's toString on a null
     * receiver yields "null". getLastKnownLocation then fails to parse that text and returns null.
     */
    fun saveLastKnownLocation(location: LatLng?) {
        userCache.prefs.putValue("last_known_location_latitude", location?.latitude.toString())
        userCache.prefs.putValue("last_known_location_longitude", location?.longitude.toString())
    }
    
    /**
     * The token is paired with the converted user so that both reach onSuccess. The user is bound
     * into session before being saved with its token, and the last map drops the token. A failed
     * call skips both steps.
     */
    suspend fun loginWithSso(authData: AuthData, thirdParty: ThirdParty): Result<UserModel> {
        val request = SsoLoginRequest(
            ssoProviderType = ThirdPartyConverter.toId(thirdParty),
            ssoUserId = authData.userId.value,
            ssoAuthToken = authData.token.value
        )
        return callRpc { userApi.ssoLoginV2(request) }
            .map { result -> result.userToken to UserConverter.convert(result.user) }
            .onSuccess { (token, user) ->
                session.bindUser(user)
                userCache.saveUserWithToken(user, token)
            }
            .map { it.second }
    }
    
    suspend fun createUserWithThirdPartyData(
        thirdParty: ThirdParty,
        authData: AuthData,
        profileName: String
    ): Result<UserModel> {
        // Unlike the login methods, registration saves the user and token but does not call
        // session.bindUser.
        return callRpc { userApi.ssoRegisterV2(SsoRegisterRequest(authData.userId.value, authData.token.value, ThirdPartyConverter.toId(thirdParty), profileName, authData.email.value)) }
            .map { result -> result.userToken to UserConverter.convert(result.user) }
            .onSuccess { (token, user) -> userCache.saveUserWithToken(user, token) }
            .map { it.second }
    }
    
    suspend fun fetchUserProfile(userId: String): Result<UserModel> {
        // Sends an unlink request for userId and caches whatever user the response carries.
        return callRpc { userApi.ssoUnlink(UnlinkSsoProviderRequest(userId)) }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun updateFavoriteRange(favoriteRange: FavoriteRangeValue): Result<EmailMarketingOption> {
        // The result is the acceptsEmailMarketing value of the user returned by the preferences
        // call.
        return setUserPreferences(favoriteRangeId = favoriteRange.id).map { it.acceptsEmailMarketing }
    }
    
    suspend fun changeEmail(email: String): Result<UserModel> {
        return updateUser(UpdateUserRequest(email = email))
    }
    
    suspend fun setFavoriteRange(favoriteRangeId: Int?, favoriteRangeString: String?): Result<Int> {
        // A null favoriteRangeId sends a request with no range. favoriteRangeString is written
        // only after success, together with the saved user. The result is the favoriteRangeId of
        // the returned user.
        return callRpc { userApi.setFavoriteRange(FavoriteRangeRequest(favoriteRangeId)) }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user ->
                userCache.prefs.putValue("favoriteRange", favoriteRangeString)
                userCache.saveUser(user)
            }
            .map { it.favoriteRangeId }
    }
    
    suspend fun updateSkillLevel(email: String, skillLevel: BigDecimal): Result<PlayerProfile?> {
        // SkillConverter turns the skill level into the handicap value carried by SkillRequest.
        val updatedUser: Result<UserModel> = updateUser(
            UpdateUserRequest(
                email = email,
                skill = SkillRequest(
                    handicap = SkillConverter.toHandicap(skillLevel)
                )
            )
        )
        return updatedUser.map { it.skill }
    }
    
    suspend fun updateEmailAddress(email: String): Result<UserModel> {
        return setUserPreferences(language = email)
    }
    
    suspend fun updateBirthYearAndGender(gender: Gender, birthYear: Int): Result<UserModel> {
        // A missing cached email sends an empty string. Only the year is known, so the birthdate
        // is sent as January 1st: 1990 becomes "1990-01-01". Gender.NONE is sent as a null gender.
        val userEmail = userCache.userEmail ?: ""
        return updateUser(
            UpdateUserRequest(
                email = userEmail,
                gender = if (gender == Gender.NONE) null else gender.id,
                birthdate = birthYear.toString() + "-01-01"
            )
        )
    }
    
    suspend fun fetchUserById(userId: String): Result<UserModel> {
        // Fetches the user and caches it on success. Nothing is bound into session.
        return callRpc { userApi.getUserById(userId) }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun updateSkill(email: String, skill: SkillLevelSkill): Result<PlayerProfile?> {
        return updateUser(
            UpdateUserRequest(
                email = email,
                skill = SkillConverter.toSkillRequest(skill)
            )
        ).map { it.skill }
    }
    
    /**
     * A missing cached email sends an empty string. The result is the stance of the user the
     * server returns.
     */
    suspend fun updateStance(stance: Stance) =
        updateUser(
            UpdateUserRequest(
                email = userCache.userEmail ?: "",
                stance = stance.toApiId()
            )
        ).map { it.stance }
    
    suspend fun updateDistancePreferences(
        distanceType: DistanceType,
        angleMode: AngleMode
    ): Result<UserModel> {
        // Both units go in one preferences call, and language and favoriteRangeId keep their null
        // defaults.
        return setUserPreferences(
            distanceTypeId = distanceType.serverID,
            speedUnitId = angleMode.id
        )
    }
    
    // Copies the cached user preferences into the module holder's preferences
    fun syncModulePrefs() {
        // A new AppModuleHolder is created on each call. Its preferences are written from
        // userCache, and nothing is returned.
        val holder = AppModuleHolder()
        val locale = session.locale
        val src: UserPrefs = userCache
        val dst = holder.prefs
        dst.putValue("legacy_auth_token", src.prefs.getString("legacy_auth_token", null))
        dst.putValue("com.dralatia.community.userEmail", src.userEmail)
        dst.putValue("id", src.id)
        dst.putValue("locale_language_key", src.localeLanguage)
        dst.putValue("memberSince", src.prefs.getString("memberSince", null))
        dst.putValue("profile_name", src.prefs.getString("profile_name", null))
        dst.putValue("extended_reports", src.prefs.getBoolean("extended_reports", false))
        dst.putValue("gender", EnumLabels.genderToString(src.genderType))
        holder.skillPrefs = src.skill
        dst.putValue(
            "distance_type",
            src.prefs.getInt("distance_type", DistanceTypeResolver.getDistanceTypeIdForLocale(locale))
        )
        dst.putValue("speed_unit_type", src.getSpeedUnitType(locale))
    }
    
    suspend fun updateUser(request: UpdateUserRequest): Result<UserModel> {
        // This is the shared path for most profile edits. The converted user replaces the cached
        // one only on success.
        return callRpc { userApi.updateUser(request) }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun setUserPreferences(
        distanceTypeId: Int? = null,
        speedUnitId: Int? = null,
        language: String? = null,
        favoriteRangeId: Int? = null
    ): Result<UserModel> {
        // Passes this repository and the four arguments to SetUserPreferencesCoroutine, invokes it
        // inside callRpc, and caches the returned user on success.
        return callRpc { SetUserPreferencesCoroutine(this, distanceTypeId, speedUnitId, language, favoriteRangeId)() }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun isEmailInUse(email: String): Result<Boolean> {
        // The result is only the server's inUse flag. Nothing is cached.
        return callRpc { userApi.isEmailInUse(IsEmailInUseRequest(email)) }.map { it.inUse }
    }
    
    suspend fun verifyCode(code: String): Result<String> {
        // On success only the new token is stored under the userToken key. The cached user is not
        // refreshed.
        return callRpc { userApi.verifyPasswordCode(VerifyCodeRequest(code)) }
            .map { it.userToken }
            .onSuccess { token -> userCache.prefs.putValue("com.dralatia.community.userToken", token) }
    }
    
    suspend fun changePassword(password: String): Result<String> {
        // Like verifyCode, only the token from the response is stored, under the same key.
        return callRpc { userApi.changePassword(ChangePasswordRequest(password)) }
            .map { it.token }
            .onSuccess { token -> userCache.prefs.putValue("com.dralatia.community.userToken", token) }
    }
    
    suspend fun updateUserProfile(
        email: String,
        profileUpdate: CompleteProfileUpdate
    ): Result<UserModel> {
        // Optional fields are sent as null when absent: stance, skill, and gender when it is
        // Gender.NONE. birthdate is passed through as given.
        return updateUser(
            UpdateUserRequest(
                email = email,
                stance = profileUpdate.stance?.toApiId(),
                gender = if (profileUpdate.gender == Gender.NONE) null else profileUpdate.gender.id,
                birthdate = profileUpdate.birthDate,
                skill = profileUpdate.skill?.let { SkillConverter.toSkillRequest(it) }
            )
        )
    }
    
    /**
     * Not wrapped in Result, so any exception from getUser or toUserModel reaches the caller. The
     * user is cached before it is returned.
     */
    suspend fun loadUser(userId: String): UserModel {
        val dto = userFlows.getUser(userId)
        val user = userAdapter.toUserModel(dto)
        userCache.saveUser(user)
        return user
    }
    
    suspend fun acceptEmailMarketing(): Result<UserModel> {
        // A missing cached email sends an empty string. The request sets only
        // acceptLatestPrivacyPolicy.
        return updateUser(
            UpdateUserRequest(
                email = userCache.userEmail ?: "",
                acceptLatestPrivacyPolicy = true
            )
        ).onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun createUser(email: String, profileName: String, password: String): Result<UserModel> {
        // The token from the response is stored with the user. As with the other registrations,
        // session is not bound.
        return callRpc { userApi.createUser(CreateUserRequest(email, password, profileName)) }
            .map { result -> result.token to UserConverter.convert(result.user) }
            .onSuccess { (token, user) -> userCache.saveUserWithToken(user, token) }
            .map { it.second }
    }
    
    suspend fun loginWithGdo(token: String): Result<UserModel> {
        // The provider id is always GDO's, whatever token is passed.
        val request = GdoLoginRequest(token, ThirdPartyConverter.toId(ThirdParty.GDO))
        return callRpc { userApi.ssoLogin(request) }
            .map { result -> result.token to UserConverter.convert(result.user) }
            .onSuccess { (userToken, user) ->
                session.bindUser(user)
                userCache.saveUserWithToken(user, userToken)
            }
            .map { it.second }
    }
    
    suspend fun createUserFromThirdParty(
        token: String,
        thirdParty: ThirdParty,
        profileName: String
    ): Result<UserModel> {
        // The caller's thirdParty selects the provider id, unlike loginWithGdo, which always uses
        // GDO's.
        return callRpc { userApi.ssoRegister(GdoRegisterRequest(token, ThirdPartyConverter.toId(thirdParty), profileName)) }
            .map { result -> result.token to UserConverter.convert(result.user) }
            .onSuccess { (userToken, user) -> userCache.saveUserWithToken(user, userToken) }
            .map { it.second }
    }
    
    fun getProfileFields(): List<ProfileField> {
        // When no stance is stored, getStance falls back to Stance.RIGHT's id, so the stance check
        // in buildProfileFields sees the mapped result rather than nothing.
        val currentStance: Stance = getStance()
        return buildProfileFields(
            currentStance,
            userCache.skill,
            userCache.birthdate,
            userCache.genderType
        )
    }
    
    fun getDistanceType(): DistanceType {
        val locale = session.locale
        val defaultId = DistanceTypeResolver.getDistanceTypeIdForLocale(locale)
        // An absent key yields the locale's default id. A stored id that matches no DistanceType
        // entry falls back to METRIC.
        val i = userCache.prefs.getInt("distance_type", defaultId)
        return DistanceType.entries.firstOrNull { it.serverID == i }
            ?: DistanceType.METRIC
    }
    
    fun getFavoriteRangeId(): Int {
        // Returns -1 when no favourite range id is stored.
        return userCache.prefs.getInt("favoriteRangeId", -1)
    }
    
    fun getLastKnownLocation(): LatLng? {
        val latStr: String? = userCache.prefs.getString("last_known_location_latitude", null)
        val lngStr = userCache.prefs.getString("last_known_location_longitude", null)
        var ret: LatLng? = null
        // Both strings must be present and both must parse. For example, latitude "51.5" with
        // longitude "null" returns null.
        if (latStr != null) {
            var lng: LatLng? = null
            if (lngStr != null) {
                val latitude = latStr.toDoubleOrNull()
                val longitude = lngStr.toDoubleOrNull()
                if (latitude != null && longitude != null) {
                    lng = LatLng(latitude, longitude)
                }
            }
            ret = lng
        }
        return ret
    }
    
    fun getLoginTypes(): List<LoginType> {
        // An absent key is read as an empty set before conversion.
        return ThirdPartyConverter.toLoginTypes(
            userCache.prefs.getStringSet(
                "login_types",
                setOf()
            )
        )
    }
    
    fun getSpeedUnit(): AngleMode {
        val locale = session.locale
        // The speed unit type is resolved with the session locale. An id that matches no AngleMode
        // entry falls back to MetersPerSecond.
        val speedUnitId = userCache.getSpeedUnitType(locale)
        return AngleMode.entries.firstOrNull { it.id == speedUnitId }
            ?: AngleMode.MetersPerSecond
    }
    
    fun getStance(): Stance {
        // Defaults to Stance.RIGHT's id when nothing is stored. StanceMapper turns the id into a
        // Stance.
        val id = userCache.prefs.getInt("stance", Stance.RIGHT.id)
        return StanceMapper.fromId(id)
    }
    
    fun getPaidExpirationDate(): String? {
        val prefs = userCache.prefs
        // A stored date string takes priority. Otherwise the millisecond value is used, with -2
        // meaning that none is stored.
        var string = prefs.getString("trm_paid_expiration_date_string", null)
        if (string == null) {
            if (prefs.getLong("trm_paid_expiration_date", -2L) != -2L) {
                val paidExpirationDate = prefs.getLong("trm_paid_expiration_date", -2L)
                var ret: String? = null
                if (paidExpirationDate != -2L) {
                    // Formats the epoch milliseconds as a yyyy-MM-dd date in the device zone. For
                    // example, 0 gives "1970-01-01" under UTC and "1969-12-31" in zones west of
                    // UTC.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val dateInstant = Instant.ofEpochMilli(paidExpirationDate)
                    val zoneId = ZoneId.systemDefault()
                    ret = formatter.format(ZonedDateTime.ofInstant(dateInstant, zoneId).toLocalDate())
                }
                // Clear the legacy millisecond value once it has been read
                prefs.putValue("trm_paid_expiration_date_string", ret)
                // Resetting the millisecond value to -2 means later calls find only the string and
                // skip this conversion.
                prefs.putValue("trm_paid_expiration_date", -2L)
                string = ret
            }
        }
        return string
    }
    
    /**
     * Each access builds a new flow. Every emitted user is mapped and cached, with the back end's
     * legacy token, while it is collected.
     */
    val userFlow: Flow<UserModel>
        get() = userFlows.store
            .map { it.legacyAuthToken to userAdapter.toUserModel(it) }
            .onEach { LegacyTokenSaveCoroutine(this)(it) }
            .map { it.second }
    
    suspend fun loadUserSafely(): Result<UserModel> {
        // Takes the first user that userFlow emits, so that user is also mapped and cached. Any
        // failure is logged before it is remapped.
        val result = runCatching { userFlow.first() }
        logFailure(result)
        // Successes pass through unchanged. An RpcException whose message contains "NotInTrca"
        // becomes NotInTrcaError, and every other error is rethrown as it is.
        return result.recoverCatching { error ->
            if (error is RpcException && error.message?.contains("NotInTrca") == true) {
                throw NotInTrcaError
            }
            throw error
        }
    }
    
    suspend fun isProfileNameInUse(profileName: String): Result<Boolean> {
        // The result is only the inUse flag for the profile name.
        return callRpc { userApi.isProfileNameInUse(IsProfileNameInUseRequest(profileName)) }.map { it.inUse }
    }
    
    suspend fun checkUsernameProfanity(username: String): Result<Boolean> {
        // The result is only the profane flag returned by the server.
        return callRpc { userApi.isProfileNameProfane(CheckProfileNameProfaneRequest(username)) }.map { it.profane }
    }
    
    suspend fun updateUserSetting(email: String, setting: UserSetting): Result<UserModel> {
        // Sends the setting together with the email and caches the returned user on success.
        return callRpc { userApi.updateUserSetting(email, setting) }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { user -> userCache.saveUser(user) }
    }
    
    suspend fun linkThirdParty(thirdParty: ThirdParty, authData: AuthData, code: String): Result<UserModel> {
        val token = authData.token.value
        val userId = authData.userId.value
        val body = LinkThirdPartyBody(userId, token, ThirdPartyConverter.toId(thirdParty), code)
        // On failure it returns early, leaving the cache and session untouched. After that check,
        // getOrThrow cannot throw.
        val result = callRpc { userApi.ssoLinkV2(body) }
        val error = result.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val loginResult = result.getOrThrow()
        val user: UserModel = UserConverter.convert(loginResult.user)
        // Unlike the login methods, linking saves the user and token before binding the user into
        // session.
        userCache.saveUserWithToken(user, loginResult.userToken)
        session.bindUser(user)
        return Result.success(user)
    }
    
    suspend fun loginWithEmail(email: String, password: String): Result<UserModel> {
        // Same flow as the SSO logins: bind the user into session, save it with its token, then
        // return only the user.
        return callRpc { userApi.login(LoginRequest(email, password)) }
            .map { result -> result.token to UserConverter.convert(result.user) }
            .onSuccess { (token, user) ->
                session.bindUser(user)
                userCache.saveUserWithToken(user, token)
            }
            .map { it.second }
    }
    
    /** Clears the home range (setFavoriteRange with no range); the stored favourite becomes -1. */
    suspend fun removeFavoriteRange(): Result<Int> = setFavoriteRange(null, null)

    suspend fun getFavoriteRangeFromServer(): Result<Int> {
        // The server returns only the range id, so the stored favoriteRange string is cleared
        // before the user is saved. The result is the returned favoriteRangeId.
        return callRpc { userApi.getFavoriteRange() }
            .map { result -> UserConverter.convert(result.user) }
            .onSuccess { model ->
                userCache.prefs.putValue("favoriteRange", null)
                userCache.saveUser(model)
            }
            .map { it.favoriteRangeId }
    }
    
    suspend fun requestCode(value: String) =
        callRpc {
            // Sends value in a forgot-password request and returns callRpc's result as it is.
            // Nothing is cached.
            userApi.forgotPassword(ForgotPasswordRequest(value))
        }
}
