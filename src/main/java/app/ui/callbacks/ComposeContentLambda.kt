/*
 * Implements one two-argument function object whose behaviour is chosen by an integer index, so a
 * single class can serve as the content block for many different composables. invoke receives a
 * Composer and a changed-flags number. It casts the captured arg to the type its branch expects,
 * then either skips the group or emits UI: text, icons, images, layout nodes with children, or
 * whole screen composables. Several branches keep callbacks, scopes or state in the composer's
 * slots and recreate them only when their inputs change or the slot still holds the empty
 * sentinel. Each branch ends by returning Unit.
 */
package app.ui.callbacks

import app.deferred.UiCallback
import app.dispatch2.NullaryLambdaDispatch
import android.content.Context
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import app.angrybirds.ui.AngryBirdsState
import app.angrybirds.ui.AngryBirdsSummary
import app.club.compose.ClubTypeItem
import clubtypes.ClubTypeSelector
import com.dralatia.library.R
import com.dralatia.library.club.AddClubActivity
import com.dralatia.library.event.termsandconditions.PrivateEventTermsAndConditionsFragment
import components.DetailOption
import components.HeaderSize
import components.IconLabelData
import components.OptionItem
import composables.ClubMenu
import composables.ColorDot
import composables.CourseScaffold
import app.ui5.EventsComposables
import composables.HeadToHeadScreen
import composables.LoadingIndicator
import app.ui5.ShotIcon
import app.ui5.SponsorScreens
import app.dispatch.StringFormatter
import dateformat.DateFormatter
import datetime.CalendarDate
import dispatch.ScopedActionDispatch
import draw.ClipModifiers
import eventlist.EventListItem
import flowstate.LifecycleFlowCollector
import app.fragments.ComposeFragment
import gamemode.GameModeItem
import graphics.ColorShapes
import heading.Header
import headers.SectionHeader
import image.ImageComposable
import layout.Arrangements
import layout.ColumnMeasure
import layout.RowMeasure
import material.ClubMenuBinder
import material.IconComposable
import material.TextComposable
import app.model.Tee
import app.dispatch4.BaseMviFragment
import node.NodeOps
import parameters.ParameterEntry
import parameters.ViewState
import platform.AndroidCompositionLocals
import progression.ProgressionState
import runtime.ComposeHelpers
import runtime.ComposeSingletons
import app.dispatch.Composer
import app.dispatch.ComposerCompanion
import runtime.EffectLauncher
import runtime.ObservableState
import runtime.ProduceStateBlock
import runtime.ScopeHolder
import runtime.StringConcat
import screens.GameModeCard
import app.ui7.PrivacyPolicyScreens
import app.ui7.ProgressionScreens
import app.ui7.ScoreCard
import screens.StatisticsScreen
import app.ui7.SummaryComposables
import screenstate.ScreenState
import app.country.Selection
import app.ui.sections.SelectorItemData
import shape.ShapeFactory
import shots.ShotsFlowHost
import app.ui.tag.TagSpans
import text.TextStyle
import theme.BackgroundColors
import theme.CornerTokens
import theme.PaddingTokens
import theme.SizeTokens
import theme.StatusPalette
import typography.AppTypography
import ui.Alignment
import ui.ModifierCompanion
import ui.ModifierMaterializer
import updaters.NodeHashUpdater
import java.util.Arrays
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KFunction

/**
 * Composable content shared by several screens; [screenIndex] selects the content
 * and [arg] carries the value it captured.
 */
class ComposeContentLambda(
    @JvmField val screenIndex: Int,
    @JvmField val arg: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch follows the same pattern: cast value to Composer, test the low two bits of
     * changed, then either skip or render from arg cast to that branch's type. An arg of the wrong
     * type throws ClassCastException at the cast. Any screenIndex outside 0 to 21, including
     * negatives, falls through to the else branch, which expects an ArrayList of ParameterEntry.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, changed: Any?): Any? {
        // This is the sentinel that rememberedValue returns for a slot that has not been filled
        // yet. Each remember step below compares against it by identity to decide whether to
        // create its value.
        val empty = ComposerCompanion.Empty
        // Base modifier that the size, clip and layout calls in several branches build on.
        val modifier = ModifierCompanion.Default
        // The captured value; its meaning depends entirely on screenIndex, so each branch casts it
        // separately.
        val target = arg
        when (screenIndex) {
            0 -> {
                val c = value as Composer
                // Nothing changed and the composer may skip this group.
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    // With changed of 6, 6 and 3 gives 2, so the group is skipped if the composer
                    // also reports isSkipping. With changed of 0 or 1 the low bits are not 2, so
                    // the content is always composed. The same test guards every branch.
                    c.skipToGroupEnd()
                } else {
                    // Shows the captured item's text through LoadingIndicator; the remaining
                    // arguments are fixed values.
                    LoadingIndicator.content((target as IconLabelData).text, null, 0.0f, c, 0, 6)
                }
            }
            1 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The image is drawn only for a non-null resource id taken from arg; a null
                    // arg leaves the group empty instead of failing.
                    val groupKey = target as Int?
                    if (groupKey != null) {
                        ImageComposable.image(
                            ShotIcon.painter(groupKey, c, 0), null,
                            androidx.compose.foundation.layout.c_2.j(modifier, SizeTokens.iconSize), null, null,
                            0.0f, null, c, 48, 120,
                        )
                    }
                }
            }
            2 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else if ((target as Selection).isSelected()) {
                    val icon = ShotIcon.painter(R.drawable.ic_check, c, 0)
                    val tint = StatusPalette.primary
                    IconComposable.icon(
                        icon, null, androidx.compose.foundation.layout.c_2.j(modifier, SizeTokens.iconSize), tint,
                        c, 48, 0,
                    )
                }
            }
            3 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The current Android Context is read from the composition locals so that the
                    // click callback can hold it.
                    val ctx = c.consume(AndroidCompositionLocals.LocalContext) as Context
                    // This replace group brackets the remember step below. It must be closed by
                    // the end(false) before SponsorScreens is called.
                    c.startReplaceGroup(-703074589)
                    val contextChanged = c.changedInstance(ctx)
                    val club = target as AddClubActivity
                    // `or` does not short-circuit, so c.changed(club) is evaluated even when the
                    // context check already returned true. The composer's reads therefore happen
                    // in the same order on every pass.
                    val anyChanged = contextChanged or c.changed(club)
                    // The callback is rebuilt only when the context or activity changed, or when
                    // nothing was stored yet. Otherwise the stored object is reused, so
                    // SponsorScreens receives the same callback instance.
                    var onClick = c.rememberedValue()
                    if (anyChanged || onClick === empty) {
                        // Built with selector 3 from the context and the activity, stored in the
                        // slot, then used as a Function0<Unit>.
                        onClick = NullaryLambdaDispatch(ctx, 3, club)
                        c.updateRememberedValue(onClick)
                    }
                    val callback = onClick as Function0<Unit>
                    c.end(false)
                    SponsorScreens.content(callback, c, 0)
                }
            }
            4 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // Row layout: children are spaced by itemSpacing and aligned with
                    // rowAlignment. The policy is written onto the node below.
                    val measurePolicy = RowMeasure.policy(
                        Arrangements.spacedBy(PaddingTokens.itemSpacing), Alignment.rowAlignment, c, 0,
                    )
                    // The key hash and locals are read before startReusableNode and written onto
                    // the node once it exists.
                    val keyHash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(c, modifier)
                    val factory = NodeOps.nodeFactory
                    // A new node is created only while the composer is inserting. On recomposition
                    // the existing node is reused, and the property writes below run in both
                    // cases.
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setMeasurePolicy, measurePolicy)
                    ComposeHelpers.setNodeProperty(c, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs; for example, a reused node whose hash is unchanged skips this
                    // update.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        NodeHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setModifier, nodeModifier)
                    // Children of the row: a tag built from the details' kind, title and icon
                    // resource, followed by a forward arrow icon in the primary color.
                    val details = (target as ClubTypeItem).details
                    val typeLabel = details.kind
                    val shape = details.iconRes
                    TagSpans.content(typeLabel, details.title, shape, c, 0, 0)
                    IconComposable.icon(
                        ShotIcon.painter(R.drawable.ic_arrow_ios_forward_baseline_24x24, c, 0), null, null,
                        StatusPalette.primary, c, 48, 4,
                    )
                    // end(true) closes the node opened by startReusableNode, so the two children
                    // above belong to this row.
                    c.end(true)
                }
            }
            5 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // Same node setup as the row branch, but a column whose items are spaced by
                    // itemSpacing.
                    val measurePolicy = ColumnMeasure.policy(
                        Arrangements.spacedBy(PaddingTokens.itemSpacing), Alignment.columnAlignment, c, 0,
                    )
                    val keyHash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(c, modifier)
                    val factory = NodeOps.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setMeasurePolicy, measurePolicy)
                    ComposeHelpers.setNodeProperty(c, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        NodeHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setModifier, nodeModifier)
                    val header = target as Header
                    val title = header.title
                    // Casts the current typography's title style. The header title is drawn with
                    // it in the secondary palette color.
                    val style = AppTypography.current.title as TextStyle
                    TextComposable.text(
                        title, null, StatusPalette.secondary, 0L, 0L, null, null, 0L, 0, false, 1, 0, style,
                        c, 0, 3072, 57338,
                    )
                    // The optional badge sits in its own replace group, which is closed with
                    // end(false) whether or not the card was emitted, so headers with and without
                    // a badge keep the same group structure around it.
                    c.startReplaceGroup(-1290085503)
                    val img = header.badge
                    if (img != null) {
                        GameModeCard.content(img, null, c, 0, 2)
                    }
                    c.end(false)
                    // Closes the column node after the title and optional badge.
                    c.end(true)
                }
            }
            6 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The scaffold's modifier is built from the default modifier, the surface
                    // color and the rectangle shape. Tight spacing separates its children.
                    val withBackground = androidx.compose.foundation.a_2.b(
                        modifier, BackgroundColors.surface, ColorShapes.rectangleShape,
                    )
                    val spacing = Arrangements.spacedBy(PaddingTokens.tightSpacing)
                    c.startReplaceGroup(-1663337322)
                    // The item callback depends only on the captured state. It is recreated when
                    // c.changed(items) reports a change and reused otherwise.
                    val items = target as AngryBirdsState
                    val itemsChanged = c.changed(items)
                    var onItem = c.rememberedValue()
                    if (itemsChanged || onItem === empty) {
                        // Built with selector 16 from the captured state; the scaffold receives it
                        // as a one-argument callback.
                        onItem = UiCallback(16, items)
                        c.updateRememberedValue(onItem)
                    }
                    val callback = onItem as Function1<Any?, Unit>
                    c.end(false)
                    CourseScaffold.content(withBackground, null, null, spacing, null, null, false, callback, c, 0, 238)
                }
            }
            7 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // A null summary renders nothing. Otherwise the summary is shown with a
                    // modifier built from sectionPadding.
                    val summary = target as AngryBirdsSummary?
                    if (summary != null) {
                        SummaryComposables.summary(
                            summary,
                            androidx.compose.foundation.layout.b_2.l(
                                ModifierCompanion.Default, 0.0f, PaddingTokens.sectionPadding, 0.0f, 0.0f, 13,
                            ),
                            c,
                            0,
                        )
                    }
                }
            }
            8 -> {
                // The fragment renders its own content into this composer; this branch adds only
                // the skip check around it.
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    (target as ComposeFragment).renderContent(c)
                }
            }
            9 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // HeadToHeadScreen receives only the item list from the captured selector
                    // data.
                    HeadToHeadScreen.content(0, c, (target as SelectorItemData).items)
                }
            }
            10 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // arg must be a Pair whose first and second values are CalendarDate; any other
                    // shape throws ClassCastException here or at the casts below.
                    val dateRange = target as Pair<*, *>
                    val start = dateRange.first as CalendarDate
                    // Start and end are formatted with the same month-day-year pattern and joined
                    // with a spaced hyphen, giving text of the form "start - end" in body style.
                    val startFormatter = DateFormatter.ofPattern("MMM d, yyyy")
                    val startText = startFormatter.format(start)
                    val end = dateRange.second as CalendarDate
                    val endFormatter = DateFormatter.ofPattern("MMM d, yyyy")
                    TextComposable.text(
                        StringConcat.concat(startText, " - ", endFormatter.format(end)), null, 0L, 0L, 0L, null,
                        null, 0L, 0, false, 0, 0, AppTypography.current.body as TextStyle, c, 0, 0, 65534,
                    )
                }
            }
            11 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The captured binder is passed straight to ClubMenu; it must be a
                    // ClubMenuBinder.
                    ClubMenu.content(target as ClubMenuBinder, c, 0)
                }
            }
            12 -> {
                val c = value as Composer
                if ((3 and (changed as Number).toInt()) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // A coroutine scope is created once, wrapped in ScopeHolder and remembered.
                    // Unlike the other remembered values it has no keys, so the same scope is
                    // reused on every recomposition of this group.
                    var scopeHolder = c.rememberedValue()
                    val emptyContext = EmptyCoroutineContext
                    if (scopeHolder === empty) {
                        val newScope = ComposeHelpers.createCoroutineScope(c)
                        val holder = ScopeHolder(newScope)
                        c.updateRememberedValue(holder)
                        scopeHolder = holder
                    }
                    val scope = (scopeHolder as ScopeHolder).scope
                    // Four effect keys are filled below: the state flow, the lifecycle, the
                    // minimum state and the coroutine context. A change to any of them replaces
                    // the stored effect.
                    val keys = arrayOfNulls<Any>(4)
                    val fragment = target as BaseMviFragment
                    // The view-state flow comes from the fragment's action host, which must be a
                    // ShotsFlowHost.
                    val stateFlow = (fragment.observeAction() as ShotsFlowHost).viewState()
                    keys[0] = stateFlow
                    val owner = fragment.viewLifecycleOwner()
                    // Collection is tied to the STARTED state of the fragment's view lifecycle.
                    val state = Lifecycle.State.STARTED
                    // The flow's current value is read now. It seeds the state holder on first
                    // composition only.
                    val initialValue = stateFlow.value
                    // initialize is called on the owner before lifecycleRegistry is read; the
                    // registry is taken only after this call.
                    owner.initialize()
                    val lifecycle = owner.lifecycleRegistry
                    keys[1] = lifecycle
                    keys[2] = state
                    keys[3] = emptyContext
                    // Non-short-circuit `or` makes every one of the four comparisons run on each
                    // pass.
                    val collectorChanged = c.changedInstance(lifecycle) or c.changed(state) or
                        c.changedInstance(emptyContext) or c.changedInstance(stateFlow)
                    var collector = c.rememberedValue()
                    if (collectorChanged || collector === empty) {
                        // The collector captures the lifecycle, state, context and flow. It is
                        // rebuilt when any of them changes or on first composition.
                        collector = LifecycleFlowCollector(lifecycle, state, emptyContext, stateFlow, null)
                        c.updateRememberedValue(collector)
                    }
                    val collectBlock = collector as Function2<Any?, Any?, Any?>
                    var stateHolder = c.rememberedValue()
                    if (stateHolder === empty) {
                        // Created once from the initial flow value and then kept with no keys, so
                        // a later change of flow does not reset it here.
                        stateHolder = ComposeHelpers.mutableStateOf(initialValue, ComposeSingletons.statePolicy)
                        c.updateRememberedValue(stateHolder)
                    }
                    val screenStateHolder = stateHolder as ObservableState
                    // keys is copied twice before use. The loop below compares each of the four
                    // copied keys with c.changed.
                    val keyCopy = Arrays.copyOf(keys, 4)
                    val blockChanged = c.changedInstance(collectBlock)
                    var producer = c.rememberedValue()
                    // The producer links the collector to the state holder. It is rebuilt only
                    // when the collector instance changes.
                    if (blockChanged || producer === empty) {
                        producer = ProduceStateBlock(collectBlock, screenStateHolder, null)
                        c.updateRememberedValue(producer)
                    }
                    val produceBlock = producer as Function2<Any?, Any?, Any?>
                    // Effects for this composition use the parent context's effect coroutine
                    // context.
                    val effectContext = c.parentContext.effectCoroutineContext()
                    val effectKeys = Arrays.copyOf(keyCopy, keyCopy.size)
                    var keysChanged = false
                    for (key in effectKeys) {
                        keysChanged = keysChanged or c.changed(key)
                    }
                    val effect = c.rememberedValue()
                    // A new EffectLauncher is stored when any key changed or on first composition.
                    // If no key changed, the stored launcher stays in place.
                    if (keysChanged || effect === empty) {
                        c.updateRememberedValue(EffectLauncher(effectContext, produceBlock))
                    }
                    // The holder's current value is handed to the fragment as its screen state; it
                    // starts as initialValue.
                    val screenState = screenStateHolder.value as ScreenState
                    c.startReplaceGroup(-706995611)
                    // The action handler depends on the remembered scope and the fragment. Because
                    // the scope is kept without keys, the handler is rebuilt only when one of
                    // these two checks reports a change.
                    val handlerChanged = c.changedInstance(scope) or c.changed(fragment)
                    var actionHandler = c.rememberedValue()
                    if (handlerChanged || actionHandler === empty) {
                        // Built with selector 13 from the scope and the fragment; the fragment
                        // receives it as the onAction callback for its screen content.
                        actionHandler = ScopedActionDispatch(scope, 13, fragment)
                        c.updateRememberedValue(actionHandler)
                    }
                    val onAction = actionHandler as Function1<Any?, Unit>
                    c.end(false)
                    // The fragment draws its screen from the current state and passes user actions
                    // to onAction.
                    fragment.screenContent(screenState, onAction, c)
                }
            }
            13 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The game mode icon's modifier is built from largeIconSize and then clipped
                    // to a rounded shape of CornerTokens.radius.
                    ImageComposable.image(
                        ShotIcon.painter((target as GameModeItem).iconRes, c, 0), null,
                        ClipModifiers.clip(
                            androidx.compose.foundation.layout.c_2.j(modifier, SizeTokens.largeIconSize),
                            ShapeFactory.rounded(CornerTokens.radius),
                        ),
                        null, null, 0.0f, null, c, 48, 120,
                    )
                }
            }
            14 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    val tee = target as Tee
                    // Color.parseColor throws IllegalArgumentException for an unrecognised
                    // colorHex, and that exception surfaces during composition.
                    val color = ColorShapes.colorOf(Color.parseColor(tee.colorHex))
                    ColorDot.content(SizeTokens.iconSize, 0, 1, color, c, null)
                }
            }
            15 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else if ((target as ObservableState).value as Boolean) {
                    IconComposable.icon(
                        ShotIcon.painter(R.drawable.ic_chevron_right, c, 0), null, null, StatusPalette.secondary,
                        c, 3120, 4,
                    )
                }
            }
            16 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The captured option is passed on directly and must be an OptionItem.
                    ClubTypeSelector.item(target as OptionItem, c, 0)
                }
            }
            17 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // Same as the previous branch, but for a DetailOption shown through
                    // detailItem.
                    ClubTypeSelector.detailItem(target as DetailOption, c, 0)
                }
            }
            18 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // Only the event inside the list item is passed on.
                    EventsComposables.content((target as EventListItem).event, c, 0)
                }
            }
            19 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The captured progression state is passed unchanged to ProgressionScreens.
                    ProgressionScreens.content(target as ProgressionState, c, 0)
                }
            }
            20 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The captured view state is passed unchanged to StatisticsScreen.
                    StatisticsScreen.content(target as ViewState, c, 0)
                }
            }
            21 -> {
                val c = value as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // The function reference is remembered inside its own replace group and
                    // recreated only when c.changed(terms) reports a change.
                    c.startReplaceGroup(-898296437)
                    val terms = target as PrivateEventTermsAndConditionsFragment
                    val termsChanged = c.changed(terms)
                    var termsCallback = c.rememberedValue()
                    if (termsChanged || termsCallback === empty) {
                        // A bound reference to goToPrivacyPolicy on the captured fragment. It is
                        // stored as a KFunction and later used as a no-argument callback.
                        termsCallback = terms::goToPrivacyPolicy
                        c.updateRememberedValue(termsCallback)
                    }
                    val reference = termsCallback as KFunction<*>
                    c.end(false)
                    // The reference is cast to Function0<Unit>; a bound reference to a no-argument
                    // function implements Function0, so this cast holds.
                    PrivacyPolicyScreens.content(reference as Function0<Unit>, c, 0)
                }
            }
            else -> {
                // Fallback for every other index: a column with a small section header and one
                // ScoreCard row per parameter entry.
                val c = value as Composer
                if ((3 and (changed as Number).toInt()) == 2 && c.isSkipping()) {
                    c.skipToGroupEnd()
                } else {
                    // A column with the default vertical arrangement, unlike the spacedBy columns
                    // in the branches above.
                    val measurePolicy = ColumnMeasure.policy(
                        Arrangements.defaultVertical, Alignment.columnAlignment, c, 0,
                    )
                    val keyHash = c.compoundKeyHash
                    val locals = c.currentCompositionLocalMap()
                    val nodeModifier = ModifierMaterializer.materialize(c, modifier)
                    val factory = NodeOps.nodeFactory
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setMeasurePolicy, measurePolicy)
                    ComposeHelpers.setNodeProperty(c, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        NodeHashUpdater.update(keyHash, c, keyHash, setKeyHash)
                    }
                    ComposeHelpers.setNodeProperty(c, NodeOps.setModifier, nodeModifier)
                    SectionHeader.content(
                        null, StringFormatter.string(R.string.aircraft_parameters_type, c), null,
                        HeaderSize.Small, null, c, 3072, 21,
                    )
                    c.startReplaceGroup(-241179361)
                    // arg must be an ArrayList of ParameterEntry. An empty list produces only the
                    // header, and the rows are emitted inside one replace group.
                    for (entry in target as ArrayList<ParameterEntry>) {
                        val typeLabel = StringFormatter.string(entry.info.titleRes, c)
                        val info = entry.info
                        val categoryResource = info.subtitleRes
                        // The nested group is started and ended for every entry, whether or not a
                        // subtitle exists. details is null when subtitleRes is null and the
                        // resolved string otherwise.
                        c.startReplaceGroup(-241173867)
                        val details = if (categoryResource == null) null else StringFormatter.string(categoryResource, c)
                        c.end(false)
                        val iconResource = info.iconRes
                        // Each row gets the title text, the optional subtitle text, the entry's
                        // value and detail, and its icon resource.
                        ScoreCard.row(typeLabel, details, entry.value, entry.detail, iconResource, c, 0)
                    }
                    c.end(false)
                    // Closes the column node after the header and rows.
                    c.end(true)
                }
            }
        }
        // Each branch finishes here, and the returned Unit carries no data.
        return Unit
    }
}
