package deleteaccount

/* The delete-account page's names for app.account4's state and effect. */

typealias DeleteAccountOverlay = app.account4.DeleteAccountScreenState
typealias ShowErrorDialog = app.account4.ShowErrorDialog
