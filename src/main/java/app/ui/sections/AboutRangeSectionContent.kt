/*
 * Holds three fixed Compose content blocks for an about-range section. Each is a ColumnScope
 * lambda, so its items stack inside the caller's Column. Titles and descriptions are resolved from
 * resource IDs through getStringRes at composition time. The variants differ only in how many
 * title and description pairs they show and in whether a header comes first.
 */
package app.ui.sections

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.SectionHeader
import app.ui.components.SectionLabel
import app.ui5.getStringRes

object AboutRangeSectionContent {

    /**
     * Shows two title and description label pairs.
     */
    val FIRST_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionLabel(title = getStringRes(2132018522), description = getStringRes(2132017872))
        SectionLabel(title = getStringRes(2132018493), description = getStringRes(2132017871))
    }

    /**
     * Shows five label pairs, with title IDs and description IDs each running in consecutive
     * order.
     */
    val SECOND_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionLabel(title = getStringRes(2132017890), description = getStringRes(2132017885))
        SectionLabel(title = getStringRes(2132017891), description = getStringRes(2132017886))
        SectionLabel(title = getStringRes(2132017892), description = getStringRes(2132017887))
        SectionLabel(title = getStringRes(2132017893), description = getStringRes(2132017888))
        SectionLabel(title = getStringRes(2132017894), description = getStringRes(2132017889))
    }

    /**
     * The only variant that opens with an icon header, followed by three label pairs.
     */
    val THIRD_VARIANT: @Composable ColumnScope.() -> Unit = {
        SectionHeader(title = getStringRes(2132017881), icon = PageLoader.icon)
        SectionLabel(title = getStringRes(2132017882), description = getStringRes(2132017874))
        SectionLabel(title = getStringRes(2132017883), description = getStringRes(2132017879))
        SectionLabel(title = getStringRes(2132017884), description = getStringRes(2132017880))
    }
}
