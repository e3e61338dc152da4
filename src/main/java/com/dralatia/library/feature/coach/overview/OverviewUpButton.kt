package com.dralatia.library.feature.coach.overview

import androidx.lifecycle.lifecycleScope
import app.coach.AssignmentOverviewLoader
import kotlinx.coroutines.launch

/**
 * What the overview's up button does (the R8-merged CallbackDispatcher's case 5, taken in place):
 * the overview's Back intent, sent on the view's scope (AssignmentOverviewLoader).
 */
internal fun onMainActivity(fragment: AssignmentOverviewFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { AssignmentOverviewLoader(fragment)(this) }
}
