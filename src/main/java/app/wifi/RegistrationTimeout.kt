package app.wifi

import android.content.BroadcastReceiver
import android.util.Log

/**
 * WifiRouter's registration window running out (TaskRunnable's case 18, an R8-merged runnable
 * that stays out of the build): the receivers are unregistered, then the attempt is reported as
 * failed. The list is walked over a copy, since unregistering removes from it.
 */
class RegistrationTimeout(private val router: WifiRouter) : Runnable {
    override fun run() {
        Log.d(router.tag, "connect: timed out!")
        for (receiver in router.receivers.toList<BroadcastReceiver>()) {
            router.unregisterReceiver(receiver)
        }
        router.onConnectionComplete(false)
    }
}
