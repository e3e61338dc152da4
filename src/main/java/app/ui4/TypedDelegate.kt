/*
 * Holds one mutable target object plus an integer type code, and implements many unrelated
 * callback interfaces whose methods cast target to the class they expect, so such a method works
 * only on an instance built with a matching target and otherwise throws ClassCastException.
 * Constructors pick the target: an EnumMap of setting states (written by H and J, serialised by
 * toString), a Stack that r uses to rebalance byte-string nodes, a RecyclerView for the item
 * animation hooks E and F, a popup-menu holder whose handler o and d schedule and cancel, a
 * SystemRepository for the tee lookups, or a map returned as analytics properties. resolveTeeMap
 * picks one of three repository lookups by game mode; each lookup loads its list on the IO
 * dispatcher and then matches tees on the caller's coroutine.
 */
package app.ui4

import V2.Z_2
import V2.a0_2
import V2.p0_2
import V2.p_2
import V2.y0_2
import analytics.AnalyticsEvent
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui5.E5_2
import com.google.android.gms.location.LocationResult
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import courses.CoursesDao
import app.ui7.b3_2
import app.data.EventRepository
import games.Game
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.EnumMap
import java.util.Stack
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Tee
import modes.analyticsName
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import q.A0_2
import system.SystemRepository
import verification.EmailVerificationService

/**
 * Delegate whose behaviour depends on [type]; [target] holds the object it works on.
 */
open class TypedDelegate : y0_2, W4.d_2, l3.a_2, AnalyticsEvent, H6.j_2, Ae.c_2, d0.r_2,
    p.j_2, kh.k_2, m4.a_2, o3.p_2, A0_2
{
    // Type code chosen by the constructor; only the Int constructor and toString branch on it, and
    // 20 marks an EnumMap target.
    @JvmField
    val type : Int
    // Changed after construction only by c(), which fills it lazily when it is null.
    @JvmField
    var target : Any?
    constructor(emailVerificationService : EmailVerificationService) : this(13, emailVerificationService)

    // Builds a fresh target for codes 20, 28, 29 and 26; any other code gets an l2 object built
    // with this instance, so the delegate is referenced by its own target.
    constructor(type : Int) {
        this.type = type
        target = when (type) {
            20 -> EnumMap<n7.s0_2, n7.h_2>(n7.s0_2 :: class.java)
            28 -> Stack<sh.d_2>()
            29 -> t7.q_2()
            26 -> E5_2.g(Looper.getMainLooper())
            else -> {
                // The l2 class depends on the platform version: g_2 from API 26, f_2 below.
                if (Build.VERSION.SDK_INT >= 26) l2.g_2(this)
                else l2.f_2(this)
            }
        }
    }

    constructor(type : Int, target : Any?) {
        this.type = type
        this.target = target
    }

    // Leaves target null, which lets c() create its W4.a_2 on the first call.
    constructor(type : Int, flag : Boolean) {
        this.type = type
        target = null
    }

    // Type 5 analytics event; getProperties returns this two-entry map, keyed Source and Game
    // Mode.
    constructor(mode: GameMode, pageName: String) {
        type = 5
        target = mapOf("Source" to pageName, "Game Mode" to analyticsName(mode))
    }

    // Only the system repository is stored; the tee-mapping methods cast target back to it.
    constructor(eventRepository : EventRepository, systemRepository : SystemRepository) {
        type = 24
        target = systemRepository
    }

    constructor(coursesDao : CoursesDao) {
        type = 8
        target = coursesDao
    }

    // Held weakly so the delegate does not keep the WebView alive; reading it can yield null once
    // the view is collected.
    constructor(view : WebView?) {
        type = 11
        target = WeakReference(view)
    }

    // Copies src into a new map, so later H or J writes leave src untouched; the unchecked cast
    // does not verify that src uses n7.s0_2 keys and n7.h_2 values.
    @Suppress("UNCHECKED_CAST")
    constructor(src : EnumMap<*, *>) {
        type = 20
        target =
            EnumMap<n7.s0_2, n7.h_2>(n7.s0_2 :: class.java).also {
                it.putAll(src as EnumMap<n7.s0_2, n7.h_2>)
            }
    }

    // With a null handler the GestureDetector posts on the calling thread's Looper, so this must
    // run on a thread that has one.
    constructor(context : Context, listener : V.a_2) {
        type = 15
        target = GestureDetector(context, listener, null)
    }

    constructor(adapter : m4.q_2) {
        type = 19
        target = adapter
    }

    // Cancels only the delayed callback that o() posted with this menu as its token.
    override fun d(menu: p.l, item: p.n_2) {
        (target as p.f_2).f.removeCallbacksAndMessages(menu)
    }

    // Cancels every pending callback, then schedules W2.t_2 for the entry after the one holding
    // menu, 200 ms from now, tokenised by menu so d() can drop it.
    override fun o(menu: p.l, item: p.n_2) {
        val popup = target as p.f_2
        popup.f.removeCallbacksAndMessages(null)
        val infos = popup.h
        var index = -1

        for ((i, info) in infos.withIndex()) { // Find the entry holding this menu
            if (menu === (info as p.e_2).b) {
                index = i
                break
            }
        }
        // A menu not in the list posts nothing, yet the pending callbacks have already been
        // cleared.
        if (index == -1) {
            return
        }
        index++ // The following entry, if there is one
        val next = if (index < infos.size) infos[index] as p.e_2 else null
        // Example: with three entries and menu in the last one, index becomes 3 and next is null,
        // so the callback gets no following entry.
        val msgCallback = W2.t_2(this, next, item, menu, 11, false)
        val t = SystemClock.uptimeMillis() + 200L
        popup.f.postAtTime(msgCallback, menu, t)
    }

    // When the check p() is true the panel is reported closed; otherwise the menu is opened only
    // if onPreparePanel accepts it.
    override fun x(menu: p.l) {
        val actionBar = target as k.A_2
        val hasActionBar = actionBar.a.a.p()
        val safeCb = actionBar.b
        if (hasActionBar) safeCb.onPanelClosed(108, menu)
        else if (safeCb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu))
            safeCb.onMenuOpened(108, menu)
    }

    // Never consumes the selection.
    override fun y(menu: p.l, item: MenuItem): Boolean {
        return false
    }

    fun D(i: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun g(i : Int, info: l2.e_2?, s : String?, result : Bundle?) {
    }

    override fun getName(): String {
        return "Open Help Popover"
    }

    // Returns the root ConstraintLayout stored by bind().
    override fun e(): View {
        return target as ConstraintLayout
    }

    // Each call lowers the latch by one whatever the two arguments are; threads waiting on it
    // resume when it reaches zero.
    override fun i(first: Ae.b_2, second: Ae.b_2) {
        (target as CountDownLatch).countDown()
    }

    // With no earlier info, or an item that did not move, the holder is reset, made transparent
    // and queued on the animator's i list; otherwise animator.g decides whether a move is queued.
    fun E(holder : p0_2, preInfo : B5.a_2?, postInfo : B5.a_2?) {
        val recyclerView = target as RecyclerView
        holder.q(false)
        val animator = recyclerView.O0 as p_2
        var formattedResult : Boolean
        // When preInfo is non-null, postInfo must be non-null too or the !! throws.
        if (preInfo == null || (preInfo.b == postInfo!!.b && preInfo.c == postInfo.c)) {
            animator.l(holder)
            holder.a_4.alpha = 0f
            animator.i.add(holder)
            formattedResult = true
        }
        else formattedResult = animator.g(holder, preInfo.b, preInfo.c, postInfo.b, postInfo.c)
        // Y() runs only when something was queued.
        if (formattedResult) recyclerView.Y()
    }

    // Detaches the holder from the RecyclerView's c store and passes it to h before animating it
    // out.
    fun F(holder : p0_2, preInfo : B5.a_2, postInfo : B5.a_2?) {
        val recyclerView = target as RecyclerView
        recyclerView.c.m(holder)
        recyclerView.h(holder)
        holder.q(false)
        val animator = recyclerView.O0 as p_2
        val fromX = preInfo.b
        val fromY = preInfo.c
        val v = holder.a_4
        // Without postInfo the view's current left and top are the destination; example: preInfo
        // (10, 20) and a view at left 10, top 20 counts as no move.
        val toX = postInfo?.b ?: v.left
        val toY = postInfo?.c ?: v.top
        val moved : Boolean
        // A holder for which k() is true, or one that stays put, is queued on the animator's h
        // list; otherwise the view is laid out at the destination and g animates from the old
        // spot.
        if (holder.k() || (fromX == toX && fromY == toY)) {
            animator.l(holder)
            animator.h.add(holder)
            moved = true
        }
        else {
            v.layout(toX, toY, toX + v.width,toY + v.height)
            moved = animator.g(holder, fromX, fromY, toX, toY)
        }
        if (moved) recyclerView.Y()
    }

    fun B(i : Int): l2.e_2? { return null }

    // Wraps the value read by the adapter held in target in m4.u_2; G unwraps it again when
    // writing.
    override fun j(reader : q4.d_2, customScalarAdapters: m4.i): Any {
        return m4.u_2((target as m4.q_2).j(reader, customScalarAdapters))
    }

    // o must be an m4.u_2, as produced by j, or the cast throws.
    override fun n(e: q4.e_2, i: m4.i, o: Any?) {
        G(e, i, o as m4.u_2)
    }

    fun G(writer: q4.e_2, customScalarAdapters: m4.i, value: m4.u_2) {
        (target as m4.q_2).n(writer, customScalarAdapters, value.a)
    }

    // Top edge minus the layout-param inset b.top and the top margin; example: top 100, inset 8,
    // margin 4 gives 88.
    override fun v(view: View) : Int {
        val params = view.layoutParams as a0_2
        return view.top - params.b.top - params.topMargin
    }

    // Mirror of v for the bottom edge, adding instead: bottom 200, inset 8, margin 4 gives 212.
    override fun M(view : View): Int {
        val params = view.layoutParams as a0_2
        return view.bottom + params.b.bottom + params.bottomMargin
    }

    @Suppress("UNCHECKED_CAST")
    fun H(s0: n7.s0_2, sourceCode: Int) {
        // Source codes 0 and -20 both map to API, and any code not listed maps to UNSET; example:
        // H(key, -10) stores MANIFEST.
        val settingState = when (sourceCode) {
            0 -> n7.h_2.API
            -10 -> n7.h_2.MANIFEST
            30 -> n7.h_2.INITIALIZATION
            -20 -> n7.h_2.API
            -30 -> n7.h_2.TCF
            else -> n7.h_2.UNSET
        }
        (target as EnumMap<n7.s0_2, n7.h_2>)[s0] = settingState
    }

    override fun I(i: Int): View? {
        return (target as Z_2).u(i)
    }

    override fun l(name: rh.f_2, value: wh.f_2) {
    }

    override fun t(name: rh.f_2, classId: rh.b_2, entryName: rh.f_2) {
    }

    override fun k(name: rh.f_2, value: Any?) {
    }

    // Answers only for the name whose b() is "b"; every other name gets null.
    override fun h(name: rh.f_2): kh.l? {
        return if ("b" == name.b()) lh.b_2(this, 2) else null
    }

    override fun p(classId: rh.b_2, name: rh.f_2): kh.k_2? {
        return null
    }

    // target must be a LocationResult, handed unchanged to the callback.
    override fun f(callback: h7.a_2) {
        callback.a(target as LocationResult)
    }

    // The provider's statics object goes through Li.a_2.b together with the interface class, and
    // the result is cast back; a result not implementing StaticsBoundaryInterface throws
    // ClassCastException.
    override fun getStatics(): StaticsBoundaryInterface {
        return Li.a_2.b(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    // Same path as getStatics, for the converter object.
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return Li.a_2.b(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    // Array taken directly from the provider, without going through Li.a_2.b.
    override fun a(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun b() {
    }

    override fun L() : Int {
        return (target as Z_2).H()
    }

    fun q(i: Int): l2.e_2? {
        return null
    }

    // Returns the map built by the type 5 constructor.
    override fun getProperties(): Map<*, *> {
        return target as Map<*, *>
    }

    // The index is ignored: every call returns the same target object.
    override fun get(index : Int) : d0.B_2 {
        return target as d0.B_2
    }

    // For 5 the shared W4.b_2.a is returned; any other value creates one W4.a_2 the first time and
    // reuses it afterwards, so a non-null target of another class throws.
    override fun c(i : Int) : W4.c_2 {
        return if (i != 5) {
            if (target == null) target = W4.a_2()
            target as W4.a_2
        } else W4.b_2.a
    }

    // Difference between the layout manager's o field and E().
    override fun s() : Int {
        val layoutManager = target as Z_2
        return layoutManager.o - layoutManager.E()
    }

    // Pushes d onto the stack held in target, merging smaller nodes so that sizes grow from the
    // top of the stack down; a node for which i() is false must be an sh.x_2 and is split into its
    // halves, left first, so byte order is kept.
    @Suppress("UNCHECKED_CAST")
    fun r(d: sh.d_2) {
        if (d.i()) {
            val byteArraySize = d.size()
            val bufferSegAllocSize = sh.x_2.h
            // sh.x_2.h must be sorted ascending for binarySearch; for a size between two entries
            // the search returns minus the insertion point minus one, and the next line turns that
            // into the index just below; example: insertion point 5 gives -6, then index 4, so
            // minLength is the entry at 5.
            var index = Arrays.binarySearch(bufferSegAllocSize, byteArraySize)
            if (index < 0) index = -(index + 1) - 1
            val minLength = bufferSegAllocSize[index + 1]
            val stack = target as Stack<sh.d_2>
            // An empty stack, or a top node already at least minLength long, just takes d.
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                val halfLength = bufferSegAllocSize[index]
                var value = stack.pop()

                // Merge the smaller nodes on top of the stack first
                while (!stack.isEmpty() && stack.peek().size() < halfLength) {
                    // Popped nodes always become the left child, so the merged node keeps the
                    // bytes in stack order.
                    value = sh.x_2(stack.pop(), value)
                }
                var currNode = sh.x_2(value, d)

                // Keep merging while the node below is too short for the new one
                while (!stack.isEmpty()) {
                    val topSegAllocSize = sh.x_2.h
                    index = Arrays.binarySearch(topSegAllocSize, currNode.b)
                    if (index < 0) index = -(index + 1) - 1
                    val retainedBufferSegAllocSize = topSegAllocSize[index + 1]
                    // Stops once the node below is at least the table entry above currNode's size
                    // b.
                    if (stack.peek().size() >= retainedBufferSegAllocSize) break
                    currNode = sh.x_2(stack.pop(), currNode)
                }
                stack.push(currNode)
            }
            else stack.push(d)
        } else if (d !is sh.x_2) {
            val type = d.javaClass.toString()
            // Any other node type for which i() is false is rejected.
            throw IllegalArgumentException("Has a new type of ByteString been created? Found $type")
        }
        else with(d) { // Handle both halves of a rope node
            r(c)
            r(this.d)
        }
    }

    // True only when scion.b is empty and, after n7.j0_2.g has run on its log, c1(3) is true on
    // that log.
    fun K(): Boolean {
        val scion = target as n7.j0_2
        if (TextUtils.isEmpty(scion.b)) {
            val log = scion.i
            n7.j0_2.g(log)
            if (log.c1(3)) {
                return true
            }
        }
        return false
    }

    // Stores h as given, unlike H, which maps a source code first.
    @Suppress("UNCHECKED_CAST")
    fun J(s0 : n7.s0_2, h : n7.h_2) {
        (target as EnumMap<n7.s0_2, n7.h_2>)[s0] = h
    }

    // For type 20 the string is "1" followed by the a value of every n7.s0_2 constant in
    // declaration order, with missing keys written as UNSET; example: two constants, only the
    // first set to API, gives "1" plus API.a plus UNSET.a. Other types fall back to
    // Object.toString.
    override fun toString() : String = when (type) {
        20 -> {
            // "1" followed by the code of each entry's source
            val builder = StringBuilder("1")
            @Suppress("UNCHECKED_CAST")
            val map = target as EnumMap<n7.s0_2, n7.h_2>
            for (o in n7.s0_2.values()) {
                val value = map[o] ?: n7.h_2.UNSET
                builder.append(value.a)
            }
            builder.toString()
        }
        else -> super.toString()
    }

    // Loads the driving challenges once on the IO dispatcher, then for each category takes the
    // first challenge whose id equals userId and, within it, the first tee whose id equals the
    // category's teeId; a miss at either step gives null. Equal categories share one key, so the
    // last one wins, and mutableMapOf keeps input order.
    suspend fun mapDrivingTees(userId: String, result: List<LeaderboardCategory>): Map<LeaderboardCategory, Tee?> {
        val repository = target as SystemRepository
        val list = withContext(Dispatchers.IO) { repository.getDrivingChallenges() }
        val map = mutableMapOf<LeaderboardCategory, Tee?>()
        for (row in result) {
            val tee = list.firstOrNull { it.id == userId }?.tees?.firstOrNull { teeObj ->
                teeObj.id == row.teeId
            }
            map[row] = tee
        }
        return map
    }

    /**
     * Maps each category to the tee with its tee ID on the matching Virtual Golf course.
     */
    suspend fun mapCategoriesToTees(userId: String, result: List<LeaderboardCategory>): Map<LeaderboardCategory, Tee?> {
        // Same matching as mapDrivingTees, over the list from getTaldaBexCourses.
        val repository = target as SystemRepository
        val list = withContext(Dispatchers.IO) { repository.getTaldaBexCourses() }
        val map = mutableMapOf<LeaderboardCategory, Tee?>()
        for (row in result) {
            val tee = list.firstOrNull { it.id == userId }?.tees?.firstOrNull { teeObj ->
                teeObj.id == row.teeId
            }
            map[row] = tee
        }
        return map
    }

    /**
     * Resolves the tee of each category of [group] according to its game mode.
     * Categories without a resolvable tee map to null.
     */
    suspend fun resolveTeeMap(group: Game) : Map<LeaderboardCategory, Tee?> {
        val list = group.categories
        // Virtual golf uses courseId, assessment and driving challenge use challengeId, and every
        // other mode gets null.
        val usidTarget = if (group.gameMode == GameMode.VIRTUAL_GOLF) group.courseId
        else if (group.gameMode == GameMode.ASSESSMENT) group.challengeId
        else if (group.gameMode == GameMode.DRIVING_CHALLENGE) group.challengeId
        else null
        // A null id, whether from the mode or from the game's own field, maps every category to
        // null without touching the repository.
        return if (usidTarget != null) {
            if (group.gameMode == GameMode.ASSESSMENT)
                mapAssessmentTees(usidTarget, list)
            else if (group.gameMode == GameMode.DRIVING_CHALLENGE)
                mapDrivingTees(usidTarget, list)
            else mapCategoriesToTees(usidTarget, list)

        }
        else list.associateWith { null }
    }

    suspend fun mapAssessmentTees(userId: String, result: List<LeaderboardCategory>): Map<LeaderboardCategory, Tee?> {
        // Same matching as mapDrivingTees, over the assessments list.
        val repository = target as SystemRepository
        val list = withContext(Dispatchers.IO) { repository.getAssessments() }
        val map = mutableMapOf<LeaderboardCategory, Tee?>()
        for (row in result) {
            val tee = list.firstOrNull { it.id == userId }?.tees?.firstOrNull { teeObj ->
                teeObj.id == row.teeId
            }
            map[row] = tee
        }
        return map
    }

    companion object {
        /**
         * Fails fast with the resource name when bombRewardIv is absent; the root must be a
         * ConstraintLayout, which becomes the type 4 target that e() returns.
         */
        @JvmStatic
        fun bind(view: View): TypedDelegate {
            val id = R.id.bombRewardIv
            if ((b3_2.a(view, id) as AppCompatImageView?) == null) throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
            return TypedDelegate(4, view as ConstraintLayout)
        }
    }
}
