package com.dralatia.library.view.fragments.stats

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.feature.stats.UpdatePgaShowGameStatsAction
import app.ui7.OptionsMenuHelper

/**
 * The assessment list's extra setup: while its view lives, the menu's info item (id 1, as on the
 * assessment's details page) asks the view model for the info popover (OpenOverview), which comes
 * back as ShowInfoPopOver.
 */
fun GameStatsOverviewFragment.setupAssessmentMode() {
    requireActivity().addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
            OptionsMenuHelper.addShareMenuItem(this@setupAssessmentMode, menu)

        override fun onMenuItemSelected(menuItem: MenuItem) = (menuItem.itemId == 1).also {
            if (it) viewModel.onAction(UpdatePgaShowGameStatsAction.OpenOverview.INSTANCE)
        }
    }, viewLifecycleOwner)
}
