// Stand-in for the Unity engine's start-up that the range player (TRHPlayerActivity) runs when it is created. The engine
// comes with a Unity export, not from a registry, and is not rebuilt here: there is nothing to start.
package app.unity

import android.app.Activity

object UnityBootstrap {
    fun initialize(activity: Activity) {}
}
