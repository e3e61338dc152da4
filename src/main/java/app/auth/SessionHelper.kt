/*
 * Bundles unrelated helpers that share three untyped slots, first, second and third, whose meaning
 * is set by whichever constructor built the instance. Each method casts the slots to the types its
 * matching constructor stored, so it needs an instance from that constructor, or the cast throws
 * ClassCastException. The groups are a node stack over an l1.D_2 root, styled-attribute resolution
 * over a TypedArray, a batch-upload response handler, an OAuth authorization request builder with
 * PKCE, shot-metric averaging, event reporting, and email and QR-code flows backed by a
 * UserRepository.
 */
package app.auth

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import app.account.UserRepository
import app.dashboard.InvalidQrCodeState
import app.dashboard.ValidQrCodeState
import app.flow.continuations.VerifyEmailRepository
import app.model.Shot
import app.flow2.TokenManager
import app.core3.ModuleBindings
import app.ui5.d5_2
import app.ui5.g5_2
import app.ui5.i5_2
import app.ui5.k5_2
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.urbanairship.UALog
import config.SessionConfig
import di.Dependencies
import app.messaging.ViewHolderTask
import flows.MappedFlow
import app.distance2.DistanceFormatter
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import media.MediaSettings
import numbers.NumberFormats
import options.SessionOptions
import app.wifi.PreferenceReader
import app.wifi.PrefsObserver
import units.Degrees
import units.Distance
import units.LengthUnit
import units.MeasureUnit
import units.Seconds
import app.ui5.AppInfoHelper
import app.ui5.MathUtils

class SessionHelper(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
) : n7.S_2 {
    /**
     * Each instance gets a value derived from a fresh random UUID string in first, ui.t_2.e in
     * second and a new empty list in third.
     */
    constructor() : this(
        Y7.e_2.e(UUID.randomUUID().toString()),
        ui.t_2.e,
        ArrayList<Any?>(),
    )

    constructor(runtimeConfig: jf.b_2) :
            this(
                runtimeConfig,
                d5_2.d(runtimeConfig.b),
                fg.i.a,
            )

    companion object {
        @JvmField
        var current: SessionHelper? = null

        // Wraps Context.obtainStyledAttributes with a default style resource of 0, so first is the
        // context, second the TypedArray and third null; call releaseAttributes once resolving is
        // done.
        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
        ): SessionHelper =
            SessionHelper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
    }

    constructor(task: gg.c_2) : this(null, AtomicBoolean(false), task) {
        // Runs the timeout task after two seconds.
        val timeout = x.n_2(this, 0)
        // first ends up holding the value returned by schedule, while second starts as an unset
        // AtomicBoolean and third keeps the task.
        first = (task.d as x.q_2).d.schedule(
            timeout, 2000L, TimeUnit.MILLISECONDS,
        )
    }

    /**
     * Stack mode: first is the fixed root, second the list of saved nodes and third the current
     * node, which starts at the root.
     */
    constructor(root: l1.D_2) : this(root, ArrayList<Any?>(), root)

    constructor(context: Context, typedArray: TypedArray) : this(context, typedArray, null)

    constructor(context: Context, locationManager: LocationManager) : this(context, locationManager, k.C_2())

    /**
     * For reporting: first holds the De.l instance that reportEvent sends to.
     */
    constructor(analytics: De.l, meteredUsage: Tf.e_2) : this(
        analytics,
        meteredUsage,
        Yh.A_2.b(d7.m_2.q(ze.c_2.a(), Yh.A_2.d())),
    )

    /**
     * Empties the saved nodes, makes the root current again and then calls N on the root; after
     * this, pop throws until push is called.
     */
    fun reset() {
        (second as ArrayList<Any?>).clear()
        third = first as l1.D_2
        (first as l1.D_2).N()
    }

    /**
     * Restores the node saved by the latest push, so calls nest: push(a) then push(b) leaves the
     * list as [root, a] with b current, and one pop makes a current.
     */
    fun pop() {
        val stack = second as ArrayList<Any?>
        if (stack.isEmpty()) {
            // With nothing saved, the message is reported through A0.d_2.S and a
            // NullPointerException is thrown, so an unbalanced pop surfaces as that exception
            // type.
            A0.d_2.S("empty stack")
            throw NullPointerException()
        }
        third = stack.removeAt(stack.size - 1)
    }

    /**
     * Saves the current node before replacing it so the matching pop returns to it; the list can
     * hold null if third was null.
     */
    fun push(node: Any?) {
        (second as ArrayList<Any?>).add(third)
        third = node
    }

    fun getValue(): Any? = third

    /**
     * A non-zero resource id is first resolved through V1.c_2.c with the stored context; when that
     * yields null, or the attribute has no resource id such as an inline color, the TypedArray's
     * own getColorStateList is used.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) run {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = V1.c_2.c(first as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    /**
     * Same order as resolveColorStateList, but a non-zero resource id returns the result of
     * Th.k_2.c directly, even if null, with no fallback to getDrawable.
     */
    fun resolveDrawable(index: Int): Drawable? {
        val typedArray = second as TypedArray
        if (typedArray.hasValue(index)) run {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return Th.k_2.c(first as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Returns null instead of falling back to the TypedArray when the attribute is absent or has
     * no resource id.
     */
    fun resolveCachedDrawable(index: Int): Drawable? {
        if ((second as TypedArray).hasValue(index)) {
            val resourceId = (second as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = q.r_2.a()
                val context = first as Context
                // The lookup runs while holding the shared manager's monitor, so concurrent
                // callers on the same manager are serialized.
                return synchronized(manager) { manager.a.d(context, resourceId, true) }
            }
        }
        return null
    }

    /**
     * Returns null for a zero font resource id and for a restricted context; otherwise loads
     * through X1.m_2.b with the given style and callback.
     */
    fun resolveFont(index: Int, style: Int, fontCallback: q.N_2?): Typeface? {
        val resourceId = (second as TypedArray).getResourceId(index, 0)
        if (resourceId == 0) {
            return null
        }
        // In TypedArray mode third starts null, so it is filled once with a TypedValue that later
        // calls reuse as scratch space.
        if (third == null) {
            third = TypedValue()
        }
        val typedValue = third as TypedValue

        val typedValueCache = X1.m_2.a
        val context = first as Context
        return if (!context.isRestricted) {
            X1.m_2.b(context, resourceId, typedValue, style, fontCallback, true, false)
        } else {
            null
        }
    }

    /**
     * After recycling, the resolve methods must not be called, since a recycled TypedArray may no
     * longer be read.
     */
    fun releaseAttributes() {
        (second as TypedArray).recycle()
    }

    // Handles the response of a queued batch upload.
    override fun c(source: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        // The upload constructor stores appId in first, the batch in second and the service in
        // third; h9.a_2.r is applied to the service before it is used.
        val service = third as n7.x1_2
        h9.a_2.r(service)
        // A null body is treated as empty, so the failure preview below is then an empty string.
        val responseBody = body ?: ByteArray(0)
        val batch = second as n7.B1_2
        val appId = first as String?
        try {
            // Because && binds tighter than ||, this is a failure when the status is neither 200
            // nor 204, or when an IOException was reported; 204 with no error takes the success
            // branch, while 200 with an error does not.
            if (status != 200 && status != 204 || error != null) {
                val text = String(responseBody, StandardCharsets.UTF_8)
                // At most the first 32 characters of the decoded body are logged, and only when
                // there is no exception to log instead.
                val preview = text.substring(0, minOf(32, text.length))
                service.m().l.e(
                    "Network upload failed. Will retry later. appId, status, error",
                    appId,
                    status,
                    error ?: preview,
                )
                val store = service.c
                n7.x1_2.A(store)
                // On failure the batch id goes to the store's N1, on success to s1; every path
                // then ends in one call to either Z or L on the service.
                store.N1(batch.a)
                service.L()
            } else {
                val store = service.c
                n7.x1_2.A(store)
                store.s1(batch.a)
                service.m().o.b(appId, status, "Successfully uploaded batch from upload queue. appId, status")
                // After a success, Z(appId) runs only when the H0 flag check, the network L1 check
                // and the queue h2 check for this appId all pass; if any fails, L is called
                // instead.
                if (service.Y().d1(null, n7.w_2.H0)) {
                    val network = service.b
                    n7.x1_2.A(network)
                    if (network.L1()) {
                        val queueStore = service.c
                        n7.x1_2.A(queueStore)
                        if (queueStore.h2(appId)) {
                            service.Z(appId)
                        } else {
                            service.L()
                        }
                    } else {
                        service.L()
                    }
                } else {
                    service.L()
                }
            }
        } finally {
            service.u = false
            service.I()
        }
    }

    /**
     * first is the TokenManager and third the Dependencies that buildAuthorizationRequest reads;
     * second keeps the media settings.
     */
    constructor(
        authorizationRepository: TokenManager,
        mediaSettings: MediaSettings?,
        dependencies: Dependencies?,
    ) : this(
        first = authorizationRepository,
        second = mediaSettings,
        third = dependencies,
    )

    /**
     * Fills a qi.h_2 builder field by field: discovered configuration, client id, response type
     * "code", the redirect URI, state, nonce, the PKCE verifier, challenge and method, one scope
     * string and the UI locale. Each value passes through a k5_2 check with its message before it
     * is stored.
     */
    suspend fun buildAuthorizationRequest(): qi.h_2 {
        val configuration = (first as TokenManager).discoverConfig() as qi.o_2
        val uri = Uri.parse("com.example.community.dev:/callback")
        val builder = qi.h_2()
        builder.l = HashMap()
        k5_2.d(configuration, "configuration cannot be null")
        builder.a = configuration
        k5_2.c("CLIENT_ID_PLACEHOLDER", "client ID cannot be null or empty")
        builder.b = "CLIENT_ID_PLACEHOLDER"
        k5_2.c("code", "expected response type cannot be null or empty")
        builder.d = "code"
        k5_2.d(uri, "redirect URI cannot be null or empty")
        builder.e = uri
        val state = i5_2.c()
        if (state != null) {
            k5_2.c(state, "state cannot be empty if defined")
        }
        builder.g = state
        val nonce = i5_2.c()
        if (nonce != null) {
            k5_2.c(nonce, "nonce cannot be empty if defined")
        }
        builder.h = nonce
        val verifierPattern = qi.r_2.a
        val random = SecureRandom()
        // The code verifier is 64 bytes from SecureRandom, Base64-encoded; the raw string is
        // stored in field i and also feeds the challenge below.
        val bytes = ByteArray(64)
        random.nextBytes(bytes)
        var verifier: String? = Base64.encodeToString(bytes, 11)
        if (verifier != null) {
            qi.r_2.a(verifier)
            builder.i = verifier
            try {
                val instance = MessageDigest.getInstance("SHA-256")
                // The challenge is the SHA-256 digest of the verifier's ISO-8859-1 bytes, encoded
                // the same way; if SHA-256 is missing, a warning is logged and verifier keeps the
                // plain string, so j then equals i.
                instance.update(verifier.toByteArray(charset("ISO_8859_1")))
                verifier = Base64.encodeToString(instance.digest(), 11)
            } catch (exception: NoSuchAlgorithmException) {
                ti.a_2.g("SHA-256 is not supported on this device! Using plain challenge", exception)
            } catch (exception: UnsupportedEncodingException) {
                val args = arrayOf<Any?>(exception)
                ti.a_2.e().f(6, null, "ISO-8859-1 encoding not supported on this device!", args)
                // A missing ISO-8859-1 charset aborts building with IllegalStateException.
                throw IllegalStateException("ISO-8859-1 encoding not supported", exception)
            }
            builder.j = verifier
            // The method is probed separately: "S256" when SHA-256 is available, matching the
            // hashed challenge, otherwise "plain", matching the unhashed one.
            var challengeMethod = "plain"
            try {
                MessageDigest.getInstance("SHA-256")
                challengeMethod = "S256"
            } catch (ignored: NoSuchAlgorithmException) {
            }
            builder.k = challengeMethod
        } else {
            // Without a verifier string, verifier, challenge and method are all left null
            // together.
            builder.i = null
            builder.j = null
            builder.k = null
        }
        // The list has a single element holding all three space-separated scopes.
        builder.f = g5_2.c(Arrays.asList("openid profile offline_access"))
        // The UI locale is the current locale from ModuleBindings as a language tag, for example
        // "en-US".
        val uiLocales = ((third as Dependencies).bindings as ModuleBindings).currentLocale().toLanguageTag()
        k5_2.c(uiLocales, "uiLocales must be null or not empty")
        builder.c = uiLocales
        return builder
    }

    /**
     * Averages one metric over the shots that are not hidden and returns a pair of formatted text
     * and unit, or null when no shot is visible or, for nullable metrics, no visible shot has a
     * value. first must be a UserRepository; the CARRY and TOTAL cases also cast third and second.
     */
    fun computeAverage(
        shots: List<Shot>,
        scoreType: ScoreTypeSelection,
    ): Pair<*, *>? {
            return shots
                .filter { shot -> !shot.isHidden }
                .ifEmpty { null }
                ?.let { visibleShots ->
                    val repository = first as UserRepository
                    val type = repository.getDistanceType()
                    val speedUnit = repository.getSpeedUnit()
                    val unitFormatter = DistanceFormatter.unitFormatter
                    val angleUnit: MeasureUnit = Degrees
                    when (scoreType) {
                        // Example: visible carries of 100 and 110 with a hidden shot at 300
                        // average to 105, which is then converted for the user's distance type
                        // with the formatter held by third.
                        ScoreTypeSelection.CARRY -> visibleShots
                            .map { shot -> shot.flatCarry }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                val holder = third as app.wrapper.F_2
                                AppInfoHelper.applyFloatValue(
                                    holder.a as DistanceFormatter,
                                    number.toDouble(),
                                    type,
                                )
                            }
                        ScoreTypeSelection.TOTAL -> visibleShots
                            .map { shot -> shot.total }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                val convertDistance = (second as ViewHolderTask).convertDistance(
                                    number.toDouble(),
                                    type,
                                )
                                convertDistance
                            }
                        ScoreTypeSelection.BALL_SPEED -> visibleShots
                            .map { shot -> shot.ballSpeed }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                AppInfoHelper.applyFloatValue(
                                    unitFormatter,
                                    number.toDouble(),
                                    speedUnit,
                                )
                            }
                        ScoreTypeSelection.LAUNCH_ANGLE -> visibleShots
                            .map { shot -> shot.launchAngle }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number -> number.toDouble().toFloat().degrees(angleUnit) }
                        // Height uses the fixed yard formatter but still passes the user's
                        // distance type.
                        ScoreTypeSelection.HA_HEIGHT -> visibleShots
                            .map { shot -> shot.height }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                AppInfoHelper.applyFloatValue(
                                    DistanceFormatter.yardFormatter,
                                    number.toDouble(),
                                    type,
                                )
                            }
                        ScoreTypeSelection.LANDING_ANGLE -> visibleShots
                            .map { shot -> shot.landingAngle }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number -> number.toDouble().toFloat().degrees(angleUnit) }
                        ScoreTypeSelection.HANG_TIME -> visibleShots
                            .map { shot -> shot.hangTime }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number -> number.seconds(Seconds) }
                        // Shots without a club speed are skipped rather than counted as zero; when
                        // no visible shot has one, the result is null.
                        ScoreTypeSelection.CLUB_SPEED -> visibleShots
                            .mapNotNull { shot -> shot.clubSpeed }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                AppInfoHelper.applyFloatValue(
                                    unitFormatter,
                                    number.toDouble(),
                                    speedUnit,
                                )
                            }
                        // Example: smash factors 1.4, null and 1.5 average to 1.45 over the two
                        // present values; the pair carries no unit, only the text from
                        // MathUtils.formatDecimal.
                        ScoreTypeSelection.SMASH_FACTOR -> visibleShots
                            .mapNotNull { shot -> shot.smashFactor }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                Pair(
                                    MathUtils.formatDecimal(number.toFloat()),
                                    null,
                                )
                            }
                        // Spin values are widened to Double before averaging and are paired with
                        // LengthUnit as their unit.
                        ScoreTypeSelection.SPIN_RATE -> visibleShots
                            .mapNotNull { shot -> shot.spinRate?.toDouble() }
                            .ifEmpty { null }
                            ?.average()
                            ?.let { number ->
                                val spinUnit: MeasureUnit = LengthUnit
                                number.toFloat().revolutionsPerMinute(spinUnit)
                            }
                    }
                }
        }

    /**
     * Scales the number by the unit's conversion factor, formats the scaled value with
     * NumberFormats.format and pairs the text with the same unit; with a factor of 1, 12.5 is
     * formatted as 12.5. The two helpers below compute the same way.
     */
    private fun Number.degrees(unit: MeasureUnit): Pair<String, MeasureUnit> =
        Distance(unit.conversionFactor() * this.toFloat() / 1.0F, unit)
            .let { measurement -> NumberFormats.format(measurement.value, true).toString() }
            .let { string -> Pair(string, unit) }

    private fun Number.revolutionsPerMinute(unit: MeasureUnit): Pair<String, MeasureUnit> =
        Distance(unit.conversionFactor() * this.toFloat() / 1.0F, unit)
            .let { measurement -> NumberFormats.format(measurement.value, true).toString() }
            .let { string -> Pair(string, unit) }

    private fun Number.seconds(unit: MeasureUnit): Pair<String, MeasureUnit> =
        Distance(unit.conversionFactor() * this.toFloat() / 1.0F, unit)
            .let { measurement -> NumberFormats.format(measurement.value, true).toString() }
            .let { string -> Pair(string, unit) }

    fun reportEvent(event: zf.k_2) {
        try {
            // The event is wrapped in zf.a_2 and handed to e on the De.l held in first.
            val capture = zf.a_2(event)
            (first as De.l).e(capture)
        } catch (exception: Exception) {
            // Any exception from wrapping or sending is logged with a message built from the event
            // and then dropped, so reporting never throws to the caller.
            UALog.e(exception, o0.p_2(25, event))
        }
    }

    /**
     * Calls t on the root's i, doing nothing when i is null; needs the stack constructor.
     */
    fun pauseTracking() {
        val root = (first as l1.D_2)
        val owner = root.i
        owner?.t()
    }

    /**
     * Reorders its arguments so that c finds appId in first, the batch in second and the service
     * in third.
     */
    constructor(service: n7.x1_2?, appId: String?, batch: n7.B1_2?) : this(appId, batch, service)

    constructor(
        events: SessionEvents,
        userRepository: UserRepository,
        emailVerificationService: VerifyEmailRepository,
    ) : this(first = emailVerificationService, second = null, third = null) {
        // second becomes an observation of the stored user-email preference in the user cache,
        // read through PreferenceReader(1) and wrapped by bi.r_2.g.
        val preferences = userRepository.userCache.preferences
        val reader = PreferenceReader(1)
        second = bi.r_2.g(
            PrefsObserver(reader, preferences, "com.dralatia.community.userEmail", null, null),
        )

        // The transform receives this instance while third is still null; third is set only on the
        // last line.
        val transform = EmailFlowTransform(this, null)
        val concurrency = app.flow.J_2.a
        val transformed = bi.w_2(events.flow, transform, 3)

        third = MappedFlow(transformed, 2)
    }

    /**
     * Needs second to be a UserRepository, as the four-argument constructor stores it; any failure
     * from fetchAccountStatus yields InvalidQrCodeState with the code and false, and success
     * yields ValidQrCodeState.
     */
    suspend fun requestLoad(qrCode: String): Any =
        if ((second as UserRepository).fetchAccountStatus(qrCode).exceptionOrNull() == null) {
            ValidQrCodeState
        } else {
            InvalidQrCodeState(qrCode, false)
        }

    /**
     * Maps config to first, userRepository to second and callback to third; options is not stored.
     */
    constructor(
        config: SessionConfig?,
        userRepository: UserRepository?,
        options: SessionOptions?,
        callback: Y1.f_2?,
    ) : this(
        config,
        userRepository,
        callback,
    )
}
