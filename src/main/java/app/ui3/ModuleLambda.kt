/*
 * Packs many small zero-argument bodies into one class: the constructor stores a kind number and a
 * payload, and invoke casts the payload to the type that kind expects and runs the matching body.
 * The bodies range from building log text, clearing listeners and reading fragment fields to
 * creating a navigation controller and restoring its back stack from saved state. The secondary
 * constructor wraps another ModuleLambda as kind 22, which just runs it. A payload of the wrong
 * type for its kind fails with a ClassCastException only when invoke is called, not at
 * construction.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.navigation.fragment.NavHostFragment
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import app.gesture.GestureEvent
import app.score.ScorePicker
import app.toggle.ToggleView
import app.ui5.obtainGameModeViewModel
import com.dralatia.library.view.dialogs.EnterHandicapDialog
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.LeaderboardFragment
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment
import com.urbanairship.UALog
import com.urbanairship.messagecenter.ui.MessageCenterListFragment
import com.urbanairship.messagecenter.ui.view.MessageListView
import kotlin.jvm.internal.Lambda

/** Several function bodies sharing one class; [kind] selects the body that runs. */
class ModuleLambda(
    val kind: Int,
    val payload: Any?
) : Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * The view argument is not stored; only inner becomes the payload, so invoking this runs inner
     * and returns Unit.
     */
    constructor(view: MessageListView, inner: ModuleLambda) : this(22, inner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 has no side effect; it only returns a string built from the gesture.
        0 -> { val msg = (payload as GestureEvent); "handleGesture: $msg" }
        1 -> {
            // Creates the navigation controller for the host fragment and restores its saved state
            val host = payload as NavHostFragment
            // A null from r() ends the branch with an exception before any controller is created
            // or changed.
            val context = host.r()
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val controller = L2.I_2(context)
            // Only when the controller's owner n differs from host is the observer r handed to Q0
            // on the previous owner's k() result, if there is one, and to D0 on host.R0; for the
            // same host this block is skipped, so repeated calls do not pass the observer again.
            if (host != controller.n) {
                val previousOwner = controller.n
                val observer = controller.r
                if (previousOwner != null) {
                    val lifecycle = previousOwner.k()
                    lifecycle?.Q0(observer)
                }
                controller.n = host
                host.R0.D0(observer)
            }
            val store = host.j()
            // o may change only while g is empty: if the value from obtainGameModeViewModel
            // differs and g already has entries, this throws; otherwise o takes the new value.
            if (controller.o != obtainGameModeViewModel(store)) {
                if (!controller.g.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                controller.o = obtainGameModeViewModel(store)
            }
            // Two objects are added to provider u in order: one built from f0() and q(), then one
            // that also receives the container id.
            val dialogNavigator = N2.d_2(host.f0(), host.q())
            val provider = controller.u
            provider.a(dialogNavigator)
            val fragmentContext = host.f0()
            val fragmentManager = host.q()
            val fragmentId = host.y
            // Without an id of its own the fragment uses the default container id
            val containerId = if (fragmentId == 0 || fragmentId == -1) 2131362746 else fragmentId
            provider.a(N2.f_2(fragmentContext, fragmentManager, containerId))
            // When no bundle is stored under this key, the whole restore block is skipped and d,
            // e, m, l_2 and f keep their current values.
            val state = (host.V0.d as B5.b_2).e("android-support-nav:fragment:navControllerState")
            var graphArg = 0
            if (state != null) {
                // The class loader is set before any read so the parcelable arrays below can be
                // rebuilt with this context's classes.
                state.classLoader = context.classLoader
                controller.d = state.getBundle("android-support-nav:controller:navigatorState")
                controller.e = state.getParcelableArray("android-support-nav:controller:backStack")
                val savedStates = controller.m
                // m is emptied before refilling so entries from an earlier restore do not survive
                // alongside the new ones.
                savedStates.clear()
                val destIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
                val ids = state.getStringArrayList("android-support-nav:controller:backStackIds")
                // The two arrays are paired by position: destIds [7, 9] with ids ["a", "b"] puts 7
                // to "a" and 9 to "b"; if either array is missing, no pairs are stored.
                if (destIds != null && ids != null) {
                    var index = 0
                    for (destId in destIds) {
                        controller.l_2.put(destId, ids[index])
                        index++
                    }
                }
                // Each state id names its own array under the key prefix plus that id; ids whose
                // array is absent are skipped and get no deque.
                val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (stateId in stateIds) {
                        val parcelables = state.getParcelableArray(
                            "android-support-nav:controller:backStackStates:" + stateId
                        )
                        if (parcelables != null) {
                            val length = parcelables.size
                            val deque = sg.j_2(0)
                            val elements: Array<Any?>
                            // The backing array b is sized to hold exactly the saved entries, and
                            // a count of 0 uses the shared d instead of allocating.
                            if (length == 0) {
                                elements = sg.j_2.d
                            } else {
                                if (length <= 0) {
                                    throw IllegalArgumentException("Illegal Capacity: $length")
                                }
                                elements = arrayOfNulls(length)
                            }
                            deque.b = elements
                            for (parcelable in parcelables) {
                                // Every parcelable must be an L2.o_2, or the cast throws and the
                                // restore stops partway, with earlier ids already put into m.
                                deque.addLast(parcelable as L2.o_2)
                            }
                            savedStates.put(stateId, deque)
                        }
                    }
                }
                controller.f = state.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            (host.V0.d as B5.b_2).k("android-support-nav:fragment:navControllerState", C2.B_2(2, controller))
            // The graph id is read from saved state before its own provider is registered below,
            // so a saved value replaces d1 first.
            val graphState = (host.V0.d as B5.b_2).e("android-support-nav:fragment:graphId")
            if (graphState != null) {
                host.d1 = graphState.getInt("android-support-nav:fragment:graphId")
            }
            (host.V0.d as B5.b_2).k("android-support-nav:fragment:graphId", C2.B_2(3, host))
            // A nonzero d1 wins and sets that graph with null start arguments; otherwise the graph
            // id and start arguments come from f. For example, d1 = 0 with an argument graph id of
            // 42 sets graph 42 with startDestinationArgs, and an argument id of 0 sets no graph at
            // all.
            val graphId = host.d1
            var startArgs: Bundle? = null
            if (graphId != 0) {
                controller.y(controller.k().b(graphId), null)
            } else {
                val args = host.f
                if (args != null) {
                    graphArg = args.getInt("android-support-nav:fragment:graphId")
                }
                if (args != null) {
                    startArgs = args.getBundle("android-support-nav:fragment:startDestinationArgs")
                }
                if (graphArg != 0) {
                    controller.y(controller.k().b(graphArg), startArgs)
                }
            }
            // The controller is returned whether or not a graph was set.
            controller
        }
        // Kinds 2 and 3 only build log text; kind 3 reports the size of response.a.
        2 -> { val endpoint = (payload as Nf.l0_2); "InboxJobHandler - Created Rich Push user: " + endpoint.a }
        3 -> { val response = (payload as Kf.b_2); "InboxJobHandler - Received " + response.a.size + " inbox messages." }
        4 -> {
            val action = (payload as Nf.j0_2)
            var reporting: Kf.h_2? = null
            // Parses action.l and takes its message_reporting entry; a Kf.a_2 failure is logged
            // and gives null, as does a parse that yields no map.
            try {
                val map = Kf.h_2.v(action.l).o()
                if (map != null) {
                    reporting = map.c("message_reporting")
                }
            } catch (ex: Kf.a_2) {
                UALog.e(ex, Nf.Z_2.f)
            }
            reporting
        }
        // Kinds 5 to 8 each pass the payload, or for kind 5 its b() result, to one Ng call and
        // return what that call gives back.
        5 -> { val json = (payload as Ng.D_2); Ng.p0_2.a(json.b()) }
        6 -> { val flags = (payload as Ng.H_2); Ng.G_2(flags) }
        7 -> { val id = (payload as Ng.J_2); Ng.I_2(id) }
        8 -> { val input = (payload as Ng.L_2); Ng.K_2(input) }
        // Returns one Ng.m0_2 per upper bound of tv.a, in the same order, each built with null as
        // its second argument.
        9 -> { val tv = (payload as Ng.n0_2); val bounds = tv.a.upperBounds; bounds.map { bound -> Ng.m0_2(bound, null) } }
        // Sums, over all entries, the value hash XOR 127 times the key hash, so entry order does
        // not matter and an empty map gives 0. Arrays are hashed by content, so two maps with
        // equal array contents hash alike. Example: key hash 1 and value hash 2 add 2 xor 127 =
        // 125. The sum may overflow and wraps within Int.
        10 -> {
            var hash = 0
            for ((key, value) in payload as Map<String, Any>) {
                val valueHash = when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value.hashCode()
                }
                hash += valueHash xor (key.hashCode() * 127)
            }
            hash
        }
        11 -> { val host = (payload as Pf.d_2); val layout: SlidingPaneLayout = host.p0(); Pf.b_2(host, layout) }
        12 -> { val fragment = (payload as MessageCenterListFragment); fragment.f0().getSystemService("accessibility") as AccessibilityManager }
        // Kinds 13 and 16 run a producer and cast its result to F0_2, throwing if the result has
        // another type.
        13 -> { val producer = (payload as Pf.g_2); producer.invoke() as androidx.lifecycle.F0_2 }
        14 -> { ((payload as d7.r_2) as Qf.d_2).a.invoke(); Unit }
        15 -> { payload as Pf.n_2 }
        16 -> { val producer = (payload as ModuleLambda); producer.invoke() as androidx.lifecycle.F0_2 }
        // Kinds 17 and 24 to 28, and the final branch, each return host.f and throw with the
        // fragment in the message when it is null; they differ only in the fragment type cast to.
        17 -> { val host: C2.A_2 = (payload as EnterHandicapDialog); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        // Kinds 18 to 20 detach a listener by passing null and return Unit.
        18 -> { val toggle = (payload as ToggleView); toggle.setCheckedChangeListener(null); Unit }
        19 -> { val host = (payload as View); host.setOnClickListener(null); Unit }
        20 -> { val panel = (payload as ScorePicker); panel.setScoreSelectedListener(null); Unit }
        21 -> { val listStatus = (payload as Qf.l); listStatus.d.setRefreshing(false); Unit }
        // The wrapped lambda runs for its effect only; its result is dropped and Unit returned.
        22 -> { val inner = (payload as ModuleLambda); inner.invoke(); Unit }
        23 -> { val listView = (payload as MessageListView); Qf.l(listView) }
        24 -> { val host: C2.A_2 = (payload as EnterNewPasswordFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        25 -> { val host: C2.A_2 = (payload as HomeFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        26 -> { val host: C2.A_2 = (payload as LeaderboardFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        27 -> { val host: C2.A_2 = (payload as LoginFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        28 -> { val host: C2.A_2 = (payload as OnboardingEnterProfileNameFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
        else -> { val host: C2.A_2 = (payload as WelcomeFragment); host.f ?: throw IllegalStateException("Fragment $host has null arguments") }
    }
}
