/*
 * Composable that resolves a hole type's label resource into its display string.
 */
package taldabex

import androidx.compose.runtime.Composable

import app.ui5.EventsComposables
import app.dralatia.mappers.HoleCount as HoleType

object HoleTypeLabel {
    @Composable
    operator fun invoke(holeType: HoleType): String = EventsComposables.stringResource(holeType.labelRes)
}
