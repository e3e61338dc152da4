package app.account2

/*
 * The sign-up screen's intents that SignupViewModel handles and no file declared: field edits,
 * checks of one field, and the two check boxes.
 */

data class EmailChanged(val text: String) : GdoIntent

data class PasswordChanged(val text: String) : GdoIntent

data object ValidateEmail : GdoIntent

data object ValidatePassword : GdoIntent

data object ValidateProfileName : GdoIntent

data object ToggleMarketingEmail : GdoIntent

data object TogglePrivacyPolicy : GdoIntent
