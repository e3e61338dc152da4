package app.analytics2

import models.NamedProperties

/** The onboarding start screen's events (LoginViewModel2), without properties. */
sealed class AnalyticsEvent(override val name: String) : NamedProperties {
    override val properties: Map<String, Any?>? get() = null

    /** The e-mail login was chosen. */
    object MiniGameSectionViewed : AnalyticsEvent("Mini Game Section Viewed")

    /** Sign-up was chosen: the account form opens. */
    object AccountsFormViewed : AnalyticsEvent("Accounts Form Viewed")

    /** A forgotten password's code was sent to the typed address (SubmitBirthYearCoroutine). */
    object CashoutTapped : AnalyticsEvent("Password Reset Code Requested")
}
