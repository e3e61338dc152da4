/*
 * Packs many unrelated single-argument callbacks into one Lambda subclass: the integer kind picks
 * a branch of invoke, and captured supplies the object that branch casts and works on. Each branch
 * casts input and captured to the types it expects, so a kind paired with the wrong captured value
 * or argument fails with ClassCastException when invoked. Branches cover reflection over declared
 * class members, type-argument mapping, layout and drawing callbacks, scroll deltas and list
 * merging. Any kind outside 0 through 28 falls to the final clamping branch.
 */
package app.functions2

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is chosen by [kind]; [captured] is the value that variant works on.
 */
class SwitchLambda(val kind: Int, val captured: Any?) : Lambda<Any?>(1), Eg.k_2 {

    /**
     * Only descriptor is kept, as captured under kind 7; owner, refiner and data are accepted but
     * not stored.
     */
    constructor(descriptor: Tg.e_2?, owner: hh.d_2?, refiner: Ih.C_2?, data: hh.a_2?) : this(7, descriptor)

    /**
     * Branches that exist only for their side effects return the unit value read on entry; the
     * others return a computed object, a Boolean or null.
     */
    override fun invoke(input: Any?): Any? {
        val unit = rg.C_2.a
        when (kind) {
            0 -> {
                val annotation = input as Zg.d_2
                val context = captured as fh.d_2
                // Passes the annotation with two fields of the captured context to a static helper
                // and returns its result unchanged.
                return dh.c_2.b(annotation, context.a, context.c)
            }
            1 -> {
                val typeParameter = input as Zg.B_2
                val resolver = captured as C.a_2
                // The type parameter's position comes from the resolver's map, and a parameter
                // missing from that map yields null instead of a descriptor.
                val index = (resolver.e as LinkedHashMap<Any?, Any?>)[typeParameter] as Int?
                if (index == null) {
                    return null
                }
                val outer = resolver.b as u5.b_2
                val inner = u5.b_2(outer.c as fh.a_2, resolver, outer.b as rg.i)
                val owner = resolver.d as Tg.k_2
                val annotated = app.ui5.J6_2.b(inner, owner.annotations)
                // The stored index is offset by resolver.c, e.g. with c = 2 and a map entry of 1
                // the new object gets index 3.
                return gh.D_2(annotated, typeParameter, resolver.c + index, owner)
            }
            2 -> {
                (captured as o0.i0_2).invoke()
                return unit
            }
            3 -> {
                (captured as g0.l0_2).E0.r = input as j1.r_2
                return unit
            }
            4 -> {
                val offset = (input as S0.c_2).a
                val state = captured as g0.u0
                return S0.c_2(g0.u0.a(state, state.h, offset, state.g))
            }
            5 -> {
                val member = input as Zg.w_2
                val filter = (captured as gh.a_2).b as Eg.k_2
                // Members rejected by the wrapped filter are dropped before any reflection is
                // done.
                if (!(filter.invoke(member) as Boolean)) {
                    return false
                }
                // Object's own methods redeclared on an interface are left out.
                var isObjectMethod = false
                // Only interface declarations are checked, so a toString or hashCode declared on a
                // class is always kept.
                if ((member.b() as Method).declaringClass.isInterface) {
                    // toString and hashCode count only with an empty parameter list; equals counts
                    // only when the value taken from its parameters is a class type named
                    // java.lang.Object, so an equals(String) overload is kept.
                    isObjectMethod = when (member.c().b()) {
                        "toString", "hashCode" -> member.g().isEmpty()
                        "equals" -> {
                            val parameterType = (sg.m_2.j0(member.g()) as Zg.C_2?)?.a
                            val javaType = (parameterType as? Zg.p_2)?.b
                            javaType is Zg.n_2 && javaType.c().b() == "java.lang.Object"
                        }
                        else -> false
                    }
                }
                // True keeps the member, e.g. an interface method named size passes while an
                // interface toString() is filtered out.
                return !isObjectMethod
            }
            6 -> {
                val scope = captured as gh.i
                // Builds a new object from fields of the captured scope, passing whether scope.i
                // is non-null as a Boolean.
                return gh.n_2(scope.j, scope, scope.h, scope.i != null, scope.q)
            }
            7 -> {
                val classDescriptor = captured as Tg.e_2?
                if (classDescriptor != null) {
                    // A null descriptor, which the secondary constructor allows, skips the call;
                    // this branch always returns null.
                    yh.d_2.f(classDescriptor)
                }
                return null
            }
            8 -> {
                val source = captured as ze.s_2
                val first = ArrayList<Any?>()
                val second = ArrayList<Any?>()
                val third = ArrayList<Any?>()
                // Concatenates each entry's three optional lists in entry order; null parts are
                // skipped.
                for (entry in source.r() as List<if_.t_2>) {
                    val firstPart = entry.a
                    if (firstPart != null) {
                        first.addAll(firstPart)
                    }
                    val secondPart = entry.b
                    if (secondPart != null) {
                        second.addAll(secondPart)
                    }
                    val thirdPart = entry.c
                    if (thirdPart != null) {
                        third.addAll(thirdPart)
                    }
                }
                // An empty collection is passed as null, e.g. if no entry has a second list the
                // middle argument is null rather than an empty list.
                return Ue.j_2(
                    if (first.isEmpty()) null else first,
                    if (second.isEmpty()) null else second,
                    if (third.isEmpty()) null else third
                )
            }
            9 -> {
                // The amount is negated on entry and the consumed amount negated again on return,
                // so the caller sees its own sign.
                var delta = -(input as Number).toFloat()
                val state = captured as j0.w_2
                var consumed = 0f
                // Negative deltas require state.c() and positive ones state.a(); if the needed
                // check fails nothing is consumed and 0 is returned. A zero delta passes both
                // checks.
                if ((!(delta < 0f) || state.c()) && (!(delta > 0f) || state.a())) {
                    // The accumulator must start within half a unit of zero; a larger leftover
                    // makes the call throw IllegalStateException.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + state.h)
                    }
                    state.h += delta
                    // Only once the accumulated amount exceeds half a unit is it rounded and
                    // applied, e.g. 0.3 just stays for the next call while -2.6 rounds to -3.
                    if (Math.abs(state.h) > 0.5f) {
                        val info = state.f.value as j0.o_2
                        val pending = state.h
                        val rounded = Math.round(pending)
                        val previous = state.c
                        val canScroll = info.a(rounded, !state.b)
                        // When a previous object exists it must also accept the rounded amount;
                        // otherwise the result of info.a alone decides.
                        if (if (canScroll && previous != null) previous.a(rounded, true) else canScroll) {
                            state.f(info, state.b, true)
                            state.v.value = unit
                            state.h(pending - state.h, info)
                        } else {
                            // On refusal the optional k object is notified and the remainder is
                            // passed to state.h with state.g() instead of info.
                            state.k?.k()
                            state.h(pending - state.h, state.g())
                        }
                    }
                    // Anything still above half a unit counts as not consumed: with delta -3 and
                    // -1 left in the accumulator, delta becomes -2, the accumulator is cleared and
                    // the caller gets 2.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0f
                    }
                    consumed = delta
                }
                return -consumed
            }
            10 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as j1.X_2
                val owner = captured as j1.D_2
                // A key whose index lies from 0 up to owner.e exclusive is left alone and false
                // returned; otherwise value.a() runs and true is returned, e.g. with owner.e = 3
                // index 2 is left alone while 3 or -1 act.
                val index = owner.m.k(key)
                if (index >= 0 && index < owner.e) {
                    return false
                }
                value.a()
                return true
            }
            11 -> {
                val argument = input as jh.a_2
                val resolver = captured as P7.a_2
                val typeSystem = Jh.m_2.a
                val type = argument.a
                // With resolver.b set, a type whose g form is an hh.f_2 is skipped by returning
                // null.
                if (resolver.b) {
                    val simpleType = if (type != null) Jh.g_2.g(type) else null
                    if (simpleType is hh.f_2) {
                        return null
                    }
                }
                if (type == null) {
                    return null
                }
                // A null type, or one for which the type system gives no constructor, yields null.
                val constructor = typeSystem.N(type) ?: return null
                val parameters: Iterable<*> = constructor.parameters
                // Only Ih.y_2 types are handled; any other type throws IllegalArgumentException
                // naming the type and its class.
                if (type !is Ih.y_2) {
                    val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(type).append(", ")
                    throw IllegalArgumentException(
                        h9.a_2.j(kotlin.jvm.internal.x_2.a, type.javaClass, builder).toString()
                    )
                }
                val arguments = type.t() as Iterable<*>
                val parameterIterator = parameters.iterator()
                val argumentIterator = arguments.iterator()
                val result = ArrayList<jh.a_2>(Math.min(sg.o_2.s(parameters, 10), sg.o_2.s(arguments, 10)))
                // Parameters and arguments are paired in order and the loop stops at the shorter
                // list, e.g. 3 parameters with 2 arguments give 2 results.
                while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                    val parameter = parameterIterator.next() as Tg.P_2
                    val projection = argumentIterator.next() as Ih.Q_2
                    val isStar = Jh.g_2.K(projection)
                    val attributes = argument.b
                    // A star projection gets a null type; other projections carry their type and
                    // the argument's attributes combined with that type's annotations.
                    val mapped = if (isStar) {
                        jh.a_2(null, attributes, parameter)
                    } else {
                        val argumentType = Jh.g_2.r(projection)
                        val context = (resolver.d as u5.b_2).c as fh.a_2
                        jh.a_2(argumentType, context.q.b(attributes, argumentType.annotations), parameter)
                    }
                    result.add(mapped)
                }
                return result
            }
            12 -> {
                val callable = input as Tg.c_2
                val parameter = captured as Wg.Q_2
                // parameter.g is used as an index into the callable's u0() list, so it must be
                // within that list's bounds.
                return (callable.u0()[parameter.g] as Wg.S_2).type
            }
            13 -> {
                // Kinds 13, 14 and 20 ignore input and only wrap captured with the tag 3, 5 or 6.
                return J1.a_2(3, captured as k0.t_2)
            }
            14 -> {
                return J1.a_2(5, captured as k0.z_2)
            }
            15 -> {
                val name = input as String
                val parser = captured as kf.m0_2
                // A missing header or a name other than header.a gives an all-null result; the
                // node list is gathered before the name check.
                val header = parser.m() ?: return Ue.k_2(null, null, null, null)
                val entries = parser.o() as Iterable<kf.W_2>
                val nodes = ArrayList<Any?>(sg.o_2.s(entries, 10))
                for (entry in entries) {
                    nodes.add(entry.b)
                }
                if (name != header.a) {
                    return Ue.k_2(null, null, null, null)
                }
                val first = ArrayList<Any?>()
                val second = ArrayList<Any?>()
                val third = ArrayList<Any?>()
                val items = ArrayList<Any?>()
                var scope: String? = null
                for (node in nodes) {
                    // A kf.u0 node ends the scan and later nodes are ignored.
                    if (node is kf.u0) {
                        break
                    }
                    if (node is kf.p0_2) {
                        // A scope marker ends the scan when it differs from header.c (unless
                        // header.b is set) or from a scope already recorded; a matching marker
                        // only records the scope.
                        if (!header.b && node.c != header.c || scope != null && scope != node.c) {
                            break
                        }
                        scope = node.c
                        continue
                    }
                    // Node types not listed here are passed over without effect.
                    when (node) {
                        is kf.x0_2 -> {
                            val firstPart = node.c
                            if (firstPart != null) {
                                first.addAll(firstPart)
                            }
                            val secondPart = node.d
                            if (secondPart != null) {
                                second.addAll(secondPart)
                            }
                            val thirdPart = node.e
                            if (thirdPart != null) {
                                third.addAll(thirdPart)
                            }
                        }
                        is kf.s0_2 -> items.add(kf.I_2(kf.G_2(kf.E_2(node.c, node.d))))
                        is kf.q0_2 -> items.add(kf.I_2(kf.D_2(kf.B_2(node.c, node.d))))
                        is kf.o0_2 -> items.add(kf.K_2(node.c, null))
                        is kf.n0_2 -> items.add(kf.J_2(node.c, node.d))
                    }
                }
                // Unlike kind 8, empty lists are passed as they are, not as null.
                return Ue.k_2(first, second, third, items)
            }
            16 -> {
                val kotlinClass = input as Yg.b_2
                val loader = captured as Ee.f_2
                // Only memberAnnotations is attached to the visitor; the other two maps reach the
                // result as created here.
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationDefaults = HashMap<Any?, Any?>()
                val visitor = fg.c_2()
                visitor.a = loader
                visitor.b = memberAnnotations
                val klass = kotlinClass.a
                // Annotations of the declared methods, keyed by name and JVM descriptor.
                for (method in klass.declaredMethods) {
                    // The descriptor is the parameter descriptors in declaration order between
                    // parentheses, followed by the return type's descriptor.
                    val methodName = rh.f_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(Zg.c_2.b(parameterType))
                    }
                    val descriptor = builder.append(")").append(Zg.c_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.p(methodName, descriptor)
                    for (annotation in method.declaredAnnotations) {
                        val annotationClass = c7.A0_2.b(c7.A0_2.a(annotation))
                        val classId = Zg.c_2.a(annotationClass)
                        val annotationSource = Yg.a_2(annotation)
                        // Each annotation goes to the loader with the method visitor's own list,
                        // and its arguments are visited only when the loader returns a visitor.
                        val argumentVisitor = ((methodVisitor.d as fg.c_2).a as Ee.f_2)
                            .S(classId, annotationSource, methodVisitor.c as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            ze.f_2.d(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = c7.A0_2.b(c7.A0_2.a(annotation))
                            val argumentVisitor =
                                methodVisitor.u(index, Zg.c_2.a(annotationClass), Yg.a_2(annotation))
                            if (argumentVisitor != null) {
                                ze.f_2.d(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // Runs once per method, after its annotations and parameter annotations.
                    methodVisitor.t()
                }
                for (constructor in klass.declaredConstructors) {
                    // Every constructor shares the name from rh.h_2.e and ends its descriptor with
                    // a void return, )V.
                    val constructorName = rh.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(Zg.c_2.b(parameterType))
                    }
                    val descriptor = builder.append(")V").toString()
                    val constructorVisitor = visitor.p(constructorName, descriptor)
                    for (annotation in constructor.declaredAnnotations) {
                        val annotationClass = c7.A0_2.b(c7.A0_2.a(annotation))
                        val classId = Zg.c_2.a(annotationClass)
                        val annotationSource = Yg.a_2(annotation)
                        val argumentVisitor = ((constructorVisitor.d as fg.c_2).a as Ee.f_2)
                            .S(classId, annotationSource, constructorVisitor.c as ArrayList<Any?>)
                        if (argumentVisitor != null) {
                            ze.f_2.d(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations, so indices are shifted.
                        val shift = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = c7.A0_2.b(c7.A0_2.a(annotation))
                                val argumentVisitor = constructorVisitor.u(
                                    index + shift,
                                    Zg.c_2.a(annotationClass),
                                    Yg.a_2(annotation)
                                )
                                if (argumentVisitor != null) {
                                    ze.f_2.d(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    constructorVisitor.t()
                }
                for (field in klass.declaredFields) {
                    val fieldName = rh.f_2.e(field.name)
                    val descriptor = Zg.c_2.b(field.type)
                    // Fields are keyed by name#descriptor without going through p, and an entry is
                    // stored only when at least one annotation was collected.
                    val signature = kh.n_2(fieldName.b() + "#" + descriptor)
                    val annotations = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationClass = c7.A0_2.b(c7.A0_2.a(annotation))
                        val classId = Zg.c_2.a(annotationClass)
                        val annotationSource = Yg.a_2(annotation)
                        val argumentVisitor = (visitor.a as Ee.f_2).S(classId, annotationSource, annotations)
                        if (argumentVisitor != null) {
                            ze.f_2.d(argumentVisitor, annotation, annotationClass)
                        }
                    }
                    if (annotations.isNotEmpty()) {
                        (visitor.b as HashMap<Any?, Any?>).put(signature, annotations)
                    }
                }
                return kh.a_2(memberAnnotations, propertyConstants, annotationDefaults)
            }
            17 -> {
                val index = (input as Number).toInt()
                val descriptor = captured as ki.g_2
                // Joins d[index] and e[index].b() with a colon and a space; an index outside
                // either array throws.
                return "${descriptor.d[index]}: ${descriptor.e[index].b()}"
            }
            18 -> {
                val node = input as l1.a_2
                // Nothing happens unless node.D() is true; both paths return unit.
                if (node.D()) {
                    if (node.b().b) {
                        node.A()
                    }
                    val owner = captured as l1.E_2
                    // Every entry of node.b().i is passed to the owner along with node.r().
                    for (entry in node.b().i.entries) {
                        l1.E_2.a(owner, entry.key as j1.n_2, (entry.value as Number).toInt(), node.r())
                    }
                    // Walk up the wrapping chain until the owner's own coordinator is reached.
                    var coordinator: l1.Z_2 = node.r().n!!
                    // The !! requires the chain to reach the owner's coordinator; a null n before
                    // that throws NullPointerException. Each step reports the lines owner.b gives
                    // for that coordinator.
                    while (coordinator != (owner.a as l1.a_2).r()) {
                        for (line in owner.b(coordinator).keys) {
                            val alignmentLine = line as j1.n_2
                            l1.E_2.a(owner, alignmentLine, owner.c(coordinator, alignmentLine), coordinator)
                        }
                        coordinator = coordinator.n!!
                    }
                    return unit
                }
                return unit
            }
            19 -> {
                (captured as C0.d_2).c(input as M0.m_2)
                return true
            }
            20 -> {
                return J1.a_2(6, captured as m1.g0_2)
            }
            21 -> {
                // compareAndSet lets only the call that flips the shared flag deliver unit to
                // captured, even with concurrent callers; every later call just returns unit.
                if (m1.k0_2.b.compareAndSet(false, true)) {
                    (captured as ai.h_2).h(unit)
                }
                return unit
            }
            22 -> {
                val scope = input as V0.d_2
                val canvas = scope.E().q()
                val block = (captured as m1.l0_2).d
                // A null block makes this branch a no-op.
                if (block != null) {
                    block.invoke(canvas, scope.E().c as W0.b_2)
                }
                return unit
            }
            23 -> {
                val reference = input as A1.q_2
                // Any pending value is handed to reference.a and cleared before the reference is
                // looked up.
                val pending = reference.b
                if (pending != null) {
                    reference.a(pending)
                    reference.b = null
                }
                val owner = captured as m1.n0_2
                val references = owner.d
                val size = references.c
                var index = -1
                if (size > 0) {
                    val content = references.a
                    // Searches the first size slots by equality, and only the first match is
                    // removed.
                    for (position in 0 until size) {
                        if ((content[position] as WeakReference<*>) == reference) {
                            index = position
                            break
                        }
                    }
                }
                if (index >= 0) {
                    references.o(index)
                }
                // owner.b runs whenever references.l() holds after the search, including when no
                // match was found.
                if (references.l()) {
                    owner.b.invoke()
                }
                return unit
            }
            24 -> {
                (captured as A0.F0_2).invoke(input as T0.q_2, null)
                return unit
            }
            25 -> {
                // Kind 25 ignores both input and captured.
                return unit
            }
            26 -> {
                val index = (input as Number).toInt()
                val descriptor = captured as mi.v_2
                // Same format as kind 17, but the second part comes from descriptor.f(index).
                return "${descriptor.d[index]}: ${descriptor.f(index).b()}"
            }
            27 -> {
                val semantics = input as s1.k_2
                val key = s0.x_2.c
                val mode = o0.Q_2.Cursor
                val position = (captured as s0.k_2).a()
                // Sets the key to a value built from the Cursor mode, the captured position and
                // the fixed arguments 2 and true.
                semantics.f(key, s0.w_2(mode, position, 2, true))
                return unit
            }
            28 -> {
                val matrix = (input as T0.I_2).a
                val coordinates = captured as j1.r_2
                // The matrix is updated only when coordinates.G() holds.
                if (coordinates.G()) {
                    j1.W_2.g(coordinates).e(coordinates, matrix)
                }
                return unit
            }
            else -> {
                var delta = (input as Number).toFloat()
                val state = captured as o0.B0_2
                // Clamps so the value stays within 0 and the limit, e.g. current 80, limit 100,
                // delta 30 gives target 110, so delta becomes 20 and current ends at 100; delta
                // -90 becomes -80.
                val target = state.a.l() + delta
                val maximum = state.b
                val limit = maximum.l()
                val current = state.a
                if (target > limit) {
                    delta = maximum.l() - current.l()
                } else if (target < 0f) {
                    delta = -current.l()
                }
                // The returned delta is the amount actually applied, which may be smaller in size
                // than requested.
                current.m(current.l() + delta)
                return delta
            }
        }
    }
}
