package app.ui5

import android.view.View

/** Packs [x] into the high and [y] into the low 32 bits of a long. */
internal fun packIntPair(x: Int, y: Int): Long {
    // Masking y stops sign extension. packIntPair(1, -1) is 0x00000001FFFFFFFF, but unmasked it
    // would be -1.
    return (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}

/** Rounds both float halves of [packed] to ints and packs them like [packIntPair]. */
internal fun roundToIntOffset(packed: Long): Long {
    // Math.round rounds halves upward, so -1.5 becomes -1 and 1.5 becomes 2.
    val x = Math.round(S0.c_2.d(packed)).toLong()
    val y = Math.round(S0.c_2.e(packed)).toLong()
    return (x shl 32) or (y and 0xFFFFFFFFL)
}

/** Stores [tag] on the view under a fixed view-tag id. */
internal fun View.setTagHolder(tag: e.z_2?) {
    // View.setTag(int, Object) requires the key to be a resource id. Readers must use this same
    // id.
    setTag(2131363231, tag)
}

/**
 * Walks the semantics tree under [root] and reports every visible, non-empty
 * node that carries both looked-up semantics entries and a positive range,
 * then continues inside each reported node with the next depth.
 */
internal fun traverseSemantics(
    root: s1.p_2,
    depth: Int,
    consume: (r1.l) -> Unit,
) {
    val queue = C0.d_2(arrayOfNulls<s1.p_2>(16))
    var current: List<s1.p_2> = root.g(false, false)
    outer@ while (true) {
        // New children are appended at the end, above any siblings still waiting.
        queue.e(queue.c, current)
        while (queue.m()) {
            // Taking the last element makes the queue a stack, so the walk is depth-first.
            val node = queue.o(queue.c - 1) as s1.p_2
            if (!m1.I_2.t(node)) continue

            val props = node.d

            // Nodes carrying this key are skipped together with their children
            if (props.a.containsKey(s1.s_2.i)) continue

            val coordinator = node.c()
                ?: throwIllegalStateException("Expected semantics node to have a coordinator.")
            val absRect = roundToIntRect(j1.W_2.e(coordinator))
            // Zero-area rects are skipped with their subtrees, e.g. left 0 and right 0.
            val isOnScreen = absRect.a < absRect.c && absRect.b < absRect.d
            if (!isOnScreen) continue

            val action = props.a[s1.j_2.e] as Function2<*, *, *>?
            val range = props.a[s1.s_2.p] as s1.i?

            if (action != null && range != null &&
                ((range.b as Function0<*>).invoke() as Number).toFloat() > 0.0f
            ) {
                // Reported nodes recurse with the deeper level, and their children are not pushed
                // here.
                val childDepth = depth + 1
                consume(r1.l(node, childDepth, absRect, coordinator))
                traverseSemantics(node, childDepth, consume)
                continue
            }

            // Push children and keep walking depth-first
            current = node.g(false, false)
            // Restart the outer loop so these children are pushed onto the same queue.
            continue@outer
        }
        // Reached only once the queue is empty.
        return
    }
}
