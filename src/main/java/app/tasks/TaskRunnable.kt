/*
 * Runs one of 30 small jobs, picked by the integer taskId, on an untyped payload, so that a single
 * Runnable class can be posted to handlers, views or executors for many unrelated callers. run()
 * casts payload to the type that its case expects, so the id and the payload's runtime type must
 * match or the cast throws ClassCastException. Ids 0 to 28 have their own cases, and every other
 * id falls through to the spinner case. Most cases make one call. A few do more: the accessibility
 * diff, the version-gated activity recreate, the Wi-Fi timeout and the queue persistence. Case 24
 * posts a new instance with id 25, so those two run in sequence across two view posts.
 */
package app.tasks

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.s0_2
import androidx.recyclerview.widget.RecyclerView
import capture.AccessibilityBridge
import checks.Failures
import cleanup.CleanupAction
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.e_2
import com.dralatia.library.view.fragments.stats.MyStatsFragment
import com.urbanairship.permission.PermissionsActivity
import compat.ViewApi
import compat.ViewRegistry
import completion.Completable
import control.Refreshable
import control.Stoppable
import coroutines.CoroutineLauncher
import app.ui7.DensityUtil
import dropdown.SpinnerView
import dropdown.ToggleControl
import flags.DelayedFlag
import app.form.FormField
import app.form.LoadContinuation
import app.form.RefreshContinuation
import functions.Thunk
import lists.Lists
import menu.ClubMenuBinderHolder
import app.automation.message.InAppMessageHelper
import app.messaging.IntentHandler
import app.messaging.IntentServiceHandler
import navigation.Navigator
import nodata.NoDataBinding
import permission.RequestResult
import permission.ResultConsumer
import platform.SemanticsEntry
import platform.SemanticsSnapshot
import popup.PopupController
import posting.PostedAction
import recreate.ActivityRecreator
import recreate.RecreateCallbacks
import app.ui4.BaseViewHolder
import semantics.SemanticsProperties
import sheet.SideSheetState
import startup.Initializer
import app.view.state.ScoreTypeStateCollector
import app.view.state.StatefulFrameLayout
import streams.Streams
import app.view.AutoHeightView
import app.view.ItemView
import app.clubs.ui.TextChangeWatcher
import app.wifi.RequestHelpers
import app.wifi.WifiConnector
import app.wifi.WifiRouter
import java.io.ByteArrayInputStream
import java.util.ArrayDeque

/** Runs one of several small tasks, chosen by [taskId], on [payload]. */
class TaskRunnable(@JvmField val taskId: Int, @JvmField val payload: Any?) : Runnable {

    /**
     * Builds the case-19 task, which passes intent to IntentHandler.handle when it runs.
     */
    constructor(intentHandler: IntentHandler, intent: Intent) : this(19, intent)

    /**
     * Reads taskId on every call and does no other dispatch, so a single instance can be run again
     * and repeats the same job.
     */
    override fun run() {
        when (taskId) {
            0 -> (payload as Initializer).initialize()

            1 -> (payload as Refreshable).refresh()

            2 -> {
                // The handles map may be null, and then nothing is released. Otherwise every value
                // is released in the map's iteration order.
                val items = (payload as ClubMenuBinderHolder).handles as ReleasableMap?
                if (items != null) {
                    for (item in items.values) {
                        (item as Releasable).release()
                    }
                }
            }

            3 -> {
                val bridge = payload as AccessibilityBridge
                // Does nothing unless the bridge is enabled. In that case it lays out the view,
                // pushes subtree changes against the previous root, sends text-change events, and
                // then rebuilds the snapshot map for the next run.
                if (bridge.isEnabled()) {
                    val layout = bridge.view
                    layout.measureAndLayout(true)
                    bridge.updateSubtree(layout.semanticsOwner.rootNode(), bridge.previousRoot)
                    bridge.sendSubtreeChanges(layout.semanticsOwner.rootNode(), bridge.previousRoot)
                    val current = bridge.currentNodes()
                    val keys = current.keys
                    val metadata = current.metadata
                    // With metadata.size 3 this gives lastGroup 1, so groups 0 and 1 are scanned.
                    // A size below 2 gives a negative value and skips the scan entirely.
                    val lastGroup = metadata.size - 2
                    val previous = bridge.previousNodes
                    // Walks the occupied slots of each metadata group (eight one-byte slots per long).
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // Skips a whole group when this mask test shows that none of its eight
                            // slots is occupied, so no per-slot work is done for it.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // This is 8 for each group before the last and 7 for the last one.
                                // For example, with group 0 and lastGroup 1, (0-1).inv() is 0,
                                // ushr 31 gives 0 and the count is 8. With group equal to
                                // lastGroup, 0.inv() is -1, ushr 31 gives 1 and the count is 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 marks an occupied slot. Each pass
                                    // shifts the next slot's byte into the low position, so key
                                    // index is group*8 + slot.
                                    if ((slots and 0xffL) < 128L) {
                                        val id = keys[(group shl 3) + slot]
                                        // A null snapshot means the node was not present in the
                                        // last run, so every text property on it is reported as
                                        // new.
                                        val oldSnapshot = previous.get(id) as SemanticsSnapshot?
                                        val entry = current.get(id) as SemanticsEntry?
                                        val node = entry?.node
                                        // An occupied key with no entry or no node is treated as a
                                        // broken invariant: it is reported to Failures and then a
                                        // NullPointerException is thrown.
                                        if (node == null) {
                                            Failures.fail("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val config = node.config
                                        val nodeId = node.id
                                        val props = config.props
                                        if (oldSnapshot == null) {
                                            for (property in config) {
                                                val key = property.key
                                                val textKey = SemanticsProperties.text
                                                if (key == textKey) {
                                                    // Only the list's first item is sent. A missing list
                                                    // or a null first item becomes the string "null",
                                                    // because Kotlin's toString on a null receiver
                                                    // returns that.
                                                    val list = props.get(textKey) as List<*>?
                                                    bridge.sendTextChanged(
                                                        nodeId,
                                                        (if (list != null) Lists.firstItem(list) else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (property in config) {
                                                val key = property.key
                                                val textKey = SemanticsProperties.text
                                                if (key == textKey) {
                                                    // Compares only the first text item of the old and
                                                    // the new config. A change beyond the first item
                                                    // sends no event, and equal first items send
                                                    // nothing.
                                                    val oldList = oldSnapshot.config.props.get(textKey) as List<*>?
                                                    val oldText = if (oldList != null) Lists.firstItem(oldList) else null
                                                    val newList = props.get(textKey) as List<*>?
                                                    val newText = if (newList != null) Lists.firstItem(newList) else null
                                                    if (oldText != newText) {
                                                        bridge.sendTextChanged(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's metadata byte into the low eight bits
                                    // for the test on the next pass.
                                    slots = slots shr 8
                                }
                                // A short group can only be the last one, so the scan stops there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            // Stops after the last group even when that group had no occupied
                            // slots and the slot loop was skipped.
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Clears the old snapshots before the second scan, so nodes that have since
                    // vanished leave no snapshot behind.
                    previous.clear()
                    // Snapshots every current node for the next comparison.
                    val latest = bridge.currentNodes()
                    val latestKeys = latest.keys
                    val latestValues = latest.values
                    val latestMetadata = latest.metadata
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = latestMetadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val id = latestKeys[index]
                                        val entry = latestValues[index] as SemanticsEntry
                                        // Every occupied entry is cast without a null check, which
                                        // differs from the first scan. Each snapshot is paired
                                        // with a fresh currentNodes() result.
                                        previous.set(id, SemanticsSnapshot(entry.node, bridge.currentNodes()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // The new root snapshot becomes the baseline that the next run passes to
                    // updateSubtree and sendSubtreeChanges. Clearing changesPending after this
                    // marks the diff as consumed.
                    bridge.previousRoot = SemanticsSnapshot(layout.semanticsOwner.rootNode(), bridge.currentNodes())
                    bridge.changesPending = false
                }
            }

            4 -> {
                val controller = payload as PopupController
                // Sets started before update(), so the update runs with the controller already
                // marked as started.
                controller.started = true
                controller.update()
            }

            5 -> {
                // Same release pass as case 2, applied to the NoDataBinding's handles. A null map
                // releases nothing.
                val map = (payload as NoDataBinding).handles as ReleasableMap?
                if (map != null) {
                    for (item in map.values) {
                        (item as Releasable).release()
                    }
                }
            }

            6 -> {
                val field = payload as FormField
                // The two coroutines start only when a scope is found for the field. The text
                // watcher below is attached in either case.
                val host = RequestHelpers.findScope(field)
                if (host != null) {
                    CoroutineLauncher.launch(host, null, null, LoadContinuation(field, null), 3)
                    CoroutineLauncher.launch(host, null, null, RefreshContinuation(field, null), 3)
                }
                // The watcher is stored on the field before it is registered, so the field keeps a
                // reference to the listener it added.
                val watcher = TextChangeWatcher(3, field)
                field.textWatcher = watcher
                field.input.addTextChangedListener(watcher)
            }

            7 -> {
                val layout = payload as StatefulFrameLayout
                // The collector is launched only when s0_2.g returns an owner for the layout.
                // Otherwise the case does nothing.
                val owner = s0_2.g(layout)
                if (owner != null) {
                    CoroutineLauncher.launch(s0_2.j(owner), null, null, ScoreTypeStateCollector(layout, null), 3)
                }
            }

            8 -> {
                val itemView: BaseViewHolder = payload as ItemView
                // Touches ViewRegistry so its static state is initialized.
                ViewRegistry.views
                // Asks for the holder's root view to be invalidated on the next animation frame
                // instead of now.
                ViewApi.postInvalidateOnAnimation(itemView.itemView)
            }

            9 -> {
                val autoHeight = payload as AutoHeightView
                val metrics = autoHeight.paint.fontMetrics
                // Despite its name, this holds the full line height, descent minus ascent. For
                // example, an ascent of -30 and a descent of 8 give 38.
                val descent = (metrics.descent - metrics.ascent).toInt()
                val ctx = autoHeight.displayContext
                // The view is at least 44 dp tall, or taller when the text needs more. At a
                // density where 44 dp is 132 px and the text height is 38, the result is 132.
                autoHeight.minimumHeight = Math.max(DensityUtil.dpToPx(ctx, 44), descent)
                // Width copies the height, so the view's minimum size is square.
                autoHeight.minimumWidth = autoHeight.minimumHeight
                autoHeight.requestLayout()
            }

            10 -> {
                val delayedFlag = payload as DelayedFlag
                // Clears pending and pushes the state update before the scheduled task is removed,
                // so a late run of that task finds the flag already cleared.
                delayedFlag.pending = false
                delayedFlag.state.updateState(null, false)
                delayedFlag.scheduler.remove(delayedFlag.task)
            }

            11 -> (payload as Stoppable).stop()

            12 -> {
                // Activity.recreate() with version gating + reflection fallback
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is called directly with no lifecycle hooks. Older
                    // versions go through the checks below.
                    if (sdk >= 28) {
                        // Touches ActivityRecreator so its static state is initialized.
                        ActivityRecreator.activityThreadClass
                        activity.recreate()
                    } else {
                        ActivityRecreator.activityThreadClass
                        // API 26 and 27 relaunch the activity through reflection.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = ActivityRecreator.relaunchMethod
                        // The reflective path needs a relaunch method on API 26 and 27, and on
                        // every older version it needs at least one stop method. If these are
                        // missing it goes straight to plain recreate().
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (ActivityRecreator.performStopCompatMethod != null || ActivityRecreator.performStopMethod != null)
                        ) {
                            try {
                                // Either reflective read returning null skips to the plain
                                // recreate() at the end. A thrown exception does the same by way
                                // of the catch.
                                val activityRecord = ActivityRecreator.tokenField.get(activity)
                                if (activityRecord != null) {
                                    val token = ActivityRecreator.mainThreadField.get(activity)
                                    if (token != null) {
                                        val app = activity.application
                                        val recreateCallbacks = RecreateCallbacks(activity)
                                        // Callbacks are registered before the relaunch so that
                                        // they see the activity's lifecycle events during it. The
                                        // action posted next carries the record read above.
                                        app.registerActivityLifecycleCallbacks(recreateCallbacks)
                                        val handler = ActivityRecreator.mainHandler
                                        handler.post(PostedAction(recreateCallbacks, 11, activityRecord))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod.invoke(
                                                    token, activityRecord, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // The cleanup action is posted even when the relaunch
                                            // or recreate throws. When that happens, the outer
                                            // catch then runs a second plain recreate().
                                            handler.post(CleanupAction(app, 12, recreateCallbacks))
                                        }
                                        // Returns so that the fallback recreate() below runs only
                                        // when the reflective path was skipped or failed.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                                // Any failure falls back to a plain recreate() below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            13 -> {
                val bais = payload as ByteArrayInputStream
                // Closes the stream through Streams.close and does nothing else with it.
                Streams.close(bais)
            }

            14 -> (payload as Completable).complete()

            15 -> {
                // Touches PermissionsActivity so its static state is initialized.
                PermissionsActivity.F0
                // Passes the consumer a freshly created result on every run.
                val result = RequestResult.create()
                (payload as ResultConsumer).accept(result)
            }

            16 -> (payload as WifiConnector).setStatus(8)

            17 -> (payload as Thunk).invoke()

            18 -> {
                // Connection attempt timed out: unregister receivers
                val router = payload as WifiRouter
                val config = router.config
                Log.d(router.tag, "connect: timed out!")
                // Unregisters every receiver on the router's list and then reports the attempt as
                // failed with onConnectResult(false).
                for (receiver in router.receivers as ArrayList<*>) {
                    router.unregister(receiver as BroadcastReceiver)
                }
                router.onConnectResult(false)
            }

            19 -> IntentHandler.handle(payload as Intent)

            20 -> {
                val helper = payload as InAppMessageHelper
                // Locks on the queue so that no other code holding the same lock can change it
                // while it is serialized. For example, items "a" and "b" with separator "," are
                // stored as "a,b,", and an empty queue is stored as an empty string.
                synchronized(helper.queue as ArrayDeque<*>) {
                    // Stores the queue as one string, each item followed by the separator.
                    val prefs = (helper.preferences as SharedPreferences).edit()
                    val id = helper.key as String
                    val builder = StringBuilder()
                    for (item in helper.queue as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(helper.separator as String)
                    }
                    // commit() writes synchronously on the thread that runs this task.
                    prefs.putString(id, builder.toString()).commit()
                }
            }

            21 -> {
                val task = payload as IntentServiceHandler
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + task.intent.action + " finishing."
                )
                // Logs a warning naming the intent's action and completes the handler's completion
                // with a null result.
                task.completion.trySetResult(null)
            }

            22 -> {
                val sideSheetState = payload as SideSheetState
                // Clears the flag first so that a continued settle can post this task again.
                sideSheetState.settlingPosted = false
                val sideSheetBehavior = sideSheetState.behavior as SideSheetBehavior<*>
                val dragHelper = sideSheetBehavior.viewDragHelper
                // While the drag helper is still settling, the settle step is repeated toward the
                // same target state. When it has stopped and the behavior's state is 2, the target
                // state is applied through s.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sideSheetState.continueSettlingToState(sideSheetState.targetState)
                } else if (sideSheetBehavior.state == 2) {
                    sideSheetBehavior.s(sideSheetState.targetState)
                }
            }

            23 -> {
                val processOwner = payload as ProcessLifecycleOwner
                val resumed = processOwner.resumedCounter
                val registry = processOwner.registry
                // ON_PAUSE is sent only when nothing is resumed. It is checked before stop, so a
                // pause sent here lets ON_STOP go out in the same run.
                if (resumed == 0) {
                    processOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP needs both no started owners and a pause already sent, so stop never
                // goes out before pause.
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processOwner.stopSent = true
                }
            }

            24 -> {
                val binding = (payload as MyStatsFragment).binding
                // Throws the same exception a lateinit read would if the binding is not set yet.
                if (binding == null) {
                    throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
                }
                val c = binding.c as RecyclerView
                // Defers the decoration refresh to a later run on the RecyclerView's queue through
                // task 25.
                c.post(TaskRunnable(25, c))
            }

            25 -> {
                val rv = payload as RecyclerView
                // Does nothing when there are no item decorations.
                if (rv.mItemDecorations.size != 0) {
                    val layoutManager = rv.mLayout
                    if (layoutManager != null) {
                        // Throws when called during a layout or scroll. In that case the refresh
                        // and requestLayout below do not run.
                        layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
                    }
                    rv.T()
                    rv.requestLayout()
                }
            }

            26 -> (payload as Navigator).navigate(2)

            27 -> (payload as e_2).m()

            28 -> (payload as ToggleControl).setChecked(true)

            else -> {
                // Any taskId outside 0 to 28, negative ones included, lands here. It copies
                // whether the text view's popup is showing into both the checked state and
                // popupShowing.
                val sp = payload as SpinnerView
                val expanded = sp.textView.isPopupShowing
                sp.setChecked(expanded)
                sp.popupShowing = expanded
            }
        }
    }
}
