package app.eventdetail

import app.mvi.Callback

/*
 * The event details view model's names for the screen's state and effects, which the first commit
 * declares (or its screen names) under others: the same classes, joined here.
 */

/** The screen's state: [EventDetailsViewState]. */
typealias EventDetailUiState = EventDetailsViewState

/** When and where the event is, and who hosts it: [InfoViewState]. */
typealias EventSummary = InfoViewState

/** A day (date and time) of the event: [SingleDay]. */
typealias EventTitle = SingleDay

typealias NavigateBack = eventdetails.NavigateBack
typealias ShowPlayersRequired = eventdetails.OpenOptions
typealias NavigateToPlay = GoToJoinEvent
typealias NavigateToLeaderboard = GoToGameSetup
typealias ShowStatusInfo = eventdetails.ShowTitle
typealias NavigateToEdit = GoToManageRegistration
typealias OpenLink = GoToExternalEventLink
typealias OpenMaps = GoToMap
typealias MapsAppMissing = eventdetails.ShowMapsNotFound
typealias ShowDeleteConfirmation = eventdetails.ShowEndEventDialog
typealias ShowLeaveConfirmation = eventdetails.CompleteProfile
typealias NavigateToParticipants = GoToParticipantList
typealias ShowLoading = eventdetails.ShowErrorState
typealias ShowDeleted = eventdetails.ShowEventError
typealias ActionEventDetailsToParticipantList = ActionEventDetailsFragmentToEventParticipantListFragment

/** What the user does on the event details screen. */
sealed interface EventDetailAction : Callback

object BackClicked : EventDetailAction
/** Join (play) the event. */
object PlayClicked : EventDetailAction
/** Opens the game setup ([NavigateToLeaderboard]); the leaderboard opens from the status. */
object LeaderboardClicked : EventDetailAction
object LeaveClicked : EventDetailAction
object LeaveConfirmed : EventDetailAction
/** The event's status, which opens its leaderboard titled by it. */
object StatusClicked : EventDetailAction
/** Manage the user's registration. */
object EditClicked : EventDetailAction
object LinkClicked : EventDetailAction
object DirectionsClicked : EventDetailAction
/** End the private event (its host). */
object DeleteClicked : EventDetailAction
object DeleteConfirmed : EventDetailAction
object ShareClicked : EventDetailAction
object ParticipantsClicked : EventDetailAction
