package app.ui.sections

import app.R

/** The icon of AboutRangeSectionContent's third list's header (a placeholder: the info icon). */
object PageLoader {
    val icon = R.drawable.ic_info_dialog
}
