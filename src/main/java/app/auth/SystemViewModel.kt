/*
 * Gives screens the user repository, the analytics tracker and settings mapped from the service
 * repository's cache.
 */
package app.auth

import app.account.UserRepository
import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import config.mapConfig
import app.course.ServiceRepository

class SystemViewModel(
    val profileRepository: UserRepository,
    systemRepository: ServiceRepository,
    val tracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Computed once, when the view model is constructed.
     */
    val settings = systemRepository.cache.mapConfig()
}
