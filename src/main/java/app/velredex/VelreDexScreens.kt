/*
 * Compose content for the VelreDex setup state. VelreDexContent lays out one scrolling column and
 * shows each section only when its field in the state is non-null: the game mode panel, then the
 * course name, its configuration and the tee categories, then the rules. The helper composables
 * draw the game mode panel, the tee header, and one panel per tee with that tee's categories
 * joined into a single line.
 */
package app.velredex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import app.gamemode.ClosestToPin
import app.gamemode.TaldaBex
import app.golf.ui.GameModeContent
import app.golf.ui.GameModeTitle
import app.heading.Heading
import app.model.Tee
import app.size.HeadingSize
import app.text.TitledText
import app.theme.BackgroundColor
import app.theme.DividerColor
import app.theme.DividerThickness
import app.theme.SecondaryTextColor
import app.theme.Spacing
import app.typography.TextStyles
import app.ui5.getStringRes
import app.ui5.titledSection
import app.ui5.SurfaceComposables
import app.ui5.toDisplayText
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import com.dralatia.library.util.AgeGroup

// Sample category, built when this file is loaded and not used otherwise.
private val sampleCategory = LeaderboardCategory(
    "1",
    "Category 1",
    LeaderboardGender.MALE,
    AgeGroup.ADULT,
    null,
    true
)

@Composable
fun VelreDexContent(velreDexState: VelreDexState) {
    // Vertical scrolling lets long category lists and rules run past the screen height.
    Column(
        modifier = Modifier
            .background(BackgroundColor)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {

        velreDexState.gameMode?.let {
            GameModeSection(it)
        }
        // The course, configuration and tee sections are all nested in this block, so without a
        // course description none of them appear, even when teeAndCategoryList is set.
        velreDexState.gameModeCourseDescription?.let { gameModeDescription ->
            titledSection(
                title = getStringRes(R.string.course),
                value = gameModeDescription.courseName,
            )
            // The when has no else branch and picks a title string for ClosestToPin or TaldaBex,
            // while the value text comes from toDisplayText.
            gameModeDescription.configuration?.let { config ->
                titledSection(
                    title = getStringRes(
                        when (config) {
                            is ClosestToPin -> R.string.gcfs_determine_pin_distance
                            is TaldaBex -> R.string.gcfs_number_of_targets_configuration
                        }
                    ), value = config.toDisplayText()
                )
            }
            velreDexState.teeAndCategoryList?.let { setup ->
                TeeCategoriesHeader()
                // A null map hides the whole block, header included, while an empty map still
                // shows the header, followed by a warning panel instead of rows.
                if (setup.isEmpty()) {
                    SurfaceComposables.TitledPanel(
                        title = getStringRes(R.string.invalid_categories),
                        elevated = false,
                        icon = { CategoryWarningIcon() },
                    )
                } else {
                    TeeCategoryList(setup)
                    // The divider follows only a non-empty list and closes off the tee rows.
                    HorizontalDivider(thickness = DividerThickness, color = DividerColor)
                }
            }
        }
        // Rules sit outside the course block, so they show whenever they are non-null, even
        // without a course.
        velreDexState.rules?.let { rules ->
            TitledText(
                title = getStringRes(R.string.eventDetailRules),
                text = rules
            )
        }
    }
}

@Composable
fun GameModeSection(gameMode: GameMode) {
    // Elevated panel with the mode title as header and the mode content as body.
    SurfaceComposables.ContentPanel(
        elevated = true,
        header = { GameModeTitle(gameMode) }
    ) {
        GameModeContent(gameMode)
    }
}

@Composable
fun TeeCategoryList(teeAndCategoryList: Map<Tee, List<LeaderboardCategory>>) {
    Column {
        // Rows follow the map's iteration order, one row per Tee key.
        teeAndCategoryList.forEach {
            TeeCategoryRow(it.key, it.value)
        }
    }
}

@Composable
fun TeeCategoriesHeader() {
    // The sides and top use xLarge padding but the bottom uses only medium.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.xLarge,
                top = Spacing.xLarge,
                end = Spacing.xLarge,
                bottom = Spacing.medium
            )
    ) {
        Heading(
            text = getStringRes(R.string.tee_categories_title),
            size = HeadingSize.XSmall
        )
        Text(
            text = getStringRes(R.string.tee_categories_description),
            modifier = Modifier.padding(top = Spacing.small),
            color = SecondaryTextColor,
            style = TextStyles.body.style
        )
    }
}

@Composable
fun TeeCategoryRow(tee: Tee, categoryList: List<LeaderboardCategory>) {
    // Each category's toString() result is joined with a comma and space, so two categories
    // rendering as X and Y give "X, Y", and an empty list gives an empty string.
    val categories: String =
        categoryList.joinToString(", ") {
            it.toString()
        }
    SurfaceComposables.TitledPanel(
        title = tee.name,
        content = categories,
        elevated = false,
        icon = { TeeIndicator(tee) }
    )
}
