/*
 * Runs one of twenty suspend actions chosen by caseId, casting the captured receiver and argument
 * to the types that case expects and returning that case's result. Most cases build a request from
 * the argument and pass it to an API held by a repository or checker. The others handle a button
 * click, emit a held flow value, fetch or reuse a device token, throttle a suspend action, or run
 * a loader with failures captured. Any caseId outside 0 to 19 goes to Store.handle. A receiver or
 * argument of the wrong type for its case fails at its cast with a ClassCastException.
 */
package app.api.requests

import android.content.Context
import app.account.UserRepository
import app.auth.AuthException
import app.auth.AuthRequest
import app.auth.ChannelAuth
import app.auth.DeviceToken
import app.buttons.ButtonBehavior
import app.buttons.ButtonBehaviors
import app.course.StatsRepository
import app.data.GameStatsRepository
import app.data.LeaderboardRepository
import app.devicetoken.DeviceTokenProvider
import app.errors.UnhandledCaseException
import app.flow.FlowMarkers
import app.loading.DataLoader
import app.loading.LoadFailure
import app.loading.LoadResult
import app.mappers.GameModeNames
import app.model.CountryLeaderboardLocation
import app.navigation.NavigationTargets
import app.parsers.TokenResponseParser
import app.score.ChallengeScoresRequestForm
import app.score.LeaderboardScoresRequestForm
import app.store.Store
import app.store.StoreMessage
import app.switchmap.GameModeSwitchMap
import app.throttle.ThrottledRunner
import app.ui3.ButtonController
import app.ui3.PagerAction
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.leaderboard.models.GetChallengeScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetScoresRequest
import com.dralatia.library.service.api.leaderboard.models.GetTournamentConfigsRequest
import com.dralatia.library.service.api.stats.models.GameSessionsByGameModeRequest
import com.dralatia.library.service.api.stats.models.GameSessionsRequest
import com.dralatia.library.service.api.stats.models.GameStatsRequest3
import com.dralatia.library.service.api.stats.models.UpdateUserClubRequest
import com.dralatia.library.service.api.user.models.GdoLoginRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import com.dralatia.library.service.api.user.models.LinkThirdPartyBody
import com.dralatia.library.service.api.user.models.RequestThirdPartyLinkCodeBody
import com.dralatia.library.service.api.user.models.SsoLoginRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import com.dralatia.library.view.model.RangeLeaderboardLocation
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * A set of suspend blocks sharing one class; [caseId] selects the block that runs.
 */
internal class ApiSuspendLambda(
    private val caseId: Int,
    // Captured object whose type depends on caseId.
    private val receiver: Any?,
    private val argument: Any?,
) : suspend () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        // The when is the return value, so every branch must yield something; cases 8 and 15 end
        // in Unit for that reason.
        return when (caseId) {
            0 -> {
                val userApi = (receiver as AvailabilityChecker).userApi
                val profileName = argument as String
                // The API call's result is returned unchanged as the lambda's result.
                userApi.isProfileNameInUse(IsProfileNameInUseRequest(profileName))
            }
            1 -> {
                val leaderboardApi = (receiver as LeaderboardRepository).leaderboardApi
                val form = argument as ChallengeScoresRequestForm
                val size = form.page.size
                // A location of neither type leaves both countryCode and rangeId null.
                val countryCode = (form.location() as? CountryLeaderboardLocation)?.code
                val rangeId = (form.location() as? RangeLeaderboardLocation)?.rangeId
                // The request carries page size, challengeId and location fields; the fixed final
                // argument is the same for every challenge query.
                val request = GetChallengeScoresRequest(size, form.challengeId, countryCode, rangeId, "trca")
                leaderboardApi.getChallengeScores(request)
            }
            2 -> {
                val leaderboardApi = (receiver as LeaderboardRepository).leaderboardApi
                val tournamentId = argument as String
                leaderboardApi.getTournamentConfigs(GetTournamentConfigsRequest(tournamentId))
            }
            3 -> {
                val leaderboardApi = (receiver as LeaderboardRepository).leaderboardApi
                val form = argument as LeaderboardScoresRequestForm
                val gameMode = form.gameMode
                val gameModeName = GameModeNames.apiName(gameMode)
                val size = form.page.size
                // The period is mapped by ordinal, for example ordinal 1 gives "week". Any ordinal
                // past 3 throws UnhandledCaseException instead of sending an unknown period.
                val periodName = when (form.period.ordinal) {
                    0 -> "day"
                    1 -> "week"
                    2 -> "month"
                    3 -> "all_time"
                    else -> throw UnhandledCaseException(0)
                }
                val rangeId = (form.location() as? RangeLeaderboardLocation)?.rangeId
                val countryCode = (form.location() as? CountryLeaderboardLocation)?.code
                // The filter fields that apply depend on the game mode's group in the switch map.
                val modeGroups = GameModeSwitchMap.`$SwitchMap$com$dralatia$library$enums$GameMode`
                val filter = form.filter
                // Each filter field is sent only for some mode groups. For example, a mode in
                // group 2 sends variantKey and groupKey but no targetKey or targetValue. A group
                // number not listed sends none of them, and a null filter sends none either.
                val targetKey = when (modeGroups[gameMode.ordinal]) {
                    1 -> filter?.targetKey
                    else -> null
                }
                val variantKey = when (modeGroups[gameMode.ordinal]) {
                    1, 2, 3 -> filter?.variantKey
                    else -> null
                }
                val targetValue = when (modeGroups[gameMode.ordinal]) {
                    1 -> filter?.targetValue
                    else -> null
                }
                val groupKey = when (modeGroups[gameMode.ordinal]) {
                    2, 3, 4, 5, 6 -> filter?.groupKey
                    else -> null
                }
                // The fifth request field is always null here.
                val request = GetScoresRequest(
                    gameModeName, size, periodName, rangeId, null, countryCode,
                    groupKey, targetKey, variantKey, targetValue,
                )
                leaderboardApi.getScores(request)
            }
            4 -> {
                val statsApi = (receiver as StatsRepository).api
                // Only the mode's serverId goes into the request.
                val serverId = (argument as GameMode).serverId
                statsApi.getGameSessionsByGameMode(GameSessionsByGameModeRequest(serverId))
            }
            5 -> {
                val statsApi = (receiver as StatsRepository).api
                // Unlike case 4, the caller supplies the whole request, which is passed on as is.
                statsApi.getGameSessionsByGameMode(argument as GameSessionsByGameModeRequest)
            }
            6 -> {
                val statsApi = (receiver as StatsRepository).api
                val sessionIds = argument as List<Any?>
                // The request's second field is always null.
                statsApi.getGameSessions(GameSessionsRequest(sessionIds, null))
            }
            7 -> {
                val statsApi = (receiver as StatsRepository).api
                val clubs = argument as ArrayList<Any?>
                statsApi.updateUserClubs(UpdateUserClubRequest(clubs))
            }
            8 -> {
                val context = argument as Context
                val controller = receiver as ButtonController
                // The three behavior checks are independent, so one click can submit, then
                // navigate, then page back, in that order. The submit flag is true when CANCEL is
                // among the behaviors.
                if (ButtonBehaviors.hasSubmitBehavior(controller.info.behaviors)) {
                    val behaviors = controller.info.behaviors
                    controller.submit(context, behaviors.contains(ButtonBehavior.CANCEL))
                }
                if (ButtonBehaviors.hasNavigationBehavior(controller.info.behaviors)) {
                    controller.navigate(context, NavigationTargets.from(controller.info.behaviors))
                }
                if (controller.info.behaviors.contains(ButtonBehavior.PAGER_PREVIOUS)) {
                    // A button with PAGER_PREVIOUS but no pagerState throws instead of silently
                    // ignoring the click.
                    val pager = controller.pagerState
                        ?: throw IllegalStateException("Pager state is required for Buttons with pager click behaviors!")
                    pager.dispatch(PagerAction.PREVIOUS)
                }
                Unit
            }
            9 -> {
                val statsApi = (receiver as GameStatsRepository).statsApi
                val sessionId = argument as String
                statsApi.getGameStats(GameStatsRequest3(sessionId))
            }
            // Cases 10 to 14 pass the argument straight to the matching user API call with no
            // conversion.
            10 -> (receiver as UserRepository).api.gdoLogin(argument as GdoLoginRequest)
            11 -> (receiver as UserRepository).api.linkThirdParty(argument as LinkThirdPartyBody)
            12 -> (receiver as UserRepository).api.requestThirdPartyLinkCode(argument as RequestThirdPartyLinkCodeBody)
            13 -> (receiver as UserRepository).api.ssoLogin(argument as SsoLoginRequest)
            14 -> (receiver as UserRepository).api.updateUser(argument as UpdateUserRequest)
            15 -> {
                // Emits the held value (the null marker stands for null) and clears it.
                val latest = argument as Ref.ObjectRef<Any?>
                val value = latest.element
                (receiver as FlowCollector<Any?>).emit(if (value === FlowMarkers.NULL_VALUE) null else value)
                // Clearing after the emit keeps a later run from emitting the same value again. If
                // emit throws, the value stays held.
                latest.element = null
                Unit
            }
            16 -> {
                val provider = receiver as DeviceTokenProvider
                val channelId = provider.channelIdSource()
                val requestedChannelId = argument as String?
                if (channelId == null || requestedChannelId != channelId) {
                    // This check fails before any cache lookup or network call. It fails when the
                    // provider has no channel id, or when the requested one differs from it, which
                    // includes a null request.
                    return Result.failure<String>(AuthException("Channel mismatch."))
                }
                // Reuse the cached token unless it expires within 30 seconds.
                var token: String? = null
                val cached = provider.tokenCache.get() as DeviceToken?
                if (cached != null && requestedChannelId == cached.channelId) {
                    // For example, a token expiring at 100000 ms is reused only while the clock
                    // reads 70000 or less. A cached token for a different channel is never reused.
                    if (System.currentTimeMillis() <= cached.expiresAt - 30000) {
                        token = cached.token
                    }
                }
                if (token != null) {
                    return Result.success(token)
                }
                // If no token can be reused, a GET to api/auth/device authorised by the channel
                // fetches one. requestTime is taken before the call and passed to the parser.
                val client = provider.apiClient
                val urlBuilder = client.config.urlBuilder()
                urlBuilder.appendPath("api/auth/device")
                val uri = urlBuilder.build()
                val requestTime = System.currentTimeMillis()
                val request = AuthRequest(uri, "GET", ChannelAuth(channelId))
                val response = client.executor.execute(request, TokenResponseParser(requestTime, channelId))
                val body = response.value
                if (response.isSuccessful() && body != null) {
                    val fetched = body as DeviceToken
                    // The token is cached with its expiry, so the next run within the window takes
                    // the reuse path above.
                    provider.tokenCache.set(fetched.expiresAt, body)
                    Result.success(fetched.token)
                } else {
                    // A successful status with a null body also ends here. The message includes
                    // the response status.
                    Result.failure<String>(AuthException("Failed to fetch token: " + response.status))
                }
            }
            17 -> {
                // Waits until five seconds have passed since the last run, then a short pause before running.
                val runner = receiver as ThrottledRunner
                // Example: with lastRunAt 10000 and now 12000, remaining is 5000 + 10000 - 12000 =
                // 3000 ms. Once five seconds have passed, remaining is zero or negative and no
                // wait happens.
                val remaining = TimeUnit.SECONDS.toMillis(5L) + runner.lastRunAt - System.currentTimeMillis()
                if (remaining > 0L) {
                    delay(remaining)
                }
                // This 200 ms pause happens on every run, even when no throttle wait was needed.
                delay(200L)
                val succeeded: Boolean = (argument as suspend () -> Boolean)()
                // lastRunAt is set after the action returns, whatever its result, so the next
                // five-second window counts from completion. If the action throws, lastRunAt stays
                // unchanged.
                runner.lastRunAt = System.currentTimeMillis()
                succeeded
            }
            18 -> {
                val loader = argument as DataLoader
                val result: LoadResult = try {
                    // Any Throwable from load, cancellation included, becomes a LoadFailure
                    // carrying the counter's current value, so this case does not rethrow.
                    loader.load(true)
                } catch (e: Throwable) {
                    LoadFailure(loader.counter().current(), e)
                }
                // The second element of the pair is always true.
                Pair(result, true)
            }
            19 -> {
                // Same flow as case 0, but checks whether an email address is in use.
                val userApi = (receiver as AvailabilityChecker).userApi
                val email = argument as String
                userApi.isEmailInUse(IsEmailInUseRequest(email))
            }
            else -> (receiver as Store).handle(argument as StoreMessage)
        }
    }
}
