package app.dashboard

import app.model.DashboardFeature
import app.model.Range
import com.google.android.gms.common.api.ResolvableApiException

/*
 * DashboardViewModel's names for Home's contract. The state, its content and the e-mail message are
 * HomeFragment's types under other names. The actions and effects the view model handles under its
 * own names are below; where HomeFragment names the same effect, the name here hands out
 * HomeFragment's (the companion of DashboardEffect), so the fragment receives it.
 */

typealias DashboardUiState = HomeState

typealias DashboardContent = HomeListState

typealias EmailVerificationState = VerificationState

/** The view model's name for the event section's tab. */
typealias EventOption = HomeTab

/**
 * What Home's user does, as DashboardViewModel handles it. Opening the screen, the review answer,
 * the event tab and an event's card are HomeFragment's actions (Initialize, SetAppSentiment,
 * EventToggleTapAction, EventCardTapAction).
 */
sealed interface DashboardAction : ViewAction {
    object RetryLocation : DashboardAction
    object LocationPermissionGranted : DashboardAction
    object CheckInClicked : DashboardAction
    object AppReviewed : DashboardAction
    object ContactUsClicked : DashboardAction
    object SupportClicked : DashboardAction
    data class ShortcutClicked(val shortcut: String) : DashboardAction
    object EnableLocationClicked : DashboardAction
    object FindRangeClicked : DashboardAction
    object SettingsClicked : DashboardAction
    object WhatsNewDismissed : DashboardAction
    object NotificationsClicked : DashboardAction
    object MessagesClicked : DashboardAction
    object JoinEventClicked : DashboardAction
    object CommunityClicked : DashboardAction
    object SeeAllEventsClicked : DashboardAction
    object CreateEventClicked : DashboardAction
    object EventsInfoClicked : DashboardAction
    object RangeDetailsClicked : DashboardAction
    data class FeatureClicked(val feature: DashboardFeature) : DashboardAction
    object ManualCheckInClicked : DashboardAction
}

/** The e-mail verification message's buttons. */
sealed interface EmailVerificationAction : DashboardAction {
    object ResendEmail : EmailVerificationAction
    object Verify : EmailVerificationAction
    object ChangeEmail : EmailVerificationAction
    object Info : EmailVerificationAction
    object Close : EmailVerificationAction
}

/** What Home does in answer, as DashboardViewModel sends it. */
interface DashboardEffect : NavigationEffect {
    object ShowPrivacyPolicy : DashboardEffect
    object OpenSupport : DashboardEffect
    data class OpenShortcut(val shortcut: String) : DashboardEffect
    object OpenSettings : DashboardEffect
    object OpenNotifications : DashboardEffect
    object OpenEvents : DashboardEffect
    object ShowCreateEventIntro : DashboardEffect
    object OpenCreateEvent : DashboardEffect
    object ShowEventsInfo : DashboardEffect
    data class OpenRangeDetails(val range: Range) : DashboardEffect
    object OpenAngryBirds : DashboardEffect
    object ShowCheckInUnavailable : DashboardEffect

    /** The effects HomeFragment names, under the view model's names. */
    companion object {
        val RequestLocationPermission: NavigationEffect get() = app.dashboard.RequestLocationPermission
        val OpenContactUs: NavigationEffect get() = app.dashboard.OpenContactUs
        val ShowReviewPrompt: NavigationEffect get() = ShowReviewDialog
        val OpenStoreReview: NavigationEffect get() = ShowStoreDialog
        val OpenFeedback: NavigationEffect get() = ShowFeedbackDialog

        /** After a review the store listing opens. */
        val ShowReviewThanks: NavigationEffect get() = GoToStoreListing
        val CompleteProfileToCreateEvent: NavigationEffect get() = PromptCreateEvents
        val CompleteProfileToJoinEvent: NavigationEffect get() = PromptBrowseEvents
        val LocationPermissionMissing: NavigationEffect get() = ShowLocationDialog

        /** The messages icon opens the message center (Home's action 0x7f0a007b; which literal is which, inferred). */
        val OpenMessages: NavigationEffect get() = NavigateUp

        /** The community icon opens the friends screen (Home's action 0x7f0a0079; inferred likewise). */
        val OpenCommunity: NavigationEffect get() = BackEffect

        /** The e-mail message's change button opens the change-email pages (Home's ChangeEmailAction, edit=true). */
        val OpenChangeEmail: NavigationEffect get() = ClearEffect

        /**
         * The e-mail message's info button: Home's plain info dialog that HomeFragment names
         * ShowDeleteDialog. Its title and message (0x7f140275, 0x7f140274) sit between the "email"
         * label (0x7f140272) and the events' empty-state texts in the ids' alphabetical order.
         */
        val ShowEmailVerificationInfo: NavigationEffect get() = ShowDeleteDialog

        /**
         * No range within 500 m: Home asks whether the player is at a range anyway (HomeFragment's
         * ShowAtRangeConfirmation); yes is the manual check-in (its AtRangeConfirmationKey answer,
         * DashboardActionU). Inferred: the only one of Home's range dialogs that no effect sends.
         */
        val NoRangeNearby: NavigationEffect get() = ShowAtRangeConfirmation

        fun OpenEvent(eventId: String): NavigationEffect = GoToEventDetails(eventId)

        fun ShowError(error: Throwable): NavigationEffect = ErrorEffect(error)

        fun ResolveLocationSettings(error: ResolvableApiException): NavigationEffect =
            app.dashboard.ResolveLocationSettings(error)

        /** A check-in scans the bay's QR code (at the given range, or any with none). */
        fun OpenCheckIn(range: Range?): NavigationEffect = GoToScanQRCode(range)

        /** A hybrid range offers the ways to connect to its bays. */
        fun OpenRange(range: Range): NavigationEffect = GoToHybridRangeSelector(range)

        /** Several ranges nearby: the range picker opens on them, by their ids (Range.id, as the picker looks them up). */
        fun ShowRangePicker(rangeIds: List<String>): NavigationEffect = ShowMultipleRangesNearbySelector(ArrayList(rangeIds))
    }
}
