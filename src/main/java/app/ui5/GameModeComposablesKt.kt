/*
 * Builds the game-mode section of the event creation form. The layout puts a column with the mode
 * item on top and a configuration slot below it, and GameModeDataContent fills that slot with
 * GameModeConfigContent. The mode item is a clickable button with the mode's icon when the picker
 * flag is set, and disabled labeled text with the mode's name when it is not.
 * GameModeConfigContent picks a picker button by the runtime type of the configuration. None of
 * these functions holds state: each click becomes an Intent that is passed up through onIntent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavControllerViewModel
import buttons.ContentButton
import com.dralatia.library.enums.GameMode
import app.event.create.CreateEventEvent as Intent
import gamemode.SelectedHole
import app.event.create.ApproachChallenge as ApproachChallengeGameModeConfig
import app.event.create.ClosestToPin as ApproachGameModeConfig
import app.event.create.GameModeData
import app.event.create.TaldaBex as VirtualGolfGameModeConfig
import app.config.CreateEventConfiguration as GameModeConfig
import app.theme.DefaultPadding
import app.theme.IconSizeMedium
import app.theme.TextAndIconInverse
import unitlabels.toStringRes
import units.CompactDistanceUnit
import util.toDisplayText
import util.toLabelText

@Composable
fun GameModeItem(
    mode: GameMode,
    isVisible: Boolean,
    onClickMode: () -> Unit
) {
    // When the picker is not enabled, the mode is still shown, as disabled text, so the user sees
    // it but cannot open the picker.
    if (isVisible) {
        GameModeButton(mode = mode, onClick = onClickMode)
    } else {
        LabeledValueText(
            value = stringResource(mode.nameResId).toDisplayText(),
            label = stringResource(2132017921).toLabelText(),
            isEnabled = false
        )
    }
}

@Composable
fun GameModeDataContent(
    gameModeData: GameModeData,
    onIntent: (Intent) -> Unit,
) {
    GameModeDataLayout(gameModeData, onIntent) {
        GameModeConfigContent(gameModeData.configuration, onIntent)
    }
}

@Composable
fun GameModeDataLayout(
    gameModeData: GameModeData,
    onIntent: (Intent) -> Unit,
    gameModeConfigSlot: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DefaultPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The mode item comes first and the slot after it, and spacedBy puts one DefaultPadding
        // gap between the children.
        GameModeItem(
            gameModeData.configuration.gameMode,
            gameModeData.createPrivateEventGameModesPickerEnabled,
            onClickMode = { onIntent(Intent.GameModeClicked) },
        )
        // The slot runs in the ColumnScope, so a caller can put any content under the mode item
        // and not only GameModeConfigContent.
        gameModeConfigSlot()
    }
}

@Composable
fun GameModeButton(
    mode: GameMode,
    onClick: () -> Unit
) {
    // This is the same label resource as the disabled text in GameModeItem, so the label stays the
    // same in both forms.
    ContentButton(
        label = stringResource(2132017921).toLabelText(),
        onClick = onClick,
    ) {
        GameModeIcon(iconResId = mode.iconResId)
    }
}

@Composable
fun GameModeIcon(
    iconResId: Int
) {
    Icon(
        painter = painterResource(id = iconResId),
        contentDescription = null,
        modifier = Modifier.size(IconSizeMedium),
        tint = TextAndIconInverse
    )
}

@Composable
fun GameModeConfigContent(
    gameModeConfig: GameModeConfig,
    onIntent: (Intent) -> Unit,
) {
    // These are three separate type checks, not a when. A configuration that is none of these
    // types shows nothing below the mode item.
    if (gameModeConfig is ApproachGameModeConfig) {
        // currentSelection is null when no virtual hole is chosen, and the picker button then
        // receives null. For hole 7 at distance 150, a non-compact unit labelled L gives "<hole
        // text> 7 - 150 L", the compact unit gives "150L", and a null unit gives "150".
        val currentSelection = gameModeConfig.virtualHole?.let { hole ->
            val holeName = "${stringResource(2132017999)} ${hole.holeNumber}"
            val (distanceValue, distanceUnit) = hole.distance
            // Every unit except the compact one is separated from the value by a space
            val unitName = distanceUnit?.let { unit ->
                val label = stringResource(unit.toStringRes().resId)
                if (unit != CompactDistanceUnit) " $label" else label
            }
            SelectedHole(hole.id, "$holeName - $distanceValue${unitName ?: ""}")
        }

        SelectionPickerButton(
            currentSelection,
            stringResource(2132018569),
            { onIntent(Intent.VirtualHoleClicked) }
        )
    }

    if (gameModeConfig is ApproachChallengeGameModeConfig) {
        // The name is read only when a course exists, because currentSelection is built only in
        // that case.
        val selectedName = gameModeConfig.approachChallengeCourse?.name.orEmpty()
        val currentSelection = gameModeConfig.approachChallengeCourse?.let { SelectedHole(it.id, selectedName) }

        SelectionPickerButton(
            currentSelection,
            stringResource(2132018310),
            { onIntent(Intent.ApproachCourseClicked) }
        )
    }

    if (gameModeConfig is VirtualGolfGameModeConfig) {
        // The course is passed as it stands and may be null, so the button handles the unselected
        // case itself.
        TaldaBexCoursePickerButton(
            gameModeConfig.taldaBexCourse,
            { onIntent(Intent.TaldaBexCourseClicked) }
        )
    }
}

fun getViewModelInstance(viewModelStore: ViewModelStore): NavControllerViewModel {
    return NavControllerViewModel.getInstance(viewModelStore)
}
