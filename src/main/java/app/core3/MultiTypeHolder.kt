/*
 * MultiTypeHolder is one class that serves many unrelated roles: leaderboard and range lookups,
 * Room preference and history access, HTML score formatting, audience hash evaluation, decoder and
 * write-lock registries, memory-cache release, location listener registration, WebSocket upgrade
 * handling, and annotation loading from serialized metadata. Each constructor fixes an integer
 * kind and fills two untyped slots, primary and secondary, with the objects its role needs. Every
 * method casts those slots to the types it expects, so a method works only on a holder built by
 * the matching constructor; any other holder fails with a ClassCastException. A few callbacks
 * (onFailure, onSuccess, getRoot, getData, getEventType, toString) branch on kind so that one
 * override can serve more than one role. The slots themselves are fixed after construction, but
 * some hold mutable maps and lists that the synchronized methods guard.
 */
package app.core3

import adapters.InsertionAdapter
import airshipcache.ResultCache
import analytics.EventType
import analyticsevents.AnalyticsEvent
import analyticsevents.FormDisplayData
import analyticsevents.PagerCompletedData
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.WorkDatabase_Impl
import leaderboard.LeaderboardApi
import audience.AirshipDeviceAudienceResult
import audience.AudienceHashSelector
import audience.HashAlgorithm
import audience.HashFunctions
import builtins.BuiltInsProtocol
import camera.RequestCancelledException
import camera.SurfaceResult
import coach.CoachRepository
import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.location.LocationRequest
import com.google.android.material.card.MaterialCardView
import com.dralatia.coach.model.ActivityStatus
import com.dralatia.library.enums.GameMode
import com.dralatia.library.service.api.leaderboard.models.GetScoresResult
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score
import com.urbanairship.UALog
import common.DbUtil
import common.Dimensions
import common.RoomCoroutines
import common.ViewBindings
import countries.CountryNameHelper
import decoders.DecoderEntry
import descriptors.ModuleDescriptor
import disk.DiskStorage
import disk.FileEntry
import dispatchers.AirshipDispatchers
import app.event3.EventStatus
import events.EventsRepository
import features.Feature
import files.FileTreeVisitor
import function.Consumer
import futures.FutureCallback
import history.HistoryEntry
import historydao.HistoryDao
import historydao.InsertCallable
import historydao.UpdateCallable
import holder.Holder
import http.Call
import http.Callback
import http.HttpUrl
import http.Response
import internal.Util
import ipc.BaseProxy
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.CancellationException
import json.JsonException
import json.JsonList
import json.JsonMap
import json.JsonSerializable
import json.JsonValue
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import layout.ConstrainedSize
import layout.Dimension
import layout.DimensionType
import layout.IconModel
import listener.ListenerHolder
import listener.ListenerKey
import listener.RemoteCall
import listenerwrap.ListenerHolderWrapper
import location.FusedCallbackProxy
import location.FusedLocationProviderCallback
import location.LocationCallbackTransport
import location.LocationClient
import location.LocationRequestUpdateData
import location.LocationServiceProxy
import location.ResultCallbackBinder
import location.StatusCallback
import locationipc.LocationCallbackInterface
import locationipc.LocationCallbackProxy
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import locks.WriteLock
import lru.CountingLruMap
import memory.CacheEntry
import memory.CountingMemoryCache
import metadata.AnnotationArgumentValue
import metadata.AnnotationProto
import metadata.ConstructorProto
import metadata.EnumEntryProto
import metadata.FunctionProto
import metadata.PropertyProto
import metadata.TypeParameterProto
import metadata.TypeProto
import metadata.ValueParameterProto
import naming.NameResolver
import net.Request
import network.ApiCalls
import notfound.NotFoundClasses
import ordering.CountryGroupComparator
import pager.PagerInfo
import pool.WriteLockPool
import preconditions.StatePreconditions
import processing.OutputConfig
import processing.ProcessorOutput
import processing.SurfaceProcessor
import protobuf.MessageLite
import protocol.SerializerExtensionProtocol
import protoutil.ProtoBufUtil
import ranges.CountryHeader
import app.events.CountryRanges
import ranges.RangeQuery
import references.CloseableReference
import references.ResourceReleaser
import repository.RangeRepository
import repository.SystemRepository
import requests.LeaderboardRequest
import requests.ScoresRequest
import room.RoomDatabase
import room.RoomSQLiteQuery
import scopes.Scope
import serialization.AnnotatedCallableKind
import serialization.AnnotationAndConstantLoader
import serialization.ClassContainer
import serialization.ProtoContainer
import settings.EnumLookup
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.LeaderboardType
import settings.PrecisionSetting
import shapes.Shape
import sorting.RangeComparator
import storage.LeaderboardCache
import streams.Streams
import support.Checks
import support.JsonFields
import support.Logger
import support.OutputTargets
import support.SafeParcelWriter
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskCompletionSource
import time.Instant
import timeformat.DateTimeFormatter
import types.KotlinType
import util.Preconditions
import viewbinding.ViewBinding
import views.LayoutView
import websocket.RealWebSocket
import websocket.WebSocketExtensions

/**
 * The class implements many callback and loader interfaces at once, and each override reads
 * primary and secondary as the collaborators of the role it serves. Callers must keep a holder
 * within the role its constructor set up.
 */
open class MultiTypeHolder : AnalyticsEvent, FutureCallback<Any?>, AnnotationAndConstantLoader,
    ResourceReleaser<Any?>, OnCompleteListener<Any?>, Callback, ViewBinding, RemoteCall<Any?, Any?>,
    FileTreeVisitor, A_2 {
    /**
     * Role tag chosen by the constructor. Only the methods that use when(kind) read it; everything
     * else relies on the slot types.
     */
    val kind: Int

    /**
     * First of the two role-specific slots, paired with secondary below. Neither is typed, so a
     * wrong constructor shows up only at the cast inside the method that reads it.
     */
    val primary: Any?

    val secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, data: Boolean): super() {

        this.kind = kind
        this.secondary = primary
        this.primary = secondary

    }

    constructor(primary: Any?, kind: Int, secondary: Any?): super() {

        // Generic form with kind given explicitly, keeping the argument order. inflate uses it
        // with kind 25, storing the inflated root in primary (returned by getRoot) and the found
        // TextView in secondary.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary

    }

    constructor(eventsRepository: EventsRepository): super() {

        // Kind 13: hasActiveEvents treats an event as active when its status is in this fixed set
        // of ONGOING and UPCOMING.
        this.kind = 13
        this.primary = eventsRepository
        this.secondary = setOf(EventStatus.ONGOING, EventStatus.UPCOMING)

    }

    constructor(systemRepository: SystemRepository, measurement: O1_2): super() {

        // Kind 22: isAppVersionSupported asks this repository for the minimum version. The
        // measurement value is stored but not read by the methods here.
        this.kind = 22
        this.primary = systemRepository
        this.secondary = measurement

    }

    constructor(info: PagerInfo): super() {

        // Kind 2: the pager's identifier, index, page id and count are copied now into an
        // immutable analytics payload. getEventType and getData return the pair later, so later
        // changes to the PagerInfo are not reflected.
        this.kind = 2
        val data = PagerCompletedData(

            info.identifier,
            info.pageIndex,
            info.pageId,
            info.pageCount

        )
        this.primary = EventType.IN_APP_PAGER_COMPLETED
        this.secondary = data

    }

    constructor(context: Context, distanceType: DistanceType): super() {

        // Kind 28: formatScore and the format helpers read the Context in primary for strings and
        // resources, and the DistanceType in secondary picks metric or imperial output.
        this.kind = 28
        this.primary = context
        this.secondary = distanceType
        context.getString(2132018940)
        context.getString(2132018086)

    }

    constructor(prefs: SharedPreferences, dao: HistoryDao): super() {

        // Kind 11: insertEntry and updateEntry run their Room callables through the HistoryDao
        // held in secondary.
        this.kind = 11
        this.primary = prefs
        this.secondary = dao

    }

    constructor(leaderboardApi: LeaderboardApi, leaderboardCache: LeaderboardCache): super() {

        // Kind 10: the API drives the network calls, and the cache's SharedPreferences back
        // getLeaderboardGroup, getLeaderboardLocation and getPrecisionSetting.
        this.kind = 10
        this.primary = leaderboardApi
        this.secondary = leaderboardCache

    }

    constructor(scope: Scope): super() {

        // Kind 1: the identifier cast is non-null, so a scope without a String identifier throws
        // here. The entries and detail values may be null.
        this.kind = 1
        val identifier = scope.identifier as String
        val data = FormDisplayData(
            identifier,
            scope.entries as String?,
            scope.detail as String?
        )
        this.primary = EventType.IN_APP_FORM_DISPLAY
        this.secondary = data

    }

    constructor(cache: ResultCache): super() {

        // Kind 20: a serial dispatcher runs coroutines in this scope one at a time. SupervisorJob
        // keeps one failing child from cancelling the scope and its siblings.
        this.kind = 20
        val dispatcher = AirshipDispatchers.newSerialDispatcher()
        this.primary = cache
        this.secondary = CoroutineScope(dispatcher + SupervisorJob())

    }

    constructor(coachRepository: CoachRepository): super() {

        // Kind 3: each activity status maps to a fixed rank from 0 for Overdue to 3 for Completed.
        this.kind = 3
        this.primary = coachRepository
        this.secondary = mapOf(
            ActivityStatus.Overdue to 0,
            ActivityStatus.NotStarted to 1,
            ActivityStatus.InProgress to 2,
            ActivityStatus.Completed to 3
        )

    }

    constructor(kind: Int): super() {

        this.kind = kind
        // Kind 19 builds the decoder registry used by getOrAddEntryList and getResourceClasses.
        // Every other kind gets the write-lock map and a pool sized 10, used by releaseWriteLock.
        when (kind) {
            19 -> {
                this.primary = ArrayList<String>()
                this.secondary = HashMap<String, MutableList<DecoderEntry>>()
            }
            else -> {
                this.primary = HashMap<String, WriteLock>()
                this.secondary = WriteLockPool(10)
            }
        }

    }

    constructor(width: String, height: String): super() {

        // Kind 14: both strings are parsed at once, so a malformed width or height fails during
        // construction. toString prints the pair as a Size.
        this.kind = 14
        this.primary = Dimension.parse(width)
        this.secondary = Dimension.parse(height)

    }

    constructor(rangeRepository: RangeRepository, countryNameHelper: CountryNameHelper): super() {

        // Kind 16: getRangesByCountry fetches ranges from the repository and resolves country
        // display names through the helper's Context.
        this.kind = 16
        this.primary = rangeRepository
        this.secondary = countryNameHelper

    }

    constructor(database: WorkDatabase_Impl): super() {

        // Kind 0: the database serves getLongValue and insertPreference. The adapter is built over
        // the same database, so inserts share its transactions.
        this.kind = 0
        this.primary = database
        this.secondary = InsertionAdapter(database, 15)

    }

    constructor(view: LayoutView, size: ConstrainedSize): super() {

        this.kind = 18
        // Kind 18: the view is held weakly so the holder does not keep it alive. Once it is
        // collected, constrain returns the requested size unchanged.
        this.primary = WeakReference(view)
        this.secondary = size

    }

    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: BuiltInsProtocol): super() {

        // Kind 5: the protocol supplies the extension descriptors for each annotation site, and
        // the deserializer built from the module and not-found classes turns each AnnotationProto
        // into a result.
        this.kind = 5
        this.primary = protocol
        this.secondary = AnnotationDeserializer(module, notFoundClasses)

    }

    constructor(storage: DiskStorage): super() {

        // Kind 27: visitFile fills the list in primary with entries the storage recognises, so the
        // list grows across a whole tree walk.
        this.kind = 27
        this.secondary = storage
        this.primary = ArrayList<FileEntry>()

    }

    constructor(imageView: ImageView): super() {

        // Kind 21: pairs the image view with an empty list.
        this.kind = 21
        this.secondary = ArrayList<Any?>()
        this.primary = imageView

    }

    @Throws(JsonException::class)
    constructor(json: JsonMap): super() {

        // Kind 12: shapes is required and read as a list of shape maps; icon is optional.
        this.kind = 12
        val shapesJson = json.get("shapes") ?: throw JsonException("Missing required field: 'shapes'", 0)

        // Typed read of the "shapes" field as a JsonList
        val type: KClass<*> = JsonList::class
        // The type is fixed to JsonList, so only the JsonList branch runs. A value that is not a
        // list returns null there and becomes a NullPointerException. The other branches never
        // run.
        val shapesList: JsonList = when (type) {
            String::class -> shapesJson.optString() as JsonList
            Boolean::class -> shapesJson.getBoolean(false) as JsonList
            Long::class -> shapesJson.getLong(0L) as JsonList
            ULong::class -> shapesJson.getLong(0L).toULong() as JsonList
            Double::class -> shapesJson.getDouble(0.0) as JsonList
            Float::class -> shapesJson.getFloat(0.0f) as JsonList
            Integer::class -> shapesJson.getInt(0) as JsonList
            UInt::class -> shapesJson.getInt(0).toUInt() as JsonList
            JsonList::class -> shapesJson.getList()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
            JsonMap::class -> (shapesJson.getMap()
                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")) as JsonList
            JsonValue::class -> shapesJson as JsonList
            else -> throw JsonException(
                "Invalid type '" + JsonList::class.java.simpleName + "' for field 'shapes'", 0
            )
        }

        // Each element is read with optMap before parsing, so a non-map element is passed to
        // Shape.fromJson as a map rather than skipped here.
        this.primary = shapesList.map { Shape.fromJson(it.optMap()) }
        // A missing icon leaves secondary null instead of failing, unlike a missing shapes field.
        val iconJson = JsonFields.optionalMap(json, "icon")
        this.secondary = if (iconJson != null) IconModel.fromJson(iconJson) else null

    }

    companion object {

        /**
         * Inflates the layout without attaching it to group, then binds the required child. A
         * missing child raises NullPointerException naming the resource, so a broken layout fails
         * fast.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): MultiTypeHolder {
            val view = inflater.inflate(2131558668, group, false)
            val textView = ViewBindings.findChildViewById(view, 2131363096) as TextView?
            if (textView == null) {
                val resourceName = view.resources.getResourceName(2131363096)
                throw NullPointerException("Missing required view with ID: ".concat(resourceName))
            }
            // The root is cast to ConstraintLayout, which getRoot returns again for kind 25
            // through its else branch.
            return MultiTypeHolder(view as ConstraintLayout, 25, textView)
        }

        /**
         * Decides whether the device falls in the selector's hash bucket range. A cached sticky
         * result wins when present; otherwise the contact or channel id is hashed into a bucket
         * and checked against the range. The holder must be the kind 20 one, whose primary is the
         * ResultCache.
         */
        @JvmStatic
        suspend fun evaluateHashSelector(
            holder: MultiTypeHolder,
            selector: AudienceHashSelector,
            contactId: String,
            channelId: String
        ): AirshipDeviceAudienceResult {
            // A sticky selector may already have a cached result
            val sticky = selector.sticky
            val cached = if (sticky == null) {
                null
            } else {
                // The key is colon-joined, for example contact c1, channel ch1 and sticky id s1
                // give "StickyHash:c1:ch1:s1". A cached result found under it is returned as is,
                // without rehashing.
                val key = listOf("StickyHash", contactId, channelId, sticky.id).joinToString(":")
                (holder.primary as ResultCache).getCached(key, AirshipDeviceAudienceResult.Companion::fromJson)
            } as AirshipDeviceAudienceResult?
            if (cached != null) {
                return cached
            }

            // Only "contact" and "channel" can resolve. Any other property key is logged and
            // leaves propertyValue null.
            val properties = mapOf("contact" to contactId, "channel" to channelId)
            val hash = selector.hash
            val propertyKey = hash.property.key
            if (!properties.containsKey(propertyKey)) {
                UALog.e { "Unable to resolve audience hash property: $hash" }
            }
            val propertyValue = properties[propertyKey]
            var isMatch = false
            // A null property value yields a null bucket, and isMatch then stays false.
            val bucket: ULong? = if (propertyValue == null) {
                null
            } else {
                var hashInput: String = propertyValue
                val overrides = hash.overrides
                // Overrides map the raw id to a replacement hash input. Ids without an override
                // are hashed unchanged.
                if (overrides != null) {
                    val overrideJson = overrides.get(hashInput)
                    val override: String? = if (overrideJson == null) {
                        null
                    } else {
                        // Typed read of the override as a String
                        val type: KClass<*> = String::class
                        // The type is fixed to String, so only the optString branch runs; the
                        // remaining branches are never reached.
                        when (type) {
                            String::class -> overrideJson.optString()
                            Boolean::class -> overrideJson.getBoolean(false) as String
                            Long::class -> overrideJson.getLong(0L) as String
                            ULong::class -> overrideJson.getLong(0L).toULong() as String
                            Double::class -> overrideJson.getDouble(0.0) as String
                            Float::class -> overrideJson.getFloat(0.0f) as String
                            Integer::class -> overrideJson.getInt(0) as String
                            UInt::class -> overrideJson.getInt(0).toUInt() as String
                            JsonList::class -> (overrideJson.getList()
                                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                            JsonMap::class -> (overrideJson.getMap()
                                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                            JsonValue::class -> overrideJson as String
                            else -> throw JsonException("Invalid type 'String' for field '" + hashInput + "'", 0)
                        }
                    }
                    if (override != null) {
                        hashInput = override
                    }
                }
                // FARM is the only algorithm handled, so the when needs no else branch.
                when (hash.algorithm) {
                    HashAlgorithm.FARM -> {
                        // The signed 64-bit hash is reinterpreted as unsigned before the modulo,
                        // so negative hashes still give a bucket in 0 until numberOfBuckets. For
                        // example, a hash of -1 becomes 18446744073709551615, and with 100 buckets
                        // that is bucket 15.
                        val hashValue = (HashFunctions.farmHash.invoke(hash.prefix + hashInput) as Number).toLong()
                        hashValue.toULong() % hash.numberOfBuckets.toULong()
                    }
                }
            }
            if (bucket != null) {
                val range = selector.bucket
                // Both range bounds are inclusive: with min 0 and max 49, buckets 0 and 49 match
                // and bucket 50 does not.
                isMatch = !(bucket > range.max || bucket < range.min)
            }
            // Reporting metadata is attached only when the selector is sticky and carries
            // metadata; otherwise the result holds null.
            var reportingMetadata: List<JsonValue>? = null
            val stickyHash = selector.sticky
            if (stickyHash != null) {
                val metadata = stickyHash.reportingMetadata
                if (metadata != null) {
                    reportingMetadata = listOf(metadata)
                }
            }
            return AirshipDeviceAudienceResult(reportingMetadata, isMatch)
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun sizeFromJson(json: JsonMap): MultiTypeHolder {
            val width = json.opt("width").getString()
            val height = json.opt("height").getString()
            if (width == null || height == null) {
                throw JsonException("Size requires both width and height!", 0)
            }
            return MultiTypeHolder(width, height)
        }
    }

    /**
     * safeApiCall turns the API call into a Result, so callers check for failure instead of
     * catching exceptions.
     */
    suspend fun getLeaderboard(request: LeaderboardRequest): Result<Any?> {
        return ApiCalls.safeApiCall { (primary as LeaderboardApi).getLeaderboard(request) }
    }

    /**
     * Unlike getLeaderboard, this call is moved onto the IO dispatcher before the API is invoked.
     */
    suspend fun getRangeLeaderboard(rangeId: String): Result<Any?> {
        return withContext(Dispatchers.IO) {
            ApiCalls.safeApiCall { (primary as LeaderboardApi).getRangeLeaderboard(rangeId) }
        }
    }

    /**
     * Looks up the group whose id matches the stored preference, which defaults to 1. An id that
     * matches no group falls back to ALL.
     */
    fun getLeaderboardGroup(): LeaderboardGroup {
        val cache = secondary as LeaderboardCache
        val groupId = cache.prefs.getInt("LeaderboardGroupPref", 1)
        var group: LeaderboardGroup? = null
        for (candidate in LeaderboardGroup.values()) {
            if (candidate.id == groupId) {
                group = candidate
                break
            }
        }
        return group ?: LeaderboardGroup.ALL
    }

    fun getLeaderboardLocation(): LeaderboardLocation {
        val cache = secondary as LeaderboardCache
        val prefs = cache.prefs
        // The stored index is used directly as the LeaderboardType position, and its ordinal
        // equals that index. The default 2 selects the global location, and an index outside the
        // enum throws ArrayIndexOutOfBoundsException.
        val ordinal = LeaderboardType.values()[prefs.getInt("leaderboard_type", 2)].ordinal
        return when (ordinal) {
            0 -> {
                // For a range location, missing string preferences become empty strings while a
                // missing country stays null.
                val rangeId = prefs.getString("leaderboard_range_pref_id", "") ?: ""
                val locationId = prefs.getInt("leaderboardLocationPref", -22)
                val country = prefs.getString("leaderboardLocationPrefCountry", null)
                val countryCode = prefs.getString("leaderboardLocationPrefCountryCode", "") ?: ""
                RangeLeaderboardLocation(country, rangeId, locationId, countryCode)
            }
            1 -> CountryLeaderboardLocation(prefs.getString("leaderboardLocationPrefCountryCode", "") ?: "")
            2 -> GlobalLeaderboardLocation(null)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Serves two roles. For kind 4 it asserts that the only allowed failure is a
     * RequestCancelledException, then still reports the held surface to the consumer with result
     * code 1. Every other kind only logs.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            4 -> {
                val cancelled = t is RequestCancelledException
                Checks.checkState(
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + t,
                    cancelled
                )
                (primary as Consumer<SurfaceResult>).accept(SurfaceResult(1, secondary as Surface))
            }
            else -> {
                val target = (primary as OutputConfig).targets
                // The combination of a CancellationException and target 2 is logged at debug
                // level; every other failure is a warning that includes the throwable.
                if (target == 2 && t is CancellationException) {
                    Logger.d("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.w(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + OutputTargets.nameOf(target),
                        t
                    )
                }
            }
        }
    }

    /**
     * Returns the stored long for key, or null when there is no row or the column is SQL NULL. The
     * cursor and the pooled query are released in finally, even if reading throws.
     */
    fun getLongValue(key: String): Long? {
        val statement = RoomSQLiteQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?")
        statement.bindString(1, key)
        val database: RoomDatabase = primary as WorkDatabase_Impl
        // Room refuses this blocking query while a suspending transaction is open on the calling
        // thread.
        database.assertNotSuspendingTransaction()
        val cursor = DbUtil.query(database, statement, false)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    /**
     * Registers bucket at the end of the priority list the first time it is seen and returns its
     * mutable entry list, creating it on demand. It is synchronized on this, together with
     * getResourceClasses, so the list and the map stay in step.
     */
    @Synchronized
    fun getOrAddEntryList(bucket: String): MutableList<DecoderEntry> {
        val bucketPriorityList = primary as ArrayList<String>
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket)
        }
        val decoders = secondary as HashMap<String, MutableList<DecoderEntry>>
        var entries = decoders[bucket]
        if (entries == null) {
            entries = ArrayList()
            decoders[bucket] = entries
        }
        return entries
    }

    /**
     * Returns the setting whose key matches the stored preference. Both a missing preference and
     * an unknown key give sixty.
     */
    fun getPrecisionSetting(): PrecisionSetting {
        val cache = secondary as LeaderboardCache
        val key = cache.prefs.getString("precition_settings_pref_id", null)
        if (key != null) {
            for (setting in PrecisionSetting.values()) {
                if (setting.key == key) {
                    return setting
                }
            }
        }
        return PrecisionSetting.sixty
    }

    /**
     * Walks buckets in priority order and collects each distinct resource class an entry can
     * decode from dataClass into resourceClass. An entry qualifies when its data class is a
     * supertype of dataClass and its resource class is a subtype of resourceClass, so earlier
     * buckets decide the result order.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (bucket in primary as ArrayList<String>) {
            val entries = (secondary as HashMap<String, MutableList<DecoderEntry>>)[bucket] ?: continue
            for (entry in entries) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    suspend fun getScores(request: ScoresRequest): Result<GetScoresResult> {
        return ApiCalls.safeApiCall { (primary as LeaderboardApi).getScores(request) }
    }

    /**
     * Success carries only the scores list from the result; a failure passes through unchanged.
     */
    suspend fun getScoreList(request: ScoresRequest): Result<Any?> {
        return getScores(request).map { it.scores }
    }

    /**
     * The insert runs in its own transaction, and endTransaction in finally rolls it back if the
     * adapter throws before setTransactionSuccessful.
     */
    fun insertPreference(preference: Preference) {
        val database: RoomDatabase = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as InsertionAdapter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * True when at least one remote event is ongoing or upcoming. An empty event list gives false.
     */
    suspend fun hasActiveEvents(): Boolean {
        val events = (primary as EventsRepository).remote.getEvents()
        return events.any { (secondary as Set<*>).contains(it.status) }
    }

    /**
     * Compares the current version literal part by part with the server minimum, and the first
     * differing part decides. For example, a minimum of 3.46.0 against 3.45.30 ties at 3, then 45
     * < 46, so the result is false. A non-numeric part throws NumberFormatException inside the
     * map.
     */
    suspend fun isAppVersionSupported(): Result<Boolean> {
        val result = (primary as SystemRepository).getMinimumAppVersion()
        return result.map { minimumVersion ->
            val required = minimumVersion.split(Regex("\\.")).toTypedArray()
            val current = "3.45.30".split(Regex("\\.")).toTypedArray()
            var outdated = false
            // Only the shorter length is compared, so a minimum of "3.45" counts as met by
            // "3.45.30", and equal prefixes count as supported.
            for (i in 0 until minOf(current.size, required.size)) {
                val currentPart = Integer.valueOf(current[i])
                val requiredPart = Integer.valueOf(required[i])
                if (currentPart < requiredPart) {
                    outdated = true
                    break
                }
                if (currentPart > requiredPart) {
                    break
                }
            }
            !outdated
        }
    }

    suspend fun getRangesByCountry(query: RangeQuery): Result<List<CountryRanges>> {
        val result = (primary as RangeRepository).getRanges()
        return result.map { ranges ->
            val location = query.location
            // groupBy keeps the sorted order inside each country and orders the countries by their
            // first appearance, before the final comparator reorders them.
            val grouped = ranges.sortedWith(RangeComparator(3, location)).groupBy { it.countryCode }
            val groups = ArrayList<CountryRanges>(grouped.size)
            for ((code, countryRanges) in grouped) {
                val helper = secondary as CountryNameHelper
                val country = EnumLookup.countryForCode(code)
                val nameRes: Int? = country?.nameRes
                // Falls back to the raw country code when the code maps to no known country or the
                // country has no name resource.
                val name = if (nameRes != null) helper.context.getString(nameRes) ?: code else code
                groups.add(CountryRanges(CountryHeader(name, code), countryRanges))
            }
            val noLocation = query.location == null
            // noLocation is passed to the comparator, so ordering differs depending on whether the
            // query had a location.
            groups.sortedWith(CountryGroupComparator(1, noLocation))
        }
    }

    /**
     * Drops one thread's interest in the lock for safeKey. When no interest remains, the lock is
     * removed from the map and returned to the pool for reuse. Releasing a key whose count is
     * already below 1 throws, so each release must pair with an earlier acquire.
     */
    fun releaseWriteLock(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = primary as HashMap<String, WriteLock>
            val lock = Preconditions.checkNotNull(locks[safeKey], "Argument must not be null")
            val interested = lock.interestedThreads
            if (interested < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = interested - 1
            if (lock.interestedThreads == 0) {
                // The removed value must be the same lock object; a mismatch means the map changed
                // under the key and is reported as an illegal state.
                val removed = locks.remove(safeKey)!!
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = secondary as WriteLockPool
                val queue = pool.locks as ArrayDeque<WriteLock>
                synchronized(queue) {
                    // The pool keeps at most 10 idle locks, and extra ones are dropped.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
            lock
        }
        // The unlock happens after the monitor on this is released, so other threads can update
        // the lock map without waiting on it.
        writeLock.lock.unlock()
    }

    /**
     * Inserts the history entry through the DAO's database with Room's coroutine executor.
     */
    suspend fun insertEntry(entry: HistoryEntry) {
        val dao = secondary as HistoryDao
        RoomCoroutines.execute(dao.db, InsertCallable(dao, 0, entry))
    }

    /**
     * roundToInt rounds ties upward, so 12.5 shows as 13 points, followed by a small unit label
     * from resources.
     */
    fun formatPoints(value: Double): String {
        return "<big><b>" + value.roundToInt() + "</b></big>" + " <small>" +
            (primary as Context).resources.getString(2132018510) + "</small>"
    }

    /**
     * DecimalFormat keeps two decimals with half-even rounding, so 3.456 shows as 3.46.
     */
    fun formatMeters(value: Double): String {
        val context: Context = (primary as Context).applicationContext as Application
        return "<big><b>" + DecimalFormat("0.00").format(value) + "</big></b> <small>" +
            context.getString(2132018086) + "</small>"
    }

    fun formatYards(value: Double): String {
        val context: Context = (primary as Context).applicationContext as Application
        // Meters are converted to yards by 1.09361, so 10 m gives 10.9361, shown as 10.94.
        return "<big><b>" + DecimalFormat("0.00").format(value * 1.09361) + "</big></b> <small>" +
            context.getString(2132018940) + "</small>"
    }

    /**
     * With markTime the entry gets the current instant as an ISO-8601 string; without it the
     * stored time is set to null.
     */
    suspend fun updateEntry(id: String, markTime: Boolean) {
        val now = Instant.ofEpochMilli(System.currentTimeMillis())
        val timestamp = DateTimeFormatter.ISO_INSTANT.format(now)
        val time = if (!markTime) null else timestamp
        val dao = secondary as HistoryDao
        RoomCoroutines.execute(dao.db, UpdateCallable(dao, time, id, 0))
    }

    /**
     * Kind of the WebSocket role: a transport failure of the upgrade call fails the socket that
     * primary holds.
     */
    override fun onFailure(call: Call, e: IOException) {

        (primary as RealWebSocket).failWebSocket(e)

    }

    /**
     * Drops one client reference on a memory-cache entry. An entry that is not orphaned and has no
     * clients left becomes evictable again, and any reference the cache no longer needs is closed
     * outside the monitor.
     */
    override fun release(value: Any?) {
        val cache = secondary as CountingMemoryCache
        val entry = primary as CacheEntry
        val oldReference = synchronized(cache) {
            synchronized(cache) {
                // Releasing with no outstanding clients breaks the count invariant and fails the
                // state check instead of going negative.
                StatePreconditions.checkState(entry.clientCount > 0)
                entry.clientCount--
            }
            synchronized(cache) {
                // Only an entry with clientCount 0 that is still owned by the cache goes back into
                // the exclusive map. An orphan is left for referenceToClose to handle.
                if (!entry.isOrphan && entry.clientCount == 0) {
                    (cache.exclusiveEntries as CountingLruMap<Any?, Any?>).put(entry.key, entry)
                }
            }
            cache.referenceToClose(entry)
        }
        // Closing, eviction and the parameter update run after the monitor is released, so
        // resource release does not happen while the cache is locked.
        CloseableReference.closeSafely(oldReference)
        cache.evictEntries()
        cache.updateCacheParams()
    }

    /**
     * For kind 4 the held surface is reported to the consumer with result code 0. Every other kind
     * forwards the processor output to the SurfaceProcessor wrapped in the Holder in secondary.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            4 -> {
                (primary as Consumer<SurfaceResult>).accept(SurfaceResult(0, secondary as Surface))
            }
            else -> {
                val output = result as ProcessorOutput
                ((secondary as Holder).value as SurfaceProcessor).onOutput(output)
            }
        }
    }

    /**
     * Registers location updates for the listener held in primary, using the LocationRequest in
     * secondary. Depending on what the service advertises, it sends either a newer call that
     * passes both the old and new transport binders, or an older call built from
     * LocationRequestUpdateData with explicit callback interfaces. The map of transports is
     * updated under its own monitor so concurrent registrations for one key don't race.
     */
    @Throws(RemoteException::class)
    override fun accept(client: Any?, source: Any?) {
        val completionSource = source as TaskCompletionSource<*>
        val locationClient = client as LocationClient
        val holderWrapper = primary as ListenerHolderWrapper
        val request = secondary as LocationRequest
        val listenerHolder = holderWrapper.getHolder()
        val listenerKey = listenerHolder.key as ListenerKey
        Objects.requireNonNull(listenerKey)
        // The newer path is chosen only when the service lists a feature named
        // "location_updates_with_callback" with version 1 or higher. A null feature list keeps the
        // older path.
        val features = locationClient.getAvailableFeatures()
        var supportsCallbackUpdates = false
        if (features != null) {
            var feature: Feature? = null
            for (candidate in features) {
                if ("location_updates_with_callback" == candidate.name) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.getVersion() >= 1L) {
                supportsCallbackUpdates = true
            }
        }
        val transports = locationClient.callbackTransports
        synchronized(transports) {
            var previous = transports.get(listenerKey) as LocationCallbackTransport?
            val transport: LocationCallbackTransport
            // On the older path, an existing transport for this key is reused. Its wrapper is
            // pointed at the new holder and the old holder's listener and key are cleared, so old
            // callbacks stop reaching the old listener. previous is then nulled.
            if (previous != null && !supportsCallbackUpdates) {
                // Reuse the registered transport and point it at the new listener
                val wrapper = previous.holderWrapper
                synchronized(wrapper) {
                    val current = wrapper.holder as ListenerHolder
                    if (current !== listenerHolder) {
                        current.listener = null
                        current.key = null
                        wrapper.holder = listenerHolder
                    }
                }
                transport = previous
                previous = null
            } else {
                // On the newer path, or when no transport exists yet, a fresh transport replaces
                // any entry for the key, and previous, if present, stays available to be sent to
                // the service.
                transport = LocationCallbackTransport(holderWrapper)
                transports.put(listenerKey, transport)
            }
            if (supportsCallbackUpdates) {
                val service: BaseProxy = locationClient.getService() as LocationServiceProxy
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                // The listener id combines the key type with the listener's identity hash, for
                // example "T@1a2b" when type is T. Two distinct listener objects therefore get
                // distinct ids even if they are equal.
                val listenerId = listenerKey.type + "@" + identityHashCode
                val callback = StatusCallback(null, completionSource)
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                parcel.writeInt(1)
                val header = SafeParcelWriter.beginObjectHeader(parcel, 20293)
                SafeParcelWriter.writeHeader(parcel, 1, 4)
                parcel.writeInt(2)
                // Both the previous binder (possibly null) and the new transport are sent, so the
                // service can swap one registration for the other in a single call.
                SafeParcelWriter.writeIBinder(parcel, 2, previous)
                SafeParcelWriter.writeIBinder(parcel, 3, transport)
                SafeParcelWriter.writeString(parcel, 6, listenerId)
                SafeParcelWriter.finishObjectHeader(parcel, header)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback)
                // The call is one-way, so completion is signalled later through the StatusCallback
                // tied to completionSource, not through a reply parcel.
                service.transactOneway(parcel, 88)
            } else {
                val service: BaseProxy = locationClient.getService() as LocationServiceProxy
                // Long.MAX_VALUE is passed as the last argument of the update data, with every
                // flag set to false.
                val updateData = LocationRequestUpdateData(request, null, false, false, false, false, Long.MAX_VALUE)
                val resultBinder: IBinder = ResultCallbackBinder(completionSource, transport)
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                val listenerId = listenerKey.type + "@" + identityHashCode
                val localCallback = transport.queryLocalInterface("com.google.android.gms.location.ILocationCallback")
                // A local stub is used directly when the transport is in-process. Otherwise the
                // binder is wrapped in a proxy for the callback interface, and the provider
                // callback below follows the same rule.
                val locationCallback: IInterface = if (localCallback is LocationCallbackInterface) {
                    localCallback
                } else {
                    LocationCallbackProxy(transport, "com.google.android.gms.location.ILocationCallback", 3)
                }
                val localProviderCallback = resultBinder.queryLocalInterface(
                    "com.google.android.gms.location.internal.IFusedLocationProviderCallback"
                )
                val providerCallback: IInterface = if (localProviderCallback is FusedLocationProviderCallback) {
                    localProviderCallback
                } else {
                    FusedCallbackProxy(
                        resultBinder,
                        "com.google.android.gms.location.internal.IFusedLocationProviderCallback",
                        3
                    )
                }
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.descriptor)
                parcel.writeInt(1)
                val header = SafeParcelWriter.beginObjectHeader(parcel, 20293)
                SafeParcelWriter.writeHeader(parcel, 1, 4)
                parcel.writeInt(1)
                SafeParcelWriter.writeParcelable(parcel, 2, updateData, 0)
                SafeParcelWriter.writeIBinder(parcel, 5, locationCallback.asBinder())
                SafeParcelWriter.writeIBinder(parcel, 6, providerCallback.asBinder())
                SafeParcelWriter.writeString(parcel, 8, listenerId)
                SafeParcelWriter.finishObjectHeader(parcel, header)
                // Completion for this one-way call arrives through ResultCallbackBinder, which
                // also holds the transport.
                service.transactOneway(parcel, 59)
            }
        }
    }

    /**
     * Kind 24 holds a card view as its root; kind 23 and every other kind hold a ConstraintLayout,
     * including inflate's kind 25.
     */
    override fun getRoot(): View {
        return when (kind) {
            23 -> primary as ConstraintLayout
            24 -> primary as MaterialCardView
            else -> primary as ConstraintLayout
        }
    }

    /**
     * Maps an empty list, so the result is always empty and the deserializer is never called.
     */
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        val annotations = emptyList<AnnotationProto>()
        return annotations.map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Picks the extension that stores annotations for the callable: constructor and function
     * protos have their own, while a property proto needs the property, getter or setter kind. Any
     * other message or kind throws IllegalStateException.
     */
    override fun loadCallableAnnotations(
        container: ProtoContainer,
        proto: MessageLite,
        kind: AnnotatedCallableKind
    ): List<Any?> {
        val protocol: SerializerExtensionProtocol = primary as BuiltInsProtocol
        val annotations: List<AnnotationProto>? = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation) as List<AnnotationProto>?
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation) as List<AnnotationProto>?
            is PropertyProto -> when (kind) {
                AnnotatedCallableKind.PROPERTY ->
                    proto.getExtension(protocol.propertyAnnotation) as List<AnnotationProto>?
                AnnotatedCallableKind.PROPERTY_GETTER ->
                    proto.getExtension(protocol.propertyGetterAnnotation) as List<AnnotationProto>?
                AnnotatedCallableKind.PROPERTY_SETTER ->
                    proto.getExtension(protocol.propertySetterAnnotation) as List<AnnotationProto>?
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        // An absent extension gives an empty list instead of null.
        return (annotations ?: emptyList()).map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Kind 1 returns the form display payload and any other kind the pager completed payload,
     * matching the constructors that build them.
     */
    override fun getData(): JsonSerializable {
        return when (kind) {
            1 -> secondary as FormDisplayData
            else -> secondary as PagerCompletedData
        }
    }

    /**
     * Type parameter annotations are read with the name resolver passed in, not one from a
     * container. Results are collected into an ArrayList presized to the count.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.getExtension((primary as BuiltInsProtocol).typeParameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, nameResolver)
        }
    }

    /**
     * Only the parameter proto's own extension is read; the callable proto, kind and index do not
     * change the result.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: MessageLite,
        kind: AnnotatedCallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any?> {
        val annotations = proto.getExtension((primary as BuiltInsProtocol).parameterAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Once the task completes, its completion source is removed from the deserializer's pending
     * map, so finished work is not tracked further.
     */
    override fun onComplete(task: Task<Any?>) {
        ((secondary as AnnotationDeserializer).pendingSources as MutableMap<Any?, Any?>)
            .remove(primary as TaskCompletionSource<*>)
    }

    /**
     * An enum entry without the extension yields an empty list.
     */
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<Any?> {
        val annotations = proto.getExtension((primary as BuiltInsProtocol).enumEntryAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Finishes the client WebSocket handshake. It validates the upgrade, parses the negotiated
     * extensions, closes the socket if the server sent ones the client cannot accept, and
     * otherwise starts reading and writing. Failures at any stage go to failWebSocket instead of
     * being thrown.
     */
    override fun onResponse(call: Call, response: Response) {

        val exchange = response.exchange
        val streams: Streams

        try {

            (primary as RealWebSocket).checkUpgradeSuccess(response, exchange)
            // The exchange is required to get the streams; a null exchange throws here and is not
            // caught by the IOException handler.
            streams = exchange!!.newWebSocketStreams()

        } catch (e: IOException) {

            (primary as RealWebSocket).failWebSocket(e)
            // On an upgrade failure the response is closed and the exchange is marked complete, so
            // the connection is not left in a half-open state.
            Util.closeQuietly(response)
            exchange?.bodyComplete(true, true, null)
            return

        }

        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unexpectedValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null

        /* read the negotiated extensions from the response headers */
        val headers = response.headers
        val size = headers.size()
        // Header names are matched case-insensitively, and every Sec-WebSocket-Extensions header
        // is parsed, not just the first.
        for (i in 0 until size) {

            if (!headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                continue
            }
            val header = headers.value(i)
            var pos = 0
            while (pos < header.length) {

                // Extensions are comma-separated and their parameters semicolon-separated. For
                // example, "permessage-deflate; server_max_window_bits=10" gives the token
                // permessage-deflate and one parameter, name server_max_window_bits with value 10.
                val extensionEnd = Util.delimiterOffset(header, ',', pos)
                val extensionTokenEnd = Util.delimiterOffset(header, ';', pos, extensionEnd)
                val extensionToken = Util.trimSubstring(pos, extensionTokenEnd, header)
                pos = extensionTokenEnd + 1

                if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {

                    // A second permessage-deflate offer is marked unexpected, but its parameters
                    // are still parsed.
                    if (perMessageDeflate) {
                        unexpectedValues = true
                    }

                    while (pos < extensionEnd) {

                        val parameterEnd = Util.delimiterOffset(header, ';', pos, extensionEnd)
                        val equals = Util.delimiterOffset(header, '=', pos, parameterEnd)
                        val name = Util.trimSubstring(pos, equals, header)
                        var value: String?
                        if (equals < parameterEnd) {
                            value = Util.trimSubstring(equals + 1, parameterEnd, header)
                            // Quoted values are unwrapped, so "\"12\"" becomes 12 before the
                            // integer parse.
                            if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                                value = value.substring(1, value.length - 1)
                            }
                        } else {
                            value = null
                        }
                        pos = parameterEnd + 1

                        if (name.equals("client_max_window_bits", ignoreCase = true)) {

                            if (clientMaxWindowBits != null) {
                                unexpectedValues = true
                            }
                            // A missing or non-numeric value leaves the bits null and marks the
                            // response unexpected.
                            clientMaxWindowBits = value?.toIntOrNull()
                            if (clientMaxWindowBits == null) {
                                unexpectedValues = true
                            }

                        } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {

                            // The no_context_takeover flags must appear at most once and without a
                            // value; a repeat or a value marks the response unexpected.
                            if (clientNoContextTakeover) {
                                unexpectedValues = true
                            }
                            if (value != null) {
                                unexpectedValues = true
                            }
                            clientNoContextTakeover = true

                        } else if (name.equals("server_max_window_bits", ignoreCase = true)) {

                            if (serverMaxWindowBits != null) {
                                unexpectedValues = true
                            }
                            serverMaxWindowBits = value?.toIntOrNull()
                            if (serverMaxWindowBits == null) {
                                unexpectedValues = true
                            }

                        } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {

                            if (serverNoContextTakeover) {
                                unexpectedValues = true
                            }
                            if (value != null) {
                                unexpectedValues = true
                            }
                            serverNoContextTakeover = true

                        } else {
                            // Any unknown parameter name makes the response unexpected.
                            unexpectedValues = true
                        }
                    }

                    perMessageDeflate = true

                } else {

                    // Any extension other than permessage-deflate makes the response unexpected.
                    unexpectedValues = true

                }

            }

        }

        // The parsed result is stored on the socket even when it is about to be rejected below.
        val extensions = WebSocketExtensions(
            perMessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unexpectedValues
        )
        (primary as RealWebSocket).extensions = extensions
        // && binds before ||, so the socket closes on unexpected values, on any
        // client_max_window_bits at all, or on server_max_window_bits outside 8..15. For example,
        // server_max_window_bits=7 closes with status 1010, while 8 is accepted.
        if (unexpectedValues || clientMaxWindowBits != null ||
            serverMaxWindowBits != null && serverMaxWindowBits !in 8..15
        ) {
            val webSocket = primary as RealWebSocket
            // Pending messages are discarded under the socket's monitor before the close frame is
            // queued, so nothing sent earlier goes out after the rejection.
            synchronized(webSocket) {
                webSocket.messageAndCloseQueue.clear()
                webSocket.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }

        // The opened deferred is completed before loopReader starts, so waiters see the socket as
        // open before the first message arrives. An exception from setup or the read loop fails
        // the socket.
        try {

            val name: String =
                Util.userAgent + " WebSocket " + ((secondary as Request).url as HttpUrl).redact()
            (primary as RealWebSocket).initReaderAndWriter(name, streams)
            // Completing the deferred more than once has no further effect.
            val listener = (primary as RealWebSocket).listener
            (listener.opened as CompletableDeferred<Unit>).complete(Unit)
            (primary as RealWebSocket).loopReader()

        } catch (e: Exception) {

            (primary as RealWebSocket).failWebSocket(e)

        }
    }

    /**
     * Both branches return primary as the event type, for the form-display (kind 1) and
     * pager-completed (kind 2) roles.
     */
    override fun getEventType(): EventType {
        return when (kind) {
            1 -> primary as EventType
            else -> primary as EventType
        }
    }

    /**
     * Builds a child of the held scope, assigns the value under the key in secondary and marks
     * that key true in the child's entries. The parent scope is left untouched.
     */
    override fun n(value: n_2): Scope {
        val scope = (primary as Scope).createChild()
        val key = secondary as String
        scope.assign(key, value)
        (scope.entries as HashMap<String, Boolean>)[key] = true
        return scope
    }

    /**
     * Directory entry needs no work; visitFile alone collects entries.
     */
    override fun preVisitDirectory(file: File) {}

    /**
     * Returns null when the property has no compile-time value extension. Otherwise the
     * deserializer resolves the value against the expected type.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val value = ProtoBufUtil.getExtensionOrNull(proto, (primary as BuiltInsProtocol).compileTimeValue)
            as AnnotationArgumentValue?
        return if (value == null) {
            null
        } else {
            (secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
        }
    }

    /**
     * Clamps size between the optional min and max, raising to min first and then capping at max,
     * so max wins when the two conflict. A percent bound scales parentSize: with min 50% of 400, a
     * size of 150 becomes 200. An absolute bound is converted from dp to pixels with the view's
     * context.
     */
    fun constrain(min: Dimension?, max: Dimension?, parentSize: Int, size: Int): Int {
        val view = (primary as WeakReference<View>).get() ?: return size
        var result = size
        if (min != null) {
            // Any dimension type other than percent or absolute gives Int.MIN_VALUE, so it never
            // raises the size.
            val minSize = when (min.type) {
                DimensionType.PERCENT -> (min.getFloat() * parentSize).toInt()
                DimensionType.ABSOLUTE -> Dimensions.dpToPx(view.context, min.getInt()).toInt()
                else -> Int.MIN_VALUE
            }
            if (result < minSize) {
                result = minSize
            }
        }
        if (max != null) {
            // Any type other than percent or absolute gives Int.MAX_VALUE, so it never lowers the
            // size.
            val maxSize = when (max.type) {
                DimensionType.PERCENT -> (max.getFloat() * parentSize).toInt()
                DimensionType.ABSOLUTE -> Dimensions.dpToPx(view.context, max.getInt()).toInt()
                else -> Int.MAX_VALUE
            }
            if (result > maxSize) {
                result = maxSize
            }
        }
        return result
    }

    /**
     * Nothing to do after a directory is walked.
     */
    override fun postVisitDirectory(file: File) {}

    /**
     * Validates the proto and kind the same way the other loaders do, throwing
     * IllegalStateException for anything other than a function or a property with a property,
     * getter or setter kind.
     */
    override fun loadExtensionReceiverParameterAnnotations(
        container: ProtoContainer,
        proto: MessageLite,
        kind: AnnotatedCallableKind
    ): List<Any?> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            if (kind != AnnotatedCallableKind.PROPERTY && kind != AnnotatedCallableKind.PROPERTY_GETTER &&
                kind != AnnotatedCallableKind.PROPERTY_SETTER
            ) {
                throw IllegalStateException(
                    "Unsupported callable kind with property proto for receiver annotations: $kind"
                )
            }
        }
        // After validation, an empty list is mapped, so the result is always empty.
        val annotations = emptyList<AnnotationProto>()
        return annotations.map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Builds the HTML score text for the game mode, picked by its ordinal. Ordinals 0 and 1 yield
     * an empty string, and any ordinal outside 0 to 15 throws NoWhenBranchMatchedException.
     */
    fun formatScore(gameMode: GameMode, score: Score): String {
        val distanceType = secondary as DistanceType
        var text = ""
        when (gameMode.ordinal) {
            4 -> {
                // FLOOR truncates toward negative infinity before formatting, so 3.459 shows as
                // 3.45 instead of rounding up.
                val value = BigDecimal.valueOf(score.scoreValue).setScale(2, RoundingMode.FLOOR).toDouble()
                text = "<big><b>" + DecimalFormat("0.00").format(value) + "</big></b>"
            }
            5 -> {
                // Scores of 0.054 or less show a text label instead of a distance, with the
                // counter appended only when it is above 1.
                if (score.scoreValue <= 0.054) {
                    val label = (primary as Context).getString(2132017997)
                    text = if (score.scoreCounter > 1) {
                        "<big><b>" + label + "</b> (x" + score.scoreCounter + ")</big>"
                    } else {
                        "<big><b>" + label + "</b>"
                    }
                } else {
                    val scoreValue = score.scoreValue
                    text = when (distanceType) {
                        DistanceType.METRIC -> formatMeters(scoreValue)
                        DistanceType.YARDS -> formatYards(scoreValue)
                        DistanceType.YARDS_FEET_INCHES -> {
                            val builder = StringBuilder()
                            // Meters become whole inches, then feet and leftover inches. For
                            // example, 1.0 m gives 39.3701, rounded to 39 inches, which is 3 feet
                            // 3 inches. Zero parts are omitted, so 0.2 m gives 8 inches only, and
                            // a value under half an inch gives an empty string.
                            val totalInches = (scoreValue * 39.3701).roundToLong()
                            val feet = totalInches / 12
                            val inches = (totalInches % 12).toFloat().roundToLong()
                            if (feet > 0L) {
                                builder.append("<big><b>" + feet + "'</big></b>")
                            }
                            // The separating space is added only when a feet part was written.
                            if (builder.length > 0) {
                                builder.append(" ")
                            }
                            if (inches > 0L) {
                                builder.append("<big><b>" + inches + "\"</big></b>")
                            }
                            builder.toString()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                val scoreValue = score.scoreValue
                text = when (distanceType) {
                    DistanceType.METRIC -> formatMeters(scoreValue)
                    DistanceType.YARDS -> formatYards(scoreValue)
                    // For this mode the feet-and-inches setting falls back to yards.
                    DistanceType.YARDS_FEET_INCHES -> formatYards(scoreValue)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> text = "<big><b>" + score.scoreValue.roundToInt() + "</b></big>"
            1, 0 -> {}
            // Ordinals 6 through 15 all show a rounded points value.
            6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> text = formatPoints(score.scoreValue)
            else -> throw NoWhenBranchMatchedException()
        }
        return text
    }

    override fun toString(): String {
        return when (kind) {
            // Only the kind 14 size role prints its two dimensions; every other kind uses the
            // default object string.
            14 -> "Size { width=" + (primary as Dimension) + ", height=" + (secondary as Dimension) + " }"
            else -> super.toString()
        }
    }

    /**
     * Adds an entry for each visited file that the storage's shard info reports with the ".cnt"
     * type, keeping its resource id. Other files are ignored.
     */
    override fun visitFile(file: File) {
        val info = DiskStorage.getShardFileInfo(secondary as DiskStorage, file)
        if (info != null && info.type === ".cnt") {
            (primary as ArrayList<FileEntry>).add(FileEntry(file, info.resourceId))
        }
    }

    /**
     * Always returns an empty list, because the mapped list is empty.
     */
    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any?> {
        val annotations = emptyList<AnnotationProto>()
        return annotations.map {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Reads the class annotation extension from the class proto itself. The result is presized and
     * empty when the extension is absent.
     */
    override fun loadClassAnnotations(container: ClassContainer): ArrayList<Any?> {
        val classAnnotation = (primary as BuiltInsProtocol).classAnnotation
        val annotations = container.classProto.getExtension(classAnnotation) as List<AnnotationProto>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Annotation default values are never provided by this loader.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    /**
     * Type annotations use the given resolver, and a type without the extension yields an empty
     * ArrayList.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any?> {
        val annotations = proto.getExtension((primary as BuiltInsProtocol).typeAnnotation)
            as List<AnnotationProto>? ?: emptyList()
        return annotations.mapTo(ArrayList(annotations.size)) {
            (secondary as AnnotationDeserializer).deserializeAnnotation(it, nameResolver)
        }
    }
}
