/*
 * Exposes the user repository and a DataSyncHolder built from the service repository's cache.
 */
package app.auth

import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.course.ServiceRepository

class SystemInfoViewModel(val userRepository: UserRepository, systemRepository: ServiceRepository) :
    ViewModel() {
    val systemInfoState = DataSyncHolder(systemRepository.cache)
}
