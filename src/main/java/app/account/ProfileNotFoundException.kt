package app.account

/**
 * The signed-in account has no user on the app's server yet: the server's user-not-found error,
 * under the names the sign-in view models match on.
 */
typealias ProfileNotFoundException = app.error.UserNotFoundException

typealias UserNotFoundException = app.error.UserNotFoundException
