/*
 * Two UI-building functions, one for a profile header and one for a labeled skill chip, plus
 * reflective loading of a GlideModule from a class name. Both UI functions fold each argument's
 * change state from the composer into a dirty bit mask together with the caller's changed flags.
 * They call only composer.L() when the mask shows the checked arguments unchanged and composer.x()
 * returns true; otherwise they emit their content. Each then stores, on the scope from
 * composer.r() if it is not null, a lambda that repeats the call with changed or 1. parseModule
 * turns the caught reflection failures into IllegalArgumentException or RuntimeException with the
 * cause attached.
 */
package app.ui7

import app.controls.ActionSlots
import app.header.HeaderSlots
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import app.profile3.HeaderInformation
import app.text.TextFormatting
import app.theme.AppColors
import app.theme.Corners
import app.theme.IconSizes
import app.theme.Spacing
import app.typography.TextStyles
import app.ui5.ProfileHeader
import app.ui5.SkillStyles
import com.bumptech.glide.module.GlideModule
import java.lang.reflect.InvocationTargetException

abstract class GlideModuleLoader {
    companion object {
        const val NONE = 0

        @JvmStatic
        fun HeaderSection(
            headerInformation: HeaderInformation,
            onProfileClick: () -> Unit,
            onActionClick: () -> Unit,
            onMyBagClick: () -> Unit,
            composer: A0.r_2,
            changed: Int
        ) {
            composer.S(773955655)
            // Each argument takes two bits: the higher value (4, 32, 256, 2048) when composer.f or
            // composer.h returns true for it, and the lower value (2, 16, 128, 1024) otherwise.
            // With changed 0 and all four false, dirty is 2|16|128|1024 = 1170.
            val dirty = (if (composer.f(headerInformation)) 4 else 2) or changed or
                    (if (composer.h(onProfileClick)) 32 else 16) or
                    (if (composer.h(onActionClick)) 256 else 128) or
                    (if (composer.h(onMyBagClick)) 2048 else 1024)
            // Mask 0x493 keeps bit 0 and the low bit of each argument's pair. The restart's
            // changed or 1 sets bit 0, so a restarted call never takes the skip branch.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.L()
            } else {
                val profileName = headerInformation.profileName.toString()
                // Each header entry pairs a value with a label string looked up by numeric ID. The
                // list puts the profile name first and the total shots second.
                val profileLabel = c7.p0_2.i(2132018527, composer)
                val first = Pair(profileName, profileLabel)
                val totalShots = headerInformation.totalShots.toString()
                val shotsLabel = c7.p0_2.i(2132018760, composer)
                val second = Pair(totalShots, shotsLabel)
                val list = listOf(first, second)
                val titleSlot = I0.i.b(-1769842031, HeaderSlots(headerInformation, 14, onProfileClick), composer)
                val actionSlot = I0.i.b(1773576112, ActionSlots(onActionClick, 8), composer)
                composer.Q(1685315422)
                val shortcutState = headerInformation.myBagShortcutState
                // A null myBagShortcutState passes null for the bag slot. composer.Q(1685315422)
                // and composer.p(false) run on both paths, bracketing this choice.
                val bagSlot = if (shortcutState == null) {
                    null
                } else {
                    I0.i.b(-296000200, HeaderSlots(shortcutState, 15, onMyBagClick), composer)
                }
                composer.p(false)
                ProfileHeader.Content(list, titleSlot, actionSlot, bagSlot, composer, 432, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    HeaderSection(
                        headerInformation,
                        onProfileClick,
                        onActionClick,
                        onMyBagClick,
                        nextComposer as A0.r_2,
                        changed or 1
                    )
                }
            }
        }

        @JvmStatic
        fun LabeledIconRow(profile: PlayerProfile?, modifier: M0.o_2?, composer: A0.r_2, changed: Int, defaults: Int) {
            composer.S(1776830673)
            val profileDirty = changed or (if (composer.f(profile)) 4 else 2)
            // Bit 2 of defaults marks the modifier as not supplied. In that case its change check
            // is skipped, 0x30 is ORed into dirty, and M0.l.a replaces it once the body runs.
            val useDefaultModifier = defaults and 2
            val dirty: Int
            var currentModifier: M0.o_2?
            if (useDefaultModifier != 0) {
                dirty = profileDirty or 0x30
                currentModifier = modifier
            } else {
                currentModifier = modifier
                dirty = profileDirty or (if (composer.f(modifier)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit of each argument pair. For example, changed 0, with
            // the profile reported unchanged (2) and a default modifier (0x30), gives 0x32, and
            // 0x32 and 0x13 is 18.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val baseModifier = M0.l.a
                if (useDefaultModifier != 0) {
                    currentModifier = baseModifier
                }
                composer.Q(-490336899)
                composer.Q(771305518)
                var iconAndLabel: Pair<Any?, String>?
                if (profile == null) {
                    iconAndLabel = null
                } else {
                    var label = c7.p0_2.i(SkillStyles.styleFor(profile.skillType()).label, composer)
                    composer.Q(771308562)
                    // Only a HandicapSkill extends the label. It appends " • " and the handicap
                    // run through formatValue, put into string 2132017253 and passed through
                    // normalize.
                    label = when (profile) {
                        is SkillLevelSkill -> label
                        is HandicapSkill -> label + " \u2022 " + TextFormatting.normalize(
                            c7.p0_2.j(2132017253, arrayOf<Any?>(TextFormatting.formatValue(profile.handicap)), composer)
                        )
                    }
                    composer.p(false)
                    val icon = SkillStyles.styleFor(profile.skillType()).icon
                    iconAndLabel = Pair(icon, label)
                }
                composer.p(false)
                // A null profile falls back to a fixed icon and label, so the row still has
                // content.
                if (iconAndLabel == null) {
                    val icon = 2131231403
                    val label = c7.p0_2.i(2132018656, composer)
                    iconAndLabel = Pair(icon, label)
                }
                composer.p(false)
                // The cast needs first to be a Number. This holds for the fallback Int and must
                // also hold for the icon value from SkillStyles.
                val iconRes = (iconAndLabel.first as Number).toInt()
                val label = iconAndLabel.second
                // The supplied or default modifier is first combined with the chip background
                // colour and a standard-corner shape, then with Spacing.item.
                val rowModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.b(currentModifier, AppColors.chipBackground, n0.e_2.a(Corners.standard)),
                    Spacing.item
                )
                val centerVertically = M0.b_2.k
                val policy = i0.U_2.a(i0.k_2.a, centerVertically, composer, 48)
                val key = composer.P
                val locals = composer.m()
                val materialized = M0.a_2.d(composer, rowModifier)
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
                x0.I0_2.a(
                    c7.o0_2.c(iconRes, composer, 0), null,
                    androidx.compose.foundation.layout.c_2.j(baseModifier, IconSizes.standard), T0.t_2.g,
                    composer, 3120, 0
                )
                val textStyle = u1.J_2.a(
                    TextStyles.caption.regular, AppColors.textOnChip,
                    0L, null, null, 0L, 0L, null, 16777214
                )
                x0.H1_2.b(
                    label,
                    androidx.compose.foundation.layout.b_2.l(baseModifier, Spacing.section, 0.0f, 0.0f, 0.0f, 14),
                    0L, 0L, 0L, null, null, 0L, 0, false, 1, 0, textStyle, composer, 0, 3072, 57340
                )
                composer.p(true)
            }
            // The restart gets the resolved modifier, but defaults is passed unchanged, so a
            // defaulted modifier is replaced by M0.l.a again.
            val restartModifier = currentModifier
            val scope = composer.r()
            if (scope != null) {
                scope.d = { nextComposer: Any?, _: Any? ->
                    LabeledIconRow(profile, restartModifier, nextComposer as A0.r_2, changed or 1, defaults)
                }
            }
        }

        @JvmStatic
        fun parseModule(className: String): GlideModule {
            var instance: Any?
            val moduleClass: Class<*>
            try {
                moduleClass = Class.forName(className)
                instance = moduleClass
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            // Every caught reflective failure goes to throwInstantiationError, which always
            // throws. The type check below therefore only runs when the new object was created.
            try {
                instance = moduleClass.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(moduleClass, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(moduleClass, e)
            }
            // A class that loads and constructs but does not implement GlideModule is rejected
            // here, with the instance's toString in the message.
            if (instance !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
            }
            return instance
        }

        @JvmStatic
        fun throwInstantiationError(moduleClass: Class<*>, e: ReflectiveOperationException) {
            // Declared as returning Unit, so the compiler does not treat calls as ending the
            // method, even though this line always throws.
            throw RuntimeException("Unable to instantiate GlideModule implementation for $moduleClass", e)
        }
    }
}
