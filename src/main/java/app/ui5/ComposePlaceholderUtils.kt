/*
 * Holds two composables that draw fixed UI, plus a tolerant string formatter used by the index
 * checks in ComposeAndJsonUtils. ErrorContent wraps caller content in an icon-button container,
 * and LoadingPlaceholder emits a box layout node holding a message card built from string
 * resources. Both follow the restart-group pattern: open a group, emit or skip, close it, and give
 * any returned scope an update block built from the arguments. lenientFormat first turns every
 * argument into a string, then puts them into the %s placeholders in order and appends any
 * leftovers in brackets.
 */
package app.ui5

import app.composable.ComposableContent
import app.composable.LambdaFactory
import app.contacts.AppUtils
import app.dispatch.ComposerSetters
import app.dispatch.RestartScope
import app.dispatch.StringFormatter
import app.dispatch.UiComposer
import app.dispatch2.SwitchFunction
import app.graphics.BasicShapes
import app.hashing.DoubleHashing
import app.material.ContainerColors
import app.material.IconButtonContainer
import app.theme.SizeTokens
import app.theme.SurfaceColors
import app.theme.ThemeColors
import app.tracer.ListFormatter
import app.ui.box.BoxLayouts
import app.ui.content.ContentSlotLambda
import app.ui.modifier.BoxAlignments
import app.ui.modifier.ComposeModifiers
import app.ui.modifier.ModifierCompanion
import app.ui.restart.ContentRestartLambda
import java.util.logging.Level
import java.util.logging.Logger
import viewModel.LayoutNodeProperties

object ComposePlaceholderUtils {

    fun ErrorContent(content: ComposableContent, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-2121264114)
        // The skip test looks only at the changed flags and canSkip, not at content itself:
        // changed = 2 skips when canSkip allows it, while changed = 0 gives 0 and emits the
        // container again.
        if ((changed and 3) != 2 || !composer.canSkip()) {
            val x: ContainerColors = IconButtonContainer.colors(
                62,
                ThemeColors.cardContainer
            )
            IconButtonContainer.container(
                null,
                BasicShapes.defaultShape,
                null,
                x,
                LambdaFactory.rememberLambda(
                    -1003156736,
                    ContentSlotLambda(content, 1),
                    composer
                ),
                composer,
                196656,
                21
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ContentRestartLambda(content, changed, 1)
        }
    }

    fun LoadingPlaceholder(i: Int, composer: UiComposer) {
        composer.startRestartGroup(-759764736)
        // Any non-zero i forces the content to be emitted; i = 0 emits only when the composer
        // cannot skip. The same i is stored in the update block.
        if (i != 0 || !composer.canSkip()) {
            val a = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(
                    ModifierCompanion.instance,
                    1.0f
                ).then(androidx.compose.foundation.layout.c_2.a),
                SurfaceColors.placeholderBackground,
                BasicShapes.defaultShape
            )
            val l = androidx.compose.foundation.layout.b_2.l(
                a,
                0.0f,
                SizeTokens.placeholderTopPadding,
                0.0f,
                0.0f,
                13
            )
            // The policy, local map, key hash and materialized modifier are gathered first and
            // written into the node only after it is created or reused below.
            val t = BoxLayouts.policyFor(BoxAlignments.placeholderContent, false)
            val i2 = composer.compoundKeyHash
            val t2 = composer.currentLocalMap()
            val o = ComposeModifiers.materialize(composer, l)
            // Create or reuse the box layout node
            val b = LayoutNodeProperties.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(b)
            } else {
                composer.useNode()
            }
            ComposerSetters.update(composer, LayoutNodeProperties.setPolicy, t)
            ComposerSetters.update(composer, LayoutNodeProperties.setLocals, t2)
            val f = LayoutNodeProperties.setKeyHash
            // The key hash is written on first insertion or when it differs from the remembered
            // value, so reusing a node whose hash is unchanged skips the write.
            if (composer.inserting || composer.rememberedValue() != i2) {
                DoubleHashing.applyKeyHash(i2, composer, i2, f)
            }
            ComposerSetters.update(composer, LayoutNodeProperties.setModifier, o)
            // The message card is emitted while the node group is still open; endGroup(true) below
            // closes that group.
            AppUtils.ShowMessageCard(
                2131231432,
                EventsComposables.getStringRes(
                    2132017791,
                    composer
                ),
                EventsComposables.getStringRes(
                    2132017790,
                    composer
                ),
                null,
                composer,
                0,
                8
            )
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SwitchFunction(i, 0)
        }
    }

    /**
     * Tolerates a mismatch between placeholders and arguments: extra placeholders stay as literal
     * %s, and extra arguments go in brackets at the end. Example: ("a %s", 1, 2, 3) gives "a 1 [2,
     * 3]", and ("%s and %s", 1) gives "1 and %s".
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        val length = template.length
        // The capacity allows 16 characters per argument; it is only a starting size, and the
        // builder grows as needed.
        val sb = StringBuilder((args.size * 16) + length)
        val indices = args.indices
        
        // Replace each argument by its string form, tolerating a failing toString()
        for (i in indices) {
            val obj = args[i]
            (args as Array<Any?>)[i] = when (obj) {
                null -> "null"
                else -> try {
                    obj.toString()
                } catch (e: Exception) {
                    // The fallback description uses the class name and the identity hash in hex,
                    // so the failing toString is not called a second time.
                    val simpleName = obj.javaClass.name
                    val identityHashCode = System.identityHashCode(obj)
                    val description = StringFormatter.join(
                        simpleName,
                        "@",
                        Integer.toHexString(identityHashCode)
                    )
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for ".concat(description),
                            e
                        )
                    // The substituted text reads like <className@hash threw ExceptionClass>, and
                    // formatting continues with the remaining arguments.
                    ListFormatter.concat(
                        "<",
                        description,
                        " threw ",
                        e.javaClass.name,
                        ">"
                    )
                }
            }
        }
        
        // i counts the arguments consumed; i2 marks where the next search of the template starts,
        // just past the last placeholder.
        var i = 0
        var i2 = 0
        while (i < args.size) {
            // Substitution stops at the first missing placeholder, which leaves i at the first
            // unused argument.
            val index = template.indexOf("%s", i2)
            if (index == -1) break
            sb.append(template, i2, index)
            sb.append(args[i])
            i2 = index + 2
            i++
        }
        
        // Copies the template tail after the last substituted placeholder, including any unmatched
        // %s.
        sb.append(template, i2, template.length)
        
        // Append arguments without a placeholder in brackets
        if (i < args.size) {
            sb.append(" [")
            sb.append(args[i++])
            val length2 = args.size
            for (i2 in i until length2) {
                sb.append(", ")
                sb.append(args[i2])
            }
            sb.append(']')
        }
        return sb.toString()
    }
}
