/*
 * Maps each ButtonVariant to its colours: a surface/content ColorPair, a single colour value, a
 * Highlight built on that value and an optional brush pair. A separate helper merges the members
 * of entry groups into one set. toShape depends on toColorValue, so changing a variant's colour
 * there also changes its highlight.
 */
package app.ui5

import app.grouping.EntryGroup
import app.highlight.ButtonVariant
import app.highlight.BorderHighlight
import app.highlight.ContentHighlight
import app.highlight.RippleHighlight
import app.highlight.Highlight
import app.palette.AccentColors
import app.palette.AlertColors
import app.palette.NeutralColors
import app.styling.ColorPair
import app.theme.HighlightColors
import app.theme.StatusPalette
import java.util.HashSet

object StyleMappers {

    fun toGradientPair(e: ButtonVariant): ColorPair {
        return when (e) {
            ButtonVariant.PRIMARY -> ColorPair(StatusPalette.accentSurface, AccentColors.strong)
            ButtonVariant.SECONDARY -> ColorPair(StatusPalette.accentSurface, AccentColors.base)
            ButtonVariant.SUCCESS -> ColorPair(StatusPalette.lightSurface, NeutralColors.base)
            ButtonVariant.WARNING -> ColorPair(StatusPalette.lightSurface, NeutralColors.base)
            ButtonVariant.DESTRUCTIVE -> ColorPair(StatusPalette.neutralSurface, StatusPalette.neutralSurface)
            ButtonVariant.INFO -> ColorPair(NeutralColors.strong, NeutralColors.base)
            else -> ColorPair(StatusPalette.neutralSurface, StatusPalette.neutralSurface)
        }
    }

    // Returns null as soon as one group has no members.
    fun unionAll(iterable: Iterable<*>): HashSet<Any?>? {
        val result = HashSet<Any?>()
        // Elements are cast to EntryGroup, so any other element type throws when members() is
        // called.
        for (element in iterable as Iterable<EntryGroup>) {
            val items: Iterable<Any?>? = element.members() as Iterable<Any?>?
            when (items) {
                null -> {
                    // A null members() result discards everything merged so far, while an empty
                    // group adds nothing and the loop goes on. Duplicates across groups collapse
                    // because the result is a HashSet.
                    return null
                }

                else -> result.addAll(items)
            }
        }
        return result
    }

    fun toColorValue(e: ButtonVariant): Long {
        // There is no else branch because each of the seven variants is listed, so adding a
        // variant makes this when fail to compile until it is mapped.
        return when (e) {
            ButtonVariant.PRIMARY -> AccentColors.strong
            ButtonVariant.SECONDARY -> AccentColors.deep
            ButtonVariant.SUCCESS -> NeutralColors.strong
            ButtonVariant.WARNING -> NeutralColors.strong
            ButtonVariant.DESTRUCTIVE -> AlertColors.strong
            ButtonVariant.INFO -> NeutralColors.base
            ButtonVariant.FLEET -> NeutralColors.strong
        }
    }

    fun toShape(e: ButtonVariant): Highlight {
        val colorValue = toColorValue(e)
        // For example, PRIMARY gives RippleHighlight(AccentColors.strong) and WARNING gives
        // ContentHighlight(NeutralColors.strong); only SECONDARY and SUCCESS get a border.
        val highlight = when (e) {
            ButtonVariant.PRIMARY -> RippleHighlight(colorValue)
            ButtonVariant.SECONDARY -> BorderHighlight(colorValue)
            ButtonVariant.SUCCESS -> BorderHighlight(colorValue)

            ButtonVariant.WARNING -> ContentHighlight(colorValue)
            ButtonVariant.DESTRUCTIVE -> RippleHighlight(colorValue)
            ButtonVariant.INFO -> RippleHighlight(colorValue)
            ButtonVariant.FLEET -> RippleHighlight(colorValue)
        }
        return highlight

    }

    fun toBrushPair(e: ButtonVariant): ColorPair? {
        // Only SUCCESS and SECONDARY have a brush pair; every other variant returns null, so
        // callers must handle null.
        return when (e) {
            ButtonVariant.SUCCESS -> ColorPair(HighlightColors.soft, NeutralColors.base)
            ButtonVariant.SECONDARY -> ColorPair(HighlightColors.bold, AccentColors.base)
            ButtonVariant.DESTRUCTIVE -> null
            ButtonVariant.PRIMARY -> null
            ButtonVariant.INFO -> null
            ButtonVariant.WARNING -> null
            ButtonVariant.FLEET -> null
        }
    }

    const val NONE = 0
}
