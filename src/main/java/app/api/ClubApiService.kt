/*
 * Declares the stats back end's calls as Retrofit suspend functions: each sends one JSON body and
 * returns the decoded response, so a caller just awaits it inside a coroutine. The shared header
 * names the authentication mode, "required", on every call. Calls with nothing to ask for default
 * their body to an empty request object, so callers may pass no argument. The calls share no state
 * and need no order among themselves, and the shot-edit extensions in ClubApiShots all go through
 * updateShotsByInternalIds.
 */
package app.api

import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.models.EmptyResponse
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.service.api.stats.models.AddUserClubResponse
import com.dralatia.library.service.api.stats.models.ClubCategoriesReponse
import com.dralatia.library.service.api.stats.models.ClubCategoriesRequest
import com.dralatia.library.service.api.stats.models.DeleteUserClubRequest
import com.dralatia.library.service.api.stats.models.GameSessionsByGameModeRequest
import com.dralatia.library.service.api.stats.models.GameSessionsRequest
import com.dralatia.library.service.api.stats.models.GameSessionsResponse
import com.dralatia.library.service.api.stats.models.GameStatsRequest
import com.dralatia.library.service.api.stats.models.GameStatsResponse
import com.dralatia.library.service.api.stats.models.GetRecapResponse
import com.dralatia.library.service.api.stats.models.UpdateShotsByInternalIdsRequest
import com.dralatia.library.service.api.stats.models.UpdateUserClubRequest
import com.dralatia.library.service.api.stats.models.UpdateUserClubsResponse
import com.dralatia.library.service.api.stats.models.UserClubsRequest
import com.dralatia.library.service.api.stats.models.UserClubsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service for the player's clubs, game sessions and stats. Each call POSTs its request
 * object to an "rpc/" path and needs a signed-in user.
 */
interface ClubApiService {
    /**
     * Sends the new club as an AddUserClubRequest; any created club data comes back in
     * AddUserClubResponse.
     */
    @POST("rpc/addUserClub")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun addUserClub(@Body body: AddUserClubRequest): AddUserClubResponse

    /**
     * Answers with EmptyResponse, so success means only that the call returned; a failed HTTP
     * status throws from the suspend call instead.
     */
    @POST("rpc/deleteUserClub")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun deleteUserClub(@Body body: DeleteUserClubRequest): EmptyResponse

    /**
     * With no argument a default-constructed UserClubsRequest is sent as the body.
     */
    @POST("rpc/getUserClubs")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getUserClubs(@Body body: UserClubsRequest = UserClubsRequest()): UserClubsResponse

    /**
     * Sends one UpdateUserClubRequest and gets back an UpdateUserClubsResponse.
     */
    @POST("rpc/updateUserClubs")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun updateUserClubs(@Body body: UpdateUserClubRequest): UpdateUserClubsResponse

    /**
     * With no argument a default ClubCategoriesRequest goes out.
     */
    @POST("rpc/getClubCategories")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getClubCategories(@Body body: ClubCategoriesRequest = ClubCategoriesRequest()): ClubCategoriesReponse

    /**
     * With no argument a default GameStatsRequest goes out.
     */
    @POST("rpc/getStats")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getStats(@Body body: GameStatsRequest = GameStatsRequest()): GameStatsResponse

    /**
     * Takes no input: the body is always an EmptyRequest unless a caller passes another one.
     */
    @POST("rpc/getRecap")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getRecap(@Body body: EmptyRequest = EmptyRequest()): GetRecapResponse

    /**
     * Sessions picked by their guids, or those of one club when userClubGuid is set.
     */
    @POST("rpc/getGameSessions")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getGameSessions(@Body body: GameSessionsRequest): GameSessionsResponse

    /**
     * Shares GameSessionsResponse with getGameSessions, so both lists can be read by the same
     * code.
     */
    @POST("rpc/getGameSessionsByGameMode")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getGameSessionsByGameMode(@Body body: GameSessionsByGameModeRequest): GameSessionsResponse

    /**
     * Moves shots to another club, or hides them.
     */
    @POST("rpc/updateShotsByInternalIds")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun updateShotsByInternalIds(@Body body: UpdateShotsByInternalIdsRequest): EmptyResponse
}
