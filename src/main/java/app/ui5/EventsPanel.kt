/*
 * Builds the events panel as a column. The column may show a range-switch dialog, then either the
 * list of events for the chosen tab or an empty-state view for that tab, between two spacers. Each
 * composable records in a bit set whether each argument changed and skips its body when all are
 * unchanged. It hands the relevant bits down to the child it calls, shifted into the child's own
 * slots. Two helpers at the end complete a task source from a Status, one through plain setters
 * and one through try setters.
 */
package app.ui5

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.apierrors.ApiErrors
import app.highlight.ButtonVariant
import app.cards.LambdaInvoker
import app.coroutine.EventsListData
import app.dashboard.HomeTab
import app.dashboard.RangeState
import app.dispatch.Composer
import app.dispatch.RememberedEmpty
import app.dispatch.Updaters
import app.emptystate.EmptyStateView
import app.errors.ComposeErrors
import app.failures.NoBranchException
import app.keys.KeyHashes
import app.layout.Arrangement
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.Spacers
import app.country.CountryListBuilder
import app.modifier.Alignment
import app.modifier.Modifier
import app.modifier.ModifierMaterializer
import app.node.NodeOps
import app.tasks.TaskSource
import app.theme.Dimens
import com.google.android.gms.common.api.Status

const val EVENTS_PANEL_STABILITY = 0

/**
 * Composes the panel's column node, and the range dialog appears only when eventRangeState is
 * non-null and the tab is Explore.
 */
fun EventToggleContent(
    eventToggleOption: HomeTab,
    eventRangeState: RangeState?,
    events: EventsListData,
    onSwitchRangeClick: () -> Unit,
    onEventClick: (Any) -> Unit,
    composer: Composer,
    slotTable: Int
) {
    composer.startRestartGroup(297417226)
    var i = slotTable
    // Each argument gets a two-bit slot that is filled here only when slotTable leaves it empty.
    // The higher bit means changed and the lower means unchanged, for example 4 or 2 for
    // eventToggleOption and 16384 or 8192 for onEventClick.
    if ((i and 6) == 0) {
        i = slotTable or (if (composer.changed(eventToggleOption)) 4 else 2)
    }
    if ((i and 0x30) == 0) {
        i = i or (if (composer.changed(eventRangeState)) 32 else 16)
    }
    if ((i and 0x180) == 0) {
        i = i or (if (composer.changedInstance(events)) 256 else 128)
    }
    if ((i and 0xc00) == 0) {
        i = i or (if (composer.changedInstance(onSwitchRangeClick)) 2048 else 1024)
    }
    if ((i and 0x6000) == 0) {
        i = i or (if (composer.changedInstance(onEventClick)) 16384 else 8192)
    }
    // 9362 is the sum of the five unchanged bits (2+16+128+1024+8192) with bit 0 clear. The whole
    // body is skipped only when every argument is unchanged and the composer allows skipping.
    if ((i and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val centerHorizontally = Alignment.centerHorizontally
        val buttonModifier = Modifier
        val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, centerHorizontally, composer, 48)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, buttonModifier)
        val factory = NodeOps.factory
        // The column node is created on first insertion and reused on later passes, and the
        // properties below are then written onto it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, NodeOps.setMeasurePolicy, columnPolicy)
        Updaters.set(composer, NodeOps.setLocals, localMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // so an unchanged hash causes no update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        Updaters.set(composer, NodeOps.setModifier, materialized)

        // Dialog button for switching ranges
        composer.startReplaceGroup(1113782973)
        if (eventRangeState != null) {
            composer.startReplaceGroup(1113783955)
            if (eventToggleOption == HomeTab.Explore) {
                // Shifting right by 6 moves the bits of onSwitchRangeClick from 1024 and 2048 down
                // to 16 and 32, the second slot of SwitchRangeButton. The bits of eventRangeState
                // fall outside the 0x70 mask.
                val i2 = (i shr 6) and 0x70
                SwitchRangeButton(eventRangeState, onSwitchRangeClick, composer, i2)
            }
            // The inner group is closed inside the null check that opened it, and the outer group
            // is closed after the check, so starts and ends stay paired whether or not the dialog
            // shows.
            composer.end(false)
        }
        composer.end(false)

        val spacing = Dimens.standard
        Spacers.emit(composer, c_2.j(buttonModifier, spacing))

        // Ordinal 0 maps to myEventsList and ordinal 1 to exploreList, and any other ordinal
        // throws NoBranchException.
        val eventsList: List<*> = when (eventToggleOption.ordinal) {
            0 -> events.myEventsList
            1 -> events.exploreList
            else -> throw NoBranchException(0)
        }

        // Separate group keys keep the empty-state view and the list in distinct groups as the
        // list empties or fills.
        if (eventsList.isEmpty()) {
            composer.startReplaceGroup(1113800652)
            // Only the slot bits of eventToggleOption are passed on, since it is the sole argument
            // of EventToggleIcons.
            val i2 = i and 0xe
            EventToggleIcons(eventToggleOption, composer, i2)
            composer.end(false)
        } else {
            composer.startReplaceGroup(1113802327)
            // Shifting right by 9 moves the bits of onEventClick from 8192 and 16384 down to 16
            // and 32, the slot that EventList reads for its callback.
            EventList(eventsList, onEventClick, composer, (i shr 9) and 0x70)
            composer.end(false)
        }

        Spacers.emit(composer, c_2.j(buttonModifier, spacing))
        // end(true) closes the column node that startReusableNode opened.
        composer.end(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    // The re-run passes slotTable or 1, which no skip test accepts, so the panel is fully
    // recomposed.
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int -> EventToggleContent(eventToggleOption, eventRangeState, events, onSwitchRangeClick, onEventClick, composer3, slotTable or 1) }
    }
}

/**
 * Shows an action dialog titled with eventRangeState.title, with a message formatted from its
 * label, and confirming it calls onSwitchRangeClick through a remembered wrapper.
 */
fun SwitchRangeButton(
    eventRangeState: RangeState,
    onSwitchRangeClick: () -> Unit,
    composer: Composer,
    slotTable: Int
) {
    var i = slotTable
    composer.startRestartGroup(103798689)
    if ((i and 6) == 0) {
        i = i or (if (composer.changed(eventRangeState)) 4 else 2)
    }
    if ((i and 0x30) == 0) {
        i = i or (if (composer.changedInstance(onSwitchRangeClick)) 32 else 16)
    }
    // (i and 0x13) equals 18 only when both arguments are unchanged (2+16) and bit 0 is clear, and
    // in every other case the body runs.
    if ((i and 0x13) != 18 || !composer.isSkipping()) {
        val message = StringResources.formatted(2132017842, arrayOf<Any?>(eventRangeState.label), composer)
        val variant = ButtonVariant.Secondary
        val buttonText = StringResources.string(2132017841, composer)
        composer.startReplaceGroup(-1726269700)
        // A slot value of 32 means onSwitchRangeClick changed, so the click wrapper is rebuilt. An
        // empty remembered slot forces the same rebuild on first composition.
        val invalid = (i and 0x70) == 32
        var remembered = composer.rememberedValue()
        if (invalid || remembered === RememberedEmpty.VALUE) {
            remembered = LambdaInvoker(onSwitchRangeClick, 2)
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as () -> Unit
        composer.end(false)

        StatsDialogs.ShowActionDialog(eventRangeState.title, message, variant, buttonText, null, onClick, composer, 384, 16)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int -> SwitchRangeButton(eventRangeState, onSwitchRangeClick, composer3, slotTable or 1) }
    }
}

/**
 * Lays out the events in a grid whose item content is a remembered builder over eventsList and
 * onEventClick.
 */
fun EventList(
    eventsList: List<*>,
    onEventClick: (Any) -> Unit,
    composer: Composer,
    slotTable: Int
) {
    var i = slotTable
    composer.startRestartGroup(449101049)
    if ((i and 6) == 0) {
        i = i or (if (composer.changedInstance(eventsList)) 4 else 2)
    }
    if ((i and 0x30) == 0) {
        i = i or (if (composer.changedInstance(onEventClick)) 32 else 16)
    }
    if ((i and 0x13) != 18 || !composer.isSkipping()) {
        val start = Arrangement.start
        val spacing = Arrangement.spacedBy(Dimens.standard)
        val contentPadding = b_2.a(2, 0f)
        composer.startReplaceGroup(-1061500724)
        // The builder is rebuilt when the slot for onEventClick reads changed or when the list
        // instance differs from the stored one. Otherwise the same builder is reused across
        // recompositions.
        val invalid = ((i and 0x70) == 32) or composer.changedInstance(eventsList)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === RememberedEmpty.VALUE) {
            remembered = CountryListBuilder(eventsList, onEventClick, 1)
            composer.updateRememberedValue(remembered)
        }
        val content = remembered as (Any?) -> Unit
        composer.end(false)

        CourseScaffold.Grid(null, null, contentPadding, spacing, null, null, false, content, composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int -> EventList(eventsList, onEventClick, composer3, slotTable or 1) }
    }
}

/**
 * Shows the empty-state message for the current tab inside an outer box. Ordinal 1 gets one image
 * and one pair of strings in a top-start box, and ordinal 0 gets another set in a centred box.
 */
fun EventToggleIcons(eventToggleOption: HomeTab, composer: Composer, slotTable: Int) {
    composer.startRestartGroup(1796676611)
    var i2 = slotTable
    if ((i2 and 6) == 0) {
        i2 = i2 or (if (composer.changed(eventToggleOption)) 4 else 2)
    }
    // (i2 and 3) equals 2 only when the tab is unchanged and bit 0 is clear, so only that case can
    // skip.
    if ((i2 and 3) != 2 || !composer.isSkipping()) {
        val modifier = Modifier
        val spacing = Dimens.standard
        val outerModifier = b_2.j(modifier, spacing, 0f, 2)
        val topStart = Alignment.topStart
        val outerPolicy = BoxLayout.measurePolicy(topStart, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, outerModifier)
        // The same node factory and setters serve both the outer box and whichever inner box is
        // composed.
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Updaters.set(composer, setMeasurePolicy, outerPolicy)
        val setLocals = NodeOps.setLocals
        Updaters.set(composer, setLocals, localMap)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        Updaters.set(composer, setModifier, materialized)
        // Any ordinal other than 0 or 1 throws the error that ComposeErrors.invalidBranch builds.
        when (eventToggleOption.ordinal) {
            1 -> {
                composer.startReplaceGroup(2131151607)
                val boxModifier = b_2.j(modifier, spacing, 0f, 2)
                val boxPolicy = BoxLayout.measurePolicy(topStart, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, boxPolicy)
                Updaters.set(composer, setLocals, innerLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    KeyHashes.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                Updaters.set(composer, setModifier, innerMaterialized)
                EmptyStateView.render(2131231236, StringResources.string(2132017789, composer), StringResources.string(2132017788, composer), null, composer, 0, 8)
                // The first end closes the inner box node and the second closes its replace group,
                // in the reverse order of opening.
                composer.end(true)
                composer.end(false)
            }
            0 -> {
                composer.startReplaceGroup(2130601140)
                val boxModifier = b_2.l(modifier, 0f, 0f, 0f, spacing, 7).then(c_2.a)
                val boxPolicy = BoxLayout.measurePolicy(Alignment.center, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap()
                val innerMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, setMeasurePolicy, boxPolicy)
                Updaters.set(composer, setLocals, innerLocalMap)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    KeyHashes.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                Updaters.set(composer, setModifier, innerMaterialized)
                EmptyStateView.render(2131231237, StringResources.string(2132017787, composer), StringResources.string(2132017786, composer), null, composer, 0, 8)
                composer.end(true)
                composer.end(false)
            }
            else -> throw ComposeErrors.invalidBranch(1177106087, composer, false)
        }
        // Closes the outer box node after whichever inner branch ran.
        composer.end(true)
    } else composer.skipToGroupEnd()
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { composer3: Composer, _: Int -> EventToggleIcons(eventToggleOption, composer3, slotTable or 1) }
    }
}

/**
 * When status.e() is true the result completes source, and otherwise source receives the error
 * that ApiErrors builds from the status.
 */
fun completeWithStatus(status: Status, result: Any?, source: TaskSource) {
    if (status.e()) {
        source.setResult(result)
        return
    }
    source.setError(ApiErrors.fromStatus(status))
}

/**
 * Uses the same branching as completeWithStatus but through the try variants, setting the result
 * through source.task and the error through source itself.
 */
fun tryCompleteWithStatus(status: Status, result: Any?, source: TaskSource) {
    if (status.e()) {
        source.task.trySetResult(result)
        return
    }
    source.trySetError(ApiErrors.fromStatus(status))
}
