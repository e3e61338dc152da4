/*
 * Saves initial-data results: CourseConfigSync applies the course part, then the review settings
 * go to preferences.
 */
package app.config.sync

import android.content.SharedPreferences
import app.wifi.PrefsWriter
import com.dralatia.library.service.api.system.model.GetInitialDataResult
import location.dao.ClearDataDao
import location.dao.CourseDao

class InitialDataSaver(
    val preferences: SharedPreferences,
    val coursesDao: CourseDao,
    val clearDataDao: ClearDataDao,
) {
    /**
     * Course data goes first, so the review settings are written only if that call returns without
     * throwing.
     */
    suspend fun saveInitialData(result: GetInitialDataResult) {
        CourseConfigSync(this).applyInitialData(result)
        result.saveAppStoreReviewSettings()
    }

    // Review delays arrive in minutes and are stored in milliseconds.
    private fun GetInitialDataResult.saveAppStoreReviewSettings() {
        // The requirement count and the enabled flag are stored as received; only the four delays
        // are scaled.
        appStoreReviewSettings.let { settings ->
            PrefsWriter.put(preferences, "visit_my_practice_requirement", settings.visitStatsRequirementForReview)
            // Widening to Long before multiplying keeps the product in Long: 5 minutes gives 5 *
            // 60000 = 300000 ms.
            PrefsWriter.put(preferences, "disapprove_delta", settings.lastReviewDisapproveCooldown.toLong() * 60000)
            PrefsWriter.put(preferences, "approve_delta", settings.lastReviewApproveCooldown.toLong() * 60000)
            PrefsWriter.put(preferences, "last_range_session_holdoff", settings.rangeSessionHoldOff.toLong() * 60000)
            PrefsWriter.put(preferences, "new_user_holdoff", settings.newUserHoldoff.toLong() * 60000)
            PrefsWriter.put(preferences, "rating_dialog_enabled", settings.isEnabled)
        }
    }
}
