package app.account2

/** The sign-up view model's effects under the names it sends them by. */
typealias ProfileCreated = ProfileCreatedEvent

typealias SignupFailed = account.ShowDialog
