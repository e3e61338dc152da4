/*
 * Holds two unrelated helpers. The first validates a name and kind, runs a builder lambda and
 * wraps the builder in a descriptor. The second lazily creates one shared DelayedFlag and
 * registers its callbacks with the application's activity lifecycle.
 */
package app.ui7

import android.app.Application
import android.content.Context

private const val DEFAULT_INDEX = 0

public inline fun buildSerialDescriptor(
    serialName: String, kind: DescriptorKind, vararg typeParameters: ki.f_2, builderAction: ki.a_2.() -> Unit
): ki.g_2 {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != ki.j_2.b) {
        "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead"
    }
    val sdBuilder = ki.a_2(serialName)
    sdBuilder.builderAction()
    // The size of sdBuilder.b is read after builderAction has run, so it reflects whatever the
    // lambda added.
    return ki.g_2(
        serialName,
        kind,
        sdBuilder.b.size,
        typeParameters.toList(),
        sdBuilder
    )
}

fun getInstance(context: Context): DelayedFlag {
    var flag = DelayedFlag.instance
    if (flag == null)
        synchronized(DelayedFlag::class.java){
            flag = DelayedFlag.instance
            // The second check inside the lock means two threads that both passed the first check
            // create and register only one DelayedFlag.
            if (flag == null){
                val created = DelayedFlag()
                val app = context.applicationContext as Application
                app.registerActivityLifecycleCallbacks(created.lifecycleCallbacks)
                DelayedFlag.instance = created
                flag = created
            }
        }
    return flag!!
}
