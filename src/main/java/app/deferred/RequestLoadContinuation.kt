/*
 * Completes a load request for a ClubHolder and runs it: the request is rebuilt with this holder
 * attached, fields that the request's y left unset are filled from the holder, it is executed on
 * the main dispatcher, and the result is wrapped as a MenuState.
 */
package app.deferred

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills in the target, size and scale of [request] where it leaves them unset, then executes it. */
suspend fun ClubHolder.requestLoad(request: Q3.i): MenuState {
    val requestLoad: F3.j_2 = r.value
    val builder = Q3.i.a(request)
    builder.d = d4.b_2(6, this)
    builder.n = null
    builder.o = null
    builder.p = null
    // Only an unset y.a gets l from d4.c_2(this); n, o and p are cleared again after it.
    if (request.y.a == null) {
        builder.l = d4.c_2(this)
        builder.n = null
        builder.o = null
        builder.p = null
    }
    if (request.y.b == null) {
        val contentScale = m
        // Any content scale other than j1.i.b and j1.i.e maps to FILL.
        builder.m = if (contentScale != j1.i.b && contentScale != j1.i.e) R3.f_2.FILL else R3.f_2.FIT
    }
    if (request.y.c != R3.d_2.EXACT) {
        builder.e = R3.d_2.INEXACT
    }
    val sizedRequest = builder.a()
    // Main.immediate runs the call without redispatching when the caller is already on the main
    // thread.
    val result = withContext(Dispatchers.Main.immediate) { requestLoad.a(sizedRequest) }
    // The when has no else branch, so Q3.o_2 and Q3.e_2 are the only result types; only the Q3.e_2
    // case passes a nullable value on to j.
    return when (result) {
        is Q3.o_2 -> PageLoader(
            j(result.a),
            result
        )
        is Q3.e_2 -> ClubSpec(
            result.a?.let { j(it) },
            result
        )
    }
}
