/*
 * Handles failures and activity results for the QR scan screen. onFailure ignores which and shows
 * either a low-storage dialog or an invalid-QR-code dialog. onActivityResult treats which 2 as a
 * range selection result and every other value as a camera permission result. Each dialog's
 * fragment tag matches its DialogConfig tag.
 */
package app.clubs.ui

import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.OnFailureListener
import com.dralatia.library.view.activities.ScanQRCodeActivity
import app.dialog.DialogConfig
import events.RangeSelectedEvent
import app.config.sync.CourseStorage
import holder.ActionRunner
import prefs.RangePreferences
import ui.InfoDialogFactory
import viewmodels.ScanQRCodeViewModel

class ScanQrResultHandler(val activity: ScanQRCodeActivity, val which: Int) : OnFailureListener,
    ActivityResultCallback<Any?> {
    override fun onFailure(e: Exception) {
        val lifecycle = activity.lifecycle
        // Dialogs are shown through the fragment manager only while the activity is not destroyed.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // A sticky DEVICE_STORAGE_LOW broadcast means the device is currently low on storage
            if (activity.registerReceiver(null, IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")) != null) {
                val title = activity.getString(2132018316)
                val message = activity.getString(2132018314)
                val positiveText = activity.getString(2132018322)
                InfoDialogFactory.create(
                    DialogConfig(title, message, positiveText, iconRes = 2131231457, tag = "lowStorage")
                ).show(activity.supportFragmentManager, "lowStorage")
            } else if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                val title = activity.getString(2132018515)
                val message = activity.getString(2132018514)
                val positiveText = activity.getString(2132018541)
                // Only the positive text of the invalid-QR-code dialog goes through
                // CourseStorage.formatActionText, and only this dialog has a negative button.
                val formattedPositiveText = CourseStorage.formatActionText(positiveText)
                val negativeText = activity.getString(2132017349)
                InfoDialogFactory.create(
                    DialogConfig(
                        title,
                        message,
                        formattedPositiveText,
                        negativeText,
                        iconRes = 2131231457,
                        tag = "invalidQrCode"
                    )
                ).show(activity.supportFragmentManager, "invalidQrCode")
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (which) {
            2 -> {
                val activityResult = result as ActivityResult
                // -1 is Activity.RESULT_OK. Any other result code, or no selected_range_id stored,
                // leaves the activity open and posts nothing.
                if (activityResult.resultCode == -1) {
                    val rangeId = RangePreferences().prefs.getString("selected_range_id", null)
                    if (rangeId != null) {
                        ActionRunner(activity, 26).execute()
                        // rangeSelected is set and the RangeSelectedEvent posted before finish, so
                        // both happen while the activity is still alive.
                        activity.rangeSelected = true
                        val viewModel = activity.screenViewModel as ScanQRCodeViewModel
                        viewModel.events.post(RangeSelectedEvent(rangeId))
                        activity.finish()
                    }
                }
            }

            else -> {
                val granted = result as Boolean
                val showRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")
                if (granted) {
                    activity.startCamera()
                } else if (showRationale) {
                    val title = activity.getString(2132017453)
                    val message = activity.getString(2132017348)
                    val positiveText = activity.getString(2132018342)
                    InfoDialogFactory.create(
                        DialogConfig(title, message, positiveText, iconRes = 2131231244, tag = "noCameraPermission")
                    ).show(activity.supportFragmentManager, "noCameraPermission")
                } else {
                    val title = activity.getString(2132017212)
                    val message = activity.getString(2132017347)
                    val positiveText = activity.getString(2132018342)
                    InfoDialogFactory.create(
                        DialogConfig(title, message, positiveText, iconRes = 2131231244, tag = "noCameraPermission")
                    ).show(activity.supportFragmentManager, "noCameraPermission")
                }
            }
        }
    }
}
