/*
 * A general holder with four untyped slots (primary, secondary, tertiary, extra) and a kind tag.
 * Each constructor fills the slots for one role. The visible roles are a fragment store, a set of
 * executors, an Airship user sync, an analytics logger that waits on a latch, a one-time init
 * runner, an expression evaluator, and a bound view. Every method casts the slots to the types its
 * role expects, so a method should only be called on a holder built by the matching constructor;
 * otherwise it throws at the cast.
 */
package app.core

import C2.A_2
import C2.c0_2
import C2.h0_2
import Gh.u_2
import Tg.y_2
import Y8.p_2
import Yh.l0_2
import Yh.q_2
import airship.AirshipHelper
import airship.LocaleSettings
import airship.SetAttributesCallback
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import callbacks.IdentifyContactCallback
import callbacks.ProviderTagCallback
import channel.ChannelAttributes
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.z2_2
import com.urbanairship.UAirship
import app.ui7.b3_2
import format.ProviderNameFormatter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import locale.LocaleAction
import model.NetworkProviderLookup
import model.TypedItem
import provider.Language
import provider.Provider
import q.c1_2
import r2.K_2
import region.RegionTagger
import sg.B_2
import support.SharedRegistry
import app.account.UserRepository

/**
 * Shared holder whose four slots are read according to [kind].
 */
class ComponentHolder : l3.a_2, v8.b_2, v8.a_2 {

    /**
     * Selects the role of the holder. Each constructor sets it, and e() switches on it to decide
     * which layout type primary holds.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Role-dependent: the added-fragment list, user repository, IO executor, storage manager,
     * operator registry, logger, signature, mutex or root view, depending on the constructor used.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-dependent: the active states keyed by who, a time unit, a completion flag, the
     * collected entries, or a child view.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-dependent: the saved bundles by tag, the per-type key counters, the lock object for
     * o(), the init task list, or the owner.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Role-dependent. For the logger role it holds the latch only while o() is waiting, and is
     * null the rest of the time.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Stores the slots exactly as given. bind uses this constructor with kind 9.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * Kind 4 is read by refreshLocale: primary must be the UserRepository, tertiary the
     * RegionTagger and extra the LocaleSettings, so the argument order matters.
     */
    constructor(
        userRepository: UserRepository,
        airshipHelper: AirshipHelper,
        regionTagger: RegionTagger,
        localeSettings: LocaleSettings
    ) {
        this.kind = 4
        this.primary = userRepository
        this.secondary = airshipHelper
        this.tertiary = regionTagger
        this.extra = localeSettings
    }

    /**
     * Pool sizes: IO is fixed at 2 threads, decode and background follow corePoolSize, and
     * lightweight background has 1 thread. For example, corePoolSize 4 gives pools of 2, 4, 4 and
     * 1 threads.
     */
    constructor(corePoolSize: Int) {
        this.kind = 0
        this.primary = Executors.newFixedThreadPool(2, NamedThreadFactory("FrescoIoBoundExecutor", 0))
        this.secondary = Executors.newFixedThreadPool(
            corePoolSize,
            NamedThreadFactory("FrescoDecodeExecutor", 0)
        )
        this.tertiary = Executors.newFixedThreadPool(
            corePoolSize,
            NamedThreadFactory("FrescoBackgroundExecutor", 0)
        )
        this.extra = Executors.newFixedThreadPool(
            1,
            NamedThreadFactory("FrescoLightWeightBackgroundExecutor", 0)
        )
        // The scheduled pool is created but not kept.
        Executors.newScheduledThreadPool(
            corePoolSize,
            NamedThreadFactory("FrescoBackgroundExecutor", 0)
        )
    }

    /**
     * primary and secondary are assigned before the two Tg.C_2 wrappers of this are handed to
     * storageManager.b, so anything built from this already sees them. getClassDescriptor later
     * invokes extra as a function, so the value made for variant 0 must be callable that way.
     */
    constructor(storageManager: Hh.l, module: y_2) {
        this.kind = 6
        this.primary = storageManager
        this.secondary = module
        this.tertiary = storageManager.b(Tg.C_2(this, 1))
        this.extra = storageManager.b(Tg.C_2(this, 0))
    }

    /**
     * The byte argument only keeps this overload apart from the single-Int executor constructor;
     * the role is chosen by kind alone.
     */
    constructor(kind: Int, b: Byte) {
        this.kind = kind
        when (this.kind) {
            // Kind 2 keeps insertion-ordered maps. tertiary is the per-type counter map that
            // nextKey reads and updates.
            2 -> {
                primary = LinkedHashMap<Any, Any>()
                secondary = LinkedHashMap<Any, Any>()
                tertiary = LinkedHashMap<Any, Any>()
            }
            // Kind 13 builds an evaluator. Operator groups are registered on a SharedRegistry,
            // which becomes primary. A p_2 scope built over that registry becomes tertiary, and a
            // module table becomes extra; "require" is bound over that table and "runtime.counter"
            // is started at 0.0.
            13 -> {
                val registry = SharedRegistry(27, false)
                registry.handlers = HashMap<Any, Any>()
                registry.defaultHandler = s_2(6)
                val bitwiseOps = s_2(0)
                bitwiseOps.a.add(D_2.BITWISE_AND)
                bitwiseOps.a.add(D_2.BITWISE_LEFT_SHIFT)
                bitwiseOps.a.add(D_2.BITWISE_NOT)
                bitwiseOps.a.add(D_2.BITWISE_OR)
                bitwiseOps.a.add(D_2.BITWISE_RIGHT_SHIFT)
                bitwiseOps.a.add(D_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.a.add(D_2.BITWISE_XOR)
                registry.register(bitwiseOps)
                val comparisonOps = s_2(1)
                comparisonOps.a.add(D_2.EQUALS)
                comparisonOps.a.add(D_2.GREATER_THAN)
                comparisonOps.a.add(D_2.GREATER_THAN_EQUALS)
                comparisonOps.a.add(D_2.IDENTITY_EQUALS)
                comparisonOps.a.add(D_2.IDENTITY_NOT_EQUALS)
                comparisonOps.a.add(D_2.LESS_THAN)
                comparisonOps.a.add(D_2.LESS_THAN_EQUALS)
                comparisonOps.a.add(D_2.NOT_EQUALS)
                registry.register(comparisonOps)
                val controlOps = s_2(2)
                controlOps.a.add(D_2.APPLY)
                controlOps.a.add(D_2.BLOCK)
                controlOps.a.add(D_2.BREAK)
                controlOps.a.add(D_2.CASE)
                controlOps.a.add(D_2.DEFAULT)
                controlOps.a.add(D_2.CONTINUE)
                controlOps.a.add(D_2.DEFINE_FUNCTION)
                controlOps.a.add(D_2.FN)
                controlOps.a.add(D_2.IF)
                controlOps.a.add(D_2.QUOTE)
                controlOps.a.add(D_2.RETURN)
                controlOps.a.add(D_2.SWITCH)
                controlOps.a.add(D_2.TERNARY)
                registry.register(controlOps)
                val logicalOps = s_2(3)
                logicalOps.a.add(D_2.AND)
                logicalOps.a.add(D_2.NOT)
                logicalOps.a.add(D_2.OR)
                registry.register(logicalOps)
                val loopOps = s_2(4)
                loopOps.a.add(D_2.FOR_IN)
                loopOps.a.add(D_2.FOR_IN_CONST)
                loopOps.a.add(D_2.FOR_IN_LET)
                loopOps.a.add(D_2.FOR_LET)
                loopOps.a.add(D_2.FOR_OF)
                loopOps.a.add(D_2.FOR_OF_CONST)
                loopOps.a.add(D_2.FOR_OF_LET)
                loopOps.a.add(D_2.WHILE)
                registry.register(loopOps)
                val mathOps = s_2(5)
                mathOps.a.add(D_2.ADD)
                mathOps.a.add(D_2.DIVIDE)
                mathOps.a.add(D_2.MODULUS)
                mathOps.a.add(D_2.MULTIPLY)
                mathOps.a.add(D_2.NEGATE)
                mathOps.a.add(D_2.POST_DECREMENT)
                mathOps.a.add(D_2.POST_INCREMENT)
                mathOps.a.add(D_2.PRE_DECREMENT)
                mathOps.a.add(D_2.PRE_INCREMENT)
                mathOps.a.add(D_2.SUBTRACT)
                registry.register(mathOps)
                val miscOps = s_2(7)
                miscOps.a.add(D_2.ASSIGN)
                miscOps.a.add(D_2.CONST)
                miscOps.a.add(D_2.CREATE_ARRAY)
                miscOps.a.add(D_2.CREATE_OBJECT)
                miscOps.a.add(D_2.EXPRESSION_LIST)
                miscOps.a.add(D_2.GET)
                miscOps.a.add(D_2.GET_INDEX)
                miscOps.a.add(D_2.GET_PROPERTY)
                miscOps.a.add(D_2.NULL)
                miscOps.a.add(D_2.SET_PROPERTY)
                miscOps.a.add(D_2.TYPEOF)
                miscOps.a.add(D_2.UNDEFINED)
                miscOps.a.add(D_2.VAR)
                registry.register(miscOps)
                primary = registry
                // The scope is created after every group is registered, so it receives a registry
                // that is already complete.
                val p_ = p_2(null, registry)
                tertiary = p_
                secondary = p_.z()
                val modules = z2_2()
                modules.a = HashMap<Any, Any>()
                extra = modules
                p_.H("require", e4_2(modules))
                val platform = b0_2()
                val hashMap = modules.a as HashMap<String, Any?>
                hashMap["internal.platform"] = platform
                p_.H("runtime.counter", com.google.android.gms.internal.measurement.g_2(0.0))
            }
            // Kind 18 leaves every slot null.
            18 -> {}
            else -> {
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
                tertiary = HashMap<Any, Any>()
            }
        }
    }

    /**
     * Kind 19 serves o() and g(). tertiary is a plain object used only as the lock, and extra
     * stays null until o() creates a latch.
     */
    constructor(logger: Y1.f_2, timeUnit: TimeUnit) {
        this.kind = 19
        this.tertiary = Any()
        this.primary = logger
        this.secondary = timeUnit
    }

    /**
     * Kind 15 stores the owner in both extra and tertiary: flush writes through tertiary and
     * subscribe writes through extra, so both reach the same map. secondary collects the entries
     * that flush stores.
     */
    constructor(owner: fg.c_2, signature: kh.n_2) {
        this.kind = 15
        this.extra = owner
        this.kind = 15
        this.tertiary = owner
        this.primary = signature
        this.secondary = ArrayList<Any>()
    }

    /**
     * Kind 17 serves runIfNeeded. primary is the mutex, secondary is the flag checked with S() and
     * set with U(), tertiary holds the init tasks and extra the data store.
     */
    constructor(dataStore: K_2, initTasks: List<*>) {
        this.kind = 17
        this.extra = dataStore
        this.primary = hi.e_2.a()
        val completed: l0_2 = q_2(true)
        completed.Q(null)
        this.secondary = completed
        this.tertiary = sg.m_2.r0(initTasks)
    }

    /**
     * Adds a fragment to the added list and marks it as added.
     */
    fun addFragment(fragment: A_2) {
        // A duplicate throws IllegalStateException before the list changes. The add itself is
        // locked on the list, which getAddedFragments also locks.
        val added = primary as ArrayList<A_2>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        fragment.k_3 = true
    }

    /**
     * Runs the init tasks, or reads the data directly when there are none, and publishes the result.
     */
    suspend fun runInitTasks() {
        // Called by runIfNeeded while the mutex is held. A null or empty task list skips the task
        // path and reads the store directly with K_2.f; otherwise the tasks run through g().b with
        // this passed in. In both cases the result is then handed to h.D.
        val initTasks = tertiary as List<*>?
        val dataStore = extra as K_2
        val data: r2.d_2 = if (initTasks == null || initTasks.isEmpty()) {
            K_2.f(dataStore, false) as r2.d_2
        } else {
            dataStore.g().b(r2.m_2(dataStore, this, null)) as r2.d_2
        }
        (extra as K_2).h.D(data)
    }

    /**
     * Returns the active fragment stored under the given who, or null.
     */
    fun findActiveFragment(who: String?): A_2? {
        // A who whose entry was nulled by removeState also returns null, the same as an unknown
        // who.
        val state = (secondary as HashMap<String?, h0_2?>)[who]
        if (state != null) {
            return state.c
        }
        return null
    }

    /**
     * kinds 7, 9 and 10 hold a ConstraintLayout and kind 8 a LinearLayout; every other kind is
     * read as a RelativeLayout, so calling this on a non-view role throws.
     */
    override fun e(): View {
        return when (kind) {
            7 -> primary as ConstraintLayout
            8 -> primary as LinearLayout
            9 -> primary as ConstraintLayout
            10 -> primary as ConstraintLayout
            else -> primary as RelativeLayout
        }
    }

    /**
     * Finds a fragment with the given who, also in child fragment managers, or null if not found.
     *
     * @param who The who identifier of the fragment.
     */
    fun findFragmentByFragmentWho(who: String): A_2? {
        // Depth-first search. Each non-null state is compared on fragment.e; on a mismatch the
        // search recurses into that fragment's child store (w.c). The first hit in the HashMap's
        // iteration order is returned.
        val active = secondary as HashMap<String, h0_2?>
        for (state in active.values) {
            if (state != null) {
                val fragment = state.c
                val found = if (who != fragment.e) {
                    fragment.w.c.findFragmentByFragmentWho(who)
                } else {
                    fragment
                }
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun g(args: Bundle?, name: String?) {
        // Only a waiting logger can be released.
        val latch: CountDownLatch = extra as CountDownLatch? ?: return
        // Only the "_ae" event name counts down the latch, which wakes the wait in o(). Other
        // names, or a call made while no latch exists, change nothing.
        if ("_ae" == name) {
            // Unlatch this listener.
            latch.countDown()
        }
    }

    /**
     * Returns the next key for the item's type, counting from zero per type.
     */
    fun nextKey(item: TypedItem): String {
        // Counters are kept per type. The first item of type "x" yields "x_0" and leaves the
        // counter at 1; the next yields "x_1".
        val counters = tertiary as LinkedHashMap<Any?, Any?>
        val count = (counters[item.type] ?: 0) as Number
        counters[item.type] = count.toInt() + 1
        return "${item.type}_${count.toInt()}"
    }

    /**
     * @return A list of all non-null states. This is only a snapshot and modifications to this will have
     * no effect on the states.
     */
    fun getActiveFragmentStateManagers(): ArrayList<h0_2> {
        // Skips the null entries that removeState leaves behind.
        val activeList = ArrayList<h0_2>()
        val active = secondary as HashMap<String, h0_2?>
        for (state in active.values) {
            if (state != null) {
                activeList.add(state)
            }
        }
        return activeList
    }

    /**
     * @return A list of all active fragments, with null for missing states. This is only a snapshot
     * and modifications to the returned list have no effect on the fragments.
     */
    fun getActiveFragments(): ArrayList<A_2?> {
        // Unlike the method above, this keeps nulled entries, so the list size equals the number
        // of keys in the active map.
        val fragments = ArrayList<A_2?>()
        val active = secondary as HashMap<String, h0_2?>
        for (state in active.values) {
            fragments.add(state?.c)
        }
        return fragments
    }

    /**
     * Returns the class for the given id and type parameter counts from the memoized lookup.
     */
    fun getClassDescriptor(classId: rh.b_2, typeParametersCount: List<Int>): Tg.e_2 {
        // The id and the type parameter counts are wrapped into one request value, which is what
        // the function in extra takes.
        val request = Tg.A_2(classId, typeParametersCount)
        return (extra as Hh.e_2<Tg.A_2, Tg.e_2>).invoke(request) as Tg.e_2
    }

    /**
     * Returns the currently added fragments in the order they were added. This may return
     * an empty list, never null.
     *
     * @return A copy of the list of all added fragments.
     */
    fun getAddedFragments(): List<A_2> {
        // An empty list returns the shared immutable empty list. Otherwise the copy is taken under
        // the same lock addFragment uses.
        val added = primary as ArrayList<A_2>
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) { return ArrayList(added) }
    }

    /**
     * Returns without sending anything if there is no user or if UAirship.v is false. After that,
     * the contact identity is sent first and the locale and attributes follow.
     */
    suspend fun refreshLocale() {
        val user = (primary as UserRepository).fetchUser().getOrNull() ?: return
        if (!UAirship.v) {
            return
        }

        // Hand the user id to Airship
        UAirship.j(IdentifyContactCallback(user.userId, false))
        val dataHelper = tertiary as RegionTagger

        // Update Japanese network provider
        if ((dataHelper.regionCheck as LocaleAction).isJapanRegion()) {
            val provider = ProviderNameFormatter.format(
                NetworkProviderLookup.resolve(
                    dataHelper.localeSource as SharedRegistry, Locale.JAPAN
                )
            )
            val channelValue = rg.l("Japanese Network Provider", provider)
            (dataHelper.channelAttributes as ChannelAttributes).setAttribute(channelValue)

            // Look up the stored provider; unknown values count as no provider.
            val dataStore = dataHelper.userRepository as UserRepository
            // A missing key yields -1. -1, or any value no Provider matches, leaves NO_PROVIDER.
            val storedValue = dataStore.providerPreferences.sharedPreferences.getInt("Provider", -1)
            var storedProvider = Provider.NO_PROVIDER
            for (candidate in Provider.values()) {
                if (candidate.value == storedValue) {
                    storedProvider = candidate
                    break
                }
            }
            // The flag is true for every provider except GDO, including NO_PROVIDER.
            val isNotGdo = storedProvider != Provider.GDO
            UAirship.j(ProviderTagCallback(isNotGdo, false))
        }

        // Update locale
        val data = extra as LocaleSettings
        // A null stored language falls back to the English_US code. For example, with no stored
        // language and country "JP", the locale becomes English_US.code with "JP".
        val currentLocale = data.store.language.read()
        val storedLanguage =
            if (currentLocale == null) Language.English_US.code else currentLocale
        val countryCode = SharedRegistry
            .currentLocale()
            .country
        val locale = Locale(storedLanguage, countryCode)
        UAirship.j(LocaleAction(locale))

        // Update named user attributes
        val attr = rg.l("anova_id", user.accountId)
        val attributeMap = B_2.h(attr)
        val gdoId = user.gdoId
        if (gdoId != null)
            attributeMap["GdoId"] = gdoId
        UAirship.j(SetAttributesCallback(attributeMap))
    }

    /**
     * Returns whether the descriptor is this holder's own or one of a parent holder.
     */
    fun containsDescriptor(descriptor: u_2): Boolean {
        // Walks up the chain of parents through primary, comparing each holder's secondary with
        // equals. It returns true at the first match and false once a null parent ends the chain.
        if (secondary != descriptor) {
            val parent = primary as ComponentHolder?
            if (parent == null || !parent.containsDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }

    /**
     * Locking on tertiary lets only one event wait at a time. The latch is created before the
     * event is forwarded, so a callback to g() that arrives during forwarding still finds it.
     */
    override fun o(args: Bundle?) {
        synchronized(tertiary!!) {
            val logger = u8.c_2.a
            logger.f("Logging event _ae to Firebase Analytics with params $args")

            // Create a new latch for an incoming callback.
            extra = CountDownLatch(1)

            (primary as Y1.f_2).o(args)
            logger.f("Awaiting app exception callback from Analytics...")
            try {
                // Wait for the callback to unlatch.
                val unlatched: Boolean = (extra as CountDownLatch).await(
                    500,
                    secondary as TimeUnit
                )
                if (unlatched) {
                    logger.f("App exception callback received from Analytics listener.")
                } else {
                    logger.g(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (ex: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }

            // Clear the latch.
            extra = null
        }
    }

    /**
     * Adds a state to the active set.
     */
    fun addState(state: h0_2) {
        // Keyed by fragment.e. An existing non-null entry wins even if it is a different state,
        // while a key nulled by removeState is filled again.
        val fragment = state.c
        val who = fragment.e
        val active = secondary as HashMap<String?, h0_2?>
        if (active[who] != null) {
            return  // already added
        }
        active[fragment.e] = state
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Removes the state from the active set.
     */
    fun removeState(state: h0_2) {
        val fragment = state.c

        // This call on extra happens before the identity check, so it runs even when the state is
        // not the one stored.
        if (fragment.Z) {
            (extra as c0_2).h(fragment)
        }
        val active = secondary as HashMap<String?, h0_2?>
        // Only the exact state object that is stored can remove itself; a different state for the
        // same who leaves the entry alone.
        if (active[fragment.e] !== state) {
            return
        }
        // The key is kept with a null value rather than removed, which is why getActiveFragments
        // can report null entries.
        val removed = active.put(fragment.e, null)
        if (removed == null) { // already removed
            return
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Runs the init tasks once, under the lock, and marks them as completed.
     */
    suspend fun runIfNeeded() {
        // Double-checked: the unlocked check is the fast path, and the check is repeated under the
        // mutex so concurrent callers run the tasks only once. If runInitTasks throws, the flag
        // stays unset and the finally block releases the mutex, so a later call tries again.
        if ((secondary as q_2).S()) {
            return
        }
        val mutex = primary as hi.d_2
        mutex.e()
        try {
            if (!(secondary as q_2).S()) {
                runInitTasks()
                (secondary as q_2).U(Unit)
            }
        } finally {
            mutex.g(null)
        }
    }

    /**
     * Store a bundle to allow saving and restoring state for a `tag`; a null bundle removes it.
     */
    fun putSavedState(state: Bundle?, tag: String): Bundle? {
        // Returns the bundle previously stored for the tag, or null if there was none.
        val savedStates = tertiary as HashMap<String, Bundle?>
        return if (state != null) savedStates.put(tag, state) else savedStates.remove(tag)
    }

    /**
     * Stores the collected entries under this signature, if there are any.
     */
    fun flush() {
        // The list object itself is stored, not a copy. An empty list stores nothing and leaves
        // any earlier entry for the signature in place.
        val collected = secondary as ArrayList<*>
        if (!collected.isEmpty()) {
            ((tertiary as fg.c_2).b as HashMap<kh.n_2, Any?>)[primary as kh.n_2] = collected
        }
    }

    fun subscribe(
        startInclusive: Int,
        endExclusive: rh.b_2,
        subscriber: Yg.a_2
    ): c1_2 {
        // The key appends "@" and the start to the signature text; for example, "sig" and 3 give
        // "sig@3". The list is created once per key and stored, so later calls with the same key
        // share it.
        val signature = primary as kh.n_2
        val key = kh.n_2(signature.a + "@" + startInclusive)
        val owner = extra as fg.c_2
        var listeners = (owner.b as HashMap<kh.n_2, Any?>)[key] as MutableList<Any?>?
        if (listeners == null) {
            listeners = ArrayList()
            (owner.b as HashMap<kh.n_2, Any?>)[key] = listeners
        }
        return (owner.a as Ee.f_2).S(endExclusive, subscriber, listeners)
    }

    /**
     * Evaluates the statements in order and returns the last result.
     */
    fun evaluate(
        scope: p_2,
        vararg statements: C1_2
    ): com.google.android.gms.internal.measurement.n_2 {
        // With no statements, the initial n_2.p0 is returned. Each statement is converted with
        // m2_2.c, and N_2.f is called with the base scope in tertiary. Results of type q_2 or o_2
        // are evaluated again by the registry in the given scope; the last result wins.
        var result = com.google.android.gms.internal.measurement.n_2.p0
        for (statement in statements) {
            result = m2_2.c(statement)
            N_2.f(tertiary as p_2)
            if (result is com.google.android.gms.internal.measurement.q_2 ||
                result is com.google.android.gms.internal.measurement.o_2
            ) {
                result = (primary as SharedRegistry).evaluate(scope, result)
            }
        }
        return result
    }

    companion object {

        /**
         * Checks the required child views in a fixed order, and missingId always holds the id
         * being checked, so the error names the first view that is absent. The guideline and the
         * image must exist but are not stored. The result is kind 9, with the root, divider, title
         * and subtitle in slot order.
         */
        @JvmStatic
        fun bind(view: View): ComponentHolder {
            var missingId = 2131362034
            val divider = b3_2.a(view, 2131362034) as View?
            if (divider != null) {
                missingId = 2131362101
                val title = b3_2.a(view, 2131362101) as TextView?
                if (title != null) {
                    missingId = 2131362436
                    if ((b3_2.a(view, 2131362436) as Guideline?) != null) {
                        missingId = 2131362769
                        if ((b3_2.a(view, 2131362769) as ImageView?) != null) {
                            missingId = 2131362897
                            val subtitle = b3_2.a(view, 2131362897) as TextView?
                            if (subtitle != null) {
                                return ComponentHolder(view as ConstraintLayout, divider, title, subtitle, 9)
                            }
                        }
                    }
                }
            }
            // The resource name makes the error message readable instead of showing a bare id.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
