// Stand-in for the Unity player's com.unity3d.player.UnityPlayerActivity (unity-classes.jar comes with
// a Unity export and is no Maven artifact). The game engine is not here: it is an empty activity
// with a plain frame where the player's view would be.
package com.unity3d.player

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

open class UnityPlayerActivity : Activity() {

    /** Where the engine's view would be. */
    protected lateinit var mUnityPlayer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnityPlayer = FrameLayout(this)
        setContentView(mUnityPlayer)
        mUnityPlayer.requestFocus()
    }
}
