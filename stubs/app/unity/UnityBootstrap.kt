// Stand-in for the Unity engine that the range player (TRHPlayerActivity) starts when it is created. The engine and its
// game come with a Unity export, not from a registry, and are not rebuilt here: it draws and plays nothing. It only
// asks the app what the game asks through UnityData's statics: once the player is up, it takes the user's data
// (getUnityDataDeserialized) and asks whether the range it plays (getSelectedRangeId) charges (doesRangeRequirePayment,
// answered under 9589421); its one button asks for the range Wi-Fi (startWifiConnectorActivity, answered under 22).
package app.unity

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import com.dralatia.library.util.UnityData

object UnityBootstrap {
    /** The user's data as the engine took it at its last start (UnityData's JSON text); null until then or if the call threw. */
    var unityData: String? = null
        private set

    fun initialize(activity: Activity) {
        unityData = null
        val frame = activity.findViewById<ViewGroup>(android.R.id.content)
        frame.addView(Button(activity).apply {
            text = "Wi-Fi"
            setOnClickListener { UnityData.startWifiConnectorActivity(activity) }
        })
        // The game's scripts run once the player is up, after its create (which sets the mode to GameMenu).
        frame.post {
            // The engine's bridge hands an exception of a static to the game's script, which logs it.
            unityData = runCatching { UnityData.getUnityDataDeserialized() }
                .onFailure { Log.e("Unity", "getUnityDataDeserialized", it) }.getOrNull()
            UnityData.getSelectedRangeId()?.let { UnityData.doesRangeRequirePayment(activity, it) }
        }
    }
}
