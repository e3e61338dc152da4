/*
 * Declares a Retrofit service with three suspend POST calls, each sending a request model as the
 * body and returning a response model. Retrofit builds the implementation, so the paths, headers
 * and types here are the whole contract. Every call adds the same static header that sets the
 * authentication mode to required. Being suspend functions, they must run in a coroutine, and a
 * non-2xx reply surfaces as an HttpException instead of a return value.
 */
package leaderboard

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.dralatia.library.service.api.leaderboard.models.GetChallengeScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresResponse
import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsRequest
import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsResponse

interface LeaderboardApi {
    @POST("rpc/getScores")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getScores(@Body body: GetScoresRequest): GetScoresResponse

    @POST("rpc/getTournamentConfigs")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getTournamentConfigs(@Body body: GetTournamentConfigsRequest): GetTournamentConfigsResponse

    /**
     * Challenge scores reuse GetScoresResponse, so both score calls parse into the same model.
     */
    @POST("rpc/getChallengeScores")
    @Headers("Authenticated-Request-Interceptor-Authentication-Mode: required")
    suspend fun getChallengeScores(@Body body: GetChallengeScoresRequest): GetScoresResponse
}
