package app.navigation

import app.account.UserRepository

/** What DashboardViewModel reads the user's profile through: the user repository. */
class Navigator(val userRepository: UserRepository)
