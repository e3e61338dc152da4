/*
 * Groups unrelated jobs behind three untyped slots, owner, helper and store, that each constructor
 * or setter fills with different objects. Every method casts those slots back to the types it
 * needs, so an instance only supports the methods that match how it was built; any other call
 * throws ClassCastException. The contact and channel methods build a URL from a RuntimeConfig,
 * send a JSON POST through a DelegatingAdapter and log the response. The type-mapping methods turn
 * Java type models into resolved types and call each other recursively: mapJavaType dispatches to
 * mapClassType and mapArrayType, and those call back into mapJavaType. Other paths cover a
 * ten-entry flag cache, a lock-guarded memory and persistent cache, login and game results, and an
 * upload-completion callback.
 */
package app.channel

import android.content.Context
import android.net.Uri
import android.view.Choreographer
import annotations.AnnotationRef
import annotations.AnnotationSet
import annotations.AnnotationSets
import annotations.CompositeAnnotationSet
import builtins.BuiltinNames
import builtins.ReflectionTypeSet
import builtinsutil.DescriptorBuiltIns
import cache.CacheEntry
import cache.CacheKey
import cache.CacheKeySource
import caching.MemoryCache
import clock.Clocks
import com.google.android.gms.internal.measurement.O1_2
import com.dralatia.library.enums.GameMode
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import com.urbanairship.UALog
import com.urbanairship.json.JsonValue
import contactdata.TagMutation
import contacts.ChannelType
import creation.ContextFactory
import descriptors.ClassModel
import descriptors.NamedDeclaration
import descriptors.TypeParameterModel
import descriptorutil.DescriptorNames
import app.distance2.DistanceFormatter
import elapsed.ElapsedTimeSource
import errors.ErrorKind
import errors.ErrorTypes
import events.LoginEvent
import app.messaging.ViewHolderTask
import frames.FrameHost
import framecallback.FrameCallbackAdapter
import app.dralatia.mappers.EmptyCallback
import game.LoginProvider
import game.VirtualGolfData
import http.ApiRequest
import http.ApiRequestException
import http.ApiResponse
import http.AppTokenAuth
import http.ChannelAuth
import http.ContactAuth
import http.JsonRequestBody
import app.map.Provider
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import javamodel.JavaArrayTypeImpl
import javamodel.JavaClassImpl
import javamodel.JavaClassifierTypeImpl
import javamodel.JavaPrimitiveTypeImpl
import javamodel.JavaTypeParameterImpl
import javamodel.JavaWildcardTypeImpl
import javatypes.JavaTypeModel
import json.JsonMapValue
import jvmprimitives.JvmPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lazyjava.LazyAnnotationSet
import lazyjava.ResolverComponents
import lazyjava.TypeParameterResolver
import locking.CacheLock
import login.LoginService
import lookup.LookupLocation
import measurement.MeasurementHost
import measurement.MeasurementService
import measurement.PendingUpload
import measurement.UploadCallback
import measurement.UploadStatus
import names.ClassIdentifier
import names.QualifiedName
import names.SimpleName
import app.wrapper.DelegatingAdapter
import nullability.NullabilityAnnotations
import options.CacheOptions
import persistence.PersistentCache
import platform.JavaToKotlinClassMap
import platform.JavaToKotlinMapper
import prefs.PreferenceSet
import prefsource.PreferenceSource
import priority.DeliveryPriority
import rawtypes.RawProjections
import remotecheck.RemoteCheckClient
import repository.AccountSession
import app.account.UserRepository
import resolve.ResolverContext
import resolvers.ClassResolver
import results.DistanceResult
import results.GameResult
import results.VirtualGolfResult
import runtime.RuntimeConfig
import scopes.MemberScopeRef
import support.createProjection
import support.hasRecursiveBounds
import support.jsonMapOf
import support.logResponse
import support.platformName
import support.replaceAnnotations
import support.toAttributes
import support.toSuspendingSession
import app.course.ServiceRepository
import tasks.StatusUpdateTask
import timing.TimeSource
import tracking.EventTracker
import transport.DeliveryContext
import types.LazyType
import types.ProjectionValue
import types.ResolvedSimpleType
import types.ResolvedType
import types.TypeConstructorRef
import types.TypeFactory
import types.TypeProjectionRef
import types.UnwrappedTypeRef
import types.attributesOf
import types.starProjectionOf
import units.DistanceUnit

/**
 * Implements both UploadCallback and Provider, but onUploadComplete and get work only when the
 * slots hold the measurement objects or the Context and time sources they cast to.
 */
class ContactApiClient : UploadCallback, Provider<Any> {
    /**
     * First slot, set by each constructor or by setBackendName. Depending on the path it holds a
     * repository, a RuntimeConfig, a RemoteCheckClient, a Runnable, a FrameHost, a
     * ResolverContext, a LoginService or a backend name; methods cast it without checking.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Second slot; it is the HTTP executor for the request methods, the key-order list for the
     * flag cache, the persistent cache, or the TypeParameterResolver, depending on the caller.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Third slot; it is the cache map, the CacheLock, the DeliveryPriority, the event tracker or
     * the upload record, depending on the method that reads it.
     */
    @JvmField
    var store: Any? = null

    /**
     * Wires the game and login path: lookupDistance reads owner and store, and loginWithThirdParty
     * and lookupDistance read helper as the user repository.
     */
    constructor(systemRepository: ServiceRepository, userRepository: UserRepository, formatter: ViewHolderTask) {
        this.owner = systemRepository
        this.helper = userRepository
        this.store = formatter
    }

    /**
     * Variant 4 keeps the config, a suspending session and the default clock; the request methods
     * later cast helper to DelegatingAdapter. Every other variant sets up the state for
     * resolveFlag: a RemoteCheckClient, an empty key list and an empty insertion-ordered map.
     */
    constructor(config: RuntimeConfig, variant: Int) {
        when (variant) {
            4 -> {
                val session = toSuspendingSession(config.requestSession)
                val clock = Clocks.DEFAULT
                this.owner = config
                this.helper = session
                this.store = clock
            }
            else -> {
                this.owner = RemoteCheckClient(config, 1)
                this.helper = ArrayList<String>()
                this.store = LinkedHashMap<String, Boolean>()
            }
        }
    }

    /**
     * Pairs the runnable with a copy-on-write list, which can be changed while it is being
     * iterated, and a plain hash map.
     */
    constructor(runnable: Runnable) {
        this.helper = CopyOnWriteArrayList<Any?>()
        this.store = HashMap<Any?, Any?>()
        this.owner = runnable
    }

    /**
     * Choreographer.getInstance returns the instance for the calling thread and throws if that
     * thread has no Looper, so this must run on a looper thread. The adapter is given this
     * instance.
     */
    constructor(host: FrameHost) {
        this.owner = host
        this.helper = Choreographer.getInstance()
        this.store = FrameCallbackAdapter(this)
    }

    /**
     * Leaves all three slots null; setBackendName and direct field writes then fill them before
     * build is called.
     */
    constructor()

    /**
     * Links a channel to a contact. On a 2xx status the response value is the channelId passed in;
     * on any other status it is null.
     */
    suspend fun associateChannel(contactId: String, channelId: String, channelType: ChannelType): Any? {
        val config = this.owner as RuntimeConfig
        val builder = config.deviceUrl()
        // appendEncodedPath adds contactId without escaping it, so the id must already be safe for
        // a URL path.
        builder.appendEncodedPath("api/contacts/" + contactId)
        val url = builder.build()

        // lowercase(Locale.ROOT) keeps the device type independent of the device locale; for
        // example, a type printing as "SMS" is sent as "sms" even under a Turkish locale.
        val payload = jsonMapOf(
            "associate" to listOf(
                jsonMapOf(
                    "device_type" to channelType.toString().lowercase(Locale.ROOT),
                    "channel_id" to channelId
                )
            )
        )

        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "X-UA-Appkey" to (this.owner as RuntimeConfig).configOptions().appKey
        )

        // The request is authorised as the contact itself, not with the app token.
        val request = ApiRequest(url, "POST", ContactAuth(contactId), JsonRequestBody(payload), headers)
        UALog.d { "Associating channel $channelId ($channelType) with contact" }

        val response = (this.helper as DelegatingAdapter).execute(request) { status, _, _ ->
            if (status in 200..299) channelId else null
        }

        // Logging happens before the return, whatever the status was.
        logResponse(response) { "Associating channel $channelId ($channelType) finished with response: $response" }

        return response
    }

    /**
     * The bundle is enabled only when store is the Boolean true; a null store counts as disabled.
     */
    fun buildPreferences(): PreferenceSet {
        val source = this.owner as PreferenceSource
        val entries = this.helper as LinkedHashSet<*>
        val enabled = this.store as Boolean? == true

        return PreferenceSet(source, entries, enabled)
    }

    /**
     * Validates like a builder: it gathers the name of every missing required field before
     * failing. With both fields unset the message is "Missing required properties: backendName
     * priority".
     */
    fun build(): DeliveryContext {
        var missing = ""

        // Only owner and store are required; the byte array in helper may stay null.
        if (this.owner as String? == null) {
            missing = " backendName"
        }

        if (this.store as DeliveryPriority? == null) {
            missing += " priority"
        }

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        return DeliveryContext(
            this.owner as String,
            this.helper as ByteArray?,
            this.store as DeliveryPriority
        )
    }

    // Remembers at most ten results, dropping the oldest key first.
    fun putCached(key: String, value: Boolean) {
        // helper holds the keys in insertion order and store holds their values, so the list is
        // used to find the oldest entry to evict.
        val keys = this.helper as ArrayList<String>
        val size = keys.size
        val map = this.store as LinkedHashMap<String, Boolean>

        // With ten keys stored, the eleventh put removes keys[0] from both collections and then
        // appends. The size stays at ten.
        if (size >= 10) {
            map.remove(keys.removeAt(0))
        }

        keys.add(key)
        map[key] = value
    }

    /**
     * Resolves a Java classifier type to a simple type, or returns null when a type parameter
     * cannot be resolved. The attributes' flexibility chooses the bound being built: mapJavaType
     * passes 3 when it wants the lower bound and 2 when it wants the upper bound. When building
     * the upper bound, lowerBound carries the already-built lower bound. The classifier is either
     * a Java class, resolved through builtins or the class resolver, or a type parameter, resolved
     * through helper.
     */
    fun mapClassType(
        javaType: JavaClassifierTypeImpl,
        attributes: JavaTypeAttrs,
        lowerBound: ResolvedSimpleType?
    ): ResolvedSimpleType? {
        val context = this.owner as ResolverContext
        // When the upper bound is built, it reuses the lower bound's attributes, so both bounds
        // carry the same annotations. Otherwise the annotations are read lazily from the Java
        // type.
        val typeAttributes = lowerBound?.attributes()
            ?: attributesOf(LazyAnnotationSet(context, javaType, false))

        // A Java type whose classifier did not resolve fails here, naming its reflected type.
        val classifier = javaType.classifier
            ?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)

        val usage = attributes.usage
        val flexibility = attributes.flexibility
        val forAnnotationParameter = attributes.forAnnotationParameter
        val components = context.components as ResolverComponents

        val typeConstructor: TypeConstructorRef?
        if (classifier is JavaClassImpl) {
            val fqName = classifier.getFqName()
            var classDescriptor: ClassModel?

            if (forAnnotationParameter && fqName == JavaTypeNames.JAVA_LANG_CLASS) {
                val reflectionTypes = components.reflectionTypes
                val property = ReflectionTypeSet.properties[0]
                val name = SimpleName.identifier(com.bumptech.glide.c_2.i(property.name))
                val classifierModel = (reflectionTypes.scope.value as MemberScopeRef)
                    .findClassifier(name, LookupLocation.FROM_REFLECTION)
                classDescriptor = classifierModel as? ClassModel
                if (classDescriptor == null) {
                    classDescriptor = reflectionTypes.notFoundClasses.findOrCreateClass(
                        ClassIdentifier(BuiltinNames.REFLECT_PACKAGE, name),
                        listOf(1)
                    )
                }
            } else {
                // Java classes with Kotlin builtin counterparts map to the builtin, which starts
                // as the mutable collection class when a mutable form exists.
                classDescriptor = JavaToKotlinMapper.mapJavaToKotlin(fqName, components.module.builtIns)
                if (classDescriptor != null) {
                    val mutableToReadOnly = JavaToKotlinClassMap.mutableToReadOnly
                    if (mutableToReadOnly.containsKey(DescriptorNames.fqNameUnsafe(classDescriptor))) {
                        // When flexibility is 3 or usage is 1, the mutable class is always swapped
                        // for its read-only counterpart. Otherwise it is swapped only when the
                        // first type argument is a bounded wildcard whose reflected upper bounds
                        // are exactly Object, and the read-only class's first parameter has a
                        // variance other than 0 or 3.
                        if (flexibility != 3 && usage != 1) {
                            val wildcard = javaType.typeArguments().firstOrNull() as? JavaWildcardTypeImpl
                            if (wildcard != null && wildcard.bound() != null) {
                                val upperBounds = wildcard.reflectType.upperBounds
                                if (upperBounds.singleOrNull() == Any::class.java) {
                                    // containsKey was checked just above, so this lookup finds a
                                    // value; the throw is only reached if the map has no read-only
                                    // name for the class.
                                    val readOnlyFqName = mutableToReadOnly[DescriptorNames.fqNameUnsafe(classDescriptor)] as QualifiedName?
                                        ?: throw IllegalArgumentException("Given class $classDescriptor is not a read-only collection")
                                    val parameters = DescriptorBuiltIns.of(classDescriptor)
                                        .classByFqName(readOnlyFqName)
                                        .getTypeConstructor()
                                        .getParameters()
                                    val parameter = parameters.firstOrNull() as TypeParameterModel?
                                    if (parameter != null) {
                                        val variance = parameter.variance()
                                        if (variance != 0 && variance != 3) {
                                            classDescriptor = JavaToKotlinMapper.toReadOnly(classDescriptor)
                                        }
                                    }
                                }
                            }
                        } else {
                            classDescriptor = JavaToKotlinMapper.toReadOnly(classDescriptor)
                        }
                    }
                }
            }

            // Classes with no builtin mapping are resolved from the module's own declarations.
            if (classDescriptor == null) {
                val resolver = components.resolverHolder.resolver as ClassResolver
                classDescriptor = resolver.resolveClass(classifier)
            }

            // A class that cannot be resolved at all throws, whereas an unresolved type parameter
            // only returns null below.
            typeConstructor = classDescriptor?.getTypeConstructor()
                ?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
        } else {
            if (classifier !is JavaTypeParameterImpl) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            // Type parameters are resolved through helper, which must hold a TypeParameterResolver
            // when this path is used.
            typeConstructor = (this.helper as TypeParameterResolver).resolveTypeParameter(classifier)?.getTypeConstructor()
        }

        // Returning null lets mapJavaType replace the result with an unresolved-class error type.
        if (typeConstructor == null) {
            return null
        }

        // The lower bound (flexibility 3) is never nullable. Any other bound is nullable unless
        // the type is used in an annotation parameter or usage is 1.
        val makeNullable = if (flexibility == 3) {
            false
        } else {
            !forAnnotationParameter && usage != 1
        }

        // For a nullable, non-raw upper bound with the same constructor as the lower bound, the
        // lower bound made nullable is returned, and the arguments are not mapped a second time.
        if (lowerBound != null && lowerBound.getConstructor() == typeConstructor && !javaType.isRaw() && makeNullable) {
            return lowerBound.withNullability(true)
        }

        // A type counts as raw when Java declared it raw, or when it has no arguments but its
        // constructor has parameters; for example, a bare List with no type arguments is treated
        // as raw.
        val isRaw = javaType.isRaw() ||
            (javaType.typeArguments().isEmpty() && typeConstructor.getParameters().isNotEmpty())

        val parameters = typeConstructor.getParameters()
        // Raw types get one projection per constructor parameter. A parameter with a recursive
        // bound, such as T extends Comparable<T>, becomes a star projection. Any other parameter
        // gets a raw projection built from its erased upper bound.
        val arguments: List<TypeProjectionRef> = if (isRaw) {
            parameters.map { element ->
                val parameter = element as TypeParameterModel
                // visitedParameters records the parameters already on the path, so that cycles
                // between bounds end instead of recursing forever.
                if (hasRecursiveBounds(parameter, null, attributes.visitedParameters)) {
                    starProjectionOf(parameter, attributes)
                } else {
                    // The erased bound is only computed when it is first needed.
                    val erasedBound = LazyType(components.storageManager) {
                        (this.store as O1_2).getErasedUpperBound(parameter, attributes.copy(raw = javaType.isRaw()))
                    }
                    RawProjections.compute(
                        parameter,
                        attributes.copy(raw = javaType.isRaw()),
                        this.store as O1_2,
                        erasedBound
                    )
                }
            }
        } else if (parameters.size == javaType.typeArguments().size) {
            // When the argument count matches the parameter count, each argument is paired with
            // the parameter at the same index.
            javaType.typeArguments().withIndex().map { (index, argument) ->
                val parameter = parameters[index] as TypeParameterModel
                val argumentAttributes = toAttributes(2)
                if (argument is JavaWildcardTypeImpl) {
                    val bound = argument.bound()
                    val upperBounds = argument.reflectType.upperBounds
                    // For a Java wildcard, "? extends Number" reports upper bounds [Number] and
                    // gets variance 3, while "? super Integer" reports [Object] and gets variance
                    // 2.
                    val variance = if (upperBounds.singleOrNull() != Any::class.java) 3 else 2

                    // A bounded wildcard keeps its bound only when the parameter's variance is 1
                    // or equal to the wildcard's variance. Unbounded wildcards and mismatched
                    // variances become star projections.
                    if (bound != null && (parameter.variance() == 1 || variance == parameter.variance())) {
                        if (argument.bound() == null) {
                            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                        }

                        // The first nullability annotation written on the wildcard is moved onto
                        // the mapped bound type, so the nullability still applies after the
                        // wildcard itself is dropped.
                        val nullabilityAnnotation = LazyAnnotationSet(context, argument, false).firstOrNull { annotation ->
                            NullabilityAnnotations.FQ_NAMES.any { (annotation as AnnotationRef).annotationFqName() == it }
                        } as AnnotationRef?

                        var boundType = mapJavaType(bound, toAttributes(2))
                        if (nullabilityAnnotation != null) {
                            // The bound's own annotations are combined with that annotation; an
                            // empty result uses the shared empty set.
                            val annotations = boundType.getAnnotations() + nullabilityAnnotation
                            boundType = replaceAnnotations(
                                boundType,
                                if (annotations.isEmpty()) AnnotationSets.EMPTY else CompositeAnnotationSet(0, annotations)
                            )
                        }

                        createProjection(boundType, variance, parameter)
                    } else {
                        starProjectionOf(parameter, argumentAttributes)
                    }
                } else {
                    // A plain, non-wildcard argument is mapped recursively and wrapped with
                    // variance 1.
                    ProjectionValue(1, mapJavaType(argument, argumentAttributes))
                }
            }.toList()
        } else {
            // When the counts differ, every parameter gets an error type named after that
            // parameter. For example, two parameters with one argument give two error projections,
            // and the given argument is ignored.
            parameters.map { parameter ->
                ProjectionValue(
                    1,
                    ErrorTypes.create(
                        ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
                        (parameter as NamedDeclaration).getName().asString()
                    )
                )
            }.toList()
        }

        // The attributes, constructor, arguments and nullability chosen above are combined into
        // the final type.
        return TypeFactory.simpleType(typeAttributes, typeConstructor, arguments, makeNullable)
    }

    /**
     * The party with ordinal 0 logs in with only the token from the auth data; every other party
     * passes the whole auth data to the repository.
     */
    suspend fun loginWithThirdParty(party: ThirdParty, data: AuthData, argument: String): Result<AccountSession> {
        val repository = this.helper as UserRepository

        return when (party.ordinal) {
            0 -> repository.loginWithToken(data.token, party, argument)
            else -> repository.loginWithAuthData(party, data, argument)
        }
    }

    /**
     * Opt-out is sent through the same endpoint as disassociation, with the flag and channel
     * details in the payload.
     */
    suspend fun setOptOut(contactId: String, channelId: String, channelType: ChannelType, optOut: Boolean): Any? {
        val payload = jsonMapOf(
            "channel_id" to channelId,
            "channel_type" to channelType,
            "opt_out" to optOut
        )

        return disassociateChannel(contactId, payload)
    }

    /**
     * Targets are loaded on the IO dispatcher. A null targetId matches only a target whose id is
     * null. When no target matches, the result has no distance.
     */
    suspend fun lookupDistance(gameId: String, targetId: String?): GameResult {
        val repository = this.owner as ServiceRepository
        val targets = withContext(Dispatchers.IO) { repository.getTargets() }

        val target = targets.firstOrNull { it.id == targetId }

        return if (target != null) {
            val task = this.store as ViewHolderTask
            // The distance is formatted in the user's chosen unit type, and the formatter's pair
            // supplies both the display text and the unit.
            val distance = target.distance.toFloat()
            val type = (this.helper as UserRepository).distanceType()
            val formatted = (task.formatter as DistanceFormatter).format(distance, type)
            val text = formatted.first as String
            val unit = formatted.second as DistanceUnit

            GameResult(gameId, DistanceResult(target.label, text, unit))
        } else {
            GameResult(gameId, null)
        }
    }

    /**
     * A null gameId gives a null result for every mode. With a gameId, every mode other than
     * virtual golf and closest-to-pin gives a result with no payload.
     */
    suspend fun resolveCourse(gameId: String?, taldaBexData: VirtualGolfData?, targetId: String?, mode: GameMode): GameResult? {
        var result: GameResult? = null

        if (gameId != null) {
            result = when (mode) {
                GameMode.VIRTUAL_GOLF -> {
                    // Virtual golf without data still returns a result for the game, with a null
                    // payload.
                    if (taldaBexData != null) {
                        GameResult(gameId, VirtualGolfResult(taldaBexData))
                    } else {
                        GameResult(gameId, null)
                    }
                }
                GameMode.CLOSEST_TO_PIN -> {
                    lookupDistance(gameId, targetId)
                }
                else -> {
                    GameResult(gameId, null)
                }
            }
        }

        return result
    }

    /**
     * Takes the third-party route only when both party and data are present; otherwise it logs in
     * through the LoginService in owner.
     */
    suspend fun authenticate(party: ThirdParty?, data: AuthData?, argument: String): Result<AccountSession> {
        val result = if (data != null && party != null) {
            loginWithThirdParty(party, data, argument)
        } else {
            // runCatching turns any exception from the call, including a failed cast of owner,
            // into a failed Result instead of letting it propagate.
            runCatching {
                val service = this.owner as LoginService
                service.api.login(argument) as AccountSession
            }
        }

        if (result.isSuccess) {
            // The tracked provider is party whenever party is non-null, even when missing data
            // sent the login down the plain route. EmptyCallback is used only when party is null.
            val provider: LoginProvider = party ?: EmptyCallback
            (this.store as EventTracker).track(LoginEvent(provider))
        }

        return result
    }

    /**
     * Posts the payload to the contact's disassociate endpoint. The response handler returns
     * nothing, so the response's value carries no data; callers check its status.
     */
    suspend fun disassociateChannel(contactId: String, payload: JsonMapValue): Any? {
        val builder = (this.owner as RuntimeConfig).deviceUrl()
        builder.appendEncodedPath("api/contacts/disassociate/" + contactId)
        val url = builder.build()

        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "Content-Type" to "application/json"
        )

        val request = ApiRequest(url, "POST", ContactAuth(contactId), JsonRequestBody(payload), headers)
        UALog.d { "Disassociating channel $payload" }

        val response = (this.helper as DelegatingAdapter).execute(request) { _, _, _ -> }

        logResponse(response) { "Disassociating channel $payload finished with response: $response" }

        return response
    }

    /**
     * Asks the server which contact the channel belongs to. The request is authorised by the
     * channel, and on a 2xx status the raw body is returned as the value.
     */
    suspend fun identify(channelId: String, action: JsonMapValue): Any? {
        val config = this.owner as RuntimeConfig
        val builder = config.deviceUrl()
        builder.appendEncodedPath("api/contacts/identify/v2")
        val url = builder.build()

        // An unrecognised platform throws before any request is built or sent.
        val platform = platformName(config.platform())
        if (platform == "unknown") {
            throw ApiRequestException("Invalid platform")
        }

        val payload = jsonMapOf(
            "device_info" to jsonMapOf("device_type" to platform),
            "action" to action
        )
        val headers = mapOf("Accept" to "application/vnd.urbanairship+json; version=3;")

        val request = ApiRequest(url, "POST", ChannelAuth(channelId), JsonRequestBody(payload), headers)
        UALog.d { "Identifying contact for channel $channelId" }

        val response = (this.helper as DelegatingAdapter).execute(request) { status, _, body ->
            if (status in 200..299) body else null
        }

        logResponse(response) { "Identifying contact for channel $channelId finished with response: $response" }

        return response
    }

    /**
     * Posts to the channel resend endpoint with app-token authorisation. send is used without a
     * parser, so the caller gets the response as-is.
     */
    suspend fun resendContactInfo(payload: JsonMapValue): Any? {
        val builder = (this.owner as RuntimeConfig).deviceUrl()
        builder.appendEncodedPath("api/channels/resend")
        val url = builder.build()

        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "Content-Type" to "application/json"
        )

        val request = ApiRequest(url, "POST", AppTokenAuth, JsonRequestBody(payload), headers)
        UALog.d { "Resending $payload" }

        val response = (this.helper as DelegatingAdapter).send(request)

        logResponse(response) { "Resending $payload finished with response: $response" }

        return response
    }

    /**
     * Writes a value directly under the same lock that getOrCompute uses. A null value goes to the
     * persistent cache and a non-null value goes to the memory cache.
     */
    fun updateCache(keySource: CacheKeySource, options: CacheOptions, value: Any?) {
        val key = CacheKey(keySource)

        synchronized(this.store as CacheLock) {
            if (value == null) {
                (this.helper as PersistentCache).put(key, CacheEntry(null))
            } else {
                (this.owner as MemoryCache).put(key, CacheEntry(value))
            }
        }
    }

    /**
     * Registers a channel at the given URL and then links it to the contact. The second request
     * runs only if the first returned a channel id.
     */
    suspend fun resolveContact(contactId: String, url: Uri, payload: JsonMapValue, channelType: ChannelType): Any? {
        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "X-UA-Appkey" to (this.owner as RuntimeConfig).configOptions().appKey
        )

        val request = ApiRequest(url, "POST", AppTokenAuth, JsonRequestBody(payload), headers)
        UALog.d { "Registering $channelType channel" }

        val response = (this.helper as DelegatingAdapter).execute(request) { status, _, body ->
            if (status in 200..299 && body != null) {
                // On a 2xx status with a body, the value is the body's "channel_id" string;
                // otherwise the value is null.
                JsonValue.parseString(body).optMap().opt("channel_id").string
            } else {
                null
            }
        }

        logResponse(response) { "Registering $channelType channel finished with response: $response" }

        // Without a channel id, the registration response is copied with a null value and
        // returned, and no association is attempted. With an id such as "abc", the method returns
        // associateChannel's response instead.
        val channelId = response.value as String?
        if (channelId == null) {
            return ApiResponse<String?>(response.status, null, response.body, response.headers, response.exception)
        }

        return associateChannel(contactId, channelId, channelType)
    }

    /**
     * Ordinals 0, 1 and 2 map to "open", "sms" and "email"; any other ordinal throws.
     */
    suspend fun associateChannelType(channelId: String, channelType: ChannelType): Any? {
        val channelPair = "channel_id" to channelId
        val typeName = when (channelType.ordinal) {
            0 -> "open"
            1 -> "sms"
            2 -> "email"
            else -> throw NoWhenBranchMatchedException()
        }

        return resendContactInfo(jsonMapOf(channelPair, "channel_type" to typeName))
    }

    /**
     * Looks in the memory cache and then the persistent cache under the lock. On a miss it calls
     * compute outside the lock, because a suspending call may not run while a monitor is held. Two
     * callers that miss the same key can therefore both compute it, and the later write wins.
     */
    suspend fun getOrCompute(keySource: CacheKeySource, options: CacheOptions, compute: suspend () -> Any?): Any? {
        val key = CacheKey(keySource)

        synchronized(this.store as CacheLock) {
            val entry = (this.owner as MemoryCache).get(key) as CacheEntry?
                ?: (this.helper as PersistentCache).get(key) as CacheEntry?
            if (entry != null) {
                return entry.value
            }
        }

        val value = compute()

        // Null results are stored in the persistent cache and all other results in the memory
        // cache, the same split updateCache uses.
        synchronized(this.store as CacheLock) {
            if (value == null) {
                (this.helper as PersistentCache).put(key, CacheEntry(null))
            } else {
                (this.owner as MemoryCache).put(key, CacheEntry(value))
            }
        }

        return value
    }

    /**
     * Rejects null straight away, so a later build call does not report backendName as missing.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.owner = backendName
    }

    /**
     * Maps a Java array to a Kotlin array type. Outside annotation parameters the result is
     * flexible, with a nullable upper bound.
     */
    fun mapArrayType(arrayType: JavaArrayTypeImpl, attributes: JavaTypeAttrs, isVararg: Boolean): UnwrappedTypeRef {
        val componentType = arrayType.componentType
        val primitive = componentType as? JavaPrimitiveTypeImpl

        val primitiveKind = if (primitive != null) {
            val type = primitive.reflectType
            // A void component gives no primitive kind, so that array takes the object-array path
            // below.
            if (type != Void.TYPE) JvmPrimitive.forName(type.name).primitiveKind() else null
        } else {
            null
        }

        val context = this.owner as ResolverContext
        val annotations = LazyAnnotationSet(context, arrayType, true)
        val components = context.components as ResolverComponents
        val forAnnotationParameter = attributes.forAnnotationParameter

        // A primitive component such as int gives the builtin primitive array type, carrying both
        // the builtin's annotations and the ones read from the Java array.
        if (primitiveKind != null) {
            val arrayKotlinType = components.module.builtIns.primitiveArrayType(primitiveKind)
            val annotated = replaceAnnotations(
                arrayKotlinType,
                CompositeAnnotationSet(arrayOf<AnnotationSet>(arrayKotlinType.getAnnotations(), annotations))
            )
            val simpleType = annotated as ResolvedSimpleType
            return if (!forAnnotationParameter) TypeFactory.flexibleType(simpleType, simpleType.withNullability(true)) else simpleType
        }

        // Object components are mapped recursively before the array type is built.
        val elementType = mapJavaType(componentType, toAttributes(2, forAnnotationParameter))

        if (forAnnotationParameter) {
            // In an annotation parameter a vararg array is built with 3 as the first argument, and
            // any other array with 1.
            return components.module.builtIns.arrayType(if (isVararg) 3 else 1, elementType, annotations)
        }

        // The lower bound uses 1 and the upper bound uses 3 made nullable.
        return TypeFactory.flexibleType(
            components.module.builtIns.arrayType(1, elementType, annotations),
            components.module.builtIns.arrayType(3, elementType, annotations).withNullability(true)
        )
    }

    /**
     * Dispatches on the kind of Java type, and is the recursive entry point used by the class and
     * array mappers. A null type maps to the default bound type; any other unknown kind throws.
     */
    fun mapJavaType(javaType: JavaTypeModel?, attributes: JavaTypeAttrs): ResolvedType {
        val context = this.owner as ResolverContext
        val components = context.components as ResolverComponents

        val result: ResolvedType
        if (javaType is JavaPrimitiveTypeImpl) {
            val type = javaType.reflectType
            val primitiveKind = if (type != Void.TYPE) JvmPrimitive.forName(type.name).primitiveKind() else null

            result = if (primitiveKind != null) {
                components.module.builtIns.primitiveType(primitiveKind)
            } else {
                // A primitive with no kind, which is void, maps to the unit type.
                components.module.builtIns.unitType()
            }
        } else if (javaType is JavaClassifierTypeImpl) {
            val useFlexible = !attributes.forAnnotationParameter && attributes.usage != 1
            val isRaw = javaType.isRaw()
            val errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS
            val reflectType = javaType.reflectType

            // Only non-raw types that are used in an annotation parameter or with usage 1 get a
            // single, non-flexible type.
            if (!isRaw && !useFlexible) {
                result = mapClassType(javaType, attributes, null)
                    ?: ErrorTypes.create(errorKind, reflectType.toString())
            } else {
                // The lower bound is built first because the upper-bound call receives it, so it
                // can reuse the lower bound's attributes and constructor.
                val lower = mapClassType(javaType, attributes.withFlexibility(3), null)
                // If either bound cannot be resolved, the whole type becomes an unresolved-class
                // error type named after the reflected Java type.
                result = if (lower == null) {
                    ErrorTypes.create(errorKind, reflectType.toString())
                } else {
                    val upper = mapClassType(javaType, attributes.withFlexibility(2), lower)
                    if (upper == null) {
                        ErrorTypes.create(errorKind, reflectType.toString())
                    } else if (isRaw) {
                        // Raw types get their own flexible-type class so they can be told apart
                        // from ordinary flexible types.
                        RawFlexibleType(lower, upper)
                    } else {
                        TypeFactory.flexibleType(lower, upper)
                    }
                }
            }
        } else if (javaType is JavaArrayTypeImpl) {
            result = mapArrayType(javaType, attributes, false)
        } else if (javaType is JavaWildcardTypeImpl) {
            val bound = javaType.bound()
            result = if (bound != null) {
                // A bounded wildcard maps to its bound; for example, "? extends Number" maps like
                // Number.
                mapJavaType(bound, attributes)
            } else {
                components.module.builtIns.defaultBoundType()
            }
        } else {
            if (javaType != null) {
                throw UnsupportedOperationException("Unsupported type: $javaType")
            }
            result = components.module.builtIns.defaultBoundType()
        }

        return result
    }

    /**
     * Posts tag, attribute and subscription-list changes for a contact. Every section that is null
     * or empty is sent as null.
     */
    suspend fun updateContact(
        contactId: String,
        tagGroupMutations: List<TagMutation>?,
        attributeMutations: List<*>?,
        subscriptionListMutations: List<*>?
    ): Any? {
        val config = this.owner as RuntimeConfig
        val builder = config.deviceUrl()
        builder.appendEncodedPath("api/contacts/" + contactId)
        val url = builder.build()

        val tags = if (tagGroupMutations != null) {
            val addTags = LinkedHashMap<String, MutableSet<String>>()
            val removeTags = LinkedHashMap<String, MutableSet<String>>()
            val setTags = LinkedHashMap<String, MutableSet<String>>()

            // Tag mutations are merged per group across all the mutations, in order. For example,
            // adding "a" and then "b" to group g gives add = {g: [a, b]}, and a repeated tag is
            // kept once.
            for (mutation in tagGroupMutations) {
                for ((group, groupTags) in mutation.addTags) {
                    addTags.getOrPut(group) { LinkedHashSet() }.addAll(groupTags)
                }
                for ((group, groupTags) in mutation.removeTags) {
                    removeTags.getOrPut(group) { LinkedHashSet() }.addAll(groupTags)
                }
                for ((group, groupTags) in mutation.setTags) {
                    setTags.getOrPut(group) { LinkedHashSet() }.addAll(groupTags)
                }
            }

            // When every tag section is empty after merging, the whole tags entry is null. A
            // section that is empty on its own is also null.
            if (addTags.isNotEmpty() || removeTags.isNotEmpty() || setTags.isNotEmpty()) {
                jsonMapOf(
                    "add" to (if (addTags.isEmpty()) null else addTags),
                    "remove" to (if (removeTags.isEmpty()) null else removeTags),
                    "set" to (if (setTags.isEmpty()) null else setTags)
                )
            } else {
                null
            }
        } else {
            null
        }

        val payload = jsonMapOf(
            "tags" to tags,
            "attributes" to attributeMutations?.takeIf { it.isNotEmpty() },
            "subscription_lists" to subscriptionListMutations?.takeIf { it.isNotEmpty() }
        )

        val headers = mapOf(
            "Accept" to "application/vnd.urbanairship+json; version=3;",
            "X-UA-Appkey" to (this.owner as RuntimeConfig).configOptions().appKey
        )

        val request = ApiRequest(url, "POST", ContactAuth(contactId), JsonRequestBody(payload), headers)
        UALog.d { "Updating contact $contactId" }

        val response = (this.helper as DelegatingAdapter).send(request)

        logResponse(response) { "Updating contact $contactId finished with response: $response" }

        return response
    }

    /**
     * Answers from the cache when the combined key is present. Otherwise it asks the remote client
     * and stores the answer, keeping at most ten answers through putCached.
     */
    suspend fun resolveFlag(subject: String, scope: String): Boolean {
        val key = scope + subject

        val cached = (this.store as LinkedHashMap<String, Boolean>)[key]
        if (cached != null) {
            return cached
        }

        val result = (this.owner as RemoteCheckClient).check(subject, scope)
        putCached(key, result)
        return result
    }

    /**
     * Builds a new ContextFactory on every call from the Context, TimeSource and ElapsedTimeSource
     * held in the slots.
     */
    override fun get(): Any {
        val elapsed = this.helper as ElapsedTimeSource
        return ContextFactory(this.owner as Context, this.store as TimeSource, elapsed)
    }

    /**
     * Records the result of a single upload. It logs the outcome, schedules a status write for the
     * row, and then publishes the result to whatever thread is waiting on helper. It must run on
     * the measurement worker thread.
     */
    override fun onUploadComplete(status: Int, exception: IOException?, body: ByteArray?) {
        val service = this.owner as MeasurementService
        val uploadResult = this.helper as AtomicReference<Boolean>
        val upload = this.store as PendingUpload

        service.checkOnWorkerThread()

        // Statuses 200, 204 and 304 count as success only when no exception was reported; for
        // example, 200 together with an IOException is a failure.
        val success = (status == 200 || status == 204 || status == 304) && exception == null

        if (success) {
            service.log().verbose.logWithValue(upload.rowId, "[sgtm] Upload succeeded for row_id")
        } else {
            service.log().warn.logWithArgs("[sgtm] Upload failed for row_id. response, exception", upload.rowId, status, exception)
        }

        val storage = (service.host as MeasurementHost).storage()
        // The status is stored as 1 for success and 2 for failure, together with the row id and
        // timestamp of the upload.
        val uploadStatus = UploadStatus(upload.rowId, upload.timestamp, if (success) 1 else 2)

        // The storage must be on its worker thread and initialised before its metadata is read and
        // a task is scheduled on it.
        storage.checkOnWorkerThread()
        storage.checkInitialized()
        val metadata = storage.metadata(true)

        val task = StatusUpdateTask(17)
        task.storage = storage
        task.metadata = metadata
        task.status = uploadStatus
        storage.schedule(task)

        service.log().verbose.logWithValues(
            upload.rowId,
            if (success) "SUCCESS" else "FAILURE",
            "[sgtm] Updated status for row_id"
        )

        // The value is set and waiters are notified while the reference's own monitor is held, so
        // a thread waiting on that monitor sees the result when it wakes.
        synchronized(uploadResult) {
            uploadResult.set(success)
            (uploadResult as Object).notifyAll()
        }
    }
}
