/*
 * Implements many single-method callback interfaces in one class. Each override casts [target] to
 * the type that callback needs, and where several uses share one interface method it branches on
 * [kind]. A kind paired with the wrong target fails with a ClassCastException at the cast. The
 * callbacks either hand a completer to a target, run a queued Airship job, pass window insets down
 * to child views, handle Message Center menu clicks, or launch coroutine tasks when an activity
 * returns a result. The object holds no state besides its two fields, so one instance can be
 * invoked any number of times.
 */
package app.callbacks

import C2.e0_2

import E.X_2

import G.V_2
import G.W_2

import Nf.K_2

import Re.n_2

import Se.u_2
import Se.w_2

import V2.P_2

import Yh.A_2
import Yh.E_2

import account.ThirdPartyLoginTask

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.s0_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.flow.w0_2

import app.ui5.C0_2
import app.ui5.C6_2
import app.ui5.O5_2

import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment
import com.dralatia.library.view.activities.HybridRangeSelectorActivity
import com.dralatia.library.view.activities.LocationSelectorModalActivity
import com.dralatia.library.view.activities.ScoreboardActivity
import com.dralatia.library.view.fragments.LeaderboardFragment
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import com.dralatia.library.view.model.AuthData
import com.urbanairship.UALog
import com.urbanairship.job.AirshipWorker
import com.urbanairship.messagecenter.ui.MessageActivity
import com.urbanairship.messagecenter.ui.MessageCenterListFragment
import com.urbanairship.messagecenter.ui.MessageCenterMessageFragment

import dashboard.SelectRangeTask

import app.contacts.v_2

import gdoauth.GdoAuthResultTask

import handlers.ActivityCallback

import helpers.RangeLocations

import java.lang.ref.WeakReference

import k2.L_2
import k2.c0_2
import k2.f0_2
import k2.g0_2
import k2.o0_2
import k2.p_2

import leaderboard.LeaderboardData

import leaderboardtasks.LeaderboardSelectTask

import app.model.Range

import q.V0_2

import q3.l

import rangetasks.RangesRefreshTask

import rg.o_2

import scoreboard.LambdaObserver
import scoreboard.ScoreboardRefreshTask

import ui.FragmentCoroutines

import ze.D_2

/**
 * Implements several callback interfaces at once; [kind] selects the behaviour and
 * [target] is the object the callback acts on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : K1.i,
    e0_2,
    V_2,
    h.b_2,
    t7.e_2,
    t7.c_2,
    g3.j_2,
    p_2,
    Qe.b_2,
    D_2,
    S7.j_2,
    V0_2,
    w_2 {

    /**
     * Kinds 0, 15 and 16 only store the completer on the target and return a label for debugging.
     * Kind 14 parses and dispatches an Airship job and returns the parsed job info. Every other
     * kind registers an A0.g_2 wrapper (tag 13) on the deferred through J.
     */
    override fun H(completer: K1.h_2): Any? {
        when (kind) {
            0 -> {
                val request = target as PendingRequest
                request.completer = completer
                return "RequestCompleteListener[$request]"
            }
            14 -> {
                val worker = target as AirshipWorker
                val jobInfo: Jf.f_2? = try {
                    C6_2.a(worker.inputData)
                } catch (e: Kf.a_2) {
                    UALog.e(e, "Failed to parse jobInfo.")
                    null
                }
                // If the worker's input data can't be parsed, the completer is finished at once
                // with the value from l(), and no dispatch happens.
                if (jobInfo == null) {
                    return completer.a(l())
                }
                val runAttemptCount = worker.runAttemptCount
                UALog.v("Running job: %s, work Id: %s run attempt: %s", jobInfo, worker.id, runAttemptCount)
                val dispatcher = Jf.d_2.f(worker.applicationContext)
                val runAttempt = runAttemptCount.toLong()
                val callback = Jf.a_2(completer, 0)
                UALog.v("Running job: %s, run attempt: %s", jobInfo, runAttempt)
                // A positive delay from dispatcher.d means the job does not run now: the callback
                // gets FAILURE and the job is handed with that delay to dispatcher.b.
                val delay = dispatcher.d(jobInfo)
                if (delay > 0L) {
                    callback.accept(Jf.g_2.FAILURE)
                    dispatcher.b(jobInfo, delay)
                } else {
                    // Record the time of this run for each id the job lists.
                    for (id in jobInfo.h as HashSet<String>) {
                        val limiter = dispatcher.c
                        // The lock on limiter.e covers reads from both maps. A timestamp is
                        // appended, and Y8.p_2.g is run on the list, only when the id has both a
                        // time list and a rule; ids missing either are skipped.
                        synchronized(limiter.e) {
                            val times = (limiter.c as HashMap<String, Any?>)[id] as MutableList<Long>?
                            val rule = (limiter.d as HashMap<String, Any?>)[id] as Jf.i?
                            val currentTimeMillis = System.currentTimeMillis()
                            if (times != null && rule != null) {
                                times.add(currentTimeMillis)
                                Y8.p_2.g(times, rule, currentTimeMillis)
                            }
                        }
                    }
                    // The job itself runs on the executor found in dispatcher.b.b, wrapped in a
                    // TaskRunnable of kind 5, so this method returns before the job finishes.
                    val executors = dispatcher.b
                    val task = Jf.b_2(dispatcher, jobInfo, runAttempt, callback)
                    (executors.b as v_2).execute(TaskRunnable(executors, jobInfo, task, 5))
                }
                // The job info is returned as the tag on both the delayed path and the immediate
                // path.
                return jobInfo
            }
            15 -> {
                val future = target as O.j_2
                future.p = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }
            16 -> {
                (target as O.l).k = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val deferred = target as E_2
                deferred.J(A0.g_2(completer, 13, deferred))
                return "Deferred.asListenableFuture"
            }
        }
    }

    /**
     * The returned insets are what the caller treats as the result of dispatch.
     */
    override fun Z(view: View, insets: o0_2): o0_2 {
        when (kind) {
            // Each child gets its own o0_2 copy of the insets, and the unchanged original is
            // returned.
            11 -> {
                val container = target as com.urbanairship.iam.view.b_2
                val childCount = container.childCount
                for (index in 0 until childCount) {
                    L_2.c(container.getChildAt(index), o0_2(insets))
                }
                return insets
            }
            23 -> {
                val container = target as n_2
                val sdkInt = Build.VERSION.SDK_INT
                // The builder depends on the SDK level. For example, SDK 31 uses f0_2, SDK 29 uses
                // k2.e0_2, and SDK 28 or lower uses c0_2.
                val builder: g0_2 = if (sdkInt >= 30) {
                    f0_2()
                } else if (sdkInt >= 29) {
                    k2.e0_2()
                } else {
                    c0_2()
                }
                // The incoming insets are ignored. A fresh set is built with Y1.c_2.e under type
                // value 7, and that same object is sent to every child and returned.
                builder.c(7, Y1.c_2.e)
                val built = builder.b()
                val childCount = container.childCount
                for (index in 0 until childCount) {
                    L_2.c(container.getChildAt(index), built)
                }
                return built
            }
            24 -> return L_2.c(target as Se.g_2, insets)
            25 -> return L_2.c(target as View, insets)
            else -> {
                val container = target as u_2
                val childCount = container.childCount
                for (index in 0 until childCount) {
                    L_2.c(container.getChildAt(index), insets)
                }
                return insets
            }
        }
    }

    /**
     * The arguments are swapped: the target function receives the key first and the bundle second.
     */
    override fun a(bundle: Bundle, key: String) {
        (target as (String, Bundle) -> Any?).invoke(key, bundle)
    }

    fun b(position: Int, item: Any?) {
        when (kind) {
            7 -> {
                val range = item as Range
                val activity = target as LocationSelectorModalActivity
                val viewModel = activity.obtainViewModel()
                val location = RangeLocations.from(range)
                // The selection is cleared and the picked range's location is saved to the
                // location preferences before the activity finishes with RESULT_OK (-1).
                viewModel.selection = null
                val dependencies = viewModel.dependencies
                val locationPrefs = dependencies.locationPrefs as prefs.LocationPrefs
                location.saveLeaderboardLocation(locationPrefs.preferences)
                activity.setResult(-1)
                activity.finish()
            }
            else -> {
                val data = item as LeaderboardData
                val fragment = target as LeaderboardFragment
                // The leaderboard choice is handled in a LeaderboardSelectTask launched in the
                // fragment's lifecycle scope.
                A_2.y(s0_2.j(fragment), null, null, LeaderboardSelectTask(fragment, data, null), 3)
            }
        }
    }

    /**
     * Wraps the holder's b, cast to Activity, in a new gg.b_2 on every call.
     */
    override fun c(): Any {
        val holder = target as H6.w_2
        return gg.b_2(holder.b as Activity)
    }

    override fun d(value: Any?) {
        (target as ActivityCallback).invoke(value)
    }

    override fun e(reader: W_2) {
        when (kind) {
            // Kind 3 increments the reader's counter under the lock on a before handing the reader
            // to its e.
            3 -> {
                val imageReader = target as X_2
                synchronized(imageReader.a) {
                    imageReader.c++
                }
                imageReader.e(reader)
            }
            else -> {
                try {
                    // On other kinds, any image acquired here is logged and closed right away, so
                    // it is not left open on the reader.
                    val image = reader.r()
                    if (image != null) {
                        O5_2.f()
                        C0_2.h(
                            "CaptureNode",
                            "Discarding ImageProxy which was inadvertently acquired: $image"
                        )
                        image.close()
                    }
                } catch (e: IllegalStateException) {
                    // No image could be acquired; nothing to discard.
                }
            }
        }
    }

    /**
     * The pull-to-refresh spinner is stopped first, then a refresh task is launched with false as
     * its first argument.
     */
    override fun f() {
        val activity = target as ScoreboardActivity
        (activity.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        A_2.y(s0_2.j(activity), null, null, ScoreboardRefreshTask(false, activity, null), 3)
    }

    /**
     * The target is closed whatever task is passed in.
     */
    override fun j(task: t7.h_2) {
        (target as E.g0_2).close()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // For kind 19, each of the five known item ids returns true, even when nothing could be
        // done; any other id returns false.
        when (kind) {
            19 -> {
                val fragment = target as MessageCenterListFragment
                val itemId = item.itemId
                if (itemId == 2131362322) {
                    fragment.n0(true)
                } else if (itemId == 2131362578) {
                    fragment.n0(false)
                } else if (itemId == 2131362636) {
                    // If the view model's flow doesn't hold a Qf.f_2, nothing happens, but the
                    // click still counts as handled.
                    val state = (fragment.l0().d.a as w0_2).value as? Qf.f_2
                    if (state != null) {
                        val messages = ArrayList<K_2>()
                        // Only messages whose m flag is false are passed to g. For example, 5
                        // messages with 2 flagged leaves 3, and the count shown is 3.
                        for (entry in state.a as Iterable<*>) {
                            val message = entry as K_2
                            if (!message.m) {
                                messages.add(message)
                            }
                        }
                        fragment.l0().g(messages)
                        val listener = fragment.e1
                        if (listener != null) {
                            val size = messages.size
                            val resources = (listener.c as MessageCenterListFragment).v()
                            val quantityString = resources.getQuantityString(2131886082, size, size)
                            (listener.b as Pf.d_2).r0(quantityString)
                        }
                    }
                } else if (itemId == 2131362246) {
                    // Unlike the branch above, every message in the state is passed to e, and the
                    // count shown is the full size.
                    val state = (fragment.l0().d.a as w0_2).value as? Qf.f_2
                    if (state != null) {
                        val viewModel = fragment.l0()
                        val messages = state.a
                        viewModel.e(messages)
                        val listener = fragment.e1
                        if (listener != null) {
                            val size = messages.size
                            val resources = (listener.c as MessageCenterListFragment).v()
                            val quantityString = resources.getQuantityString(2131886081, size, size)
                            (listener.b as Pf.d_2).r0(quantityString)
                        }
                    }
                } else if (itemId == 2131362891) {
                    fragment.l0().h(Pf.j_2.d)
                } else {
                    return false
                }
                return true
            }
            else -> {
                // The message fragment handles a single id and reports true for it even when there
                // is no current message.
                val fragment = target as MessageCenterMessageFragment
                var handled = false
                if (item.itemId == 2131362238) {
                    val message = fragment.m0().f()
                    if (message != null) {
                        val listener = fragment.h1
                        if (listener != null) {
                            // Listener kind 9 passes the message to the listener's fragment, shows
                            // a toast with a count of 1 and finishes the activity; any other kind
                            // shows the text in the dialog and calls its m0.
                            when (listener.a) {
                                9 -> {
                                    val messageFragment = listener.b as MessageCenterMessageFragment
                                    val activity = listener.c as MessageActivity
                                    messageFragment.l0(message)
                                    val quantityString = activity.resources
                                        .getQuantityString(2131886081, 1, 1)
                                    Toast.makeText(activity, quantityString, Toast.LENGTH_SHORT).show()
                                    activity.finish()
                                }
                                else -> {
                                    val dialog = listener.b as Pf.d_2
                                    val quantityString = (listener.c as MessageCenterMessageFragment).v()
                                        .getQuantityString(2131886081, 1, 1)
                                    dialog.r0(quantityString)
                                    dialog.m0()
                                }
                            }
                        }
                        // This runs whether or not a listener is set, and after the listener's own
                        // handling.
                        fragment.l0(message)
                    }
                    handled = true
                }
                return handled
            }
        }
    }

    override fun onResult(value: Any?) {
        val script = value as String?
        if (script != null) {
            // The WebView is held only weakly; if it has been collected, the script is dropped
            // silently, and a null result is ignored too.
            val view = ((target as P_2).b as WeakReference<*>).get() as WebView?
            view?.evaluateJavascript(script, null)
        }
    }

    override fun p(value: Any?) {
        when (kind) {
            5 -> {
                val result = value as h.a_2
                // A refresh is started only for RESULT_OK (-1), and only while the fragment is at
                // least STARTED.
                if (result.a == -1) {
                    val fragment = target as MultipleRangesSelectorFragment
                    FragmentCoroutines.launchWhenAtLeast(
                        fragment,
                        Lifecycle.State.STARTED,
                        RangesRefreshTask(fragment, null)
                    )
                }
            }
            6 -> {
                val result = value as h.a_2
                if (result.a == -1) {
                    val activity = target as HybridRangeSelectorActivity
                    val viewModel = activity.viewModel
                    val range = activity.range
                    val rangeId = range.id
                    // The range is selected through a LiveData built from SelectRangeTask, which
                    // the activity observes. Loading is turned off right after subscribing, not
                    // when the result arrives.
                    val block = SelectRangeTask(viewModel, rangeId, null)
                    val liveData = s0_2.m(vg.h_2.a, block)
                    val callback = ActivityCallback(2, activity)
                    liveData.e(activity, LambdaObserver(2, callback))
                    activity.setLoading(false)
                }
            }
            26 -> {
                val outcome = (value as o_2).a
                // A rg.n_2 outcome is skipped. Any other outcome is taken as AuthData and used for
                // a Google login in the view model's scope.
                if (outcome !is rg.n_2) {
                    val data = outcome as AuthData
                    val viewModel = (target as LoginFragment).loginViewModel()
                    val party = ThirdParty.GOOGLE
                    A_2.y(s0_2.l(viewModel), null, null, ThirdPartyLoginTask(data, party, viewModel, null), 3)
                }
            }
            else -> {
                val result = value as h.a_2
                val intent = result.b
                // A result without an intent is ignored. Otherwise the response and the exception
                // are both parsed, logged only if one is present, and the task is launched even
                // when both are null.
                if (intent != null) {
                    val response = qi.j_2.g(intent)
                    val exception = qi.f_2.e(intent)
                    if (response != null || exception != null) {
                        Log.d("AppAuth", "Response: $response, Exception: $exception")
                    }
                    val fragment = target as OnboardingGdoFragment
                    FragmentCoroutines.launchInView(fragment, GdoAuthResultTask(fragment, response, exception, null))
                }
            }
        }
    }
}
