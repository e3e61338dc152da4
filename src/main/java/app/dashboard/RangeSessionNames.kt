package app.dashboard

import app.account.UserRepository
import app.core3.ModuleBindings
import app.course.ServiceRepository
import app.rating.ReviewBindings

/*
 * What a range check-in (CheckBarcodeCollector, RangeEnableCollector) calls, under the names the
 * collectors give it.
 */

/**
 * The player module's session: the signed-in user's cached settings copied into the module's
 * preferences, beside the selected range id the check-in has just saved there (rule 1: the
 * repository's syncModulePrefs, which nothing else calls).
 */
fun UserRepository.resetSession() = syncModulePrefs()

/** The selected range id, saved through the repository the view model holds. */
fun ServiceRepository.saveSelectedRangeId(key: String?) = ServiceRepository.saveSelectedRangeId(key)

/** A range session starts now: the time the review prompt's holdoff counts from (last_range_session). */
fun ModuleBindings.setLastTimestamp(time: Long) {
    ReviewBindings(services.application(), services.sharedPreferences()).lastRangeSession = time
}

/** RangeSelectorCallback's form of the collector: the decompiled suspend lambda's last argument, its continuation, is null. */
@Suppress("UNUSED_PARAMETER")
fun RangeEnableCollector(viewModel: RangeScanViewModel, barcode: String?, continuation: Any?) = RangeEnableCollector(viewModel, barcode)

/** The selector's store of the range session's time: the review rule's bindings the view model holds. */
val RangeScanViewModel.rangeStore: ModuleBindings get() = preferences

/** A range session starts now (as setLastTimestamp). */
fun ModuleBindings.saveTimestamp(time: Long) = setLastTimestamp(time)
