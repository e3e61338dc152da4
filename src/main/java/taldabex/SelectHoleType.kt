/*
 * Selector action that replaces the view model's current hole type.
 */
package taldabex

import app.dralatia.mappers.HoleCount as HoleType

internal data class SelectHoleType(
    val holeType: HoleType
) : SelectorAction
