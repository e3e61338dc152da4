/*
 * Multi-purpose holder in which each constructor stores a kind code and one delegate object. Most
 * interface callbacks cast that delegate back to the type their matching constructor stored, so
 * calling one on an instance built another way usually fails at the cast. Only runSuspended and
 * toString branch on kind; the other methods rely on the delegate's runtime type. The session
 * methods share state through the i1 delegate: a tick or a foreground check can set its n flag,
 * and startSession logs the session and clears that flag.
 */
package app.messaging

import android.app.ActivityManager
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.d0_2
import app.auth.SessionHelper
import app.coach.CoachApi
import app.credentials.CredentialType
import app.credentials.Credentials
import app.databinding.ScoreFragmentBinding
import app.distance2.DistanceFormatter
import app.distance2.DistanceFormatter2
import app.flow2.PendingTokenAction
import app.flow2.TokenManager
import app.gamestats.ShotEditRequestHandler
import app.scores.ScoreTypeItemBinding
import app.util.DistanceConversions
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.dralatia.library.view.helpers.DistanceType
import java.io.File
import java.io.IOException
import java.text.DecimalFormat
import kotlin.coroutines.Continuation
import models.NamedProperties
import n7.i1
import n7.j0_2
import o0.S_2
import s0.J_2
import u1.I_2

open class ViewHolderTask : l3.a_2, NamedProperties, c6.c_2, t7.b_2<Void>, i4.n_2, p.w_2, h6.d_2, t7.c_2<String>, q.T_2, qi.l, DistanceFormatter2, t7.e_2 {

    @JvmField
    val kind: Int

    /**
     * The one object each constructor stores; callbacks cast it to the type they expect, so it
     * must match the constructor used.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * marker is not read, and delegate stays null.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(siteId: String) {
        kind = 2
        // A one-entry map under key SiteId, which getProperties returns.
        delegate = mapOf("SiteId" to siteId)
    }

    constructor(repository: TokenManager) {
        kind = 11
        delegate = repository
    }

    constructor(coachApi: CoachApi) {
        kind = 15
        delegate = coachApi
    }

    constructor(authorizationService: qi.m_2, authStateRepository: b5.c_2) {
        kind = 8
        delegate = authorizationService
    }

    constructor(classDiscriminatorMode: ni.a_2) {
        kind = 23
        delegate = classDiscriminatorMode
    }

    constructor(decimalPlaces: Int) {
        // Kind 3 keeps the DecimalFormat that setDecimalPlaces builds.
        kind = 3
        setDecimalPlaces(decimalPlaces)
    }

    // Builds one arc segment array per interval; each step code selects the arc mode
    constructor(steps: IntArray, positions: FloatArray, extras: Array<FloatArray>) {
        kind = 5
        // There is one interval per pair of neighbouring positions, so 4 positions give 3 slices.
        // steps needs that many codes, and extras needs as many rows as positions.
        val intervals = positions.size - 1
        val nodes = arrayOfNulls<Array<d0.s_2?>>(intervals)
        // lastMode persists across intervals, so code 3 alternates between modes 1 and 2: steps 3,
        // 3, 1 give modes 2, 1, 1. Codes 0, 4 and 5 set mode without touching lastMode, and any
        // other code repeats the previous interval's mode.
        var lastMode = 1
        var mode = 1
        for (i in 0 until intervals) {
            when (steps[i]) {
                0 -> mode = 3
                1 -> { lastMode = 1; mode = lastMode }
                2 -> { lastMode = 2; mode = lastMode }
                3 -> { lastMode = if (lastMode == 1) 2 else 1; mode = lastMode }
                4 -> mode = 4
                5 -> mode = 5
            }
            val extra = extras[i]
            // Values are read in pairs; a row of 4 floats gives 2 segments, each running from pair
            // k of row i to pair k of row i+1.
            val count = extra.size / 2 + extra.size % 2
            val slice = arrayOfNulls<d0.s_2>(count)
            for (k in 0 until count) {
                slice[k] = d0.s_2(
                    mode, positions[i], positions[i + 1],
                    extras[i][k * 2], extras[i][k * 2 + 1],
                    extras[i + 1][k * 2], extras[i + 1][k * 2 + 1]
                )
            }
            nodes[i] = slice
        }
        delegate = nodes
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 28 holds the DistanceFormatter that format and convertDistance need; any other kind
        // gets a C0.d_2 over a 16-slot array.
        when (kind) {
            28 -> delegate = DistanceFormatter(4)
            else -> delegate = C0.d_2(arrayOfNulls<k0.m_2>(16))
        }
    }

    constructor(context: Context) {
        kind = 0
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        delegate = prefs

        // The stamp file sits in the no-backup directory, which a restore does not bring back. If
        // it is missing while the preferences hold data, the preferences are taken as restored and
        // cleared.
        val basePath = context.noBackupFilesDir
        val stampFile = File(basePath, "com.google.android.gms.appid-no-backup")
        if (!stampFile.exists()) {
            try {
                // createNewFile returns false if the file already appeared, so only the call that
                // creates it checks and clears.
                if (stampFile.createNewFile()) {
                    val empty = synchronized(this) {
                        prefs.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failed create is logged only at debug level, and the preferences are left as
                // they are. Because the file is still absent, the check runs again on the next
                // construction.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 18
        // API 25 and above wraps the arguments in m2.g_2; older versions use h8.b_2 with an extra
        // argument of 5.
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            m2.g_2(contentUri, description, linkUri)
        } else {
            h8.b_2(contentUri, description, linkUri, 5)
        }
    }

    /**
     * Copies b from F8.a_2.c() into R on the delegate's c.
     */
    override fun a() {
        (delegate as i4.i).c.R = F8.a_2.c().b
    }

    /**
     * Works only on a kind 28 instance, and unit must be a DistanceType.
     */
    override fun format(distance: Float, unit: Any?): Any? = (delegate as DistanceFormatter).format(distance, unit as DistanceType)

    override fun c(value: Int) { }

    /**
     * Ignores its argument and calls p on the a field of the task held in the delegate's b.
     */
    override fun d(o: Void?) {
        ((delegate as d0_2).b as t7.i).a.p()
    }

    /**
     * Returns the root layout that inflateBinding stored.
     */
    override fun e(): View = delegate as RelativeLayout

    /**
     * Passes the closing menu to r on the k.u_2 delegate; allMenusAreClosing is not read.
     */
    override fun f(menu: p.l, allMenusAreClosing: Boolean) {
        (delegate as k.u_2).r(menu)
    }

    override fun g() {
        (delegate as ScoreTypeItemBinding).handler
    }

    override val name: String = "Open Example App"

    @Suppress("UNCHECKED_CAST")
    override fun h(response: qi.C_2?, exception: qi.f_2?) {
        val holder = delegate as qi.b_2
        // The outcome goes to the holder first; a and b run only when there was no exception.
        holder.c(response, exception)
        if (exception == null) {
            (delegate as qi.b_2).a()
            (delegate as qi.b_2).b()
        }
        // The pending list is taken and nulled under the lock on h, so each queued action is
        // resumed by only one call.
        val pending = synchronized((delegate as qi.b_2).h) {
            val state = delegate as qi.b_2
            val list = state.i
            state.i = null
            list
        }
        // Every waiter gets the same outcome: the exception as a failure, or on success its own
        // stored value.
        for (request in pending as List<PendingTokenAction>) {
            val continuation = request.continuation
            if (exception != null) {
                continuation.resumeWith(Result.failure(exception))
                continue
            }
            continuation.resumeWith(Result.success(request.value))
        }
    }

    /**
     * Resumes the stored continuation with a failure whose message is Cancelled.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i() {
        (delegate as Continuation<Any?>).resumeWith(Result.failure(Throwable("Cancelled")))
    }

    /**
     * If the task succeeded, its string names the package whose resources supply the layout;
     * otherwise the activity's own package is used.
     */
    override fun j(task: t7.h_2<String>) {
        val wrapper = delegate as OssLicensesMenuActivity
        val packageName = wrapper.packageName
        // Setup is skipped once the activity is destroyed or finishing.
        if (wrapper.isDestroyed) return
        if (wrapper.isFinishing) return
        wrapper.E0 = f4.a_2.p(wrapper, if (task.i()) task.f() else packageName)
        val layoutInflater = wrapper.layoutInflater
        val layoutResources = wrapper.E0
        val res = layoutResources.a
        // The layout and list ids are looked up by name in that package's resources, and the
        // layout is inflated from its XML there.
        val layoutId = res.getIdentifier(
            "libraries_social_licenses_license_menu_activity", "layout", layoutResources.b
        )
        wrapper.setContentView(layoutInflater.inflate(res.getXml(layoutId), null, false))
        val listResources = wrapper.E0
        wrapper.X = wrapper.findViewById<ListView>(listResources.a.getIdentifier("license_list", "id", listResources.b))
        val adapter = o7.e_2(wrapper, wrapper)
        wrapper.Y = adapter
        wrapper.X.adapter = adapter
        wrapper.X.onItemClickListener = d8.p_2(1, this)
    }

    override fun k(value: Int) { }

    override fun l(entry: b6.c_2?, highlight: d6.b_2?) {
        val handler = (delegate as ScoreTypeItemBinding).handler as ShotEditRequestHandler
        // A null entry, a null value, or a null binding leaves the list alone. Otherwise the value
        // is truncated, so 3.7 passes 3 to scoreList.m0.
        val number: Number? = if (entry != null) entry.c else null
        val fragment = handler.fragment
        if (number != null) {
            val floatValue = number.toFloat()
            val binding = fragment.binding as ScoreFragmentBinding?
            if (binding != null) {
                binding.scoreList.m0(floatValue.toInt())
            }
        }
    }

    override fun m(position: Int, offset: Float) { }

    /**
     * Needs the kind 28 DistanceFormatter delegate, and casts the conversion result to rg.l.
     */
    fun convertDistance(number: Number, outputUnitType: DistanceType): rg.l =
        DistanceConversions.convert(delegate as DistanceFormatter, number, outputUnitType) as rg.l

    /**
     * Kind 11 refreshes the token and wraps a non-null result as bearer credentials, otherwise
     * returning null. Any other kind needs a SessionHelper delegate.
     */
    suspend fun runSuspended(): Any? =
        when (kind) {
            11 -> (delegate as TokenManager).refreshToken()?.let { Credentials(it, CredentialType.BEARER_TOKEN) }
            else -> (delegate as SessionHelper).buildAuthorizationRequest().a()
        }

    /**
     * True only when the delegate is null; a non-null delegate of another type throws at the cast.
     */
    fun isUnset(): Boolean = (delegate as H2.f_2?) == null

    /**
     * Forwards the opened menu to the window callback when one is set, and returns true either
     * way.
     */
    override fun s(menu: p.l): Boolean {
        val callback = (delegate as k.u_2).l.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    fun doNothing() { }

    override fun toString(): String {
        // Kind 23 prints fixed settings, with only the class discriminator mode taken from the
        // delegate.
        when (kind) {
            23 -> return "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=false, isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=true, prettyPrintIndent='    ', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='type', allowSpecialFloatingPointValues=false, useAlternativeNames=true, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, classDiscriminatorMode=" +
                (delegate as ni.a_2) + ")"
            else -> return super.toString()
        }
    }

    /**
     * Builds a grouped pattern with that many fraction digits: 2 gives ###,###,###,##0.00, and 0
     * or less adds no decimal point.
     */
    fun setDecimalPlaces(decimalPlaces: Int) {
        val buffer = StringBuffer()
        for (i in 0 until decimalPlaces) {
            if (i == 0) {
                buffer.append(".")
            }
            buffer.append("0")
        }
        delegate = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    fun updateSelection(selection: A1.C_2, time: Long, isInitial: Boolean, trigger: k8.h_2) {
        // The result of J_2.a, tested by I_2.b, picks Cursor or Selection, and that mode is then
        // applied to the same J_2 through n.
        val newMode = if (I_2.b(J_2.a(delegate as J_2, selection, time, isInitial, false, trigger, false))) S_2.Cursor else S_2.Selection
        (delegate as J_2).n(newMode)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getProperties(): Map<String, Any> = delegate as Map<String, Any>

    /**
     * Proceeds only when Y0 is true for the current time. It then sets the n flag, and starts a
     * session at once only if the process importance equals 100.
     */
    fun checkForegroundSession() {
        val instance = delegate as i1
        instance.U0()
        val state = instance.S0()
        if (state.Y0(System.currentTimeMillis())) {
            instance.S0().n.a(true)
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            if (appProcessInfo.importance == 100) {
                instance.m().o.d("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * A true Y0 for j sets the n flag and calls d1 through the j0_2 held in b. j is always stored
     * in r, and a set n flag, whether set now or earlier, starts a session at j.
     */
    fun onSessionTick(j: Long) {
        val instance = delegate as i1
        instance.U0()
        instance.b1()
        if (instance.S0().Y0(j)) {
            instance.S0().n.a(true)
            (instance.b as j0_2).l().d1()
        }
        instance.S0().r.b(j)
        if (instance.S0().n.b()) {
            startSession(j)
        }
    }

    /**
     * Does nothing when h on the j0_2 is false. The session id is j in whole seconds, so a j of
     * 5500 gives 5. It is logged as _sid, stored in s and sent in the _s event, and clearing n
     * stops later ticks from starting another session until the flag is set again.
     */
    fun startSession(j: Long) {
        val instance = delegate as i1
        instance.U0()
        val measurement = instance.b as j0_2
        if (!measurement.h()) return
        instance.S0().r.b(j)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        instance.m().o.c(elapsedRealtime, "Session started, time")
        val seconds = j / 1000L
        instance.V0().c1(j, seconds, "auto", "_sid")
        instance.S0().s.b(seconds)
        instance.S0().n.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", seconds)
        instance.V0().b1(j, bundle, "auto", "_s")
        // An _ssr event carrying _ffr is sent only when x.n() gives a non-empty string.
        val string = instance.S0().x.n()
        if (!TextUtils.isEmpty(string)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", string)
            instance.V0().b1(j, bundle2, "auto", "_ssr")
        }
    }

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewHolderTask {
            val view = inflater.inflate(2131558683, parent, false)
            var missingId = 2131362319
            if (d7.b3_2.a<TextView>(view, 2131362319) != null) {
                missingId = 2131363047
                if (d7.b3_2.a<TextView>(view, 2131363047) != null) {
                    return ViewHolderTask(1, view as RelativeLayout)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ViewHolderTask =
            ViewHolderTask(16, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
    }
}
