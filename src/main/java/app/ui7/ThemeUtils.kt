package app.ui7

import android.content.Context
import android.util.TypedValue

/** A theme attribute's value in a context's theme, as ComposeUiUtils reads theme colours. */
object ThemeUtils {
    /** The attribute's value, or null where the theme does not set it. */
    fun resolveAttr(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /** The attribute's value; a theme that does not set it is an error naming [componentName]. */
    fun resolveAttrOrThrow(attr: Int, context: Context, componentName: String?): TypedValue =
        resolveAttr(context, attr) ?: throw IllegalArgumentException(
            "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute in its theme.")
}
