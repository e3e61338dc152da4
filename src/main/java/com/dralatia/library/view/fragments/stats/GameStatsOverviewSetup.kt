package com.dralatia.library.view.fragments.stats

import app.feature.stats.UpdatePgaShowGameStatsAction

/**
 * The assessment overview's extra setup, before its stats load: it asks the view model for the
 * mode's overview (OpenOverview), which reports the overview screen.
 */
fun GameStatsOverviewFragment.setupAssessmentMode() {
    viewModel.onAction(UpdatePgaShowGameStatsAction.OpenOverview.INSTANCE)
}
