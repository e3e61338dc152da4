/*
 * FilterBar shows a two-choice segmented control whose selected slot comes from the current filter
 * and reports taps back as a filter, leaving the state with the caller. lenientFormat swaps each
 * "%s" in a template for the next argument's text, in order, and never fails on a null argument or
 * a throwing toString.
 */
package app.ui5

import app.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.countries.ActiveEventFilter
import app.segmented.SegmentedButtonDarkColors
import app.ui7.SegmentedButtons
import java.util.logging.Level
import java.util.logging.Logger

@Composable
fun FilterBar(filter: ActiveEventFilter, onFilterTap: (ActiveEventFilter) -> Unit) {
    val labels = listOf(stringResource(R.string.event_range_active_events), stringResource(R.string.event_range_all_ranges))
    val selectedIndex = when (filter) {
        ActiveEventFilter.ActiveEvents -> 0
        ActiveEventFilter.AllEvents -> 1
    }
    SegmentedButtons(
        items = labels,
        selectedIndex = selectedIndex,
        onSelect = { index -> onFilterTap(ActiveEventFilter.entries[index]) },
        colors = SegmentedButtonDarkColors.darkColors,
        modifier = Modifier.fillMaxWidth(),
    )
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // The arguments are replaced in place by their string forms.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i in values.indices) {
        val arg = values[i]
        values[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // The fallback text uses the class name and identity hash, neither of which calls
                // into the failing object.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e,
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Reserves the template length plus a guess of 16 characters per argument; the builder still
    // grows past this.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var argIndex = 0
    // Stops when either placeholders or arguments run out; "a %s b %s" with the single argument 1
    // gives "a 1 b %s".
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)

    // Arguments without a placeholder are appended in brackets.
    if (argIndex < values.size) {
        // For example, "x %s" with arguments 1 and 2 gives "x 1 [2]".
        builder.append(" [")
        builder.append(values[argIndex])
        for (i in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}
