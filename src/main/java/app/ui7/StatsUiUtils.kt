/*
 * Two groups of static helpers. Five UI-building functions make up a session recap card.
 * ThemedContainer animates a colour and hands it to ColoredBox, which draws a rounded card around
 * RecapCardContent. StatsPanel stacks two remote images, the shots and games tiles and a secondary
 * button, while PlaceholderStats shows dash tiles and an icon message. ShotsAndGames lays out the
 * two stat tiles. Each builds a dirty mask from the caller's flags and the composer's change
 * checks, may skip its body, and stores a restart that repeats the call with bit 0 set. The other
 * helpers read theme attributes and turn an integer attribute or a motion easing value into a
 * result or a TimeInterpolator.
 */
package app.ui7

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.compose.foundation.layout.FillElement
import app.actions.RecapActions
import app.cards.CardContent
import app.images.RemoteImage
import app.profile3.RecapCardContent
import app.profile4.SessionRecapCardData
import app.stats.StatTile
import app.stats.StatTileData
import app.theme.AppColors
import app.theme.Corners
import app.theme.Elevations
import app.theme.RecapColors
import app.theme.Spacing
import app.ui5.IconMessage
import app.widgets.AppButton
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import java.util.regex.Pattern

abstract class StatsUiUtils {
    companion object {
        @JvmStatic
        fun ThemedContainer(data: SessionRecapCardData?, composer: A0.r_2, changedInstance: Int) {
            composer.S(1838925378)
            // The body is skipped only when data is reported unchanged (2), bit 0 of
            // changedInstance is clear and composer.x() is true. A restart passes changedInstance
            // or 1 and so always runs the body.
            if ((((if (composer.f(data)) 4 else 2) or changedInstance) and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // The container colour is animated between the empty and the filled state.
                val color = app.wrapper.E_2.a(
                    if (data == null) RecapColors.inactive else RecapColors.active,
                    null, composer, 0, 14
                ).value as T0.t_2
                // The flag 48 is 0x30, which sets both bits of ColoredBox's second argument pair,
                // so ColoredBox's own 0x13 test counts the content slot as unchanged.
                ColoredBox(color.a, I0.i.b(1111757019, RecapCardContent(data, 1), composer), composer, 48)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    ThemedContainer(data, nextComposer as A0.r_2, changedInstance or 1)
                }
            }
        }

        @JvmStatic
        fun StatsPanel(data: SessionRecapCardData, composer: A0.r_2, changedInstance: Int) {
            composer.S(408629746)
            // When bits 1-2 of changedInstance are nonzero, the caller has already described data;
            // composer.f(data) is asked only when they are zero.
            val dirty: Int = if ((changedInstance and 6) == 0) {
                (if (composer.f(data)) 4 else 2) or changedInstance
            } else {
                changedInstance
            }
            if ((dirty and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val top = i0.k_2.a
                val spacing = i0.k_2.g(Spacing.section)
                val baseModifier = M0.l.a
                val start = M0.b_2.m

                // Outer column node
                val outerPolicy = i0.t_2.a(spacing, start, composer, 0)
                val outerKey = composer.P
                val outerLocals = composer.m()
                val outerModifier = M0.a_2.d(composer, baseModifier)
                val constructor = l1.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = l1.i.e
                A0.d_2.P(composer, setMeasurePolicy, outerPolicy)
                val setLocals = l1.i.d
                A0.d_2.P(composer, setLocals, outerLocals)
                val setKeyHash = l1.i.f
                if (composer.O || composer.G() != outerKey) {
                    T8.c_2.r(outerKey, composer, outerKey, setKeyHash)
                }
                val setModifier = l1.i.c
                A0.d_2.P(composer, setModifier, outerModifier)

                // Inner column node holding the two images
                val innerPolicy = i0.t_2.a(i0.k_2.g(Spacing.item), start, composer, 0)
                val innerKey = composer.P
                val innerLocals = composer.m()
                val innerModifier = M0.a_2.d(composer, baseModifier)
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                A0.d_2.P(composer, setMeasurePolicy, innerPolicy)
                A0.d_2.P(composer, setLocals, innerLocals)
                if (composer.O || composer.G() != innerKey) {
                    T8.c_2.r(innerKey, composer, innerKey, setKeyHash)
                }
                A0.d_2.P(composer, setModifier, innerModifier)
                // Both images and the button below share this one FillElement.
                val fill: FillElement = androidx.compose.foundation.layout.c_2.a
                RemoteImage.Content(2131231235, 6, composer, fill, data.primaryImage)
                RemoteImage.Content(2131231566, 6, composer, fill, data.secondaryImage)
                // This pairs with the inner composer.U(), so ShotsAndGames and the button follow
                // the image column at the outer level.
                composer.p(true)

                // changedInstance 0 makes ShotsAndGames check shots and games itself.
                // changedInstance2 1 makes it use its default modifier instead of the null passed
                // here.
                ShotsAndGames(0, 1, composer, null, data.shots, data.games)
                val s = c7.p0_2.i(2132018613, composer)
                val e_ = ButtonVariant.Secondary
                val c_ = ButtonSize.Small
                val integer = 2131231232
                composer.Q(1124524409)
                // Mask 0xe keeps bits 1-3, and 4 means data was flagged different, either by the
                // caller or by composer.f above. Otherwise the stored RecapActions(8, data) is
                // reused, unless composer.G() returns A0.m_2.a.
                val dataChanged = (dirty and 0xe) == 4
                var remembered = composer.G()
                if (dataChanged || remembered === A0.m_2.a) {
                    remembered = RecapActions(8, data)
                    composer.a0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.p(false)
                AppButton.Content(s, e_, c_, fill, null, integer, false, false, onClick, null, composer, 3504, 720)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    StatsPanel(data, nextComposer as A0.r_2, changedInstance or 1)
                }
            }
        }

        @JvmStatic
        fun ColoredBox(l2: Long, d_: I0.d_2, composer: A0.r_2, changedInstance: Int) {
            composer.S(-1277890027)
            // composer.e checks the Long colour, but the content d_ is never checked, so its bits
            // must come from changedInstance. From ThemedContainer, 48 or 2 for an unchanged
            // colour gives 50, and 50 and 0x13 is 18, so the body may be skipped.
            if (((changedInstance or (if (composer.e(l2)) 4 else 2)) and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val fill = androidx.compose.foundation.layout.c_2.a
                val radius = Corners.standard
                val corner = n0.b_2(radius)
                val defaultShape = n0.e_2.a
                // All four corners use the same corner value built from Corners.standard.
                val shape = n0.d_2(corner, corner, corner, corner)
                val elevation = x0.Z0_2.h(62, Elevations.card)
                x0.Z0_2.c(
                    fill, shape, x0.Z0_2.g(l2, 0L, composer, 14), elevation,
                    I0.i.b(-1441961081, CardContent(d_, 2), composer), composer, 196614, 16
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    ColoredBox(l2, d_, nextComposer as A0.r_2, changedInstance or 1)
                }
            }
        }

        @JvmStatic
        fun PlaceholderStats(changedInstance: Int, composer: A0.r_2) {
            composer.S(1748727204)
            // There are no arguments to compare, so any nonzero changedInstance forces the body to
            // run, including the restart's or 1.
            if (changedInstance == 0 && composer.x()) {
                composer.L()
            } else {
                val top = i0.k_2.a
                val e1 = Spacing.section
                val spacing = i0.k_2.g(e1)
                val modifier = M0.l.a
                val policy = i0.t_2.a(spacing, M0.b_2.m, composer, 0)
                val key = composer.P
                val locals = composer.m()
                val materialized = M0.a_2.d(composer, modifier)
                val constructor = l1.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                A0.d_2.P(composer, l1.i.e, policy)
                A0.d_2.P(composer, l1.i.d, locals)
                val setKeyHash = l1.i.f
                if (composer.O || composer.G() != key) {
                    T8.c_2.r(key, composer, key, setKeyHash)
                }
                A0.d_2.P(composer, l1.i.c, materialized)
                // 432 is 0x1B0, and its bits in 0x30 and 0x180 are nonzero, so ShotsAndGames skips
                // composer.f for the two "-" strings. changedInstance2 0 keeps the supplied
                // modifier.
                ShotsAndGames(
                    432, 0, composer,
                    androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, e1, 1), "-", "-"
                )
                IconMessage.Content(2131231356, AppColors.iconMuted, c7.p0_2.i(2132018439, composer), 0L, composer, 0, 8)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    PlaceholderStats(changedInstance or 1, nextComposer as A0.r_2)
                }
            }
        }

        @JvmStatic
        fun ShotsAndGames(
            changedInstance: Int,
            changedInstance2: Int,
            composer: A0.r_2,
            modifier: M0.o_2?,
            shots: String,
            games: String
        ) {
            var currentModifier = modifier
            composer.S(-1171125268)
            // Bit 1 of changedInstance2 means no modifier was supplied. Then 6 is ORed in and the
            // modifier's change check is skipped.
            val useDefaultModifier = changedInstance2 and 1
            var dirty: Int = if (useDefaultModifier != 0) {
                changedInstance or 6
            } else {
                (if (composer.f(currentModifier)) 4 else 2) or changedInstance
            }
            // Each string is checked only when the caller's pair for it is zero: 0x30 for shots,
            // 0x180 for games.
            if ((changedInstance and 0x30) == 0) {
                dirty = dirty or (if (composer.f(shots)) 32 else 16)
            }
            val checked = if ((changedInstance and 0x180) == 0) {
                dirty or (if (composer.f(games)) 256 else 128)
            } else {
                dirty
            }
            // Mask 0x93 keeps bit 0 and the low bit of each pair. From PlaceholderStats, 432 with
            // the modifier reported unchanged gives 434, and 434 and 0x93 is 146, so the body may
            // be skipped.
            if ((checked and 0x93) == 146 && composer.x()) {
                composer.L()
            } else {
                if (useDefaultModifier != 0) {
                    currentModifier = M0.l.a
                }
                val policy = i0.U_2.a(i0.k_2.a, M0.b_2.j, composer, 0)
                val key = composer.P
                val locals = composer.m()
                val materialized = M0.a_2.d(composer, currentModifier)
                val constructor = l1.i.b
                composer.U()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.d0()
                }
                A0.d_2.P(composer, l1.i.e, policy)
                A0.d_2.P(composer, l1.i.d, locals)
                val setKeyHash = l1.i.f
                if (composer.O || composer.G() != key) {
                    T8.c_2.r(key, composer, key, setKeyHash)
                }
                A0.d_2.P(composer, l1.i.c, materialized)
                val tile = StatTile
                val rowScope = i0.W_2.a
                // Both tiles get the same rowScope.a(1.0f) modifier, and each StatTileData pairs a
                // label string with the shots or games text.
                val o_3 = rowScope.a(1.0f)
                val s = c7.p0_2.i(2132018440, composer)
                tile.Content(o_3, StatTileData(null, s, shots, 25), composer, 0)
                val o_4 = rowScope.a(1.0f)
                val s1 = c7.p0_2.i(2132018437, composer)
                tile.Content(o_4, StatTileData(null, s1, games, 25), composer, 0)
                composer.p(true)
            }
            // The restart gets the resolved modifier, yet changedInstance2 keeps its default bit,
            // so a defaulted modifier is reset to M0.l.a again.
            val restartModifier = currentModifier
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    ShotsAndGames(changedInstance or 1, changedInstance2, nextComposer as A0.r_2, restartModifier, shots, games)
                }
            }
        }

        @JvmStatic
        fun parseControlPoint(controlPointIndex: Int, points: Array<String>): Float {
            // Text that is not a number throws NumberFormatException. Values outside 0..1, such as
            // 1.2 or -0.1, are rejected, while 0 and 1 themselves pass.
            val nextValue = points[controlPointIndex].toFloat()
            if (nextValue < 0f || nextValue > 1f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + nextValue)
            }
            return nextValue
        }

        /**
         * Determines if the {@link MotionEvent} is from the given input source.
         */
        @JvmStatic
        fun hasSource(motionEvent: MotionEvent, source: Int) =
            (motionEvent.source and source) == source

        @JvmStatic
        fun isFunctionCall(motionEasing: String, functionName: String): Boolean {
            // No trimming is done. "cubic-bezier(0.4,0,0.2,1)" matches cubic-bezier, but the same
            // text with a leading space or without the closing parenthesis does not.
            return motionEasing.startsWith("$functionName(") && motionEasing.endsWith(")")
        }

        /**
         * Resolves int theme attribute with fallback value
         *
         * @param context   the context to retrieve the current theme from
         * @param attributeResId the id of the theme attribute to resolve
         * @param defaultValue   the fallback value to return if the attribute is not set
         * @return the resolved attribute value
         */
        @JvmStatic
        fun resolveIntAttr(context: Context, attributeResId: Int, defaultValue: Int): Int {
            val existingTypedValue = d7.w3_2.a(context, attributeResId)
            // Type 16 is TypedValue.TYPE_INT_DEC, so only decimal integers are returned. A null
            // from d7.w3_2.a, or any other type such as TYPE_INT_HEX, yields defaultValue.
            return if (existingTypedValue != null && existingTypedValue.type == 16) {
                existingTypedValue.data
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun resolveMotionEasing(context: Context, attrResId: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val typedValue = TypedValue()
            // The true argument asks resolveAttribute to follow references to the final value. An
            // attribute the theme does not define returns defaultInterpolator.
            if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
                return defaultInterpolator
            } else if (typedValue.type == 3) {
                val easingText: CharSequence? = typedValue.string
                // A null string becomes "null", which matches neither function form, so it is
                // loaded through resourceId.
                val motionEasing: String = easingText.toString()
                if (!isFunctionCall(motionEasing, "cubic-bezier") && !isFunctionCall(motionEasing, "path")) {
                    // Strings in neither function form, such as the value an @interpolator
                    // resource resolves to, are loaded as an interpolator through
                    // typedValue.resourceId.
                    return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
                } else if (isFunctionCall(motionEasing, "cubic-bezier")) {
                    // The text between "cubic-bezier(" and the last character is split on commas,
                    // so "cubic-bezier(0.4,0,0.2,1)" gives "0.4", "0", "0.2" and "1".
                    // Pattern.split drops trailing empty strings, so "cubic-bezier(0.4,0,0.2,)"
                    // gives 3 parts and fails the check.
                    val bezierArgs = Pattern.compile(",").split(
                        motionEasing.substring("cubic-bezier".length + 1, motionEasing.length - 1)
                    )
                    require(bezierArgs.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " +
                                bezierArgs.size
                    }
                    // The values become the control points (x1, y1) and (x2, y2) of a cubic curve.
                    // All four must lie in 0..1, so y values above 1 are rejected too.
                    return PathInterpolator(
                        parseControlPoint(0, bezierArgs),
                        parseControlPoint(1, bezierArgs),
                        parseControlPoint(2, bezierArgs),
                        parseControlPoint(3, bezierArgs)
                    )
                } else if (isFunctionCall(motionEasing, "path")) {
                    // For "path(M 0,0 L 1,1)" the text kept is "M 0,0 L 1,1". It goes to
                    // d7.z4_2.b, and the result goes with path to d7.z4_2.d.
                    val pathString =
                        motionEasing.substring("path".length + 1, motionEasing.length - 1)
                    val path = Path()
                    val nodes = d7.z4_2.b(pathString)
                    try {
                        d7.z4_2.d(nodes, path)
                    } catch (e: RuntimeException) {
                        // Any RuntimeException while filling the path is rethrown with the path
                        // text in the message and the original exception as its cause.
                        throw RuntimeException("Error in parsing $pathString", e)
                    }
                    return PathInterpolator(path)
                } else {
                    throw IllegalArgumentException("Invalid motion easing type: $motionEasing")
                }
            } else {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
        }
    }
}
