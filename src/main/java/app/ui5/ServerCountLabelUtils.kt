/*
 * Renders a label inside a padded box with a background, with an optional image before its text,
 * and converts between a space-separated string and a list of ParcelableItem values.
 * ServerCountLabel emits one box layout node, reusing it when possible; inside it come an optional
 * image group and then a text call, and the node group is closed last. parseServerIds splits a
 * string and classifies each token, and joinServerIds joins a non-empty list with single spaces.
 */
package app.ui5

import app.collections.ListUtils
import app.dispatch.ComposerSetters
import app.dispatch.RestartScope
import app.dispatch.UiComposer
import app.dispatch2.BinaryLambdaDispatch
import app.dispatch2.UnaryLambdaDispatch
import app.graphics.BasicShapes
import app.hashing.DoubleHashing
import app.ids.ServerIdParser
import app.material.TextComponents
import app.model.DistanceInsightArgument
import app.model.KeyInsightArgument
import app.model.ParcelableItem
import app.strings.NumberParsing
import app.strings.TextSplitter
import app.text.TypeStyle
import app.textstyles.ShadowStyles
import app.theme.PaddingTokens
import app.theme.SizeTokens
import app.theme.StatusPalette
import app.theme.SurfaceColors
import app.ui.box.BoxLayouts
import app.ui.image.CardSurface
import app.ui.modifier.BoxAlignments
import app.ui.modifier.ComposeModifiers
import app.ui.modifier.ModifierCompanion
import viewModel.LayoutNodeProperties

object ServerCountLabelUtils {
    
    const val DEFAULT_VALUE = 0

    /**
     * Compose component showing an optional icon and a text label inside a padded box.
     */
    fun ServerCountLabel(num: Int?, text: String, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1024514908)
        // Each parameter gets its own bit field: num uses the low bits (4 when changed, 2 when
        // not) and text the next three (32 or 16), and both are ORed with the caller's changed
        // bits.
        val i2 = changed or 
            (if (composer.changed(num)) 4 else 2) or 
            (if (composer.changed(text)) 32 else 16)
        // Mask 0x13 keeps bits 0, 1 and 4, and 18 means both arguments are reported unchanged with
        // bit 0 clear. Example: with changed = 0 and nothing changed, i2 is 2 or 16 = 18, so the
        // group is skipped when canSkip allows it; a changed text gives 34, which masks to 2, and
        // the box is emitted.
        if ((i2 and 0x13) == 18 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val a1 = ModifierCompanion.instance
            var b = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.a,
                SurfaceColors.bannerBackground,
                BasicShapes.defaultShape
            )
            val i5 = androidx.compose.foundation.layout.b_2.i(
                b,
                SizeTokens.bannerHorizontalPadding,
                SizeTokens.bannerVerticalPadding
            )
            val h = BoxAlignments.boxDefault
            val t = BoxLayouts.policyFor(h, false)
            val i3 = composer.compoundKeyHash
            val t2 = composer.currentLocalMap()
            val o = ComposeModifiers.materialize(composer, i5)
            // Create or reuse the box layout node
            val b1 = LayoutNodeProperties.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(b1)
            } else {
                composer.useNode()
            }
            ComposerSetters.update(composer, LayoutNodeProperties.setPolicy, t)
            ComposerSetters.update(composer, LayoutNodeProperties.setLocals, t2)
            val f = LayoutNodeProperties.setKeyHash
            // Writes the key hash only on insertion or when it no longer matches the remembered
            // one.
            if (composer.inserting || composer.rememberedValue() != i3) {
                DoubleHashing.applyKeyHash(i3, composer, i3, f)
            }
            ComposerSetters.update(composer, LayoutNodeProperties.setModifier, o)
            val a2 = androidx.compose.foundation.layout.a_2.a
            // The replace group is opened and closed whether num is null or not, so only its
            // contents differ between calls.
            composer.startReplaceGroup(-738013911)
            // A null num emits no image; a non-null one is passed to ResourcePainters.painterFor
            // as the image source.
            num?.let {
                val intValue = it.toInt()
                val i6 = androidx.compose.foundation.layout.c_2.j(
                    a2.a(a1, BoxAlignments.iconPosition),
                    PaddingTokens.iconSize
                )
                CardSurface.image(
                    ResourcePainters.painterFor(intValue, composer, 0),
                    null,
                    i6,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    48,
                    120
                )
            }
            composer.endGroup(false)
            val b2 = a2.a(a1, BoxAlignments.labelPosition)
            val c1 = ShadowStyles.elevatedShadow.style as TypeStyle
            // The text's flags come from the text bits of i2, shifted down: for i2 = 34, 34 shr 3
            // is 4, masking with 0xe keeps 4, and OR 0x180 gives 0x184.
            TextComponents.text(
                text,
                b2,
                StatusPalette.labelColor,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                c1,
                composer,
                (i2 shr 3 and 0xe) or 0x180,
                1572864,
                65528
            )
            // Closes the node group opened by startReusableNode.
            composer.endGroup(true)
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = BinaryLambdaDispatch(num, text, changed, 26)
        }
    }

    /**
     * Parse server IDs from a space-separated string.
     */
    fun parseServerIds(s: String): ArrayList<ParcelableItem> {
        // Tokens are split on single spaces. Each token is tried first as a number, giving a
        // DistanceInsightArgument, and then as a server id, giving a KeyInsightArgument.
        val tokens = TextSplitter.split(s, arrayOf(" ")) as Iterable<String>
        val result = ArrayList<ParcelableItem>()
        
        for (token in tokens) {
            val item: ParcelableItem? = NumberParsing.parseNumber(token)?.let { parsed ->
                DistanceInsightArgument(parsed.toDouble())
            } ?: ServerIdParser.parse(token)?.let { parsedId ->
                KeyInsightArgument(parsedId)
            }
            
            // Tokens that neither parser accepts are dropped, so the result keeps the input order
            // but may hold fewer items than there are tokens.
            if (item != null) {
                result.add(item)
            }
        }
        
        return result
    }

    /**
     * Join server IDs into a space-separated string; an empty list gives null.
     */
    fun joinServerIds(list: List<*>): String? {
        // An empty list returns null rather than an empty string; a non-empty list is joined by
        // ListUtils with a single space between elements.
        return list
            .takeIf { !it.isEmpty() }
            ?.let { ListUtils.join(it, " ", null, null, UnaryLambdaDispatch(3), 30) }
    }
}
