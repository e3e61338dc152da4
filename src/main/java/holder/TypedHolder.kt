/*
 * Pairs an integer type code with an untyped data object and implements many unrelated interfaces
 * through one class. Each method casts data to the one type it needs, so calling a method that
 * doesn't match the stored object throws ClassCastException. The secondary constructors fix the
 * code for each kind of payload, and toString is the only member that reads type. Mutable state
 * lives only in data: updateState changes a shared state cell with a compare-and-set retry loop,
 * and the header visitor writes fields into the HeaderData it wraps.
 */
package holder

import actionbar.ToolbarBar
import adapters.Adapter
import adapters.CustomScalarAdapters
import analytics.AnalyticsConnector
import analytics.AnalyticsConnectorImpl
import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import animation.FloatAnimation
import animation.FloatAnimations
import animation.SpringAnimation
import appcontext.ContextProvider
import auth.GetAuthToken
import binder.BinderProxy
import binding.ViewBinding
import bindingutil.ViewBindings
import callbacks.VisibilityCallback
import clients.BaseClient
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dralatia.app.App
import com.dralatia.library.view.helpers.DistanceType
import completion.TaskCompletion
import components.Component
import container.ServiceContainer
import drawables.OrientedDrawable
import events.BundleEventListener
import factories.FactoryGroup
import factories.FactorySet
import flags.FeatureFlagManager
import geometry.Size
import handlers.HandlerSet
import header.ArrayReader
import header.HeaderData
import header.HeaderKind
import images.BitmapImage
import images.CloseableImage
import images.StaticBitmap
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonReader
import json.JsonWriter
import literals.ClassLiteral
import loaders.LoaderSet
import mappers.MapperSet
import measurement.EventLogger
import measurement.MeasurementRuntime
import measurement.MeasurementService
import measurement.ResponseCallback
import menuhost.MenuProviderEntry
import menus.MenuCallback
import menus.MenuModel
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import modules.ModuleSet
import names.ClassReference
import names.Identifier
import numbers.Rounding
import org.json.JSONException
import org.json.JSONObject
import paint.GenericOutline
import paint.Outline
import paint.Path
import paint.Shape
import preferences.UserPreferences
import progress.ActiveState
import progress.FinishedState
import progress.IdleState
import progress.ProgressState
import progress.ResetState
import providers.ProviderSet
import remote.RemoteCall
import requests.ParcelableRequest
import serializers.SerializerSet
import services.ResultCallback
import services.ServiceClient
import services.ServiceProxy
import settings.DefaultSettings
import state.StateCell
import state.stateCellOf
import tasks.TaskRunnable
import unit.Density
import unit.LayoutDirection
import units.Distance
import units.DistanceUnit
import units.HeightUnits
import units.MetricUnit
import units.YardsFeetInchesUnit
import units.YardsUnit
import urls.UrlProcessorFactory
import viewcompat.ContentInfoView
import viewcompat.InsetsListener
import viewcompat.WindowInsetsWrapper
import widgets.MenuItemClickListener

/**
 * Pass a type code and a payload whose class matches the methods that will be called. Every method
 * reads data fresh, so reassigning data changes what later calls operate on.
 */
class TypedData(
    val type: Int,
    var data: Any?
) : ViewBinding, RemoteCall, FloatAnimations, MenuItemClickListener, ContentInfoView, ArgumentVisitor, Adapter,
        ResponseCallback, EventLogger, Shape, MenuCallback, Component, BundleEventListener, InsetsListener {

    /**
     * The flag is ignored and data starts as null. Of the methods shown, only appendEncodedPath
     * and buildUri handle a null payload.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    constructor(getAuthToken: GetAuthToken) : this(9, getAuthToken)

    constructor(featureFlagManager: FeatureFlagManager) : this(19, featureFlagManager)

    constructor(urlProcessorFactory: UrlProcessorFactory) : this(13, urlProcessorFactory)

    /**
     * Code 21 gets a concurrent map with initial capacity 16, and code 23 gets a state cell that
     * starts at IdleState. Any other code gets a lock-free queue, so a code-23 method used on it
     * fails its cast.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            21 -> ConcurrentHashMap<Any, Any>(16)
            23 -> stateCellOf(IdleState)
            else -> ConcurrentLinkedQueue<Any>()
        }
    )

    constructor(info: ContentInfo) : this(12, info)

    /**
     * Code 6 wraps a spring built from the given damping ratio and stiffness, with the third
     * argument fixed at 0.01f.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(6, SpringAnimation(dampingRatio, stiffness, 0.01f))

    fun currentState(): ProgressState {
        // Needs the code-23 payload, a state cell holding a ProgressState.
        return (data as StateCell).value as ProgressState
    }

    suspend fun hasAuthToken(): Boolean {
        return (data as GetAuthToken).fetchToken() != null
    }

    /**
     * 8 is View.GONE. Only a view that has a parent is hidden, but the callback always gets 0.
     */
    fun hide(view: View) {
        if (view.parent != null) {
            view.visibility = 8
        }
        (data as VisibilityCallback).onChanged(0)
    }

    /**
     * Retries until compareAndSet succeeds against the value it read, so concurrent callers never
     * overwrite each other's result. Reset and Idle always take the new state. An Active state at
     * level 2 stays put for a new level of 2, and a level of 3 replaces it. Finished never
     * changes.
     */
    fun updateState(newState: ProgressState) {
        var flow: StateCell
        var value: Any?
        var next: ProgressState
        do {
            flow = data as StateCell
            value = flow.value
            val current = value as ProgressState
            next = when {
                current is ResetState || current == IdleState -> newState
                // An active state is only replaced by one with a higher level
                current is ActiveState -> if (newState.level <= current.level) current else newState
                current is FinishedState -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(value, next))
    }

    /**
     * The layout keeps the insets only when it fits system windows and otherwise stores null. It
     * requests a new layout only when the stored value really changes, and the system-window
     * insets are always consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = data as CollapsingToolbarLayout
        val newInsets: WindowInsetsWrapper? = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(layout.C, newInsets)) {
            layout.C = newInsets
            layout.requestLayout()
        }
        return insets.impl.consumeSystemWindowInsets()
    }

    override fun onResponse(code: Int, error: IOException?, body: ByteArray?) {
        val service = data as MeasurementService
        // Success means code 200, 204 or 304 with no exception; any other code, or any exception,
        // only logs a warning.
        if (code != 200 && code != 204 && code != 304 || error != null) {
            val logger = service.logger
            MeasurementService.checkLogger(logger)
            logger.warn.logValues(code, error, "Network Request for Deferred Deep Link failed. response, exception")
        } else {
            val prefs = service.prefs
            val utils = service.utils
            MeasurementService.checkComponent(prefs)
            // The link is marked as retrieved before the body is checked, so an empty, unparsable
            // or rejected response still sets the flag.
            prefs.deepLinkRetrieved.set(true)
            val logger = service.logger
            if (body != null && body.size != 0) {
                // Decodes the body with the platform default charset.
                val response = String(body)
                try {
                    val json = JSONObject(response)
                    // A missing key yields an empty string, which hits the early return below.
                    val deepLink = json.optString("deeplink", "")
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.checkLogger(logger)
                        logger.verbose.log("Deferred Deep Link is empty.")
                        return
                    }
                    val gclid = json.optString("gclid", "")
                    val gbraid = json.optString("gbraid", "")
                    val gadSource = json.optString("gad_source", "")
                    val timestamp = json.optDouble("timestamp", 0.0)
                    val bundle = Bundle()
                    MeasurementService.checkComponent(utils)
                    val owner = utils.service as MeasurementService
                    if (!TextUtils.isEmpty(deepLink)) {
                        // Continues only when some installed activity can handle a VIEW intent for
                        // the link. Otherwise control falls through to the validation warning.
                        val list = owner.context.packageManager
                            .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                        if (list != null && !list.isEmpty()) {
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(gadSource)) {
                                bundle.putString("gad_source", gadSource)
                            }
                            // Unlike gbraid and gad_source, gclid is stored even when it is empty.
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            service.eventLogger.logInternalEvent("auto", "_cmp", bundle)
                            // The broadcast needs acceptDeepLink to agree for this link and
                            // timestamp, which is 0.0 when the response has none. The event is
                            // logged either way.
                            if (!TextUtils.isEmpty(deepLink) && utils.acceptDeepLink(deepLink, timestamp)) {
                                val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                                owner.context.sendBroadcast(intent)
                            }
                            return
                        }
                    }
                    MeasurementService.checkLogger(logger)
                    logger.warn.logFormatted(
                        "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                        gclid,
                        gbraid,
                        deepLink
                    )
                } catch (e: JSONException) {
                    // A parse failure is logged as an error, and the retrieved flag set earlier
                    // stays true.
                    MeasurementService.checkLogger(logger)
                    logger.error.logValue(e, "Failed to parse the Deferred Deep Link response. exception")
                }
            } else {
                // Reached when the body is null or has zero bytes.
                MeasurementService.checkLogger(logger)
                logger.verbose.log("Deferred Deep Link response empty.")
            }
        }
    }

    override fun visitEnd() {}

    override fun getClip(): ClipData {
        return (data as ContentInfo).clip
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return GenericOutline(data as Path)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Any?, completion: Any?) {
        // Serializes the request with the proxy's interface token, an int 1 ahead of the request,
        // the callback binder and a null string, then sends transaction 63. The result reaches
        // taskCompletion through the ResultCallback.
        val taskCompletion = completion as TaskCompletion
        val apiClient: BaseClient = client as ServiceClient
        val request = data as ParcelableRequest
        val proxy: BinderProxy = apiClient.getService() as ServiceProxy
        val callback = ResultCallback(taskCompletion)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(callback)
        parcel.writeString(null)
        proxy.transact(parcel, 63)
    }

    override fun getRoot(): View {
        return data as CardView
    }

    override fun getFlags(): Int {
        return (data as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (data as ContentInfo).source
    }

    /**
     * The index is ignored, so every index returns the same spring.
     */
    override fun get(index: Int): FloatAnimation {
        return data as SpringAnimation
    }

    /**
     * Only "d1" and "d2" get readers, with index 0 and 1 respectively. Any other array name
     * returns null and is skipped.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        val key = name.asString()
        if ("d1" == key) {
            return ArrayReader(this, 0)
        }
        if ("d2" == key) {
            return ArrayReader(this, 1)
        }
        return null
    }

    override fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        // With an empty or null appId the event is dropped. An error is logged only when the
        // runtime has a service, and the later return is the same either way.
        val empty = TextUtils.isEmpty(appId)
        val runtime = data as MeasurementRuntime
        if (empty) {
            val service = runtime.service
            if (service != null) {
                val logger = service.logger
                MeasurementService.checkLogger(logger)
                logger.error.logValue(name, "AppId not known when logging event")
                return
            }
        } else {
            // A known appId queues the event as a task on the runtime scheduler, so it is logged
            // later and not during this call.
            runtime.scheduler().post(TaskRunnable(this, appId, name, bundle, 10, false))
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any? {
        // Reads one JSON array and decodes each element with the wrapped adapter. An empty array
        // gives an empty list.
        reader.beginArray()
        val list = ArrayList<Any?>()
        while (reader.hasNext()) {
            list.add((data as Adapter).fromJson(reader, customScalarAdapters))
        }
        reader.endArray()
        return list
    }

    /**
     * Stores each recognised key into the header only when the value has the expected type, and
     * ignores any other value. An unknown kind id becomes HeaderKind.UNKNOWN, and an empty "xs"
     * keeps the previous extraString.
     */
    override fun visit(name: Identifier, value: Any?) {
        val key = name.asString()
        val isKind = "k" == key
        val header = data as HeaderData
        if (isKind) {
            if (value is Int) {
                val kind = HeaderKind.byId.get(value) as HeaderKind?
                header.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                header.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                if (!value.isEmpty()) {
                    header.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                header.extraInt = value
            }
        } else if ("pn" == key && value is String && !value.isEmpty()) {
            // The package name is read but not kept
        }
    }

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) {}

    override fun getWrapped(): ContentInfo {
        return data as ContentInfo
    }

    /**
     * Writes every element with the wrapped adapter inside one JSON array. The wrapped adapter
     * takes non-null values only, so a null element fails.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value that is not a List throws ClassCastException here, before anything is written.
        val list = value as List<*>
        writer.beginArray()
        for (item in list) {
            (data as Adapter).toJson(writer, customScalarAdapters, item as Any)
        }
        writer.endArray()
    }

    override fun onEvent(bundle: Bundle) {
        ((data as AnalyticsConnector) as AnalyticsConnectorImpl).publishEvent("clx", "_ae", bundle)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Forwards the click to the wrapped toolbar's menu callback with 0 as the first argument
        // and returns its result.
        return (data as ToolbarBar).callbackWrapper.callback.onMenuItemSelected(0, item)
    }

    override fun visitAnnotation(classReference: ClassReference, name: Identifier): ArgumentVisitor? {
        return null
    }

    /**
     * Does nothing when there is no builder.
     */
    fun appendEncodedPath(path: String) {
        val builder = data as Uri.Builder?
        if (builder != null) {
            builder.appendEncodedPath(path)
        }
    }

    fun buildUri(): Uri? {
        // Returns null when no builder is held; otherwise it builds the URI from the segments
        // appended so far.
        val builder = data as Uri.Builder? ?: return null
        return builder.build()
    }

    override fun visitEnum(name: Identifier, enumClass: ClassReference, entryName: Identifier) {}

    override fun toString(): String {
        // Only code 12 gets its own text, which wraps the content info; every other code uses the
        // default object string.
        return when (type) {
            12 -> "ContentInfoCompat{" + (data as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * Treats the input as a metric amount and picks the target unit from the distance type's
     * ordinal: 0 metric, 1 yards, 2 yards-feet-inches. It converts with base factor times amount
     * divided by target factor. For ordinal 0 the factors cancel, so the value only passes through
     * Float before rounding. A new enum entry throws.
     */
    fun convertDistance(value: Double): Int {
        val amount = value.toFloat()
        val base: DistanceUnit = MetricUnit
        val distanceType: DistanceType = (data as UserPreferences).distanceType()
        val unit: DistanceUnit = when (distanceType.ordinal) {
            0 -> base
            1 -> YardsUnit
            2 -> YardsFeetInchesUnit
            else -> throw NoWhenBranchMatchedException()
        }
        val converted = base.factor() * amount / unit.factor()
        return Rounding.roundToInt(Distance(converted, unit).value)
    }

    /**
     * Unlike convertDistance, here ordinal 1 keeps the base unit, while 0 and 2 pick the primary
     * and secondary height units.
     */
    fun convertLength(value: Double): Int {
        val amount = value.toFloat()
        val base: DistanceUnit = HeightUnits.base
        val ordinal = (data as UserPreferences).lengthType().ordinal
        val unit: DistanceUnit = when (ordinal) {
            0 -> HeightUnits.primary
            1 -> base
            2 -> HeightUnits.secondary
            else -> throw NoWhenBranchMatchedException()
        }
        val converted = base.factor() * amount / unit.factor()
        return Rounding.roundToInt(Distance(converted, unit).value)
    }

    /**
     * Only a StaticBitmap becomes a drawable; any other image returns null. Both trace calls run
     * on every path, including the early returns, because the second sits in finally.
     */
    fun createDrawable(image: CloseableImage): Drawable? {
        try {
            Tracing.trace()
            if (image !is StaticBitmap) {
                return null
            }
            val bitmapImage = (image as StaticBitmap) as BitmapImage
            val drawable = BitmapDrawable(data as Resources, bitmapImage.bitmap)
            // A rotation of 0 or -1 together with an orientation of 0 or 1 returns the plain
            // drawable. Any other combination is wrapped so that it draws rotated.
            if ((bitmapImage.rotation == 0 || bitmapImage.rotation == -1) &&
                (bitmapImage.orientation == 1 || bitmapImage.orientation == 0)
            ) {
                return drawable
            }
            return OrientedDrawable(drawable, bitmapImage.rotation, bitmapImage.orientation)
        } finally {
            Tracing.trace()
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = data as Toolbar
        // Menu providers prepare the menu only when there is no overflow presenter or its overflow
        // is not showing. The toolbar callback is notified in both cases.
        val presenter = toolbar.a.t
        if (presenter == null || !presenter.isOverflowShowing()) {
            @Suppress("UNCHECKED_CAST")
            for (entry in toolbar.J0.providers as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.provider.onPrepareMenu(menu)
            }
        }
        val callback = toolbar.R0
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Returns false when the toolbar has no callback.
        val callback = (data as Toolbar).R0
        return callback != null && callback.onMenuItemSelected(menu, item)
    }

    fun createServiceContainer(): ServiceContainer {
        // The sets are passed to ServiceContainer by position, and that order differs from the
        // order they are created in. Swapping two sets of the same type still compiles but gives
        // them each other's roles.
        val contextProvider = ContextProvider(data as App, 2)
        val providerSet = ProviderSet(16)
        val factorySet = FactorySet(16)
        val moduleSet = ModuleSet(18)
        val factoryGroup = FactoryGroup(16)
        val secondProviderSet = ProviderSet(18)
        val handlerSet = HandlerSet(16)
        val loaderSet = LoaderSet(16)
        val defaultSettings = DefaultSettings()
        val secondHandlerSet = HandlerSet(18)
        val mapperSet = MapperSet(16)
        val serializerSet = SerializerSet(16)
        return ServiceContainer(
            providerSet,
            factorySet,
            contextProvider,
            moduleSet,
            factoryGroup,
            secondProviderSet,
            handlerSet,
            loaderSet,
            defaultSettings,
            secondHandlerSet,
            mapperSet,
            serializerSet
        )
    }

    companion object {
        @JvmStatic
        fun bind(view: View): TypedData {
            // Binding fails with a NullPointerException naming the missing resource when the
            // required image view is absent. The image view itself is not kept; only the card view
            // is stored, with code 1, and a root that is not a CardView throws ClassCastException.
            if (ViewBindings.findChildViewById(view, 2131362135) as AppCompatImageView? == null) {
                val resourceName = view.resources.getResourceName(2131362135)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return TypedData(1, view as CardView)
        }
    }
}
