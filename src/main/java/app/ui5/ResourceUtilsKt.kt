/*
 * Reads one animation resource id from the platform activity animation style, and reads lookup
 * names without storing them.
 */
package app.ui5

import android.content.Context

// Only resolves the package and lookup names; nothing is recorded.
fun LookupTracker.recordLookup(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
    (scopeOwner as PackageFragmentDescriptorImpl).fqName.asString()
    name.asString()
}

fun getActivityAnimationResId(context: Context, attr: Int): Int {
    val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
    // A result of -1 means the style does not define the attribute.
    val resourceId = array.getResourceId(0, -1)
    array.recycle()
    return resourceId
}
