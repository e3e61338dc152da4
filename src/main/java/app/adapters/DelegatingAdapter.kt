package app.adapters

import C2.A_2
import C2.T_2
import C2.Z_2
import E.J_2
import E.S_2
import E.g0_2
import G.V_2
import G.W_2
import G.y0_2
import Gh.u_2
import H6.n_2
import app.leaderboard.YAxisRightDistanceToPinFormatterLabels
import I4.v_2
import I4.w_2
import I6.q_2
import Ih.y_2
import Le.p_2
import Mi.r_2
import Ng.D_2
import Ng.F_2
import Ng.X_2
import Ng.a0_2
import Ng.d0_2
import P7.g_2
import app.functions.NestedScrollContainer
import Si.O_2
import Si.h_2
import Tg.l
import Tg.s_2
import Tg.t_2
import Wg.B_2
import Wg.H_2
import Wg.I_2
import Wg.Q_2
import Wg.i
import Wg.z_2
import android.app.Activity
import android.content.res.AssetManager
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import app.ui7.DensityUtil
import app.eventdetail.MultiDay
import app.eventdetail.SingleDay
import app.eventdetail.EventDay
import events.RangeEvent
import locale.LocaleProvider
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import k2.o0_2
import rh.f_2

/**
 * The constructor's kind picks both the default target from initialTarget and, in d0 and t, which
 * branch runs. Every other override casts target to the one type it needs, so calling a method
 * that belongs to a different kind fails with a ClassCastException.
 */
class DelegatingAdapter @JvmOverloads constructor(
  val kind: Int,

  @JvmField
  var target: Any? = initialTarget(kind),
) : h.b_2,
  J2.a_2,
  J.c_2,
  Z4.a_2,
  W_2,

  c6.b_2,
  w_2,
  I4.a_2,
  n_2,
  s_2,
  l,
  g_2,
  p_2,
  k2.p_2,
  h_2,
  T2.b_2
{
  // The source argument is ignored. Only target is kept, under kind 20.
  constructor(source: N6.g_2, target: N6.a_2) : this(20, target)

  constructor(container: D_2) : this(21, container)

  companion object {
    // @Volatile makes a write to this shared slot visible to other threads without locking.
    @Volatile @JvmField
    var instance: DelegatingAdapter? = null

    @JvmStatic
    fun initialTarget(
      kind: Int
    ): Any? {
      // Kind 24 gives a null target, and any kind not listed gets a fresh HashSet. Each call
      // builds a new object, so two adapters of the same kind never share a default target.
      return when (kind) {
        3 -> a0.y_2<Any?, Any?>()
        10 -> ArrayDeque<Any>()
        2 -> A.b_2.a.e(
          ExtraSupportedSurfaceCombinationsQuirk::class.java
        ) as ExtraSupportedSurfaceCombinationsQuirk?
        15 -> ArrayList<Any>()
        14 -> I4.s_2(500L)
        // Kind 16 nests a second adapter of kind 14, whose own default target is I4.s_2(500L).
        16 -> DelegatingAdapter(14)
        29 -> E6.l()
        24 -> null
        else -> HashSet<Any>()
      }
    }

    @JvmStatic
    fun wrapImage(s: S_2?): g0_2? {
      // A null source yields null rather than a wrapper. Otherwise the Size is copied from the
      // source's width and height, e.g. 640 and 480 give Size(640, 480).
      if (s == null) return null
      return g0_2(
        s,
        Size(s.width, s.height),
        K.c_2(S.h_2(
          null,
          y0_2.b,
          s.u().c()
        ))
      )
    }
  }

  override fun N() {}

  // These builder-style overrides ignore their arguments and return this, so chained calls keep
  // landing on the same adapter.
  override fun a0(): s_2 = this
  override fun T(): s_2 = this
  override fun b0(): s_2 = this
  override fun e(): s_2 = this
  // L and Y only hand their argument, with a label, to h9.a_2.p before returning this.
  override fun L(f: Int): s_2 {
    h9.a_2.p(f, "kind")
    return this
  }

  override fun Y(i: Int): s_2 {
    h9.a_2.p(i, "modality")
    return this
  }

  // Each of these visit overrides returns null for every input.
  override fun Q(
    p1: Wg.y_2,
    p2: Any?,
  ): Any? = null

  override fun O(
    p1: Wg.u_2,
    p2: Any?,
  ): Any? = null

  override fun W(
    p1: B_2,
    p2: Any?,
  ): Any? = null

  override fun H(
    p1: u_2,
    p2: Any?,
  ): Any? = null

  override fun A(
    p1: Float,
    p2: a6.a_2,
  ): String {
    // toInt truncates toward zero, so only the exact values 20, 0 and -20 pick a label. For
    // example, 19.9 becomes 19 and falls to the empty string.
    val value = p1.toInt()
    val socket = target as YAxisRightDistanceToPinFormatterLabels

    return when (value) {
      20 -> socket.labelLong
      0 -> socket.labelPin
      -20 -> socket.labelShort
      else -> ""
    }
  }

  // S, B and F all route to w, so each builds an F_2 over the same D_2 container.
  override fun S(p1: I_2, p2: Any?): Any = w(p1, p2)
  // These members forward straight to the R4.p_2 target.
  override fun x(): Int = (target as R4.p_2).x()
  override fun X(): Int = (target as R4.p_2).X()
  override fun getHeight(): Int = (target as R4.p_2).getHeight()
  override fun getWidth(): Int = (target as R4.p_2).getWidth()
  override fun setEnabled(p1: Boolean) {
    (target as NestedScrollContainer).isEnabled = p1
  }

  override fun a(): t_2 = target as Kh.b_2
  override fun d(p1: Any?) = Unit
  override fun I() {
    (target as R4.p_2).I()
  }

  override fun u(p1: Tg.n_2): s_2 = this
  override fun h(p1: z_2, p2: Any?): Any? = null

  override fun Z(
    p1: View,
    p2: o0_2,
  ): o0_2 {
    val wrapped = target as CoordinatorLayout
    // The steps below run only when the new insets differ from the stored ones, so repeated equal
    // insets do not trigger another layout pass.
    if (!Objects.equals(wrapped.n, p2)) {
      wrapped.n = p2
      // Drawing stays enabled while either the flag set here or a background is present; it is
      // switched off only when both are absent.
      wrapped.o = (p2.d() > 0)
      wrapped.setWillNotDraw(
        !(wrapped.o || wrapped.background != null),
      )

      val l: o0_2 = if (!p2.a.o()) {
        var i = 0
        val count = wrapped.childCount
        while (i < count) {
          val child = wrapped.getChildAt(i)
          if (child.fitsSystemWindows && (child.layoutParams as S1.e_2).a != null &&
            p2.a.o()
          ) {
            break
          }
          i++
        }
        p2
      } else p2

      // A layout is requested after the new insets are stored, so children are measured against
      // them. Both branches hand p2 back unchanged.
      wrapped.requestLayout()
      return l
    }
    return p2
  }

  override fun J(): s_2 = this

  override fun o(
    p1: Wg.w_2,
    p2: Any?,
  ): Any? = null

  override fun k(p1: MutableList<*>): s_2 = this

  override fun p(p1: Any?) {
    val cast = p1 as h.a_2
    val taskFutureAdapter = target as Z_2
    // Results are matched to the oldest pending entry, taken from the front of the deque. An empty
    // deque only logs a warning, so the result is dropped.
    val pollFirst = taskFutureAdapter.G.pollFirst() as T_2?
    if (pollFirst == null) {
      Log.w("FragmentManager", "No IntentSenders were started for $this")
    } else {
      val mWho = pollFirst.a
      // The entry's first field is looked up through taskFutureAdapter.c. An unknown id logs a
      // warning, and no fragment receives the result.
      val fragment: A_2? = taskFutureAdapter.c.f(mWho)
      if (fragment == null) {
        Log.w(
          "FragmentManager",
          "Intent Sender result delivered for unknown Fragment $mWho",
        )
      } else {
        fragment.F(pollFirst.b, cast.a, cast.b)
      }
    }
  }

  override fun B(
    p1: i,
    p2: Any?,
  ): Any? = w(p1, p2)

  override fun b(): Surface = (target as R4.p_2).b()
  override fun close() = (target as R4.p_2).close()
  override fun M(p1: f_2): s_2 = this

  override fun y(p1: Wg.u_2): s_2 = this

  override fun c0(): S_2? {
    // c0 and r pass the target's result through wrapImage, so a null from the target stays null.
    return wrapImage((target as R4.p_2).c0())
  }

  override fun r(): S_2? {
    return wrapImage((target as R4.p_2).r())
  }

  override fun V(
    p1: Le.a_2,
    p2: Le.a_2,
  ) {
    DensityUtil.update(target as NestedScrollContainer, null, p1, p2)
  }

  override fun G(p: y_2): s_2 = this
  override fun e0(): s_2 = this
  override fun s(
    p1: Wg.h_2,
    p2: Any?,
  ): Any? = null

  override fun v(
    p1: Si.e_2,
    p2: Throwable,
  ) {
    (target as Si.i).completeExceptionally(p2)
  }

  // The listener is wrapped in D.e_2 together with this adapter before it is registered on the
  // target with the given executor.
  override fun n(
    p1: V_2,
    p2: Executor,
  ): Unit = (target as R4.p_2).n(D.e_2(this, 4, p1), p2)

  @Throws(RemoteException::class)
  override fun d0(
    p1: Any?,
    p2: Any?,
  ) {
    // Kind 17 sends only the target after the interface token, as a one-way call with code 1. It
    // then completes the callback with null immediately, without waiting for any reply.
    if (kind == 17) {
      val client: I6.e_2 = p1 as K6.c_2
      val completion = p2 as t7.i
      val binder: V6.a_2 = client.t() as K6.a_2
      val parcel = Parcel.obtain()
      parcel.writeInterfaceToken(binder.g)
      W6.a_2.c(parcel, target as q_2)
      try {
        binder.f.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
      } finally {
        // The finally block returns the parcel to the pool even when transact throws a
        // RemoteException.
        parcel.recycle()
      }
      completion.b(null)
    } else {
      val client: I6.e_2 = p1 as N6.h_2
      val completion = p2 as t7.i
      // The other kinds wrap completion in N6.f_2 and write it before the target. The receiving
      // side reads fields in order, so the write order must not change.
      val callback = N6.f_2(0, completion)
      val binder: V6.a_2 = client.t() as N6.e_2
      val parcel = Parcel.obtain()
      parcel.writeInterfaceToken(binder.g)
      W6.a_2.d(parcel, callback)
      W6.a_2.c(parcel, target as N6.a_2)
      binder.d(parcel, 1)
    }
  }

  override fun K(
    p1: AssetManager,
    p2: String,
  ): e_2 = j_2(p1, p2, 1)

  override fun U() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  // 0 and 8 are View.VISIBLE and View.GONE, so false removes the view from layout instead of just
  // hiding it.
  override fun q(p1: Boolean) {
    (target as NestedScrollContainer).setVisibility(if (p1) 0 else 8)
  }

  override fun c(): Any {
    val holder = target as Ae.b_2
    return E4.j_2(
      holder.b as F6.j_2,
      holder.d as cf.e_2,
    )
  }

  override fun D(): D6.d_2 {
    val activity = target as SignInHubActivity
    val sharedSet = G6.i.a
    synchronized(sharedSet) {}
    return D6.d_2(activity, sharedSet)
  }

  // The throwable is ignored; any failure simply closes the target.
  override fun E(p1: Throwable) {
    (target as J_2).close()
  }

  override fun F(p1: Wg.J_2, p2: Any?): Any =
    w(p1, p2)

  override fun w(p1: t_2, p2: Any?): Any =
    F_2(target as D_2, p1)

  override fun m(p1: H_2, p2: Any?): Any? {
    // The count is the number of non-null fields u and v, from 0 to 2. Together with the g flag it
    // selects one of six property wrappers. For example, g true and only u set gives Ng.J_2.
    val accessorCount = (if (p1.u != null) 1 else 0) + (if (p1.v != null) 1 else 0)
    val isVar = p1.g
    val container = target as D_2
    if (isVar) {
      when (accessorCount) {
        0 -> return Ng.H_2(container, p1)
        1 -> return Ng.J_2(container, p1)
        2 -> return Ng.L_2(container, p1)
      }
    } else {
      when (accessorCount) {
        0 -> return X_2(container, p1)
        1 -> return a0_2(container, p1)
        2 -> return d0_2(container, p1)
      }
    }
    throw Dg.a_2("Unsupported property: $p1")
  }

  override fun R(p1: Any?) {
    val wrapped = target as SignInHubActivity
    val result = wrapped.Z

    // The result must be set before finish() so that it is delivered to the caller.
    wrapped.setResult(result, wrapped.E0)
    wrapped.finish()
  }

  override fun P(p1: Ug.h_2): s_2 = this

  override fun f(
    p1: Q_2,
    p2: Any?,
  ): Any? = null

  override fun l(
    p1: He.o_2
  ) = Unit

  override fun g(p1: Tg.e_2): s_2 = this
  override fun t(p1: I4.C_2): v_2 {
    // Kind 13 reads assets from an AssetManager target. Every other kind expects its target to be
    // another DelegatingAdapter.
    return when (kind) {
      13 -> I4.b_2(target as AssetManager, 0, this)
      else -> J4.a_2(target as DelegatingAdapter)
    }
  }

  override fun C(): s_2 =
    this

  override fun i(
    p1: Int,
    p2: Serializable?,
  ) {
    // Code 9 and any other unlisted code map to an empty message.
    val current = when (p1) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }
    // Only codes 6, 7 and 8 are logged as errors, with p2 as the cause. That cast fails if p2 is a
    // Serializable that is not a Throwable. Every code, success or failure, is stored as the
    // receiver's result code.
    if (p1 == 6 ||
      p1 == 7 || p1 == 8
    ) {
      Log.e(
        "ProfileInstaller",
        current,
        p2 as Throwable?,
      )
    } else {
      Log.d("ProfileInstaller", current)
    }
    (target as ProfileInstallReceiver).resultCode = p1
  }

  override fun j(p1: Si.e_2, p2: O_2) {
    (target as Si.i).complete(p2)
  }

  fun add(key: Any?, scope: Any?) {
    @Suppress("UNCHECKED_CAST")
    val map = target as a0.y_2<Any?, Any?>
    // A negative index means the key is missing, and its bitwise inverse is the slot where the key
    // should be inserted. For example, -5 inserts at 4.
    val index = map.d(key)
    val absent = index < 0
    var value = scope
    val existing = if (absent) null else map.c[index]
    if (existing != null) {
      // One scope is stored bare. A second, different scope for the same key turns the entry into
      // an a0.B_2 holding both, e.g. adding s1 and then s2 leaves {s1, s2}. Adding the same
      // reference again leaves the entry as it is.
      if (existing is a0.B_2<*>) {
        @Suppress("UNCHECKED_CAST")
        (existing as a0.B_2<Any?>).a(value)
        value = existing
      } else if (existing !== value) {
        val set = a0.B_2<Any?>()
        set.a(existing)
        set.a(value)
        value = set
      } else {
        value = existing
      }
    }
    if (absent) {
      val insertIndex = index.inv()
      map.b[insertIndex] = key
      map.c[insertIndex] = value
    } else {
      map.c[index] = value
    }
  }

  fun addGetter(name: String, value: Kf.g_2?) {
    val json = if (value == null) Kf.h_2.b else value.e()
    // The script defines a function on _UAirship that returns the value serialized by z(false). A
    // null value is written as Kf.h_2.b.
    val script = x.o_2.g("_UAirship.", name, " = function(){return ", json.z(false), ";};")
    @Suppress("UNCHECKED_CAST")
    (target as ArrayList<Any?>).add(script)
  }

  fun addGetter(name: String, value: String?) {
    // The string is converted with Kf.h_2.G before it goes through the same path as the overload
    // above.
    addGetter(name, Kf.h_2.G(value))
  }

  fun formatRangeEvent(rangeEvent: RangeEvent): EventDay {
    val startZone = r_2.p()
    val startInstant = rangeEvent.start
    com.bumptech.glide.d_2.g(startZone, "zone")
    // Each instant gets the offset that applies at that moment, so a start and end on opposite
    // sides of an offset change are both shown in local time.
    val startOffset = startZone.m().a(startInstant)
    val start = Mi.h_2.s(startInstant.a, startInstant.b, startOffset)
    val endZone = r_2.p()
    val endInstant = rangeEvent.end
    com.bumptech.glide.d_2.g(endZone, "zone")
    val endOffset = endZone.m().a(endInstant)
    val end = Mi.h_2.s(endInstant.a, endInstant.b, endOffset)
    val localeProvider = target as LocaleProvider
    val dateLocale = localeProvider.currentLocale()
    val dateBuilder = Oi.r_2()
    dateBuilder.g("MMM d, yyyy")
    val dateFormatter = dateBuilder.r(dateLocale)
    val timeLocale = localeProvider.currentLocale()
    val timeBuilder = Oi.r_2()
    timeBuilder.g("h:mma")
    val timeFormatter = timeBuilder.r(timeLocale)
    val startTime = timeFormatter.b(start)
    val endTime = timeFormatter.b(end)
    // Equal first fields of the two date-times give one date line with a time span such as "3:00PM
    // - 5:00PM". Otherwise each end gets its own date and time.
    return if (start.a == end.a) {
      SingleDay(dateFormatter.b(start), "$startTime - $endTime")
    } else {
      MultiDay(
        SingleDay(dateFormatter.b(start), timeFormatter.b(start)),
        SingleDay(dateFormatter.b(end), timeFormatter.b(end)),
      )
    }
  }

  fun removeActivity(activity: Activity) {
    val aggregator = target as E6.l
    @Suppress("UNCHECKED_CAST")
    val references = aggregator.d as ArrayList<Any?>
    val iterator = references.iterator()
    while (iterator.hasNext()) {
      val reference = iterator.next() as WeakReference<*>
      // The match is by identity on the referenced activity. Only the first matching reference is
      // removed, and the loop stops right after remove() because the iterator must not advance
      // once the list has been changed outside it.
      if (reference.get() === activity) {
        references.remove(reference)
        break
      }
    }
    // The listener held by the aggregator is detached from the window even when no reference
    // matched.
    activity.window.removeOnFrameMetricsAvailableListener(aggregator.e as U1.h_2)
  }

  fun remove(key: Any?, scope: Any?): Boolean {
    @Suppress("UNCHECKED_CAST")
    val map = target as a0.y_2<Any?, Any?>
    // A missing key returns false with no change.
    val existing = map.e(key) ?: return false
    if (existing is a0.B_2<*>) {
      @Suppress("UNCHECKED_CAST")
      val set = existing as a0.B_2<Any?>
      val removed = set.j(scope)
      // The key is removed only when a scope was actually taken out and set.g() then returns true.
      // The returned value reports only whether the scope was found.
      if (removed && set.g()) {
        map.g(key)
      }
      return removed
    }
    // A bare entry is removed only when it equals the scope; any other value leaves the map
    // untouched.
    if (existing == scope) {
      map.g(key)
      return true
    }
    return false
  }

  fun removeScope(scope: Any?) {
    @Suppress("UNCHECKED_CAST")
    val map = target as a0.y_2<Any?, Any?>
    val metadata = map.a
    // Each metadata word covers 8 slots, and the last word is excluded from the group count, so a
    // map with fewer than 2 words is skipped entirely.
    val lastGroup = metadata.size - 2
    if (lastGroup >= 0) {
      var group = 0
      while (true) {
        var word = metadata[group]
        // Skip groups that hold no full slot.
        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
          // For every group before the last, the inverted difference is non-negative and the shift
          // gives 0, so 8 slots are scanned. At the last group the difference is 0, its inverse is
          // -1, the shift gives 1, and only 7 slots are scanned.
          val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
          for (slot in 0 until slotCount) {
            // Only slots whose low control byte is below 128 are read. The word is then shifted 8
            // bits so the next slot's byte moves into place.
            if ((word and 0xffL) < 128L) {
              val index = (group shl 3) + slot
              val value = map.c[index]
              val emptied = if (value is a0.B_2<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = value as a0.B_2<Any?>
                set.j(scope)
                set.g()
              } else {
                value === scope
              }
              if (emptied) {
                // The slot is removed by index while scanning, so keys holding other scopes
                // survive. A shared set is emptied of this scope in every entry.
                map.h(index)
              }
            }
            word = word shr 8
          }
          // A scan shorter than 8 slots only happens on the last group, so it ends the walk.
          if (slotCount != 8) {
            return
          }
        }
        if (group == lastGroup) {
          return
        }
        group++
      }
    }
  }
}
