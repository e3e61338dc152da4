package app.ui.sections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.SectionHeader
import app.ui.components.SectionLabel
import app.ui5.EventsComposables

/**
 * Three fixed label lists. Each is a composable run inside a column, so the rows stack in the
 * order written.
 */
object AboutRangeSectionContent {

    /**
     * Each title id is paired with the description id passed in the same call.
     */
    val FIRST_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionLabel(title = EventsComposables.getStringRes(2132018522), description = EventsComposables.getStringRes(2132017872))
        SectionLabel(title = EventsComposables.getStringRes(2132018493), description = EventsComposables.getStringRes(2132017871))
    }

    val SECOND_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionLabel(title = EventsComposables.getStringRes(2132017890), description = EventsComposables.getStringRes(2132017885))
        SectionLabel(title = EventsComposables.getStringRes(2132017891), description = EventsComposables.getStringRes(2132017886))
        SectionLabel(title = EventsComposables.getStringRes(2132017892), description = EventsComposables.getStringRes(2132017887))
        SectionLabel(title = EventsComposables.getStringRes(2132017893), description = EventsComposables.getStringRes(2132017888))
        SectionLabel(title = EventsComposables.getStringRes(2132017894), description = EventsComposables.getStringRes(2132017889))
    }

    /**
     * Only this variant opens with a header and icon, followed by three title and description
     * rows.
     */
    val THIRD_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionHeader(title = EventsComposables.getStringRes(2132017881), icon = PageLoader.icon)
        SectionLabel(title = EventsComposables.getStringRes(2132017882), description = EventsComposables.getStringRes(2132017874))
        SectionLabel(title = EventsComposables.getStringRes(2132017883), description = EventsComposables.getStringRes(2132017879))
        SectionLabel(title = EventsComposables.getStringRes(2132017884), description = EventsComposables.getStringRes(2132017880))
    }
}
