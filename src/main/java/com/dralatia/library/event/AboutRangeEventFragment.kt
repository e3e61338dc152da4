/*
 * Hosts the AboutRangeContent composable inside a HiltFragment and handles no state or effects.
 */
package com.dralatia.library.event

import androidx.compose.runtime.Composable
import app.fragments.HiltFragment
import ui.AboutRangeContent

class AboutRangeEventFragment: HiltFragment() {

    @Composable
    override fun renderContent() {
        return AboutRangeContent()
    }

}
