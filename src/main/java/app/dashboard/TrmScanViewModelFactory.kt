/*
 * A plain ViewModel exposing repositories, preferences and a tracker; CheckBarcodeCollector reads
 * three of these fields directly.
 */
package app.dashboard

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import app.core3.ModuleBindings
import app.course.ServiceRepository

class TrmScanViewModelFactory(
    val dataRepository: UserRepository,
    val preferences: ModuleBindings,
    val systemRepository: ServiceRepository,
    val tracker: AnalyticsTracker
) : ViewModel()
