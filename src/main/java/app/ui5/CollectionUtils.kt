/*
 * Holds a restartable button composable and a shorthand for querying a MirrorScope. The button
 * records which of its arguments changed and skips its body when none did. It also registers
 * itself to be re-run on recomposition. The query shorthand always pairs the chosen filter with an
 * accept-all name filter.
 */
package app.ui5

import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.highlight.RankBadgeContent
import app.dispatch.Composer
import app.lambdas.ComposableLambdas
import app.mirrors.MirrorFilter
import app.mirrors.MirrorScope
import app.mirrors.NameFilters

const val ACTION_BUTTON_STABILITY = 0

/**
 * Secondary-styled action button whose content is built from [size] and [label].
 */
fun ActionButton(
    size: ButtonSize,
    label: Int,
    enabled: Boolean,
    clickable: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    slotTable: Int
) {
    val secondary = ButtonVariant.Secondary
    var resolvedEnabled = enabled
    var resolvedClickable = clickable
    composer.startRestartGroup(-89698306)
    // Each argument owns a pair of bits: label sets 256 if it changed or 128 if not, and onClick
    // sets 131072 or 65536. The constant 0x6c00 fills two more slots as fixed, and the bits for
    // size come only from slotTable.
    val dirtyFlags = slotTable or
        (if (composer.changedInt(label)) 256 else 128) or
        0x6c00 or
        (if (composer.changedInstance(onClick)) 131072 else 65536)
    // Masking with 0x12493 must give 74898, which means every slot reads unchanged and bit 0 is
    // clear. Only then, and only while the composer is skipping, is the body skipped.
    if ((0x12493 and dirtyFlags) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        StyledButtons.Button(
            secondary,
            onClick,
            true,
            true,
            null,
            ComposableLambdas.remember(1033499667, RankBadgeContent(size, label), composer),
            composer,
            ((dirtyFlags shr 12) and 0x70) or 0x30d86,
            16
        )
        resolvedEnabled = true
        resolvedClickable = true
    }
    val endRestartGroup = composer.endRestartGroup()
    // The re-run passes slotTable or 1, and with bit 0 set the skip test can never match, so a
    // restart always redraws the button.
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int ->
            ActionButton(size, label, resolvedEnabled, resolvedClickable, onClick, composer3, slotTable or 1)
        }
    }
}

// Bit 0 of [mask] selects the default filter instead of [filter].
fun MirrorScope.queryAll(filter: MirrorFilter?, mask: Int): Collection<*> {
    val resolvedFilter = if ((mask and 1) != 0) MirrorFilter.ALL else filter
    // When bit 0 is clear, a null filter goes through to queryMirrors as it is.
    return queryMirrors(resolvedFilter, NameFilters.ACCEPT_ALL)
}
