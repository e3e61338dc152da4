package web

import android.content.Context
import android.content.res.Resources

/**
 * Where the licence reader finds its raw resources: a context and its resources (the licence
 * callers build it with kind 5).
 */
class ShortcutSource(val context: Context, val kind: Int) {
    val resources: Resources
        get() = context.resources
}
