/*
 * Top-level suspend functions that each turn their arguments into a request object and pass it to
 * an API or store reached through the holder parameter. The network helpers return that API's
 * Result unchanged. The automation helpers get a DAO from the automation store and run a
 * ClubListLambda on it inside RoomTransactions.executeInTransaction, using that DAO's database.
 * identifyContact is the only function that acts on the response: it feeds a successful value back
 * into PollingCoroutine. No state is shared between the functions.
 */
package app.event2

import app.account.UserRepository
import app.automation.AutomationSchedules
import app.course.LocationRouteService
import app.course.StatsRepository
import app.core3.ExecutorTask
import app.clubs.ui.ClubListLambda
import app.dralatia.mappers.DispatchersHolder
import app.ui5.MapBuilderHelper
import app.ui7.RoomTransactions
import app.model.Shot
import app.clubs.ui.CustomSwitchViews
import app.channel.PollingCoroutine
import app.channel.SavedStateHandleHolder
import app.model.OverlayState
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.feature.event.data.api.models.GetEventScoresRequest
import com.dralatia.library.service.api.stats.models.UpdateShotsByInternalIdsRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.service.api.user.models.SsoLinkRequest
import com.urbanairship.automation.engine.AutomationStore
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

suspend fun getEventScores(viewsHolder: CustomSwitchViews, eventGuid: String?, divisionGuid: String?): Result<EventScoresResponse?> {
    return viewsHolder.eventApi.getEventScores(
        parameters = GetEventScoresRequest(eventGuid, divisionGuid)
    )
}
suspend fun getRoute(
    locationRouteHolder: LocationRouteService, origin: LatLng, destination: LatLng
): Result<DirectionsResponse> {
    // Coordinates are sent as "latitude,longitude" strings, so LatLng(1.5, 2.0) becomes "1.5,2.0".
    return locationRouteHolder.directionsApi.fetchDirections(
        apiKey = "YOUR_GOOGLE_MAPS_API_KEY",
        origin = "${origin.latitude},${origin.longitude}",
        destination = "${destination.latitude},${destination.longitude}"
    )
}
suspend fun updateShotsHidden(holder: StatsRepository, guid: String, shots: List<Shot>): Result<Array<String>> {
    // Copies each shot's internalId in list order into a list sized to shots.size. An empty list
    // still sends a request, with no ids in it.
    val shotIds = ArrayList<Long>(shots.size)
    var i = 0
    val len = shots.size
    while (i < len) {
        shotIds.add(shots[i].internalId)
        i++
    }
    // The third constructor argument is true on every call.
    val request = UpdateShotsByInternalIdsRequest(guid, shotIds, true)
    return holder.statsApi.updateShotsByInternalIds(request)
}
suspend fun linkSso(
    holder: UserRepository, token: String, provider: DispatchersHolder
): Result<UserProfileResponse?> {
    val request = SsoLinkRequest(token, provider.typeId)
    return holder.userApi.ssoLink(request)
}
suspend fun login(userRepository: UserRepository, email: String, password: String): Result<UserProfileResponse> {
    val request = LoginRequest(email, password)
    return userRepository.userApi.login(request)
}
suspend fun runAutomationTransaction(holder: ExecutorTask, id: String, values: Set<String>) {
    // The cast throws ClassCastException if automationStore is not an AutomationStore. r()
    // supplies the AutomationSchedules DAO whose database runs the transaction.
    val dao: AutomationSchedules = (holder.automationStore as AutomationStore).r()
    val block = ClubListLambda(dao, id, values, 4)
    // Runs the DAO update inside a database transaction.
    RoomTransactions.executeInTransaction(dao.database, block)
}
suspend fun <T> updateAutomation(holder: ExecutorTask, id: String, block: Function1<@ParameterName(name = "it") T?, T?>): T? {
    val dao = (holder.automationStore as AutomationStore).r()
    // Whatever the transaction block yields, including null, is returned to the caller.
    return RoomTransactions.executeInTransaction(dao.database, ClubListLambda(dao, id, block))
}
suspend fun <T> updateAutomationList(
    source: ExecutorTask, inputList: List<String>,
    mapper: Function2<@ParameterName(name = "it") T?, T?, T?>
): T? {
    val schedules = (source.automationStore as AutomationStore).r()
    // Same pattern as updateAutomation, but the block receives the whole id list and the
    // two-argument mapper.
    return RoomTransactions.executeInTransaction(schedules.database, ClubListLambda(schedules, inputList, mapper))
}
suspend fun removeAutomation(source: ExecutorTask, first: String, second: String?): Boolean {
    return (source.automationStore as AutomationStore).u(first, second)
}
suspend fun identifyContact(
    holder: PollingCoroutine, channelId: String, tokenHolder: SavedStateHandleHolder
): Boolean {
    // contact_id is null when there is no current contact.
    val result = holder.contactApi.identify(
        channelId,
        attributes = MapBuilderHelper.jsonMapOf(
            Pair(
                "named_user_id",
                tokenHolder.namedUserId
            ), Pair("type", "identify"),
            Pair("contact_id", holder.currentContact()?.id),
            Pair("possibly_orphaned_contact_id", PollingCoroutine.possiblyOrphanedContactId(holder))
        )
    )
    // The identify result is applied only when the call succeeded and returned a non-null value.
    if (result.value != null && result.isSuccessful()) {
        val pushState = result.value as OverlayState?
        PollingCoroutine.applyIdentifyResult(holder, pushState, tokenHolder.namedUserId, false)
    }
    // A client error also returns true even though no state was applied; every other failure
    // returns false.
    return result.isSuccessful() || result.isClientError()
}
