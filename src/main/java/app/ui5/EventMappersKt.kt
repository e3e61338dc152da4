/*
 * Converts event records between the API model, the domain RangeEvent2 and RangeEventDto, and
 * holds pointer-input helpers that turn mouse clicks and long presses into text selection. The
 * string parsers match exact, case-sensitive text and send any unmatched value to a fixed fallback
 * constant. selectWithMouse updates the shared ClicksCounter before it picks a selection
 * granularity, so the count carries over from one down event to the next. selectAfterLongPress
 * drives a TextDragObserver through onStart, onDrag and then onStop or onCancel. When a drag ends
 * with a lift, both drag helpers consume the up change so that later handlers see it as consumed.
 */
package app.ui5

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.mouseToTouchSlopRatio
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import app.data.RangeEventDto
import app.event3.EventStatus
import app.event3.RangeEvent2
import app.game.parseGameMode
import app.model.TeeType
import app.selection.TextFieldMouseSelectionObserver
import app.time.Timestamp
import app.dralatia.mappers.HoleCount
import com.dralatia.library.feature.event.data.api.models.RangeEvent as ApiRangeEvent
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.feature.event.domain.models.Sponsor
import com.dralatia.library.util.AgeGroup
import java.util.concurrent.CancellationException

/**
 * Matching is case-sensitive, so "ended" or "Canceled" both fall to the else branch and yield
 * CANCELED.
 */
fun parseEventStatus(fromName: String): EventStatus = when (fromName) {
    "Upcoming" -> EventStatus.UPCOMING
    "Ongoing" -> EventStatus.ONGOING
    "Ended" -> EventStatus.ENDED
    else -> EventStatus.CANCELED
}

// Waits until every pointer of an event has gone down
suspend fun AwaitPointerEventScope.awaitAllPointersDown(): PointerEvent {
    var event: PointerEvent
    do {
        // The test ignores consumption, so a press already consumed by another handler in this
        // pass still ends the loop; any event with a change that is not a fresh press is skipped.
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.fastAll { it.changedToDownIgnoreConsumed() })
    return event
}

suspend fun AwaitPointerEventScope.selectWithMouse(
    observer: TextFieldMouseSelectionObserver,
    clicksCounter: ClicksCounter,
    down: PointerEvent
) {
    // Clicks close together in time and position count as one multi-click
    val previousClick = clicksCounter.prevClick
    // Only the first change is treated as the click; other pointers pressed in the same event do
    // not affect the count.
    val newClick = down.changes[0]
    if (previousClick != null) {
        val viewConfiguration = clicksCounter.viewConfiguration
        // The comparison is strict: with a 300 ms timeout, a press 250 ms after the previous one
        // may extend the count, while one exactly 300 ms later resets it to 1.
        if (newClick.uptimeMillis - previousClick.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
            // The slop follows the previous click's pointer type, and a mouse scales touchSlop by
            // mouseToTouchSlopRatio.
            val slop = if (previousClick.type == PointerType.Mouse) {
                viewConfiguration.touchSlop * mouseToTouchSlopRatio
            } else {
                viewConfiguration.touchSlop
            }
            if ((previousClick.position - newClick.position).getDistance() < slop) {
                clicksCounter.clicks++
            } else {
                clicksCounter.clicks = 1
            }
        } else {
            clicksCounter.clicks = 1
        }
    } else {
        clicksCounter.clicks = 1
    }
    // This is stored before the enabled and layout checks below, so a click on a disabled or empty
    // field still counts toward the next multi-click.
    clicksCounter.prevClick = newClick

    val downChange = down.changes[0]
    // One click selects by character, two by word, more by paragraph
    val adjustment = when (clicksCounter.clicks) {
        1 -> SelectionAdjustment.None
        2 -> SelectionAdjustment.Word
        else -> SelectionAdjustment.Paragraph
    }
    val downPosition = downChange.position
    val manager = observer.manager
    val state = manager.state
    // Returns without consuming anything, although the click count has already changed.
    if (!manager.enabled || manager.value.text.isEmpty() || state == null || state.layoutResult == null) {
        return
    }
    manager.focusRequester?.requestFocus(FocusDirection.Enter)
    manager.dragBeginPosition = downPosition
    manager.previousRawDragOffset = -1
    manager.enterSelectionMode(true)
    observer.updateMouseSelection(manager.value, manager.dragBeginPosition, true, adjustment)

    // drag returns true when the pointer lifted and false when it was cancelled; a move is
    // consumed only when observer.onDrag returns true.
    val shouldConsumeUp = drag(downChange.id) {
        if (observer.onDrag(it.position, adjustment)) {
            it.consume()
        }
    }
    // Consuming the up change keeps later handlers from treating the end of the selection drag as
    // a fresh click.
    if (shouldConsumeUp) {
        currentEvent.changes.fastForEach {
            if (it.changedToUp()) {
                it.consume()
            }
        }
    }
}

suspend fun AwaitPointerEventScope.selectAfterLongPress(observer: TextDragObserver, downEvent: PointerEvent) {
    try {
        val firstDown = downEvent.changes.first()
        // A null result means the press was released or cancelled before the long-press timeout,
        // and the observer is never called.
        val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
        val longPressPosition = longPress.position
        // Unlike selectWithMouse, the slop here depends on the type of the current down, not of an
        // earlier click.
        val slop = if (firstDown.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * mouseToTouchSlopRatio
        } else {
            viewConfiguration.touchSlop
        }
        // The long press only starts a selection if the pointer stayed near its down position
        if ((firstDown.position - longPressPosition).getDistance() < slop) {
            observer.onStart(longPressPosition)
            // The observer receives each move as a delta from positionChange rather than an
            // absolute position, and every change is consumed.
            val dragCompletedWithUp = drag(longPress.id) {
                observer.onDrag(it.positionChange())
                it.consume()
            }
            if (dragCompletedWithUp) {
                currentEvent.changes.fastForEach {
                    if (it.changedToUp()) {
                        it.consume()
                    }
                }
                observer.onStop()
            } else {
                // The drag ended without a lift, so the observer is told to cancel rather than
                // stop.
                observer.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // The observer is cancelled first, and the exception is rethrown so that coroutine
        // cancellation still propagates.
        observer.onCancel()
        throw e
    }
}

/**
 * fastAll is true for an empty list, so an event with no changes also counts as from a mouse.
 */
fun PointerEvent.isFromMouse(): Boolean = changes.fastAll { it.type == PointerType.Mouse }

/**
 * An unmatched id, including "long" or a capitalised colour such as "Red", yields LONG.
 */
fun parseTeeColor(teeId: String): TeeType = when (teeId) {
    "silver" -> TeeType.SILVER
    "white" -> TeeType.WHITE
    "yellow" -> TeeType.YELLOW
    "mid" -> TeeType.MID
    "red" -> TeeType.RED
    "blue" -> TeeType.BLUE
    "gold" -> TeeType.GOLD
    "black" -> TeeType.BLACK
    "green" -> TeeType.GREEN
    "short" -> TeeType.SHORT
    "taupe" -> TeeType.TAUPE
    else -> TeeType.LONG
}

/**
 * Dates and timestamps become strings through toString; a null userJoined or userLastResult stays
 * null.
 */
fun RangeEvent2.toApiEvent(): RangeEventDto = RangeEventDto(
    id = id, name = name, rangeId = rangeId, status = status, hostUserId = hostUserId,
    userJoined = userJoined?.toString(), userLastResult = userLastResult?.toString(),
    start = start.toString(), end = end.toString(), gameMode = gameMode, courseName = courseName,
    holeSet = holeSet, rules = rules, termsAndConditions = termsAndConditions,
    numberOfPlayers = numberOfPlayers, maxNumberOfPlayers = maxNumberOfPlayers, host = host,
    coHost = coHost, link = link, description = description, configurationId = configurationId,
    courseId = courseId, prizes = prizes, sponsors = sponsors, lastUpdate = lastUpdate.toString(),
    leaderboardCategories = leaderboardCategories, imageUrl = imageUrl
)

fun ApiRangeEvent.toDomainEvent(): RangeEvent2 {
    val mode = parseGameMode(this.gameMode)

    return RangeEvent2(
        id = this.id,
        name = this.name,
        rangeId = this.rangeId,
        status = parseEventStatus(this.status),
        hostUserId = this.hostUserId,
        userJoined = this.userJoined?.toGMTDate(),
        userLastResult = this.userLastResult?.toGMTDate(),
        start = this.start.toGMTDate(),
        end = this.end.toGMTDate(),
        gameMode = mode,
        courseName = this.courseName,
        holeSet = this.holeSet?.let { HoleCount.fromInt(it.toInt()) },
        rules = this.rules,
        termsAndConditions = this.termsAndConditions,
        numberOfPlayers = this.numberOfPlayers,
        maxNumberOfPlayers = this.maxNumberOfPlayers,
        host = this.host,
        coHost = this.coHost,
        link = this.link,
        description = this.description,
        configurationId = this.configurationId,
        courseId = this.courseId,
        prizes = this.prizes,
        sponsors = this.sponsors.map { Sponsor(it.name, it.imageUrl) },
        lastUpdate = Timestamp.parse(this.lastUpdate),
        leaderboardCategories = this.leaderboardCategories.map {
            // "AllAges" and "AllLevels" become null; any other unmatched gender gives ALL_GENDERS
            // and any unmatched age group gives SENIOR.
            LeaderboardCategory(
                keyId = it.keyId,
                name = it.name,
                gender = when (it.gender) {
                    "Female" -> LeaderboardGender.FEMALE
                    "Male" -> LeaderboardGender.MALE
                    else -> LeaderboardGender.ALL_GENDERS
                },
                ageGroup = when (it.ageGroup) {
                    "AllAges" -> null
                    "Junior" -> AgeGroup.JUNIOR
                    "Adult" -> AgeGroup.ADULT
                    else -> AgeGroup.SENIOR
                },
                skillLevel = when (it.skillLevel) {
                    "AllLevels" -> null
                    else -> parseSkillLevel(it.skillLevel)
                },
                includedIn = it.includedIn,
                teeId = it.teeId
            )
        },
        imageUrl = this.imageUrl
    )
}
