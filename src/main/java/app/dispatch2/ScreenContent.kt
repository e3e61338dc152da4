/*
 * Renders one of several Compose screen fragments, chosen by kind, from a payload captured at
 * construction, while the composer and flags arrive as the second and third invocation arguments.
 * Most branches first test flag bits together with composer.x() and call composer.L() instead of
 * rendering when that test passes. Kind 0 wraps its callback in an EventDispatcher with case 0, so
 * range taps reach the caller as Range values. Kind 4 and the default branch build a layout node
 * inline, starting with composer.U() and ending with composer.p(true).
 */
package app.dispatch2

import A0.r_2
import app.model.Insight
import app.model.Range
import app.angrybirds.ui.AngryBirdsState
import app.assignment2.AssignmentData
import app.composeutil.CompositionHelpers
import app.ui.callbacks.ComposeContentLambda
import app.ui5.AssignmentWidgets
import app.ui5.EventsComposables
import app.ui5.InsightsUi
import app.ui5.MixedWidgets
import app.ui5.RankBadge
import app.ui5.resolveTextDefaults
import app.ui5.toStringResource
import app.ui7.SummaryComposables
import app.progression.ProgressionItem
import app.textstyles.BodyStyles
import app.textstyles.ShadowStyles
import app.golf.ui.GolfItemContent
import app.theme.SizeTokens
import app.theme.StatusPalette
import event.leaderboard.result.LeaderboardListItem
import event.leaderboard.result.Loaded
import app.scoreboard.VirtualTeeEntity
import u1.J_2
import java.util.Locale

/**
 * payload is typed per kind: a callback for 0, AssignmentData for 1, Insight for 2,
 * AngryBirdsState for 3, an x0.w0_2 for 4, Loaded for 5, LeaderboardListItem for 6, the
 * sticky-header argument for 7 and ProgressionItem for any other kind.
 */
class ScreenContent : (Any?, Any?, Any?) -> Unit {

    val kind: Int
    val payload: Any?

    constructor(payload: Any?) {
        // This constructor always yields kind 7, so its payload is routed to
        // ScreenLambdas.stickyHeader.
        this.kind = 7
        // Loads the shared sticky-header lambda.
        ScreenLambdas.stickyHeader
        this.payload = payload
    }

    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj1: Any?, obj2: Any?, obj3: Any?) {
        // `empty` is the object that composer.G() results are compared against by identity in
        // cases 0 and 4 to decide whether a new value must be built and stored.
        val empty = A0.m_2.a
        val composer = obj2 as r_2
        val flags = (obj3 as Number).toInt()
        when (kind) {
            0 -> {
                val range = obj1 as Range
                composer.Q(997092483)
                val callback = payload as (Any?) -> Unit
                val changed = composer.f(callback)
                var remembered = composer.G()
                // A new EventDispatcher is built when composer.f reports a change for callback or
                // when composer.G() returns `empty`. Otherwise whatever G() returned is cast and
                // passed to RangeItemRow.
                if (changed || remembered === empty) {
                    remembered = EventDispatcher(0, callback)
                    composer.a0(remembered)
                }
                val onEvent = remembered as (Any?) -> Unit
                composer.p(false)
                // flags and 0xe keeps only bits 1–3; for example, flags 0x17 passes 0x6.
                MixedWidgets.RangeItemRow(range, onEvent, composer, flags and 0xe)
            }
            // (flags and 0x11) == 16 needs bit 0x10 set and bit 0x01 clear: flags 16 or 18 qualify
            // and 17 does not. composer.x() is only consulted when that holds.
            1 -> if ((flags and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                AssignmentWidgets.renderAssignmentContent(payload as AssignmentData, composer, 0)
            }
            2 -> {
                val insight = payload as Insight
                composer.Q(1216209683)
                val details = insight.details
                // label becomes an empty string when the insight has no details or the resource
                // lookup yields null, so infoLabel always receives a non-null String.
                val text = if (details == null) {
                    null
                } else {
                    EventsComposables.getStringRes(toStringResource(details), composer)
                }
                val label = if (text == null) "" else text
                composer.p(false)
                InsightsUi.infoLabel(label, composer, 0)
            }
            3 -> if ((flags and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                SummaryComposables.SummaryContent((payload as AngryBirdsState).summary, composer, 0)
            }
            4 -> {
                val scope = obj1 as i0.w_2
                // When neither bit 0x2 nor bit 0x4 is set, one of them is added depending on
                // composer.f(scope). For example, flags 16 with f false gives dirty 18, which then
                // meets the (dirty and 0x13) == 18 test.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.f(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = scope.a()
                    val measurePolicy = i0.o_2.e(M0.b_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = M0.a_2.d(composer, modifier)
                    val factory = l1.i.b
                    // Emits the box layout node directly.
                    composer.U()
                    // composer.O selects between handing factory to composer.l and calling
                    // composer.d0. Afterwards the measure policy, local map, key hash and
                    // materialized modifier are written in that order.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    A0.d_2.P(composer, l1.i.e, measurePolicy)
                    A0.d_2.P(composer, l1.i.d, localMap)
                    val setKeyHash = l1.i.f
                    // The key-hash update runs when composer.O is true or when composer.G()
                    // differs from the keyHash read before composer.U().
                    if (composer.O || composer.G() != keyHash) {
                        CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.d_2.P(composer, l1.i.c, materialized)
                    composer.Q(-1410207540)
                    var formatter = composer.G()
                    // The formatter is only constructed when composer.G() returns `empty`, and it
                    // is then stored through composer.a0. Any other result is cast and used as it
                    // is.
                    if (formatter === empty) {
                        val yearRange = x0.P_2.a
                        formatter = x0.V_2()
                        composer.a0(formatter)
                    }
                    val dateFormatter = formatter as x0.V_2
                    composer.p(false)
                    val colors = resolveTextDefaults(composer)
                    val pickerState = payload as x0.w0_2
                    // The same pickerState and dateFormatter are shared by both content lambdas
                    // and by the outer call.
                    x0.v0_2.a(
                        pickerState,
                        null,
                        dateFormatter,
                        I0.i.b(1675649564, ComposeContentLambda(11, pickerState), composer),
                        I0.i.b(-266459491, GolfItemContent(pickerState, dateFormatter, 0), composer),
                        colors,
                        composer,
                        224256,
                    )
                    composer.p(true)
                }
            }
            5 -> {
                val action = obj1 as () -> Unit
                var dirty = flags
                if ((dirty and 6) == 0) {
                    // composer.h(action) decides whether 4 or 2 is added, mirroring case 4 but
                    // with h in place of f.
                    dirty = dirty or (if (composer.h(action)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.x()) {
                    composer.L()
                } else {
                    val loaded = payload as Loaded
                    // dirty shl 3 and 0x70 shifts the low bits three places up and masks them.
                    // Dirty 18 gives 144 and 0x70 = 16, and dirty 20 gives 160 and 0x70 = 32.
                    VirtualTeeEntity.renderBanner(loaded.userScoreBanner, action, composer, dirty shl 3 and 0x70)
                }
            }
            6 -> if ((flags and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val item = payload as LeaderboardListItem
                val position = item.position
                val horizontal = SizeTokens.paddingMedium
                val vertical = SizeTokens.paddingSmall
                // The horizontal and vertical values are each passed twice, alternating, so
                // opposite sides receive equal padding.
                val contentPadding = i0.P_2(horizontal, vertical, horizontal, vertical)
                VirtualTeeEntity.LeaderboardRow(position, item.name, item.score, contentPadding, composer, 0)
            }
            7 -> if ((flags and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                // payload goes to stickyHeader with 0 as its flags, whatever flags this call
                // received.
                ScreenLambdas.stickyHeader.invoke(payload, composer, 0)
            }
            else -> if ((flags and 0x11) == 16 && composer.x()) {
                composer.L()
            } else {
                val modifier = androidx.compose.foundation.layout.b_2.h(M0.l.a, SizeTokens.paddingSmall)
                val topArrangement = i0.k_2.a
                val measurePolicy = i0.t_2.a(i0.k_2.g(SizeTokens.spacingSmall), M0.b_2.m, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = M0.a_2.d(composer, modifier)
                val factory = l1.i.b
                // Emits the column layout node directly.
                composer.U()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.d0()
                }
                A0.d_2.P(composer, l1.i.e, measurePolicy)
                A0.d_2.P(composer, l1.i.d, localMap)
                val setKeyHash = l1.i.f
                if (composer.O || composer.G() != keyHash) {
                    CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                A0.d_2.P(composer, l1.i.c, materialized)
                // counts holds rank at index 0 and score at index 1, so the second format string
                // receives them in that order; the same two values then go to RankBadge.
                val counts = arrayOfNulls<Any>(2)
                val nameArgs = arrayOfNulls<Any>(1)
                val item = payload as ProgressionItem
                nameArgs[0] = item.label
                x0.H1_2.b(
                    EventsComposables.getFormattedString(2132017976, nameArgs, composer),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    BodyStyles.boldStyle,
                    composer, 0, 0, 65534,
                )
                val rank = item.rank
                counts[0] = rank
                val score = item.score
                counts[1] = score
                val formatted = EventsComposables.getFormattedString(2132017977, counts, composer)
                    .uppercase(Locale.ROOT)
                x0.H1_2.b(
                    formatted,
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    ShadowStyles.insetShadow.large as J_2,
                    composer, 0, 0, 65534,
                )
                RankBadge(rank, score, composer, 0)
                val stringRes = EventsComposables.getStringRes(2132017975, composer)
                val captionStyle = ShadowStyles.subtleShadow.medium as J_2
                x0.H1_2.b(
                    stringRes,
                    null, StatusPalette.mutedText, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    captionStyle,
                    composer, 0, 0, 65530,
                )
                // composer.p(true) ends this branch after the three texts and RankBadge, matching
                // the end of case 4's node.
                composer.p(true)
            }
        }
    }
}
