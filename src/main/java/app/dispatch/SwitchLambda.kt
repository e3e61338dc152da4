/*
 * Packs many unrelated zero-argument actions into one function object. The primary constructor
 * stores two untyped operands and an opcode, and invoke branches on the opcode, casts the operands
 * to the types that branch expects and returns its result. The two secondary constructors fix the
 * opcode for two call shapes, 6 and 9. The branches cover hash-slot iteration, declaration and
 * type resolution, view setup and teardown, settings wiring and log-message text. If the operands
 * do not match the opcode, the failure shows up only when invoke runs, as a ClassCastException.
 */
package app.dispatch

import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.dralatia.library.view.bravalor.AllClubsFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.automation.message.Schedule
import app.automation.message.ScheduleHolder
import app.automation.message.ScheduleListener
import app.automation.message.Scheduler
import app.automation.message.Trigger2
import app.base.Annotated
import app.base.NoWhenBranchException
import app.clubs.ui.TextChangeWatcher
import app.collections.MapHolder
import app.common.CollectionFactory
import app.components.Components
import app.components.ParameterResolver
import app.config.Source
import app.coroutine2.Holder
import app.coroutine2.Listener
import app.declarations.Container
import app.declarations.ContainerDeclaration
import app.declarations.DeclarationLookup
import app.declarations.FunctionDeclaration
import app.decoded.HolderHost
import app.decoding.Owner
import app.decoding.PairHolder
import app.decoding.Resolver
import app.errors.NotResolvedException
import app.execution.Step
import app.factories.ClassStubFactory
import app.fallback.ClassFactorySettings
import app.fallback.ConstraintChecker
import app.fallback.Module
import app.fallback.SettingsSupplier
import app.fallback.SyntheticMemberScope
import app.images.ScaledImageView
import app.impl.Clazz
import app.impl.Desc
import app.impl.FunctionImpl
import app.impl.LoadedParam
import app.impl.SyntheticClass
import app.items.Item2
import app.lazyclasses.Holder2
import app.lookup.Value
import app.markers.TypeMarker
import app.naming.Identifier
import app.nodes.Bridge
import app.nodes.Event
import app.presentation.Pager
import app.presentation.Target
import app.projections.Projection
import app.projections.Variance
import app.refining.RefinementHolder
import app.refining.Refiner
import app.rendering.EntryRenderer
import app.resolving.Config
import app.runtime.Descriptor
import app.runtime.ReflectedType
import app.runtime.Render
import app.runtime.SignatureMapper
import app.runtime.TypeComputation
import app.schema.Key
import app.schema.Type
import app.screens.MediaContainerView
import app.state.PagerSnapshot
import app.storage.Storage
import app.support.EnumOrdinals
import app.triggers.Trigger
import app.types.ArgumentProjection
import app.types.Item
import app.types.OwnerType
import app.types.Provider
import app.types.TypeNode
import app.ui.style.ImageFetcher
import app.ui.style.TextChangeWatcher as StyleTextChangeWatcher

/**
 * Runs one of several small actions; [opcode] selects which one [invoke] performs.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val opcode: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(0), () -> Any?
{
    // The flag is not used.
    constructor(first: Listener, second: Holder, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(first, 6, second)
    /**
     * Opcode 9 expects the computation to be a Lambda instance, so any other function type fails
     * the cast here, at construction.
     */
    constructor(first: ReflectedType, computation: () -> Any?) : this(first, 9, computation as Lambda<*>)

    /**
     * Every call reads both operands again and caches nothing between invocations, so repeated
     * calls repeat the work and the side effects.
     */
    override fun invoke(): Any? = when (opcode) {
        0 -> {
            val source = first as MapHolder
            val elements = source.elements
            val metadata = source.metadata
            // Each Long in metadata packs eight one-byte slot markers, and lastIndex is the last
            // group scanned. The final Long is therefore never read, and an array of fewer than
            // two Longs visits nothing.
            val lastIndex = metadata.size - 2
            // Visits every occupied slot, one group of eight slots at a time.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Groups that fail this whole-word test are skipped without examining their
                    // eight markers.
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For i below lastIndex, i - lastIndex is negative, its inverse is
                        // non-negative and ushr 31 gives 0, so count is 8. At i == lastIndex the
                        // inverse of 0 is -1, ushr 31 gives 1 and count is 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // The low byte is the current slot's marker, and a value under 128
                            // (high bit clear) marks an occupied slot.
                            if ((0xffL and slot) < 128L) {
                                // Slot j of group i sits at element index i*8 + j; for example,
                                // group 1, slot 2 is element 10.
                                val element = elements[(i shl 3) + j]
                                (second as Visitor).visit(element)
                            }
                            // The arithmetic shift brings the next slot's marker into the low
                            // byte.
                            slot = slot shr 8
                        }
                        // Only the final group yields a count under 8, so this break ends the scan
                        // right after it.
                        if (count != 8) {
                            break
                        }
                    }
                    // This check is needed because a skipped final group never reaches the count
                    // check above.
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // The visitor's side effects are the branch's only output.
            Unit
        }
        1 -> {
            // The context supplies both the loader and the table the constant is read against,
            // while the key comes from the second operand.
            val context = (first as PairHolder).context
            val resolver = context.components as Resolver
            val key = second as Key
            val value = context.table as Value
            resolver.loader.loadConstant(key, value)
        }
        2 -> {
            val holder = first as HolderHost
            val loader = (holder.context.components as Resolver).loader
            val type = second as Type
            // toList builds a new list, so the caller gets a List whatever collection loadAll
            // returns.
            val items = loader.loadAll(holder.container, type)
            items.toList()
        }
        3 -> {
            val provider = second as Provider
            // The provider's computation runs on every invoke, and its result must be a TypeMarker
            // before the refiner receives it.
            val block = provider.computation as () -> Any?
            val result = block() as TypeMarker
            (first as Refiner).refineType(result) as TypeNode
        }
        4 -> {
            val holder = first as RefinementHolder
            // Reading value forces the lazy supertypes; a null list counts as empty, and the
            // branch then returns an empty list.
            val list = (holder.supertypes as Lazy<*>).value as List<*>?
            (list ?: emptyList<Any?>()).map { item ->
                (item as Item).resolve(second as Refiner)
            }
        }
        5 -> {
            val fragment = first as AllClubsFragment
            val lazyOwner = second as Lazy<*>
            // This forces the lazy owner. If the owner supplies its own default factory, that
            // factory wins; otherwise the fragment's factory is returned.
            val owner = lazyOwner.value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
        6 -> {
            // This branch is reached through the three-argument constructor, which always selects
            // opcode 6.
            val holder = second as Holder
            (first as Listener).handle(holder)
            Unit
        }
        7 -> {
            // A non-null page takes precedence, and the pager's current snapshot is read for its
            // identifier only when page is null.
            val page = first as Int?
            if (page != null) {
                "Cleared all automated actions! For page: '$page'"
            } else {
                "Cleared all automated actions! For pager: '${((second as Pager).state.snapshots.value as PagerSnapshot).identifier}'"
            }
        }
        8 -> {
            val descriptor = first as Descriptor
            val klass = descriptor.container
            val name = second as String
            val jvmSignature = descriptor.signature

            // The name <init> selects constructors, and any other name is looked up as a function
            // identifier.
            val all: Iterable<*> = if (name == "<init>") {
                klass.constructors().toList()
            } else {
                klass.functions(Identifier.of(name))
            }
            // A candidate matches only when its mapped JVM signature text equals the descriptor's
            // signature exactly.
            val search = all.filter { SignatureMapper.map(it as FunctionDeclaration).asText() == jvmSignature }
            // Both zero matches and several matches throw, so overloads must differ in signature
            // text to be resolved.
            if (search.size != 1) {
                val resolution = all.joinToString("\n", transform = Render.DEFAULT)
                // With no candidates the message ends in "no members found"; otherwise each
                // candidate is rendered on its own line.
                val formatted = (if (resolution.isEmpty()) " no members found" else "\n" + resolution)
                throw NotResolvedException("Function '" + name + "' (JVM signature: " + jvmSignature + ") not resolved in " + klass + ":" + formatted)
            }
            search.single() as FunctionDeclaration
        }
        9 -> {
            val projections = first as ReflectedType
            val arguments = projections.type.arguments()
            if (arguments.isEmpty()) {
                emptyList<Any?>()
            } else {
                // One lazy value is shared by every argument's owner. PUBLICATION mode lets
                // concurrent threads compute it but keeps only the first published value.
                val member = lazy(LazyThreadSafetyMode.PUBLICATION, TypeComputation(projections, 0))
                arguments.mapIndexed { index, item ->
                    val projection = item as ArgumentProjection
                    // Star projections carry no type, so they map straight to STAR without
                    // building a ReflectedType.
                    if (projection.isStarProjection) {
                        Projection.STAR
                    } else {
                        // A null second operand leaves the argument without an owner, so no index
                        // or shared lazy value is attached to it.
                        val statement = ReflectedType(
                            projection.type,
                            if (second != null) Owner(projections, index, member) else null
                        )
                        // Maps the projection kind to its variance.
                        when (EnumOrdinals.of(projection.projectionKind)) {
                            // Ordinals 0, 1 and 2 map to invariant, in and out, and any other
                            // ordinal throws.
                            0 -> Projection(Variance.INVARIANT, statement)
                            1 -> Projection(Variance.IN, statement)
                            2 -> Projection(Variance.OUT, statement)
                            else -> throw NoWhenBranchException(0)
                        }
                    }
                }
            }
        }
        10 -> {
            val builder = StringBuilder()
            builder.append('@')
            // canonicalName is null for local and anonymous classes, and in that case the text
            // null is appended.
            builder.append((first as Class<*>).canonicalName)
            (second as Map<*, *>).entries.joinTo(builder, ", ", "(", ")", transform = EntryRenderer.DEFAULT)
            // An empty map still produces the parentheses, for example @pkg.Name().
            builder.toString()
        }
        11 -> {
            val receiver = first as Bridge
            // The handler is read at call time, so it is whatever onEvent holds when invoke runs.
            val handler = receiver.onEvent
            val event = second as Event
            handler(event)
            Unit
        }
        12 -> {
            val editText = first as EditText
            // This branch clears the focus and editor-action listeners as well as the style
            // watcher, while opcode 13 removes only its own watcher.
            editText.onFocusChangeListener = null
            editText.setOnEditorActionListener(null)
            editText.removeTextChangedListener(second as StyleTextChangeWatcher)
        }
        13 -> {
            (first as EditText).removeTextChangedListener(second as TextChangeWatcher)
        }
        14 -> {
            val decl = second as Source
            val value = decl.snapshot()
            // Writing element makes the snapshot visible to every holder of the same ObjectRef,
            // and the branch returns Unit.
            val ref = first as Ref.ObjectRef<Any?>
            ref.element = value
            Unit
        }
        15 -> {
            val anchor = first as MediaContainerView
            val context = anchor.context
            ScaledImageView(context).apply {
                val target = second as Target
                id = target.viewId
                // -1 is MATCH_PARENT, so the image view fills its frame in both directions.
                layoutParams = FrameLayout.LayoutParams(-1, -1)
                adjustViewBounds = true
                setPadding(0, 0, 0, 0)
                // Loading starts only when the target resolves a non-null source. Otherwise the
                // view is returned without an image, with its id and layout already set.
                target.resolveSource(this.context)?.let { source ->
                    ImageFetcher.load(source, Apply(24, this))
                }
            }
        }
        16 -> {
            val settings = first as ClassFactorySettings
            val containerFactory = settings.containerFactory
            val module = settings.module
            // The settings' factory builds the container from the module, so each invoke creates a
            // new container and a new class.
            val container = containerFactory(module) as ContainerDeclaration
            val name = ClassFactorySettings.CLASS_NAME
            // The module's default supertype becomes the class's only supertype.
            val supertypes = CollectionFactory.of(module.typeSource.defaultSupertype()) as Collection<*>
            val storage = second as Storage
            val syntheticClass = SyntheticClass(container, name, 4, 2, supertypes, storage)
            // The member scope uses the same storage as the class and takes the class itself, so
            // it is created only after the class exists.
            syntheticClass.initialize(SyntheticMemberScope(storage, syntheticClass), emptySet<Any?>(), null)
            syntheticClass
        }
        17 -> {
            val builtIns = first as Module
            val module = builtIns.builtInsModule
            val supplier = SettingsSupplier(0, builtIns)
            // The checker gets the built-ins module, the storage from the second operand and a
            // supplier that wraps the same Module.
            ConstraintChecker(module, second as Storage, supplier)
        }
        18 -> {
            val checker = first as ConstraintChecker
            val module = checker.settings().module
            val classId = ClassFactorySettings.CLASS_ID
            val settingsModule = checker.settings().module
            // Resolution uses a stub factory built from the same storage and settings module, and
            // the resolved class's default type is returned.
            DeclarationLookup.resolve(module, classId, ClassStubFactory(second as Storage, settingsModule)).defaultType()
        }
        19 -> {
            val holder = first as Holder2
            val context = holder.context
            val components = context.components as Components
            // Every field is passed by position, so this argument order must follow the Components
            // constructor's parameter order.
            val copy = Components(
                components.storage,
                components.finder,
                components.binaryFinder,
                components.reader,
                components.propagator,
                components.reporter,
                components.cache,
                components.initializer,
                components.conversions,
                components.sourceFactory,
                components.moduleResolver,
                components.partProvider,
                components.loopChecker,
                components.module,
                components.reflectionTypes,
                components.annotationSupport,
                components.typeCheck,
                components.settings,
                components.resolverSettings,
                components.refinement,
                components.enhancement,
                components.secondaryResolver
            )
            // Only the components are replaced; the parameter resolver and lazy settings come from
            // the existing context.
            val config = Config(copy, context.parameterResolver as ParameterResolver, context.lazySettings as Lazy<*>)
            val containingDeclaration = holder.containingDeclaration
            // The new holder keeps the old containing declaration and origin but takes its
            // container from the second operand.
            Holder2(config, containingDeclaration, holder.origin, second as Container)
        }
        // Opcodes 20 and 21 build the same message, and both operands appear through their
        // toString.
        20 -> {
            "Permission " + first + " request result: " + second
        }
        21 -> {
            "Permission " + first + " request result: " + second
        }
        22 -> {
            val item = second as Item2
            (first as Trigger).submit(item)
            Unit
        }
        // The result of remove is ignored, and Unit is returned either way.
        23 -> {
            (first as Scheduler).registry.listeners.remove(second as ScheduleListener)
            Unit
        }
        24 -> {
            val clazz = first as Clazz
            // The second operand is cast to Desc, Annotated and FunctionImpl, so it must be all
            // three at once.
            val underlyingConstructorDescriptor = second as Desc
            val annotations = (underlyingConstructorDescriptor as Annotated).getAnnotations()
            val underlying = second as FunctionImpl
            val kind = underlying.kind
            val typeAliasDescriptor = clazz.typeAlias
            val source = typeAliasDescriptor.source
            // The constructor object is built before the class-descriptor check, so it is thrown
            // away when the branch returns null.
            val constructor = Clazz(clazz.storage, clazz.typeAlias, underlyingConstructorDescriptor, clazz, annotations, kind, source)
            // A type alias without a class descriptor gives no substitutor, and the whole branch
            // then yields null.
            val substitutor = if (typeAliasDescriptor.classDescriptor == null) {
                null
            } else {
                OwnerType.create(typeAliasDescriptor.underlyingType)
            }
            if (substitutor == null) {
                null
            } else {
                // The underlying constructor's dispatch and context receivers are rewritten
                // through the substitutor, and a missing dispatch receiver stays null.
                val dispatchReceiver = underlying.dispatchReceiver?.substitute(substitutor)
                val contextReceivers = underlying.contextReceiverParameters.map { parameter ->
                    (parameter as LoadedParam).substitute(substitutor)
                }
                // The return type comes from the clazz operand and must be non-null, because the
                // !! throws otherwise.
                constructor.initialize(
                    null,
                    dispatchReceiver,
                    contextReceivers,
                    typeAliasDescriptor.declaredParameters,
                    clazz.typeParameters,
                    clazz.returnType!!,
                    1,
                    typeAliasDescriptor.visibility
                )
                constructor
            }
        }
        // Opcodes 25 through 28 only format log text from their operands and have no side effects.
        25 -> {
            "Executing result " + (first as Step).result.id + " " + second
        }
        26 -> {
            "Preparing schedule " + first + " result: " + second
        }
        // Both ids are read from the operands, so first must be a Schedule and second a
        // ScheduleHolder.
        27 -> {
            "\u26a0\ufe0f Message did not pass validation: ${(first as Schedule).message.id} - skipping(${(second as ScheduleHolder).scheduleId})."
        }
        // After this case, every remaining opcode, including negative ones, falls through to the
        // trigger-failure message.
        28 -> {
            "Deferred result ${(first as ScheduleHolder).scheduleId} $second"
        }
        else -> {
            "Failed to get trigger for schedule ${(first as ScheduleHolder).scheduleId} trigger ${(second as Trigger2).id}"
        }
    }
}
