/*
 * Holds the dependencies and output stream for third-party linking: thirdPartyLogin emits its
 * results into events. The companion lists Facebook, Apple and Google as providers.
 */
package app.account3

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.config.sync.CourseConfigSync
import app.course.ServiceRepository
import com.dralatia.library.enums.ThirdParty
import kotlinx.coroutines.flow.MutableSharedFlow

class ThirdPartyLoginViewModel(
    val repository: UserRepository,
    val systemRepository: ServiceRepository,
    val tracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Built from the service repository's cache when the view model is constructed.
     */
    val settingsStore = CourseConfigSync(systemRepository.cache)
    val enabled = systemRepository.changeEmailAllowed
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped; otherwise emit
     * suspends until every collector takes it.
     */
    val events = MutableSharedFlow<Any>()

    companion object {
        val thirdPartyProviders = listOf(
            ThirdParty.FACEBOOK,
            ThirdParty.APPLE,
            ThirdParty.GOOGLE
        )
    }
}
