package app.account2

/*
 * The sign-up screen's intents under the names SignupViewModel handles them by; the screen
 * (SignUpWithEmailFragment, its senders and collectors) sends them under the first names.
 */

typealias EmailChanged = UpdateEmailAction

typealias PasswordChanged = UpdatePasswordAction

typealias ValidateEmail = GdoLoginIntent

typealias ValidatePassword = KeycloakLoginIntent

typealias ValidateProfileName = SkipIntent

typealias ToggleMarketingEmail = SingleEvent

typealias TogglePrivacyPolicy = OtherEvent

/** The sign-up screen's intents (ProfileNameUpdated's type): those of the form, GdoIntent. */
typealias SignUpIntent = GdoIntent

/** The typed text, as the view model reads a field edit. */
val UpdateEmailAction.text: String get() = email

val UpdatePasswordAction.text: String get() = password
