/*
 * Runnable that does one of two jobs, picked by the constructor through mode, with target, flag
 * and payload holding that job's inputs. Mode 0 checks the calling uid, records in preferences
 * that proxy notifications were initialized, and sets or clears the notification delegate. It
 * completes the task on every path. Any other mode hands a copy of the items to the fragment's
 * right adapter and refreshes it.
 */
package app.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log
import com.dralatia.library.view.fragments.stats.MultiShotEditFragment

class NotificationDelegateTask : Runnable {

    /**
     * Only 0 selects the notification branch; every other value runs the adapter branch.
     */
    @JvmField val mode: Int
    @JvmField val target: Any
    @JvmField val flag: Boolean
    @JvmField val payload: Any

    // mode 0: configures the proxy notification delegate, then completes the task
    constructor(context: Context, enabled: Boolean, task: t7.i) {
        mode = 0
        target = context
        flag = enabled
        payload = task
    }

    // mode 1: hands a copy of the shots to the fragment's right adapter
    constructor(fragment: MultiShotEditFragment, items: List<*>, notify: Boolean) {
        mode = 1
        target = fragment
        payload = items
        flag = notify
    }

    override fun run() {
        when (mode) {
            0 -> {
                val context = target as Context
                val task = payload as t7.i
                try {
                    // Calls from any uid other than the app's own are logged and dropped, but the
                    // finally block still completes the task.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package ${context.packageName}")
                        return
                    }
                    // Falls back to the given context when it has no application context.
                    val appContext = context.applicationContext ?: context
                    appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .edit().putBoolean("proxy_notification_initialized", true).apply()
                    val manager = context.getSystemService(NotificationManager::class.java)
                    if (flag) {
                        W0.f_2.g(manager)
                    } else if ("com.google.android.gms" == manager.notificationDelegate) {
                        W0.f_2.n(manager)
                    }
                } finally {
                    // Runs after an early return or an exception too, so whoever waits on the task
                    // is always completed with null.
                    task.d(null)
                }
            }
            else -> {
                val fragment = target as MultiShotEditFragment
                fragment.rightAdapter.let {
                    // Copies the list, so later changes to the caller's list do not reach the
                    // adapter.
                    it.items = ArrayList(payload as Collection<Nothing>)
                    it.expanded = flag
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
