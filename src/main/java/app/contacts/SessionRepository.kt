/*
 * Holds two untyped slots, primary and secondary, whose contents depend on which constructor ran,
 * and every method casts them to the types it needs. A method therefore works only on an instance
 * built with the matching pair. The token map methods need a lock object and a LinkedHashMap (kind
 * 7). The attribute readers need an Application and an AttributeSet. The query methods need the
 * client given to the single-argument constructor. A wrong pairing fails with ClassCastException
 * at the first cast.
 */
package app.contacts

import Ca.GetUserQuery
import Ca.ResolveData
import Ca.ResolveQuery
import Ca.SearchData
import Ca.SearchQuery
import Eb.IndexedFlow
import Ic.ConfigurationRepository
import Ic.LoadConfigurationsCoroutine
import Ic.RemoteDataSource
import Ma.FlowMapper
import Xa.UserSettings
import Y8.DistanceFormatter
import a0.G_2
import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.ViewGroup
import app.ui5.StringChecks
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.GameSession
import app.ui7.InputValues
import app.model.Configuration
import app.model.RangeInfo
import h4.ConfigurationMapper
import app.auth.ScoreCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import l1.D_2
import l1.K_2
import app.ui.fragment.ConfigurationItem
import app.feature.stats.GameSummary
import app.feature.stats.HeaderItem
import app.feature.stats.LoadRangeNamesCoroutine
import app.feature.stats.SessionOrder
import ue.MappedFlow
import app.tracer.N_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger

class SessionRepository {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Arguments arrive secondary first and primary second, so for the attribute readers the
     * AttributeSet is passed first and the Application second.
     */
    constructor(secondary: Any?, primary: Any?) {
        this.secondary = secondary
        this.primary = primary
    }

    companion object {

        /**
         * Rethrows the stored exception when the Result is a failure and otherwise returns its
         * value; primary must be a RemoteDataSource.
         */
        @JvmStatic
        suspend fun requireResult(repository: SessionRepository, id: Int): Any? =
            (repository.primary as RemoteDataSource).load(id).getOrThrow()

        // Runs the callbacks of the nodes flagged 0x100 once the layout is idle, then recurses into the children
        @JvmStatic
        fun dispatchPositioned(node: D_2) {
            val delegate: K_2 = node.w
            // The walk runs only when all five checks pass; otherwise the node is skipped, but its
            // Y flag is still cleared and its children are still visited below.
            if (delegate.c == 5 && !delegate.e && !delegate.d && !node.Z && node.F()) {
                val head = node.v.f as M0.n_2
                // Field d of head is tested before walking the list, and the walk stops as soon as
                // a node's d lacks bit 0x100, so later nodes in the list are never visited.
                if ((head.d and 0x100) != 0) {
                    var current: M0.n_2? = head
                    while (current != null) {
                        if ((current.c and 0x100) != 0) {
                            var modifier: M0.n_2? = current
                            var pending: C0.d_2<M0.n_2>? = null
                            // Depth-first traversal with an explicit stack: modifier is the node
                            // in hand and pending holds the ones still to visit, allocated only
                            // when needed, with room for 16.
                            while (modifier != null) {
                                if (modifier is l1.p_2) {
                                    // The mask 256 passed here equals 0x100, the same bit tested
                                    // throughout.
                                    modifier.r0(l1.f_2.r(modifier, 256))
                                } else if ((modifier.c and 0x100) != 0 && modifier is l1.m_2) {
                                    var child: M0.n_2? = modifier.o
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x100) != 0) {
                                            // The first marked child is kept in modifier without
                                            // touching the stack; from the second one on, the kept
                                            // child and each later one are pushed. Example: marked
                                            // children A and B give count 1 with modifier A, then
                                            // count 2 pushes A, clears modifier and pushes B.
                                            if (++count == 1) {
                                                modifier = child
                                            } else {
                                                if (pending == null) {
                                                    pending = C0.d_2(arrayOfNulls<M0.n_2>(16))
                                                }
                                                if (modifier != null) {
                                                    pending.c(modifier)
                                                    modifier = null
                                                }
                                                pending.c(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    // With exactly one marked child the loop goes straight on with
                                    // it; with zero or several, the next node comes from
                                    // l1.f_2.f(pending), and the loop ends when that yields null.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                modifier = l1.f_2.f(pending)
                            }
                        }
                        if ((current.d and 0x100) == 0) {
                            break
                        }
                        current = current.f
                    }
                }
            }
            // Cleared on every node reached, whether or not the walk above ran.
            node.Y = false
            val children = node.v()
            val size = children.c
            val content = children.a
            // Recursion uses one stack frame per tree level, so a very deep tree means deep
            // recursion.
            for (index in 0 until size) {
                dispatchPositioned(content[index] as D_2)
            }
        }
    }

    suspend fun resolve(value: String): Any? {
        val query = ResolveQuery(value)
        val call = (primary as l4.a_2).a(query)
        val response = call.n()
        // A null result becomes s4.a_2 with the message "Empty response" instead of being returned
        // as null.
        val result = (response.a() as ResolveData).result ?: throw s4.a_2("Empty response", null)
        return result.value
    }

    fun contains(id: z3.h_2): Boolean {
        // Every map access locks on primary, so all callers share one lock object; primary!!
        // throws NullPointerException on an instance built without one, such as the no-argument
        // constructor.
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    suspend fun search(value: String): Any? {
        val query = SearchQuery(InputValues.wrap(value))
        val call = (primary as l4.a_2).a(query)
        val response = call.n()
        val result = (response.a() as SearchData).result ?: throw s4.a_2("Empty response", null)
        return result.value
    }

    fun getBoolean(name: String, defaultValue: Boolean): Boolean {
        val attributes = secondary as AttributeSet
        // getAttributeResourceValue yields 0 when the attribute is not a resource reference, so a
        // referenced resource wins over an inline value, and the default applies only when neither
        // is present.
        val resourceId = attributes.getAttributeResourceValue(null, name, 0)
        if (resourceId != 0) {
            return (primary as Application).resources.getBoolean(resourceId)
        }
        return attributes.getAttributeBooleanValue(null, name, defaultValue)
    }

    fun getInt(name: String, defaultValue: Int): Int {
        val value = getString(name)
        // Empty text falls back to the default; any other text must be a decimal integer, or
        // parseInt throws NumberFormatException: "12" gives 12 but "12dp" throws.
        if (StringChecks.isEmpty(value)) {
            return defaultValue
        }
        return Integer.parseInt(value)
    }

    fun getString(name: String): String? {
        val attributes = secondary as AttributeSet
        val resourceId = attributes.getAttributeResourceValue(null, name, 0)
        if (resourceId != 0) {
            return (primary as Application).getString(resourceId)
        }
        return attributes.getAttributeValue(null, name)
    }

    suspend fun loadSessionItems(sessions: List<GameSession>, selection: ScoreTypeSelection): Serializable {
        // Range names are loaded into a map keyed by internal range id first; a session whose id
        // has no entry gets a null range name.
        val rangesById = coroutineScope(LoadRangeNamesCoroutine(sessions, this, null)) as Map<Any?, Any?>
        val sorted = sessions.sortedWith(SessionOrder(1))
        // LinkedHashMap keeps years in the order their first session appears after sorting, and
        // each year's list keeps the sorted order.
        val byYear = LinkedHashMap<Int, MutableList<GameSession>>()
        for (session in sorted) {
            byYear.getOrPut(session.year) { ArrayList() }.add(session)
        }
        // Builds a flat list: sessions of 2023, 2023 and 2022 in sorted order yield header 2023,
        // two summaries, header 2022, one summary.
        return buildList<Any> {
            for ((year, yearSessions) in byYear) {
                add(HeaderItem(year, selection))
                val summaries = yearSessions.map { session ->
                    val range = rangesById[session.internalRangeId] as RangeInfo?
                    GameSummary(
                        session.gameId,
                        session.timeStampAsDate,
                        range?.name,
                        (secondary as ScoreCalculator).score(session.shots, selection),
                    )
                }
                addAll(summaries)
            }
        } as Serializable
    }

    suspend fun loadConfigurationItems(): Serializable {
        val repository = primary as ConfigurationRepository
        val configurations: Iterable<Configuration> =
            withContext(Dispatchers.IO, LoadConfigurationsCoroutine(repository, null))
        val mapper = secondary as ConfigurationMapper
        val items = configurations.map { configuration ->
            val distance = configuration.distance
            // The distance type is read from settings again for each configuration.
            val type = (mapper.settings as UserSettings).distanceType()
            val formattedDistance = (mapper.distanceFormatter as DistanceFormatter).format(distance, type)
            val number = configuration.number.toString()
            ConfigurationItem(configuration.id, configuration.name, configuration.description, number, formattedDistance)
        }
        return items as Serializable
    }

    fun onDestroyActionMode(mode: Tg.e0_2) {
        val wrapper = primary as z3.g_2
        val frameworkMode = wrapper.p(mode)
        (wrapper.b as ActionMode.Callback).onDestroyActionMode(frameworkMode)
        val delegate = secondary as k.u_2
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        // When delegate.v is set, b() is called on the previous delegate.y before a new one from
        // k2.L_2.b replaces it, so y holds only the newest.
        if (delegate.v != null) {
            delegate.y?.b()
            val animator = k2.L_2.b(delegate.v)
            animator.a(0.0f)
            delegate.y = animator
            animator.d(k.m_2(2, this))
        }
        delegate.u = null
        val group: ViewGroup = delegate.C
        k2.A_2.c(group)
        delegate.L()
    }

    fun onPrepareActionMode(mode: Tg.e0_2, menu: p.l): Boolean {
        val group: ViewGroup = (secondary as k.u_2).C
        k2.A_2.c(group)
        val wrapper = primary as z3.g_2
        val frameworkMode = wrapper.p(mode)
        val menus = wrapper.e as G_2<Any?, Any?>
        // Wrapped menus are cached per menu in wrapper.e, so repeated prepare calls for the same
        // menu pass the callback the same p.A_2, created only on the first call.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = p.A_2(wrapper.c as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (wrapper.b as ActionMode.Callback).onPrepareActionMode(frameworkMode, wrappedMenu)
    }

    fun removeAll(workSpecId: String): List<r3.j_2> {
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<z3.h_2, r3.j_2>
            val matching = LinkedHashMap<z3.h_2, r3.j_2>()
            // Matches are gathered first and removed afterwards, because removing from tokens
            // while iterating it would throw ConcurrentModificationException. The result keeps
            // insertion order and is empty when no id has that workSpecId.
            for ((id, token) in tokens) {
                if (id.a == workSpecId) {
                    matching[id] = token
                }
            }
            for (id in matching.keys) {
                (secondary as LinkedHashMap<z3.h_2, r3.j_2>).remove(id)
            }
            return matching.values.toList()
        }
    }

    fun remove(id: z3.h_2): r3.j_2? {
        synchronized(primary!!) {
            // Returns null when id was never registered or was already removed.
            return (secondary as LinkedHashMap<z3.h_2, r3.j_2>).remove(id)
        }
    }

    fun tokenFor(id: z3.h_2): r3.j_2 {
        synchronized(primary!!) {
            val tokens = secondary as LinkedHashMap<z3.h_2, r3.j_2>
            // The first request for an id creates and stores a new r3.j_2; later requests return
            // that same instance until remove or removeAll drops it.
            return tokens.getOrPut(id) { r3.j_2(id) }
        }
    }

    fun memberVisitor(name: rh.f_2, descriptor: String): H5.a_2 {
        val nameText: String = name.b()
        // The signature is the name text followed directly by the descriptor, e.g. "get" and "()I"
        // give "get()I".
        val signature = kh.n_2(nameText + descriptor)
        return H5.a_2(this, signature)
    }

    constructor(apolloClient: l4.a_2) {
        primary = apolloClient
        val query = GetUserQuery()
        // Only wraps the user query in a chain of flows; secondary ends up holding the outer
        // IndexedFlow.
        val flow = hf.g_2(apolloClient, query).E()
        val mapped = FlowMapper(flow, 5)
        val userFlow = MappedFlow(mapped, 1)
        secondary = IndexedFlow(18, userFlow)
    }

    constructor(kind: Int) {
        // Any other kind sets only primary, leaving secondary null.
        when (kind) {
            7 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            10 -> {
                primary = Rect()
                secondary = Rect()
            }
            12 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            else -> primary = C0.d_2(arrayOfNulls<D_2>(16))
        }
    }

    @Throws(E.r_2::class)
    constructor(context: Context, manager: Any?, ids: LinkedHashSet<String>) {
        val infoSource = z8.f_2()
        primary = HashMap<String, N_2>()
        secondary = infoSource
        // A supplied y.o_2 is reused; anything else, including null, is replaced by one built from
        // the context.
        val resolvedManager = if (manager is y.o_2) manager else y.o_2.a(context, H.e_2.c())
        // One N_2 per id, all sharing the z8.f_2 held in secondary; the ids come from a set, so no
        // entry is overwritten.
        for (id in ids) {
            val info = N_2(context, id, resolvedManager, secondary as z8.f_2)
            (primary as HashMap<String, N_2>)[id] = info
        }
    }

    /**
     * Leaves both slots null, so any method that casts or locks on them fails until they are
     * assigned.
     */
    constructor()
}
