package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sections.AboutRangeSectionContent

/** The events info page: AboutRangeSectionContent's three label lists in order, in one scrolling column. */
@Composable
fun AboutRangeContent() {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        AboutRangeSectionContent.FIRST_VARIANT(this)
        AboutRangeSectionContent.SECOND_VARIANT(this)
        AboutRangeSectionContent.THIRD_VARIANT(this)
    }
}
