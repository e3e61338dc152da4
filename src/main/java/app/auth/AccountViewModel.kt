/*
 * Holds two repositories and an analytics tracker; the signup-request and user-status collectors
 * read its service repository.
 */
package app.auth

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.course.ServiceRepository

class AccountViewModel(
    val authRepository: UserRepository,
    val systemRepository: ServiceRepository,
    val tracker: AnalyticsTracker
) : ViewModel()
