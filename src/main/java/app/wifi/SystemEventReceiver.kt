/*
 * Routes several kinds of system broadcast through one receiver class; the kind given at
 * construction fixes both how the untyped target is cast and which branch of onReceive runs. Kinds
 * 0 and 1 react to Wi-Fi hardware state for a connector or a router, kind 2 enqueues a messaging
 * holder once connectivity is back, kind 3 forwards to a callback holder, kind 4 dispatches
 * measurement actions, and any other kind updates a state tracker for power, battery or storage.
 * The target must match the kind, since each branch casts it unchecked and a mismatch throws.
 * registerConnectivityReceiver works only while target still holds a messaging holder.
 */
package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log
import app.callback.CallbackHolder
import app.constraints.BatteryAction
import app.constraints.BatteryLowAction
import app.constraints.StateTracker
import app.constraints.StorageAction
import app.logging.LogFactory
import app.measurement.MeasurementFlags
import app.measurement.MeasurementLogger
import app.measurement.MeasurementRuntime
import app.measurement.QueuedTask
import app.measurement.TaskQueue
import app.messaging.MessagingHolder
import com.google.android.gms.internal.measurement.FlagLoader
import com.google.firebase.messaging.FirebaseMessaging

// One receiver type for several broadcasts; [kind] selects what [target] is and how it reacts.
class SystemEventReceiver(val kind: Int, var target: Any?): BroadcastReceiver() {

    /**
     * Kind 2 with no target ignores every broadcast until a messaging holder is assigned, because
     * that branch treats a null target as not connected.
     */
    constructor() : this(2, null)
    /**
     * Kind 4 routes measurement app broadcasts to the given runtime.
     */
    constructor(appMeasurement: MeasurementRuntime) : this(4, appMeasurement)

    /**
     * Each branch casts target to its own type, so a wrong target throws on the first broadcast. A
     * null intent is tolerated: the Wi-Fi branches see no state and do nothing, the measurement
     * branch logs a warning, and the tracker branches return early.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // A missing extra reads as WIFI_STATE_UNKNOWN, which, like ENABLING and DISABLED,
                // matches nothing below and is ignored.
                val wifiStateExtra = intent?.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )

                val connector = target as WifiConnector

                Log.d(connector.tag, "connect: onReceive: " + wifiStateExtra)
                when (wifiStateExtra) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        Log.d(connector.tag, "connect: Wifi hardware has been activated: ${connector.waitingForWifi.get()}")
                        // State 6 is posted here only when the connector started with Wi-Fi off
                        // and is still waiting for it.
                        if (connector.waitingForWifi.get()) {
                            connector.postState(6)
                        }
                        // The receiver dropped is the connector's stored one, not necessarily this
                        // object; both the field and the list entry are cleared so the connector's
                        // begin and end do not unregister it again, which Android rejects with an
                        // exception.
                        connector.activity.unregisterReceiver(connector.wifiStateReceiver!!)
                        connector.receivers.remove(connector.wifiStateReceiver!!)
                        connector.wifiStateReceiver = null
                        // The network is requested only once the hardware is on; requestNetwork
                        // replaces any earlier callback.
                        connector.requestNetwork()
                        return
                    }
                    // DISABLING counts as a failed activation, but the receiver stays registered,
                    // so a later ENABLED still carries on.
                    WifiManager.WIFI_STATE_DISABLING -> {
                        Log.e(connector.tag, "connect: Failed to activate Wifi hardware")
                        return
                    }
                }
            }
            1 -> {
                val wifiStateExtra = intent?.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN
                )

                // Used only for logging; the cast gives null when the broadcast carries no
                // supplicant state.
                val supplicantState = intent?.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NEW_STATE) as SupplicantState?

                val router = target as WifiRouter

                Log.d(router.tag, "connect: onReceive: " + wifiStateExtra + ", supplicantState: " + supplicantState)

                when (wifiStateExtra) {
                    WifiManager.WIFI_STATE_ENABLED -> {
                        // Same flow as the connector branch, but the router's airplane-mode flag
                        // decides whether state 6 is posted, and the router does its own
                        // unregistering.
                        val hasAirplane = router.airplaneModeDetected.get()
                        Log.d(router.tag, "connect: Wifi hardware has been activated: $hasAirplane")
                        if (hasAirplane) {
                            router.notifyState(6)
                        }
                        router.unregisterReceiver(router.wifiStateReceiver!!)
                        router.wifiStateReceiver = null
                        router.registerWithNetwork()
                        return
                    }
                    WifiManager.WIFI_STATE_DISABLING -> {
                        Log.e(router.tag, "connect: Failed to activate Wifi hardware")
                        return
                    }
                }
            }
            2 -> {
                val messagingWrapper = target as MessagingHolder?
                if (messagingWrapper != null && messagingWrapper.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(
                        messagingWrapper,
                        0L
                    )
                    (messagingWrapper.messaging as FirebaseMessaging)
                        .context
                        .unregisterReceiver(this)
                    target = null
                }
            }
            3 -> {
                (target as CallbackHolder).onBroadcast()
            }
            4 -> {
                val appMeasurement = target as MeasurementRuntime
                // Every path logs through the runtime's logger or uses its scheduler, and each is
                // passed to checkInitialized before it is touched.
                if (intent == null) {
                    val logger: MeasurementLogger = appMeasurement.logger
                    MeasurementRuntime.checkInitialized(logger)
                    logger.warn.log("App receiver called with null intent")
                } else {
                    val action: String? = intent.action
                    if (action == null) {
                        val logger: MeasurementLogger = appMeasurement.logger
                        MeasurementRuntime.checkInitialized(logger)
                        logger.warn.log("App receiver called with null action")
                    } else if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        FlagLoader.load()
                        if (appMeasurement.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                            val logger: MeasurementLogger = appMeasurement.logger
                            MeasurementRuntime.checkInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val msgSrc: TaskQueue = appMeasurement.scheduler
                            MeasurementRuntime.checkInitialized(msgSrc)
                            // Task kind 2 targets the runtime, whereas the batch branch below
                            // builds kind 3 targeting this receiver.
                            val qTask = QueuedTask(2)
                            qTask.target = appMeasurement
                            msgSrc.enqueue(qTask)
                        }
                    } else {
                        // Batch notifications are gated by BATCH_NOTIFICATIONS; any action other
                        // than the two known ones only logs a warning.
                        if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                            if (appMeasurement.config.isEnabled(null, MeasurementFlags.BATCH_NOTIFICATIONS)) {
                                val logger: MeasurementLogger = appMeasurement.logger
                                MeasurementRuntime.checkInitialized(logger)
                                logger.verbose.log("[sgtm] App Receiver notified batches are available")
                                val msgSrc: TaskQueue = appMeasurement.scheduler
                                MeasurementRuntime.checkInitialized(msgSrc)
                                val qTask = QueuedTask(3)
                                qTask.target = this
                                msgSrc.enqueue(qTask)
                            }
                        } else {
                            val logger: MeasurementLogger = appMeasurement.logger
                            MeasurementRuntime.checkInitialized(logger)
                            logger.warn.log("App receiver called with unknown action")
                        }
                    }
                }
            }
            else -> {
                // Every kind not matched above lands here, and the tracker's own kind picks the
                // broadcast family: 0 for power, 1 for battery level, anything else for storage.
                val observer = target as StateTracker
                when (observer.kind) {
                    0 -> {
                        val intentAction: String? = intent?.action
                        if (intentAction == null) {
                            return
                        }

                        LogFactory.get().debug(BatteryAction.TAG, "Received $intentAction")
                        // Connected or charging sets true, disconnected or discharging sets false;
                        // any other action leaves the state unchanged.
                        when (intentAction) {
                            "android.intent.action.ACTION_POWER_CONNECTED", "android.os.action.CHARGING" ->  {
                                observer.setState(true)
                                return
                            }
                            "android.intent.action.ACTION_POWER_DISCONNECTED","android.os.action.DISCHARGING" -> {
                                observer.setState(false)
                                return
                            }
                        }
                    }
                    1 -> {
                        if (intent?.action == null) {
                            return
                        }
                        LogFactory.get().debug(BatteryLowAction.TAG, "Received " + intent?.action)
                        // BATTERY_OKAY sets true and BATTERY_LOW sets false, so true means the
                        // battery is not low.
                        when (intent?.action) {
                            "android.intent.action.BATTERY_OKAY" -> observer.setState(true)
                            "android.intent.action.BATTERY_LOW" -> observer.setState(false)
                            else -> {}
                        }
                    }
                    else -> {
                        if (intent?.action == null) {
                            return
                        }
                        LogFactory.get().debug(StorageAction.TAG, "Received " + intent?.action)
                        // Storage follows the same sense: LOW sets false and OK sets true.
                        when (intent?.action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> observer.setState(false)
                            "android.intent.action.DEVICE_STORAGE_OK" -> observer.setState(true)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Target must still be a messaging holder here, since casting a null target throws; call this
     * before the first connected broadcast clears it.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

        (((target as MessagingHolder).messaging as FirebaseMessaging)
            .context.registerReceiver(this, filter))
    }
}
