/*
 * Singleton holding three separate helpers: a composable info view laid out as a column, a
 * modifier helper for partial alpha, and a one-time native library load. The info view reads the
 * title, range address, details and external link from state, emits each optional row only when
 * its value is non-null, and registers a restart block with its own arguments. The loader keeps
 * the loaded flag, which is set only after a load returns normally.
 */
package com.facebook.imagepipeline.nativecode

import callback.ActionContent
import common.DetailRows
import common.ListItems
import common.StringResources
import common.TitleSplitter
import header.Headers
import app.eventdetail.InfoViewState
import infoview.InfoViewRestart
import infoview.InfoViewSingletons
import lambda.ComposableLambdas
import layout.Arrangement
import layout.ColumnLayout
import app.nativeloader.NativeLoader
import node.ComposeUiNodeSetters
import palette.Colors
import app.dispatch.Composer
import runtime.Updater
import shape.Shapes
import ui.Alignment
import ui.ComposeModifiers
import ui.Modifier
import ui.ModifierCompanion
import util.CommonHelpers

object NativeTranscoderLoader {
    /**
     * Because it is set after NativeLoader.loadLibrary returns, a load that throws leaves it false
     * and the next call tries again.
     */
    @JvmField
    var loaded = false

    /**
     * Shows the header, the title, the optional range address, the optional details and the
     * optional external link of [state] in a column.
     */
    @JvmStatic
    fun infoView(
        state: InfoViewState,
        onExternalLinkTap: () -> Unit,
        onRangeAddressTap: () -> Unit,
        usePrimaryHeader: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-813318315)
        // Each parameter owns a bit pair, set to 4, 32, 256 or 2048 when the composer sees it
        // changed and to 2, 16, 128 or 1024 otherwise, all ORed onto the caller's changed bits.
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(onExternalLinkTap)) 32 else 16) or
            (if (composer.changedInstance(onRangeAddressTap)) 256 else 128) or
            (if (composer.changed(usePrimaryHeader)) 2048 else 1024)
        // Nothing changed and the composer allows skipping.
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            // 0x493 keeps bit 1 plus the low bit of each pair, and 1170 is 1024+128+16+2; for
            // example, a changed state gives 4 instead of 2, the masked value becomes 1168, and
            // the body runs again.
            composer.skipToGroupEnd()
        } else {
            val titles = TitleSplitter.split(state.title, composer)
            val title = titles.first
            val subtitle = titles.second
            val modifier = androidx.compose.foundation.a_2.b(ModifierCompanion.EMPTY, Colors.BACKGROUND, Shapes.DEFAULT)
            val measurePolicy = ColumnLayout.measurePolicy(
                Arrangement.COLUMN_DEFAULT,
                Alignment.COLUMN_DEFAULT,
                composer,
                0
            )
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ComposeModifiers.materialize(composer, modifier)
            val factory = ComposeUiNodeSetters.CONSTRUCTOR
            // The existing node is reused on recomposition and a new one is created only while
            // inserting; the measure policy, local map and modifier are then written onto it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, ComposeUiNodeSetters.SET_MEASURE_POLICY, measurePolicy)
            Updater.set(composer, ComposeUiNodeSetters.SET_LOCAL_MAP, localMap)
            val setKeyHash = ComposeUiNodeSetters.SET_KEY_HASH
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids setting it again on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                CommonHelpers.updateKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            Updater.set(composer, ComposeUiNodeSetters.SET_MODIFIER, materialized)
            // usePrimaryHeader chooses which of two string resources the section header shows.
            Headers.section(
                StringResources.get(if (usePrimaryHeader) 2132017769 else 2132017820, composer),
                composer,
                0
            )
            ListItems.item(
                title, null, subtitle, false, 0L, 0L, 0L, null,
                InfoViewSingletons.TITLE_ICON, null, composer, 100663296, 762
            )
            // Each optional row sits in its own replace group, so a row appearing or disappearing
            // leaves the groups of the later rows unchanged.
            composer.startReplaceGroup(577370725)
            val rangeAddress = state.rangeAddress
            if (rangeAddress != null) {
                val icon = InfoViewSingletons.ADDRESS_ICON
                val trailing = ComposableLambdas.remember(-1401552532, ActionContent(onRangeAddressTap, 6), composer)
                ListItems.item(
                    rangeAddress.firstLine, null, rangeAddress.secondLine, false, 0L, 0L, 0L, null,
                    icon, trailing, composer, 905969664, 250
                )
            }
            composer.end(false)
            composer.startReplaceGroup(577387551)
            val primaryDetail = state.primaryDetail
            if (primaryDetail != null) {
                DetailRows.row(0, 4, composer, null, StringResources.get(2132017818, composer), primaryDetail)
            }
            composer.end(false)
            composer.startReplaceGroup(577394342)
            val secondaryDetail = state.secondaryDetail
            if (secondaryDetail != null) {
                DetailRows.row(0, 4, composer, null, StringResources.get(2132017817, composer), secondaryDetail)
            }
            composer.end(false)
            composer.startReplaceGroup(577401268)
            val externalLink = state.externalLink
            if (externalLink != null) {
                // dirty and 0x70 passes on only the bit pair that belongs to onExternalLinkTap.
                com.bumptech.glide.d_2.a(externalLink, onExternalLinkTap, composer, dirty and 0x70)
            }
            composer.end(false)
            // After the four replace groups are closed with end(false), end(true) closes the node
            // opened by startReusableNode.
            composer.end(true)
        }
        // A non-null scope means this call can be restarted; its block keeps the original
        // arguments and the caller's changed bits, not dirty, for that rerun.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = InfoViewRestart(state, onExternalLinkTap, onRangeAddressTap, usePrimaryHeader, changed)
        }
    }

    /** Applies [alpha] through a clipping graphics layer unless it is fully opaque. */
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier =
        if (alpha != 1.0f) {
            androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
        } else {
            modifier
        }

    @JvmStatic
    @Synchronized
    fun loadLibrary() {
        // Because the function is synchronized, concurrent callers load the library at most once
        // as long as loaded stays true.
        if (!loaded) {
            NativeLoader.loadLibrary("native-imagetranscoder")
            loaded = true
        }
    }

    const val DEFAULT_FLAGS: Int = 0
}
