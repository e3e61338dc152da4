package com.dralatia.library.rangeselection.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.listeners.ConfirmSelection

/**
 * The Wi-Fi connector's result in the picker (CallbackAdapter's case 5 and its RangesRefreshTask,
 * taken in place): only a connected result (RESULT_OK) goes on, once the picker is at least
 * started, by confirming the picked range, which opens its player (GoToTrh).
 */
internal fun MultipleRangesSelectorFragment.onWifiConnectorResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
        @Suppress("DEPRECATION")
        lifecycleScope.launchWhenStarted { sendIntent(ConfirmSelection) }
    }
}
