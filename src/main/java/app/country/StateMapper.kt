/*
 * Combines two values into one result, with id choosing the mapping and owner supplying the view
 * model or transformer it needs. Id 0 builds the country list, 1 the score type selector, 2 the
 * session summary, 3 maps a successful Result through a transformer, 4 builds event details, and
 * any other id builds an event card. Inputs arrive as Any? and are cast to each branch's types, so
 * a wrong input or owner for an id fails with ClassCastException.
 */
package app.country

import app.account.LeaderboardConfig
import app.account.UserRepository
import app.common.convertDistance
import app.common.convertSpeed
import app.common.isShareable
import app.common.splitDuration
import app.countrycode.CountryCode
import app.gamemode.CourseDescription
import app.event.Event
import app.event3.EventStatus
import app.eventcard.EventCardState
import app.eventcard.EventCardViewModel
import app.eventdetail.CanceledAction
import app.eventdetail.EventAction
import app.eventdetail.EventDetailViewModel
import app.eventdetail.EventDetailsViewState
import app.eventdetail.FullAction
import app.eventdetail.GameModeState
import app.eventdetail.HeaderViewState
import app.eventdetail.InfoViewState
import app.eventdetail.JoinAction
import app.eventdetail.OwnerAction
import app.eventdetail.RangeAddress
import app.eventdetail.UnavailableAction
import app.feature.scoretype.ScoreTypeListItem
import app.feature.scoretype.ScoreTypeSelectorHeaderState
import app.feature.scoretype.ScoreTypeSelectorState
import app.feature.scoretype.ScoreTypeSelectorViewModel
import app.flow.ResultTransformer
import app.events.CountryInfo
import app.leaderboard.LeaderboardState
import app.model.Range
import app.session.Session
import app.session.ui.SessionViewModel
import app.session.ui.SessionViewState
import app.stats.ShotStats
import app.stats.ShotStatsState
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import kotlin.math.roundToInt
import org.threeten.bp.format.DateTimeFormatter

class StateMapper(private val id: Int, private val owner: Any?) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (id) {
            0 -> {
                val countries = first as List<CountryInfo>
                val selectedCode = (second as CountryCode?)?.code
                val items = countries.map { countryInfo ->
                    val code = countryInfo.code
                    // A null selected code never matches, so with no selection every country is
                    // unselected and only the select-all row, placed first, is marked. Example:
                    // selected B over countries A and B gives select-all false, A false, B true.
                    val selected = if (selectedCode == null) false else code == selectedCode
                    Country(countryInfo.name, code, selected)
                }
                SelectCountryState(listOf<Selection>(SelectAll(selectedCode == null)) + items, false)
            }
            1 -> {
                val club = first as Club
                val selections = second as List<ScoreTypeSelection>
                // An item is marked when its selection equals the one in the view model's current
                // data.
                val data = (owner as ScoreTypeSelectorViewModel).currentData()
                val items = selections.map { selection ->
                    ScoreTypeListItem(selection, selection == data.selection)
                }
                val header = ScoreTypeSelectorHeaderState(club.displayName, club.nickname)
                ScoreTypeSelectorState(items, header)
            }
            2 -> {
                val session = first as Session
                val stats = second as ShotStats
                val name = session.name
                val players = session.players
                val playerCount = players.size
                val invitationCount = session.invitations.size
                val viewModel = owner as SessionViewModel
                // A user counts as a participant when any player's userId equals the current user
                // id value.
                val isParticipant = players.any { it.userId == viewModel.userRepository.userId.value }
                val userRepository = viewModel.userRepository
                val distanceType = userRepository.distanceType()
                val speedUnit = userRepository.speedUnit()
                // Values are converted to the user's units and rounded to whole numbers, so 12.5
                // becomes 13.
                val distance = convertDistance(distanceType, stats.distance).roundToInt()
                val ballSpeed = convertSpeed(speedUnit, stats.ballSpeed).roundToInt()
                // Club speed is optional and stays null, with no unit pair, when stats lack it.
                val clubSpeed = stats.clubSpeed?.let { convertSpeed(speedUnit, it.toDouble()).roundToInt() }
                val distancePair = Pair(distance, distanceType)
                val ballSpeedPair = Pair(ballSpeed, speedUnit)
                val clubSpeedPair = if (clubSpeed != null) Pair(clubSpeed, speedUnit) else null
                val duration = splitDuration(stats.duration)
                val statsState = ShotStatsState(distancePair, ballSpeedPair, clubSpeedPair, stats.shots, stats.points, duration)
                SessionViewState(name, playerCount, invitationCount, isParticipant, statsState, session.venue)
            }
            3 -> {
                val result = first as Result<Any?>
                val exception = result.exceptionOrNull()
                // A failure passes its exception on without calling the transformer; a success
                // hands its value, which may itself be null, plus second to the transformer.
                if (exception == null) {
                    Result.success((owner as ResultTransformer).transform(result.getOrNull(), second))
                } else {
                    Result.failure<Any?>(exception)
                }
            }
            4 -> {
                val (event, course) = first as Pair<Event, CourseDescription>
                val range = second as Range?
                val viewModel = owner as EventDetailViewModel
                val permissions = viewModel.permissions
                val userId = (permissions.userRepository as UserRepository).userId.value
                val ownerId = event.ownerId
                // Two null ids do not count as ownership, and otherwise the ids must be equal, so
                // a null owner never matches a signed-in user.
                val isOwner = if (ownerId == null && userId == null) false else ownerId == userId
                val maxParticipants = event.maxParticipants
                val participantCount = event.participantCount
                // Gives text such as 5 without a limit and 5/10 with one; the event counts as full
                // once the count reaches the limit.
                val participantsText =
                    if (maxParticipants == null) participantCount.toString() else "$participantCount/$maxParticipants"
                val isFull = maxParticipants != null && participantCount >= maxParticipants
                val gameModeState = GameModeState(event.gameMode, course)
                // The list shows only with the flag on and 1 to 100 participants, so 0 or 101 hide
                // it.
                val showParticipants =
                    if (!viewModel.featureFlags.isEnabled("create_private_event_participant_list_enabled")) false
                    else participantCount in 1..100
                val status = event.status
                val header = HeaderViewState(
                    status, event.name, participantsText, isFull, showParticipants, gameModeState, event.imageUrl
                )
                val schedule = viewModel.scheduleMapper.map(event)
                val address = if (range != null) RangeAddress(range.address, range.displayName()) else null
                val info = InfoViewState(schedule, address, event.description, event.rules, event.prizes)
                val ownedEvent = if (isOwner) event else null
                // Only the owner gets a link.
                val link = if (ownedEvent != null) viewModel.linkBuilder.build(ownedEvent) else null
                // Start time uses a fixed day, abbreviated month, year and 24-hour time pattern.
                val startTime = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(event.startTime)
                val ended = status == EventStatus.ENDED
                val canceled = status == EventStatus.CANCELED
                val categories: Iterable<LeaderboardCategory> = event.leaderboardCategories
                // Without an included leaderboard category the event is unavailable once all categories are taken
                val unavailable = if (categories.any { it.includedIn }) {
                    false
                } else {
                    // Compares the repository's category count with the default configuration's
                    // count.
                    viewModel.categoryRepository.categories().size == LeaderboardConfig.DEFAULT.categoryCount()
                }
                val hasAccessCode = event.accessCode != null
                // Branch order sets precedence: an ended event offers no action, then canceled,
                // owner, unavailable, access code and full are checked in turn. So the owner of a
                // full event sees OwnerAction, and a full event with an access code still gets
                // JoinAction(true).
                val action: EventAction? = when {
                    ended -> null
                    canceled -> CanceledAction
                    isOwner -> OwnerAction
                    unavailable -> UnavailableAction
                    hasAccessCode -> JoinAction(true)
                    maxParticipants != null && participantCount >= maxParticipants -> FullAction
                    else -> JoinAction(false)
                }
                val shareable = isShareable(event)
                EventDetailsViewState(
                    header, info, event.organizer, link, event.contact, event.participants, startTime, action, shareable
                )
            }
            else -> {
                val event = first as Event
                val leaderboard = second as LeaderboardState
                val leaderboardId = event.leaderboardId
                val finished = event.finishedAt != null
                val profile = (owner as EventCardViewModel).profileRepository.currentProfile()
                // The card has a leaderboard only when leaderboardId is set and stays active until
                // finishedAt is set.
                EventCardState(leaderboard, profile, leaderboardId != null, !finished)
            }
        }
    }
}
