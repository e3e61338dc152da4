/*
 * Groups unrelated helpers: a composable that shows a callback-driven button in an icon-button
 * container, a recursive writer that sends maps, lists and scalars to a JsonOutput, and argument
 * checks that throw with formatted messages. The index checks build their text through
 * ComposePlaceholderUtils.lenientFormat, and checkPositionIndexes uses badPositionIndex for both
 * of its bounds. The composable follows the restart-group pattern: it opens a group, then either
 * emits content or skips, then closes the group and gives any returned scope an update block built
 * from its arguments.
 */
package app.ui5

import app.composable.LambdaFactory
import app.dispatch.RestartScope
import app.dispatch.UiComposer
import app.dispatch2.CardContentLambda
import app.functions.Action
import app.graphics.BasicShapes
import app.json.JsonOutput
import app.json.RawJsonValue
import app.material.ContainerColors
import app.material.IconButtonContainer
import app.theme.ThemeColors
import app.ui.callbacks.ActionLambda
import app.util.NumberText

object ComposeAndJsonUtils {

    fun FindRangesNearMeButton(
        onFindRangesNearMeTap: Action,
        composer: UiComposer,
        changed: Int
    ) {
        // The group opened here is closed by endRestartGroup on both branches, so the two calls
        // must stay paired.
        composer.startRestartGroup(493387562)
        // Skip only when the callback is unchanged and the group can be skipped
        if ((((if (composer.changedInstance(onFindRangesNearMeTap)) 4 else 2) or changed) and 3) != 2 ||
            !composer.canSkip()
        ) {
            // Example: an unchanged callback gives 2, and with changed = 0 the masked value is 2,
            // so content is skipped when canSkip allows it; changed = 1 gives 3 and forces this
            // branch.
            val x: ContainerColors = IconButtonContainer.colors(
                62,
                ThemeColors.cardContainer
            )
            // The callback reaches the container only through the CardContentLambda passed to
            // rememberLambda; this method never invokes it directly.
            IconButtonContainer.container(
                null,
                BasicShapes.defaultShape,
                null,
                x,
                LambdaFactory.rememberLambda(
                    -2028200712,
                    CardContentLambda(onFindRangesNearMeTap, 0),
                    composer
                ),
                composer,
                196656,
                21
            )
        } else {
            composer.skipToGroupEnd()
        }
        // endRestartGroup may return null, so the update block is set only when a scope exists,
        // and it is built from the same changed flags and callback.
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ActionLambda(changed, 2, onFindRangesNearMeTap)
        }
    }

    /**
     * Recurses into maps and lists, so nesting depth is limited only by the stack; map keys go
     * through toString, so a null key becomes the name null, and entries follow the map's own
     * iteration order. Example: mapOf("a" to listOf(1, null)) writes beginObject, name a,
     * beginArray, writeInt 1, writeNull, endArray, endObject.
     */
    fun writeJsonValue(writer: JsonOutput, value: Any?) {
        // Only the listed types are accepted: a Float, Short, Set or any other value falls to the
        // else branch and throws IllegalStateException.
        when (value) {
            null -> writer.writeNull()
            is Map<*, *> -> {
                writer.beginObject()
                val entries = value.entries
                for ((k, v) in entries) {
                    writer.name(k.toString())
                    writeJsonValue(writer, v)
                }
                writer.endObject()
            }
            is List<*> -> {
                writer.beginArray()
                for (item in value) {
                    writeJsonValue(writer, item)
                }
                writer.endArray()
            }
            is Boolean -> writer.writeBoolean(value)
            is Int -> writer.writeInt(value)
            is Long -> writer.writeLong(value)
            is Double -> writer.writeDouble(value)
            is RawJsonValue -> writer.writeRaw(value)
            is String -> writer.writeString(value)
            else -> throw IllegalStateException("Cannot write $value to Json".toString())
        }
    }

    /**
     * Accepts 0 <= index < size. A negative index reports the negative message first; otherwise a
     * negative size throws IllegalArgumentException from inside the when, before any
     * IndexOutOfBoundsException is built. Example: index 5 with size 5 gives "index (5) must be
     * less than size (5)".
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(
                when {
                    index < 0 -> ComposePlaceholderUtils.lenientFormat("%s (%s) must not be negative", "index", index)
                    size < 0 -> {
                        val s = "negative size: "
                        throw IllegalArgumentException(NumberText.appendInt(size, s))
                    }
                    else -> ComposePlaceholderUtils.lenientFormat(
                        "%s (%s) must be less than size (%s)",
                        "index",
                        index,
                        size
                    )
                }
            )
        }
    }

    /**
     * Valid when 0 <= start <= end <= size. Each bound is checked against size before the two are
     * compared, so start 3, end 2, size 5 reaches the last branch with "end index (2) must not be
     * less than start index (3)", while start -1 gives "start index (-1) must not be negative".
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                when {
                    start < 0 || start > size -> badPositionIndex(start, size, "start index")
                    end < 0 || end > size -> badPositionIndex(end, size, "end index")
                    else -> ComposePlaceholderUtils.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                }
            )
        }
    }

    /**
     * Only builds the message and leaves throwing to the caller, except that a negative size with
     * a non-negative index throws IllegalArgumentException here.
     */
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        return when {
            index < 0 -> ComposePlaceholderUtils.lenientFormat("%s (%s) must not be negative", desc, index)
            size < 0 -> {
                val s = "negative size: "
                throw IllegalArgumentException(NumberText.appendInt(size, s))
            }
            else -> ComposePlaceholderUtils.lenientFormat(
                "%s (%s) must not be greater than size (%s)",
                desc,
                index,
                size
            )
        }
    }

    /**
     * The caller builds the message even when the check passes.
     */
    fun checkState(message: String, expression: Boolean) {
        if (!expression) {
            throw IllegalStateException(message)
        }
    }

}
