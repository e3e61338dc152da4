/*
 * Lets one class act as many unrelated helpers: an OkHttp request builder, an authenticated HTTP
 * session, an in-app message preparer and fullscreen display delegate, an execution-window waiter,
 * a queue persisted in SharedPreferences, a view binding, an annotation-visitor wrapper, an
 * animator pair and a few more. Each constructor fixes `variant` and fills the five untyped slots
 * `first` to `fifth` with the objects its role needs. Each method casts those slots to the types
 * its matching constructor stored, so a method called on an instance built for another role fails
 * with a cast or null error. Some roles need calls in order: the request builder takes `url`,
 * `method`, `header` and `tag` calls before `build`, and message display runs `prepareDisplay`,
 * which builds a variant 18 instance whose `display` starts the fullscreen activity.
 */
package app.automation.message

import airship.AirshipHelper
import actions.IndexedAction
import analytics.DisplayAnalytics
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.legacy.widget.Space
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import animations.AnimatorEndListener
import animations.AnimatorLoader
import assets.CachedAssets
import banner.BannerDelegate
import bindings.HeaderBinding
import callbacks.CoordinatorManager
import callbacks.IndexedCallback
import cameraconfig.DeferrableSurface
import cameraconfig.OutputConfig
import cameracore.DynamicRange
import com.google.android.gms.internal.measurement.BoundEraser
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UALog
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import connection.HttpRequester
import constants.AnnotationValue
import constants.ClassLiteralValue
import contact.ContactComponent
import content.BannerContent
import content.CustomContent
import content.DisplayContentType
import content.FullscreenContent
import content.HtmlContent
import content.LayoutContent
import content.ModalContent
import coordination.ImmediateCoordinator
import coordination.IndexedOption
import coordinators.StandardCoordinator
import descriptors.AnnotationDescriptor
import dispatch.ActivityPredicate
import dispatch.AirshipDispatchers
import display.AdapterType
import display.DelegatingDisplayAdapter
import display.DisplayArgs
import display.DisplayDelegate
import feature.FeatureRepository
import holders.IndexedHolder
import html.HtmlComponent
import http.AirshipRequest
import http.AirshipResponse
import http.AuthHeaders
import http.BasicAuth
import http.ChannelTokenAuth
import http.ContactTokenAuth
import http.GeneratedAppToken
import http.GeneratedChannelToken
import http.NonceProvider
import http.RequestException
import http.ResponseParser
import http.SessionResult
import analytics3.AnalyticsTracker
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import javaresolve.JavaComponents
import javaresolve.TypeParameterResolver
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import layout.LayoutDelegate
import listeners.MessageDisplayListener
import logging.CacheLogMessage
import messages.DisplayBehavior
import messages.InAppMessage
import messages.PreparedDisplay
import messages.ScheduleLogMessage
import modal.ModalComponent
import monitor.ActivityMonitor
import network.NetworkMonitor
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.http.HttpMethod
import providers.ProviderSettings
import providers.SharedProvider
import reflectbinary.AnnotationVisitorImpl
import reflectload.AnnotationArgumentVisitor
import reflectload.AnnotationArrayArgumentVisitor
import reflectname.ClassId
import reflectname.Name
import runnables.IndexedRunnable
import schedules.MessageSchedule
import support.LoaderFactory
import support.PlatformNames
import support.RequestAuth
import support.TokenSigner
import support.UrlCollector
import timing.ActiveTimer
import tracking.DisplayTracker
import typeresolve.JavaTypeResolver
import urls.UrlInfo
import urls.UrlType
import util.AnalyticsFactory
import util.Clock
import app.contacts.DateUtils
import util.TaskSleeper
import widgets.ContainerLayout
import window.AvailableNow
import window.ExecutionWindow
import window.NextAvailability
import window.RetryAfter
import window.TimeZoneChangeReceiver
import window.WindowErrorMessage
import window.WindowResult

@Suppress("UNCHECKED_CAST")
class InAppMessageHelper : ViewBinding, AnnotationArgumentVisitor, DisplayDelegate {
    /**
     * Names the role chosen by the constructor; only `getRoot` and `toString` branch on it
     * directly, and every other method relies on the slot layout that role's constructor set up.
     */
    @JvmField
    val variant: Int

    /**
     * Slot whose type depends on the role, e.g. the parsed HttpUrl once `url` runs (17), the
     * config options (15), the Context (3), the preferences (5), the sleeper (4), the lock object
     * for the callback list, the forwarding target (13), the asset cache (16) or the root layout
     * (8).
     */
    @JvmField
    var first: Any? = null

    /**
     * Slot holding, by role, the request tag map (17), the set of running sleep jobs (4), the
     * second AnimatorSet (3), the executor (5), the contact token provider (15), the annotation
     * argument name (13) or the subtitle view (8).
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Slot holding, by role, the Headers.Builder (17), the nonce function (15), the separator
     * regex text (5), the next-availability function (4), the checkbox (3), the pending callback
     * list, the collected descriptors (13), the adapter provider (16), the activity monitor (18)
     * or the image view (8).
     */
    @JvmField
    var third: Any? = null

    /**
     * Slot holding, by role, the request body (17), the item deque (5), the coroutine scope (4),
     * the first AnimatorSet (3), the channel token provider (15), the owning visitor (13), the
     * analytics factory (16), the display listener (18) or the title view (8).
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Slot holding, by role, the HTTP method (17), the platform provider (15), the preference key
     * (5), the clock (4), the unread container (3), the main-looper Handler, the forwarding target
     * (13), the coordinator manager (16), the cached assets (18) or the header binding (8).
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets only the variant; all five slots stay null.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    companion object {
        @JvmField
        var instance: InAppMessageHelper? = null

        /**
         * Reads the Context from `first`, so it only suits the animator role (variant 3), which
         * stores the Context there.
         */
        @JvmStatic
        fun loadAnimator(helper: InAppMessageHelper, resId: Int): Animator {
            val animator = AnimatorInflater.loadAnimator(helper.first as Context, resId)
            return animator
        }

        /**
         * Builds a variant 5 queue and loads its saved items: the string under key
         * "topic_operation_queue" is split on "," and blank pieces are dropped, so "a,,b," yields
         * the deque [a, b]. A saved string that holds no separator at all, such as a lone "a",
         * loads nothing.
         */
        @JvmStatic
        fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): InAppMessageHelper {
            val queue = InAppMessageHelper(preferences, executor)
            val items = queue.fourth as ArrayDeque<String>
            // Locks on the deque object itself while it is cleared and refilled.
            synchronized(items) {
                (queue.fourth as ArrayDeque<String>).clear()
                val stored = (queue.first as SharedPreferences).getString(queue.second as String, "")
                if (!TextUtils.isEmpty(stored) && stored!!.contains(queue.third as String)) {
                    // The separator is applied as a regular expression and trailing empty entries are kept.
                    val parts = stored.split(Regex(queue.third as String))
                    if (parts.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (part in parts) {
                        if (!TextUtils.isEmpty(part)) {
                            (queue.fourth as ArrayDeque<String>).add(part)
                        }
                    }
                }
            }
            return queue
        }

        /**
         * Inflates the layout without attaching it and checks its six required children in a fixed
         * order. `missingId` is moved to each child's id just before that child is checked, so if
         * any lookup returns null the exception names the first child that is absent. On success
         * the result is a variant 8 binding whose `first` is the root ConstraintLayout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ContainerLayout): InAppMessageHelper {
            val view = inflater.inflate(2131558546, parent, false)
            var missingId = 2131362251
            val headerView = ViewBindings.findChildViewById<View>(view, 2131362251)
            if (headerView != null) {
                val header = HeaderBinding.bind(headerView)
                missingId = 2131362447
                if (ViewBindings.findChildViewById<Guideline>(view, 2131362447) != null) {
                    missingId = 2131362492
                    val image = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362492)
                    if (image != null) {
                        missingId = 2131362681
                        val title = ViewBindings.findChildViewById<TextView>(view, 2131362681)
                        if (title != null) {
                            missingId = 2131363019
                            if (ViewBindings.findChildViewById<Space>(view, 2131363019) != null) {
                                missingId = 2131363122
                                if (ViewBindings.findChildViewById<Guideline>(view, 2131363122) != null) {
                                    missingId = 2131363162
                                    val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363162)
                                    if (subtitle != null) {
                                        return InAppMessageHelper(view as ConstraintLayout, header, image, title, subtitle, 8)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the numeric id into its resource name so the message shows a readable name.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    // Runs the sleeper in the owned scope so that the job can be tracked and cancelled.
    suspend fun sleepFor(delay: Duration) {
        // Launches the sleep in the variant 4 scope, so it runs on that scope's dispatcher and
        // under its SupervisorJob; the job is listed in the `fifth` set while the caller waits on
        // it with `join`, then removed.
        val job = (fourth as CoroutineScope).launch {
            (first as TaskSleeper).sleep(delay)
        }
        (fifth as MutableStateFlow<Set<Job>>).update { it + job }
        job.join()
        (fifth as MutableStateFlow<Set<Job>>).update { it - job }
    }

    /**
     * A null tag removes any entry for `type`; otherwise `type.cast` checks the value's class
     * first and throws ClassCastException if the value is not an instance of `type`, so each
     * stored tag matches its key.
     */
    fun tag(type: Class<*>, tag: Any?) {
        if (tag == null) {
            (fifth as LinkedHashMap<Class<*>, Any>).remove(type)
        } else {
            if ((fifth as LinkedHashMap<Class<*>, Any>).isEmpty()) {
                fifth = LinkedHashMap<Class<*>, Any>()
            }
            val tags = fifth as MutableMap<Class<*>, Any>
            tags[type] = type.cast(tag)!!
        }
    }

    fun url(url: String) {
        var target = url
        // Web socket schemes are mapped to their HTTP equivalents.
        if (target.startsWith("ws:", ignoreCase = true)) {
            target = "http:" + target.substring(3)
        } else if (target.startsWith("wss:", ignoreCase = true)) {
            target = "https:" + target.substring(4)
        }
        first = target.toHttpUrl()
    }

    /**
     * Ends the forwarding target's visit, then wraps the one collected descriptor; `single()`
     * throws if the list is empty or holds more than one entry. The value is filed under the
     * stored name in the owner's argument map.
     */
    override fun visitEnd() {
        (second as AnnotationVisitorImpl).visitEnd()
        val value = AnnotationValue((third as ArrayList<AnnotationDescriptor>).single())
        val name = fifth as Name
        (fourth as AnnotationVisitorImpl).arguments[name] = value
    }

    /**
     * Appends a value and keeps any earlier values under the same name, unlike `header`, which
     * replaces them.
     */
    fun addHeader(name: String, value: String) {
        (third as Headers.Builder).add(name, value)
    }

    /**
     * Collects the name of every null slot into one message instead of failing on the first, e.g.
     * null surface and mirrorMode give "Missing required properties: surface mirrorMode"; only
     * when none is missing are the five slots cast and passed in this fixed order.
     */
    fun buildOutputConfig(): OutputConfig {
        var missing: String
        if ((first as DeferrableSurface?) == null) {
            missing = " surface"
        } else {
            missing = ""
        }
        if ((second as List<*>?) == null) {
            missing = missing + " sharedSurfaces"
        }
        if ((third as Int?) == null) {
            missing = missing + " mirrorMode"
        }
        if ((fourth as Int?) == null) {
            missing = missing + " surfaceGroupId"
        }
        if ((fifth as DynamicRange?) == null) {
            missing = missing + " dynamicRange"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return OutputConfig(
            first as DeferrableSurface,
            second as List<DeferrableSurface>,
            third as Int,
            fourth as Int,
            fifth as DynamicRange
        )
    }

    /**
     * Variant 6 expects a FrameLayout root, 7 and 8 a ConstraintLayout, and any other variant a
     * LinearLayout; the cast throws if `first` holds something else.
     */
    override fun getRoot(): View {
        return when (variant) {
            6 -> first as FrameLayout
            7 -> first as ConstraintLayout
            8 -> first as ConstraintLayout
            else -> first as LinearLayout
        }
    }

    fun build(): Request {
        // Fails when `url` was never called, because only `url` fills `first` in the builder role.
        val url = first as HttpUrl? ?: throw IllegalStateException("url == null")
        // The method is "GET" unless `method` changed it, since the variant 17 constructor sets
        // that default.
        val method = second as String
        val headers = (third as Headers.Builder).build()
        val body = fourth as RequestBody?
        val tags = fifth as LinkedHashMap<Class<*>, Any>
        val immutableTags: Map<Class<*>, Any>
        // Tags are copied into a new read-only map, so later `tag` calls on this builder do not
        // change a Request that was already built; with no tags a shared empty map is used.
        if (tags.isEmpty()) {
            immutableTags = emptyMap()
        } else {
            immutableTags = Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return Request(url, method, headers, body, immutableTags)
    }

    /**
     * A CacheControl with no directives renders as an empty string and clears the header; any
     * other value replaces existing Cache-Control values through `header`.
     */
    fun cacheControl(cacheControl: CacheControl) {
        val value = cacheControl.toString()
        if (value.length == 0) {
            (third as Headers.Builder).removeAll("Cache-Control")
        } else {
            header("Cache-Control", value)
        }
    }

    /**
     * This and the other visit methods pass straight through to the visitor in `first`; only
     * `visitEnd` adds work of its own.
     */
    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        return (first as AnnotationVisitorImpl).visitArray(name)
    }

    /**
     * Uses the plain object in `first` as the lock that guards the callback list in `third`.
     */
    fun removeCallback(callback: PendingCallback) {
        synchronized(first as Any) {
            (third as ArrayList<PendingCallback>).remove(callback)
        }
    }

    override fun visit(name: Name?, value: Any?) {
        (first as AnnotationVisitorImpl).visit(name, value)
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteralValue) {
        (first as AnnotationVisitorImpl).visitClassLiteral(name, value)
    }

    /**
     * Builds the header map in three layers where a later layer wins on the same key: app key and
     * User-Agent first, then the request's own headers, then auth headers. For example, a request
     * that sets "User-Agent" itself overrides the default. Any exception inside the try, including
     * a token fetch failure, is rethrown as RequestException, while a missing URL fails before any
     * network work.
     */
    fun doExecute(request: AirshipRequest, parser: ResponseParser<*>): SessionResult {
        val url = request.url ?: throw RequestException("Missing URL")
        val headers = LinkedHashMap<String, String>()
        val config = first as AirshipConfigOptions
        // The platform number from the provider is turned into a name for the User-Agent text.
        val platform = PlatformNames.asString(((second as SharedProvider).get() as Number).toInt())
        headers.putAll(
            mapOf(
                "X-UA-App-Key" to config.appKey,
                "User-Agent" to "(UrbanAirshipLib-" + platform + "/19.0.0; " + config.appKey + ')'
            )
        )
        headers.putAll(request.headers)
        val auth = request.auth
        try {
            val authHeaders: AuthHeaders?
            if (auth != null) {
                authHeaders = authHeaders(auth)
            } else {
                authHeaders = null
            }
            if (authHeaders != null) {
                headers.putAll(authHeaders.headers)
            }
            val response = HttpRequester.execute(url, request.method, headers, request.body, request.followRedirects, parser)
            // An expired token is dropped so that the caller can retry with a fresh one.
            if (response.status == 401 && authHeaders != null) {
                val token = authHeaders.authToken
                if (token != null) {
                    if (auth is ChannelTokenAuth) {
                        runBlocking { (fourth as ModalComponent?)?.expireToken(token) }
                    } else if (auth is ContactTokenAuth) {
                        runBlocking { (fifth as ContactComponent?)?.expireToken(token) }
                    }
                    return SessionResult(true, response)
                }
            }
            return SessionResult(false, response)
        } catch (e: Exception) {
            throw RequestException("Request failed: " + request, e)
        }
    }

    fun execute(request: AirshipRequest, parser: ResponseParser<*>): AirshipResponse {
        val result = doExecute(request, parser)
        // Retries at most once; the second response is returned as is, even if it is another 401.
        return if (result.shouldRetry) doExecute(request, parser).response else result.response
    }

    override suspend fun display(context: Context, analytics: DisplayAnalytics): Any? {
        // The tracker combines the analytics, an active-time timer driven by the activity monitor,
        // and a callback tied back to this instance.
        val tracker = DisplayTracker(analytics, ActiveTimer(third as ActivityMonitor), IndexedCallback(11, this))
        val args = DisplayArgs(first as FullscreenContent, second as CachedAssets, tracker, null, fourth as MessageDisplayListener)
        val loader = LoaderFactory.newLoader(args)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context; the loader
        // travels to the activity as an intent extra.
        val intent = Intent(context, FullscreenActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("com.urbanairship.automation.EXTRA_DISPLAY_ARGS_LOADER", loader)
        // Starts the activity on the main dispatcher, then suspends until the listener in `fourth`
        // delivers the display result.
        return withContext(Dispatchers.Main.immediate) {
            context.startActivity(intent)
            (fourth as MessageDisplayListener).awaitResult()
        }
    }

    override fun visitAnnotation(name: Name, classId: ClassId): AnnotationArgumentVisitor? {
        return (first as AnnotationVisitorImpl).visitAnnotation(name, classId)
    }

    fun header(name: String, value: String) {
        val headers = third as Headers.Builder
        headers[name] = value
    }

    override fun activityPredicate(): ActivityPredicate? {
        return null
    }

    override fun visitEnum(name: Name, enumClassId: ClassId, enumEntryName: Name) {
        (first as AnnotationVisitorImpl).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Only variant 14 prints its slots, as message, locations, path, extensions and non-standard
     * fields; every other variant uses the default Object text.
     */
    override fun toString(): String {
        return when (variant) {
            14 -> "Error(message = " + (first as String?) + ", locations = " + (second as List<*>?) + ", path=" +
                (third as List<*>?) + ", extensions = " + (fourth as Map<*, *>?) + ", nonStandardFields = " +
                (fifth as LinkedHashMap<*, *>?) + ")"
            else -> super.toString()
        }
    }

    /**
     * Checks the method against the body before storing either. Example: "POST", "PUT", "PATCH",
     * "PROPPATCH" or "REPORT" with a null body throws, and "GET" with a body throws because OkHttp
     * does not permit a body for it. An empty method throws first.
     */
    fun method(method: String, body: RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT"
            ) {
                throw IllegalArgumentException("method " + method + " must have a request body.")
            }
        } else if (!HttpMethod.permitsRequestBody(method)) {
            throw IllegalArgumentException("method " + method + " must not have a request body.")
        }
        second = method
        fourth = body
    }

    /**
     * Asks the availability function in `third` about the window at the clock's current time. Any
     * exception is logged and turned into a one-day RetryAfter, so a faulty window delays the work
     * instead of failing it.
     */
    fun nextResult(window: ExecutionWindow): WindowResult {
        var result: WindowResult
        try {
            val nextAvailability = third as (ExecutionWindow, Date) -> Any?
            val currentTimeMillis = (second as Clock).currentTimeMillis()
            result = nextAvailability(window, Date(currentTimeMillis)) as WindowResult
        } catch (e: Exception) {
            UALog.e(e, WindowErrorMessage)
            result = RetryAfter(1.toDuration(DurationUnit.DAYS))
        }
        return result
    }

    /**
     * Prepares a scheduled message for display in a fixed order: cache assets, pick a coordinator,
     * create analytics and a listener, build the content-specific delegate, then wrap it in an
     * adapter. The first failure, from caching or from a missing delegate, is returned as a failed
     * Result instead of being thrown.
     */
    suspend fun prepareDisplay(message: InAppMessage, schedule: MessageSchedule): Result<PreparedDisplay> {
        val scheduleId = schedule.id
        val skipCaching: Boolean
        // Prefetching is skipped when the schedule has no message data, or when that data asks to
        // skip prefetch; only message data that is present and does not skip allows image caching.
        if (schedule.hasMessageData) {
            val data = schedule.messageData
            skipCaching = data != null && data.skipsPrefetch
        } else {
            skipCaching = true
        }
        val cached = cacheAssets(message, scheduleId, skipCaching)
        val cacheError = cached.exceptionOrNull()
        if (cacheError != null) {
            return Result.failure(cacheError)
        }
        val assets = cached.getOrThrow()

        val coordinatorManager = second as CoordinatorManager
        // Embedded content always uses the standard coordinator; other content switches to the
        // immediate coordinator when its display behavior is not STANDARD.
        var coordinator: Any = coordinatorManager.standard as StandardCoordinator
        if (!message.displayContent.isEmbedded()) {
            if (message.displayBehavior != DisplayBehavior.STANDARD) {
                coordinator = coordinatorManager.immediate as ImmediateCoordinator
            }
        }
        val analytics = (fourth as AnalyticsFactory).create(message, schedule)

        // The listener is told whether the content is a layout.
        val isLayout = message.displayContent.displayType() == DisplayContentType.LAYOUT
        val listener = MessageDisplayListener(analytics, isLayout)
        val adapterProvider = third as SharedProvider
        val priority = schedule.priority
        val context = adapterProvider.context as Context
        val displayContent = message.displayContent
        // Maps the content class to an adapter type for the custom-adapter lookup; layout content
        // gets no type and skips the lookup, and an unknown content class throws.
        val adapterType: AdapterType?
        if (displayContent is BannerContent) {
            adapterType = AdapterType.BANNER
        } else if (displayContent is FullscreenContent) {
            adapterType = AdapterType.FULLSCREEN
        } else if (displayContent is HtmlContent) {
            adapterType = AdapterType.HTML
        } else if (displayContent is ModalContent) {
            adapterType = AdapterType.MODAL
        } else if (displayContent is CustomContent) {
            adapterType = AdapterType.CUSTOM
        } else {
            if (displayContent !is LayoutContent) {
                throw NoWhenBranchMatchedException()
            }
            adapterType = null
        }
        if (adapterType != null) {
            val customAdapters = adapterProvider.customAdapters as LinkedHashMap<AdapterType, (Context, InAppMessage, CachedAssets) -> Any?>
            // Reads the factory while holding the lock on the shared adapter map.
            val factory = synchronized(customAdapters) {
                customAdapters[adapterType]
            }
            if (factory != null && factory(context, message, assets) != null) {
                throw ClassCastException()
            }
        }

        val content = message.displayContent
        val source = message.source
        val displayBehavior = message.displayBehavior
        val renderedLocale = message.renderedLocale
        val name = message.name
        val extras = message.extras
        val actions = message.actions
        val isReportingEnabled = message.isReportingEnabled
        // The adapter gets a fresh InAppMessage built from the same fields, while PreparedDisplay
        // keeps the original message.
        val copy = InAppMessage(name, content, source, extras, actions, isReportingEnabled, displayBehavior, renderedLocale)
        val activityMonitor = adapterProvider.activityMonitor as ActivityMonitor
        // Fullscreen content gets a variant 18 instance of this class, whose `display` launches
        // the fullscreen activity. Custom content, or any other class, gets no delegate, so
        // preparation ends in the "No display adapter" failure below.
        val delegate: DisplayDelegate? = when (content) {
            is BannerContent -> BannerDelegate(content, assets, activityMonitor, listener)
            is FullscreenContent -> InAppMessageHelper(content, assets, activityMonitor, listener)
            is HtmlContent -> HtmlComponent(content, assets, extras, activityMonitor, listener)
            is ModalContent -> ModalComponent(content, assets, activityMonitor, listener)
            is LayoutContent -> LayoutDelegate(content, assets, priority, extras, activityMonitor, listener)
            else -> null
        }
        val adapterResult: Result<DelegatingDisplayAdapter>
        if (delegate != null) {
            val networkMonitor = adapterProvider.networkMonitor as NetworkMonitor
            adapterResult = Result.success(
                DelegatingDisplayAdapter(copy, assets, delegate, networkMonitor, adapterProvider.activityMonitor as ActivityMonitor)
            )
        } else {
            adapterResult = Result.failure(IllegalArgumentException("No display adapter for message " + message))
        }
        val adapterError = adapterResult.exceptionOrNull()
        if (adapterError == null) {
            return Result.success(PreparedDisplay(message, adapterResult.getOrThrow(), coordinator, analytics, listener))
        }
        // The adapter failure is logged as a warning with the schedule before it is returned.
        UALog.w(adapterError, ScheduleLogMessage(schedule, 5))
        return Result.failure(adapterError)
    }

    /**
     * Only IMAGE URLs found in the message are prefetched. When caching is skipped, the cache is
     * still called with an empty list, so the schedule still gets a CachedAssets result.
     */
    suspend fun cacheAssets(message: InAppMessage, scheduleId: String, skipCaching: Boolean): Result<CachedAssets> {
        val assetCache = first as HtmlComponent
        if (!skipCaching) {
            val urlInfos = UrlCollector.collect(message) as Iterable<*>
            val urls = ArrayList<String>()
            for (entry in urlInfos) {
                val info = entry as UrlInfo
                val url: String? = when (info.urlType) {
                    UrlType.IMAGE -> info.url
                    else -> null
                }
                if (url != null) {
                    urls.add(url)
                }
            }
            UALog.v(null, CacheLogMessage(scheduleId, 29, urls))
            return assetCache.cache(scheduleId, urls)
        }
        return assetCache.cache(scheduleId, emptyList())
    }

    // Keeps waiting until the execution window allows the work to run.
    suspend fun awaitWindow(window: ExecutionWindow) {
        while (true) {
            val result = nextResult(window)
            if (result == AvailableNow) {
                return
            }
            if (result is RetryAfter) {
                sleepFor(result.delay)
            }
        }
    }

    /**
     * Builds the auth headers for the request's auth type. Token types return the token along with
     * the headers, so `doExecute` can expire that token after a 401.
     */
    @Throws(UnsupportedEncodingException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun authHeaders(auth: RequestAuth): AuthHeaders {
        val headers: AuthHeaders
        if (auth is BasicAuth) {
            // Basic auth encodes "user:password" as UTF-8 and Base64 on one line, e.g. user "a"
            // and password "b" give "Basic YTpi".
            val bytes = (auth.user + ":" + auth.password).toByteArray(Charsets.UTF_8)
            headers = AuthHeaders(mapOf("Authorization" to "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP)))
        } else {
            val config = first as AirshipConfigOptions
            if (auth is ChannelTokenAuth) {
                val channelId = auth.channelId
                // `requireNotNull` throws IllegalArgumentException when no channel token provider
                // was supplied. The fetch blocks the calling thread, and `getOrThrow` rethrows its
                // failure.
                val provider = requireNotNull(fourth as ModalComponent?)
                val token = runBlocking(EmptyCoroutineContext) { provider.fetchToken(channelId) }.getOrThrow()
                headers = AuthHeaders(
                    token,
                    mapOf(
                        "Authorization" to "Bearer " + token,
                        "X-UA-Appkey" to config.appKey
                    )
                )
            } else if (auth is ContactTokenAuth) {
                val contactId = auth.contactId
                val provider = requireNotNull(fifth as ContactComponent?)
                val token = runBlocking(EmptyCoroutineContext) { provider.fetchToken(contactId) }.getOrThrow()
                headers = AuthHeaders(
                    token,
                    mapOf(
                        "Authorization" to "Bearer " + token,
                        "X-UA-Appkey" to config.appKey
                    )
                )
            } else {
                // The generated-token branches take a fresh nonce and an ISO 8601 timestamp of the
                // current time, then sign them with the app secret. The app token signs the app
                // key, nonce and timestamp in that order, and the channel token adds the channel
                // id after the app key.
                val nonceProvider = third as () -> String
                if (auth is GeneratedAppToken) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val nonce = nonceProvider()
                    val timestamp = DateUtils.createIso8601TimeStamp(currentTimeMillis)
                    val secret = config.appSecret
                    val appKey = config.appKey
                    val token = TokenSigner.generateSignedToken(listOf(appKey, nonce, timestamp), secret)
                    headers = AuthHeaders(
                        mapOf(
                            "X-UA-Appkey" to appKey,
                            "X-UA-Nonce" to nonce,
                            "X-UA-Timestamp" to timestamp,
                            "Authorization" to "Bearer " + token
                        )
                    )
                } else {
                    if (auth !is GeneratedChannelToken) {
                        throw NoWhenBranchMatchedException()
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    val nonce = nonceProvider()
                    val timestamp = DateUtils.createIso8601TimeStamp(currentTimeMillis)
                    val secret = config.appSecret
                    val channelId = auth.channelId
                    val appKey = config.appKey
                    val token = TokenSigner.generateSignedToken(listOf(appKey, channelId, nonce, timestamp), secret)
                    headers = AuthHeaders(
                        mapOf(
                            "X-UA-Appkey" to appKey,
                            "X-UA-Nonce" to nonce,
                            "X-UA-Channel-ID" to auth.channelId,
                            "X-UA-Timestamp" to timestamp,
                            "Authorization" to "Bearer " + token
                        )
                    )
                }
            }
        }
        return headers
    }

    /**
     * Stores all five slots exactly as passed; `inflate` uses it for the variant 8 binding.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Sets variant 17 only; unlike the variant 17 branch of the Int constructor, it creates no
     * header builder, tag map or default method.
     */
    constructor(flag: Boolean) {
        variant = 17
    }

    /**
     * Variant 2 holds the repository, helper, tracker, coordinator and settings.
     */
    constructor(
        repository: FeatureRepository,
        airshipHelper: AirshipHelper,
        analyticsTracker: AnalyticsTracker,
        coordinator: StandardCoordinator,
        settings: ProviderSettings
    ) {
        variant = 2
        first = repository
        second = airshipHelper
        third = analyticsTracker
        fourth = coordinator
        fifth = settings
    }

    /**
     * Variant 4 is the execution-window waiter, using the default sleeper and clock and the
     * NextAvailability function. Its scope pairs the background dispatcher with a SupervisorJob,
     * so one failed sleep job does not cancel the others.
     */
    constructor(context: Context) {
        variant = 4
        val taskSleeper = TaskSleeper.DEFAULT
        val clock = Clock.DEFAULT
        val nextAvailability = NextAvailability
        val dispatcher = AirshipDispatchers.background
        first = taskSleeper
        second = clock
        third = nextAvailability
        fourth = CoroutineScope(dispatcher + SupervisorJob())
        fifth = MutableStateFlow(emptySet<Job>())
        val receiver = TimeZoneChangeReceiver.shared
        receiver.listener = IndexedAction(6, this)
        // The shared receiver is unregistered before being registered again, so building this
        // twice does not register it twice. Android throws when the receiver is not registered
        // yet, which the catch absorbs.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // The receiver was not registered yet.
        }
        context.registerReceiver(receiver, IntentFilter("android.intent.action.TIMEZONE_CHANGED"))
    }

    /**
     * Variant 3 builds two AnimatorSets of three animators each, played together, and stores them
     * in `fourth` and `fifth`. Each set gets an end listener tagged 0 or 1. The context is stored
     * in `first` before any animator is loaded, since `loadAnimator` reads it from there.
     */
    constructor(context: Context, unreadContainer: ViewGroup, checkable: CheckBox) {
        variant = 3
        val secondAnimators = arrayOfNulls<Animator>(3)
        val firstAnimators = arrayOfNulls<Animator>(3)
        first = context
        second = unreadContainer
        third = checkable
        val firstSetMiddle = lazy(AnimatorLoader(this, 5))
        val secondSetStart = lazy(AnimatorLoader(this, 2))
        val firstSetStart = lazy(AnimatorLoader(this, 4))
        val secondSetMiddle = lazy(AnimatorLoader(this, 3))
        val firstSetEnd = lazy(AnimatorLoader(this, 0))
        val secondSetEnd = lazy(AnimatorLoader(this, 1))
        val firstSet = AnimatorSet()
        // Each lazy value is read at once, so every animator is loaded while this constructor
        // runs.
        firstAnimators[0] = firstSetStart.value as Animator
        firstAnimators[1] = firstSetMiddle.value as Animator
        firstAnimators[2] = firstSetEnd.value as Animator
        firstSet.playTogether(*firstAnimators)
        firstSet.addListener(AnimatorEndListener(0, this))
        fourth = firstSet
        val secondSet = AnimatorSet()
        secondAnimators[0] = secondSetStart.value as Animator
        secondAnimators[1] = secondSetMiddle.value as Animator
        secondAnimators[2] = secondSetEnd.value as Animator
        secondSet.playTogether(*secondAnimators)
        secondSet.addListener(AnimatorEndListener(1, this))
        fifth = secondSet
    }

    /**
     * Variant 16 is the message preparer used by `prepareDisplay` and `cacheAssets`; the slot
     * order here matches the casts in those methods.
     */
    constructor(
        assetCache: HtmlComponent,
        coordinatorManager: CoordinatorManager,
        adapterProvider: SharedProvider,
        analyticsFactory: AnalyticsFactory
    ) {
        variant = 16
        val holder = IndexedHolder(28)
        first = assetCache
        second = coordinatorManager
        third = adapterProvider
        fourth = analyticsFactory
        fifth = holder
    }

    constructor(variant: Int) {
        this.variant = variant
        // Variant 17 starts a request builder with method "GET", an empty header builder and an
        // empty tag map. Any other number builds the callback holder: a lock object, a
        // pending-callback list, a second list and a Handler on the main looper.
        when (variant) {
            17 -> {
                fifth = LinkedHashMap<Class<*>, Any>()
                second = "GET"
                third = Headers.Builder()
            }
            else -> {
                first = Any()
                fifth = IndexedRunnable(13, this)
                third = ArrayList<PendingCallback>()
                fourth = ArrayList<Any>()
                second = Handler(Looper.getMainLooper())
            }
        }
    }

    /**
     * Variant 18 is the fullscreen delegate that `prepareDisplay` creates; `display` reads these
     * four slots.
     */
    constructor(
        content: FullscreenContent,
        assets: CachedAssets,
        activityMonitor: ActivityMonitor,
        listener: MessageDisplayListener
    ) {
        variant = 18
        first = content
        second = assets
        third = activityMonitor
        fourth = listener
    }

    /**
     * Variant 15 is the HTTP session. The token providers in `fourth` and `fifth` stay null here,
     * so channel or contact token auth fails in `requireNotNull` unless they are assigned later.
     */
    constructor(configOptions: AirshipConfigOptions, platformProvider: SharedProvider) {
        variant = 15
        val nonceProvider = NonceProvider
        first = configOptions
        second = platformProvider
        third = nonceProvider
    }

    /**
     * Variant 5 uses "topic_operation_queue" as its preference key and "," as its separator;
     * `createQueue` reads both when it loads the deque.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        variant = 5
        fourth = ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    /**
     * Variant 12 stores the same lazy qualifiers in both `first` and `fourth`. The type resolver
     * stored in `fifth` points back to this instance as its context and shares the given type
     * parameter resolver.
     */
    constructor(components: JavaComponents, typeParameterResolver: TypeParameterResolver, lazyQualifiers: Lazy<*>) {
        variant = 12
        second = components
        third = typeParameterResolver
        first = lazyQualifiers
        fourth = lazyQualifiers
        val typeResolver = JavaTypeResolver()
        typeResolver.context = this
        typeResolver.typeParameterResolver = typeParameterResolver
        val option = IndexedOption(19)
        typeResolver.eraser = BoundEraser(option)
        fifth = typeResolver
    }

    // Forwards every visit to the wrapped visitor and stores the collected annotation once the visit ends.
    constructor(
        delegate: AnnotationVisitorImpl,
        owner: AnnotationVisitorImpl,
        name: Name,
        collected: ArrayList<AnnotationDescriptor>
    ) {
        variant = 13
        second = delegate
        fourth = owner
        fifth = name
        third = collected
        // `first` and `second` both hold the forwarding target, so the pass-through visit methods
        // and `visitEnd` reach the same visitor.
        first = delegate
    }
}
