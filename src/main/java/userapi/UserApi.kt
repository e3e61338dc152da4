/*
 * Declares the Retrofit calls for the user account service, each a suspend POST to a path under
 * rpc/ whose @Body argument is serialized by the configured converter and whose reply is decoded
 * into the declared response type. Each call also sends a fixed
 * Authenticated-Request-Interceptor-Authentication-Mode header set to either required or skip.
 * Login, registration, password reset, the availability and profanity checks, ssoPrepareLinkV2 and
 * ssoLinkV2 use skip; the other calls use required. Because the methods suspend and return the
 * body type directly, a non-2xx reply is thrown as an HttpException and a network failure as an
 * IOException, so callers must catch both.
 */
package userapi

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import app.dralatia.mappers.UserSetting

import com.dralatia.library.service.api.models.EmptyResponse
import com.dralatia.library.service.api.user.models.ChangePasswordRequest
import com.dralatia.library.service.api.user.models.ChangePasswordResponse
import com.dralatia.library.service.api.user.models.CheckProfileNameProfaneRequest
import com.dralatia.library.service.api.user.models.CheckProfileNameProfaneResponse
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.CreateUserResponse
import com.dralatia.library.service.api.user.models.FavoriteRangeRequest
import com.dralatia.library.service.api.user.models.FieldInUseResponse
import com.dralatia.library.service.api.user.models.ForgotPasswordRequest
import com.dralatia.library.service.api.user.models.GdoLoginRequest
import com.dralatia.library.service.api.user.models.GdoLoginResponse
import com.dralatia.library.service.api.user.models.GdoRegisterRequest
import com.dralatia.library.service.api.user.models.GdoRegisterResponse
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import com.dralatia.library.service.api.user.models.LinkThirdPartyBody
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.service.api.user.models.LoginResponse
import com.dralatia.library.service.api.user.models.LoginResponseV2
import com.dralatia.library.service.api.user.models.RequestThirdPartyLinkCodeBody
import com.dralatia.library.service.api.user.models.SetHandshakeRequest
import com.dralatia.library.service.api.user.models.SetUserPreferencesRequest
import com.dralatia.library.service.api.user.models.SetUserPreferencesResponse
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import com.dralatia.library.service.api.user.models.SsoLoginRequest
import com.dralatia.library.service.api.user.models.SsoLoginResponse
import com.dralatia.library.service.api.user.models.SsoRegisterRequest
import com.dralatia.library.service.api.user.models.SsoRegisterResponse
import com.dralatia.library.service.api.user.models.UnlinkSsoProviderRequest
import com.dralatia.library.service.api.user.models.UpdateProfileNameRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import com.dralatia.library.service.api.user.models.UpdateUserResponse
import com.dralatia.library.service.api.user.models.UserResponse
import com.dralatia.library.service.api.user.models.VerifyCodeRequest
import com.dralatia.library.service.api.user.models.VerifyCodeResponse

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path: a base URL ending
 * in /v1/ sends login to .../v1/rpc/login, and a base URL without a trailing slash is rejected
 * when Retrofit is built.
 */
public interface UserApi {
    /**
     * The reply carries no data, so the only sign of success is that the call returns without
     * throwing.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/setProfile",)
    public suspend fun setProfile(@Body body: SetHandshakeRequest): EmptyResponse

    /**
     * Returns a UserResponse, the same type that ssoLink, ssoUnlink, setFavoriteRange and
     * getUserById return.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/updateProfileName",)
    public suspend fun updateProfileName(@Body body: UpdateProfileNameRequest): UserResponse

    /**
     * Uses the Gdo request and response types, while ssoLoginV2 uses the Sso types; both run in
     * skip mode.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoLogin",)
    public suspend fun ssoLogin(@Body body: GdoLoginRequest): GdoLoginResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/setUserPreferences",)
    public suspend fun setUserPreferences(@Body body: SetUserPreferencesRequest): SetUserPreferencesResponse

    /**
     * Shares FieldInUseResponse with isProfileNameInUse, and like it runs in skip mode.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/isEmailInUse",)
    public suspend fun isEmailInUse(@Body body: IsEmailInUseRequest): FieldInUseResponse

    /**
     * Returns its own response type rather than the FieldInUseResponse of the two in-use checks.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/isProfileNameProfane",)
    public suspend fun isProfileNameProfane(@Body body: CheckProfileNameProfaneRequest):
            CheckProfileNameProfaneResponse

    /**
     * Runs in skip mode and returns no data, while ssoLink is required and returns the user.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoPrepareLinkV2",)
    public suspend fun ssoPrepareLinkV2(@Body body: RequestThirdPartyLinkCodeBody): EmptyResponse

    /**
     * Requires authentication and takes an SsoLinkRequest; ssoLinkV2 takes a different body, skips
     * authentication and returns a login response instead.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/ssoLink",)
    public suspend fun ssoLink(@Body body: SsoLinkRequest): UserResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/isProfileNameInUse",)
    public suspend fun isProfileNameInUse(@Body body: IsProfileNameInUseRequest): FieldInUseResponse

    /**
     * Uses the Sso model types, while ssoRegister uses the Gdo ones.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoRegisterV2",)
    public suspend fun ssoRegisterV2(@Body body: SsoRegisterRequest): SsoRegisterResponse

    /**
     * Returns no data; the password calls split by mode, with forgotPassword and
     * verifyPasswordCode in skip and changePassword in required.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/forgotPassword",)
    public suspend fun forgotPassword(@Body body: ForgotPasswordRequest): EmptyResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/updateUser",)
    public suspend fun updateUser(@Body body: UpdateUserRequest): UpdateUserResponse

    /**
     * Runs in skip mode; its reply type differs from the SsoRegisterResponse and
     * GdoRegisterResponse of the two SSO registration calls.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/createUser",)
    public suspend fun createUser(@Body body: CreateUserRequest): CreateUserResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/verifyPasswordCode",)
    public suspend fun verifyPasswordCode(@Body body: VerifyCodeRequest): VerifyCodeResponse

    /**
     * Returns LoginResponse, while ssoLinkV2 returns LoginResponseV2.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/login",)
    public suspend fun login(@Body body: LoginRequest): LoginResponse

    /**
     * Uses the Gdo model types, while ssoRegisterV2 uses the Sso ones.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoRegister",)
    public suspend fun ssoRegister(@Body body: GdoRegisterRequest): GdoRegisterResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/changePassword",)
    public suspend fun changePassword(@Body body: ChangePasswordRequest): ChangePasswordResponse

    /**
     * Returns a UserResponse, the same type that getFavoriteRange returns.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/setFavoriteRange",)
    public suspend fun setFavoriteRange(@Body body: FavoriteRangeRequest): UserResponse

    /**
     * Unlike ssoLink, runs in skip mode and returns a LoginResponseV2 rather than a UserResponse.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoLinkV2",)
    public suspend fun ssoLinkV2(@Body body: LinkThirdPartyBody): LoginResponseV2

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/ssoUnlink",)
    public suspend fun ssoUnlink(@Body body: UnlinkSsoProviderRequest): UserResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: skip",)
    @POST("rpc/ssoLoginV2",)
    public suspend fun ssoLoginV2(@Body body: SsoLoginRequest): SsoLoginResponse

    // The calls UserRepository makes that the interface did not declare; each takes its
    // arguments as query parameters.

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/getStatus",)
    public suspend fun getStatus(@Query("accountId") accountId: String): EmptyResponse

    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/getUserById",)
    public suspend fun getUserById(@Query("userId") userId: String): UserResponse

    /**
     * Mixes both styles: the email goes into the query string, while the UserSetting is serialized
     * as the request body.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/updateUserSetting",)
    public suspend fun updateUserSetting(@Query("email") email: String, @Body setting: UserSetting): UserResponse

    /**
     * Takes no arguments and sends no body, so the request carries only its path and headers.
     */
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required",)
    @POST("rpc/getFavoriteRange",)
    public suspend fun getFavoriteRange(): UserResponse
}
