package app.ui5

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.assignment2.AssignmentData
import app.assignment2.AssignmentsGroupData
import app.dispatch.Composer
import app.dispatch.Updaters
import app.geometry.PackingDefaults
import app.keys.KeyHashes
import app.layout.Arrangement
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.layout.Spacers
import app.material.TextsKt
import app.modifier.Alignment
import app.modifier.Modifier
import app.modifier.ModifierChain
import app.modifier.ModifierMaterializer
import app.node.NodeOps
import app.textstyles.BodyStyles
import app.textstyles.ShadowStyles
import app.text.TextAppearance
import app.theme.Dimens

const val ASSIGNMENT_CARDS_STABILITY = 0

/**
 * A column spaced by the standard dimen, with one card per group followed by a trailing spacer.
 */
fun AssignmentCardList(
    cardItems: ArrayList<AssignmentsGroupData>,
    onAssignmentCardTap: (AssignmentData) -> Unit,
    composer: Composer,
    slotTable: Int
) {
    var dirtyFlags = slotTable
    composer.startRestartGroup(10746242)
    if ((dirtyFlags and 6) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changedInstance(cardItems)) 4 else 2)
    }
    if ((dirtyFlags and 48) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changedInstance(onAssignmentCardTap)) 32 else 16)
    }
    // 19 covers bit 0 and the low bits of both slots; 18 (2+16) means both are unchanged and not
    // forced.
    if ((dirtyFlags and 19) == 18 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val start = Arrangement.start
        val spacing = Arrangement.spacedBy(Dimens.standard)
        val modifier = Modifier
        val columnPolicy = ColumnLayout.measurePolicy(spacing, Alignment.start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, NodeOps.setMeasurePolicy, columnPolicy)
        Updaters.set(composer, NodeOps.setLocals, localMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, NodeOps.setModifier, materialized)
        composer.startReplaceGroup(-1675209032)
        for (next in cardItems) {
            val nextGroupTitle = next.title
            val assignments = next.assignments
            // The callback slot (0x30) shifted left by 9 becomes the card's fifth slot (0x6000).
            // Header, subheader and list slots stay zero, so the card compares them itself.
            AssignmentCard(null, nextGroupTitle, next.value, assignments, onAssignmentCardTap, composer, (dirtyFlags shl 9) and 57344)
        }
        composer.end(false)
        Spacers.emit(composer, c_2.c(modifier, Dimens.standard))
        composer.end(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int ->
            AssignmentCardList(cardItems, onAssignmentCardTap, composer3, slotTable or 1)
        }
    }
}

fun AssignmentCard(
    modifier: Modifier?,
    header: String,
    subHeader: String,
    assignmentsList: ArrayList<AssignmentData>,
    onAssignmentCardTap: (AssignmentData) -> Unit,
    composer: Composer,
    slotTable: Int
) {
    composer.startRestartGroup(-744904561)
    // OR-ing 6 fills the modifier slot so it is never compared. The other checks read slotTable,
    // which is equivalent because 6 touches only those bits.
    var dirtyFlags = slotTable or 6

    if ((slotTable and 48) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changed(header)) 32 else 16)
    }

    if ((slotTable and 384) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changed(subHeader)) 256 else 128)
    }

    if ((slotTable and 3072) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changedInstance(assignmentsList)) 2048 else 1024)
    }

    if ((slotTable and 24576) == 0) {
        dirtyFlags = dirtyFlags or (if (composer.changedInstance(onAssignmentCardTap)) 16384 else 8192)
    }

    var resolvedModifier = modifier
    // 9362 is 2+16+128+1024+8192, all five slots unchanged, with bit 0 clear.
    if ((dirtyFlags and 9363) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        resolvedModifier = Modifier
        val spacing = Dimens.standard
        val cardModifier = b_2.l(resolvedModifier, 0f, spacing, 0f, 0f, 13)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(spacing), Alignment.start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, cardModifier)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, NodeOps.setMeasurePolicy, columnPolicy)
        Updaters.set(composer, NodeOps.setLocals, localMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, NodeOps.setModifier, materialized)

        // 1008 (0x3f0) keeps the header and subheader slots where CardHeader expects them, at 0x30
        // and 0x180.
        CardHeader(dirtyFlags and 1008, composer, null, header, subHeader)
        composer.startReplaceGroup(87403397)
        val iterator = assignmentsList.iterator()
        while (iterator.hasNext()) {
            // The callback slot (0x6000) shifted right by 9 becomes the callee's second slot
            // (0x30).
            AssignmentWidgets.renderAssignmentCard(iterator.next(), onAssignmentCardTap, composer, (dirtyFlags shr 9) and 112)
        }
        composer.end(false)
        composer.end(true)
    }

    // The restart block replays with the modifier the last run resolved, not the original
    // argument.
    val scopeModifier = resolvedModifier
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.block = { scopeComposer: Composer, _: Int ->
            AssignmentCard(scopeModifier, header, subHeader, assignmentsList, onAssignmentCardTap, scopeComposer, slotTable or 1)
        }
    }
}

fun CardHeader(
    conditionalMod: Int,
    composer: Composer,
    wrapped: ModifierChain?,
    header: String,
    subHeader: String
) {
    composer.startRestartGroup(-1172133789)
    // Slot 0 is filled so it is never compared; only header and subHeader decide skipping.
    var wrappedComposable = conditionalMod or 6
    if ((conditionalMod and 48) == 0) {
        wrappedComposable = wrappedComposable or (if (composer.changed(header)) 32 else 16)
    }
    if ((conditionalMod and 384) == 0) {
        wrappedComposable = wrappedComposable or (if (composer.changed(subHeader)) 256 else 128)
    }
    val resolvedModifier: ModifierChain?
    if ((wrappedComposable and 147) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        resolvedModifier = wrapped
    } else {
        val modifier = Modifier
        val fillWidth: FillElement = c_2.a
        val momentFactor = Alignment.centerVertically
        val horizontalArrangement = Arrangement.spaceBetween
        // spaceBetween with vertical centering puts the header at the start and the subheader at
        // the end of the row.
        val rowPolicy = RowLayout.measurePolicy(horizontalArrangement, momentFactor, composer, 54)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, fillWidth)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, NodeOps.setMeasurePolicy, rowPolicy)
        Updaters.set(composer, NodeOps.setLocals, localMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, NodeOps.setModifier, materialized)
        // The header slot (0x30) shifted right by 3 becomes Text's first slot (6).
        TextsKt.Text(header, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, BodyStyles.makeStyle, composer, (wrappedComposable shr 3) and 14, 0, 65534)
        // The subHeader slot (0x180) shifted right by 6 becomes Text's first slot (6).
        TextsKt.Text(subHeader, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, ShadowStyles.softShadow.value as TextAppearance, composer, (wrappedComposable shr 6) and 14, 0, 65534)
        composer.end(true)
        resolvedModifier = modifier
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int ->
            CardHeader(conditionalMod or 1, composer3, resolvedModifier, header, subHeader)
        }
    }
}

// Places value in the high 32 bits; the low 32 bits stay zero.
fun combineToLong(value: Int): Long {
    val lowWord = PackingDefaults.lowWord
    // 1 gives 4294967296. -1 gives 0xFFFFFFFF00000000, because the sign extension from toLong is
    // shifted out.
    return (value.toLong() shl 32) or (0L and 0xFFFFFFFFL)
}
