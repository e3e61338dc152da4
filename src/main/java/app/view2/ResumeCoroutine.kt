/*
 * A one-step coroutine body that starts a single call, v0_2.a(host, loader, this), and passes
 * itself in as the continuation. invoke builds a fresh instance through p and runs s on it with a
 * unit value. s moves label from 0 to 1 before the call, so any later resume is rejected.
 */
package app.view2

import app.ui5.e6_2
import kotlin.coroutines.Continuation
import m1.v0_2

class ResumeCoroutine(
    @JvmField val host: PageHost,
    @JvmField val loader: PageLoader,
    continuation: Continuation<*>?
) : xg.i(2, continuation), Eg.n_2 {

    /** Resume state: 0 before the first run, 1 once the call has been started. */
    @JvmField
    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (p(scope as Yh.y_2, completion as Continuation<*>) as ResumeCoroutine).s(rg.C_2.a)
        return wg.a_2.COROUTINE_SUSPENDED
    }

    override fun p(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val loader = this.loader
        return ResumeCoroutine(host, loader, completion)
    }

    override fun s(result: Any?): Any? {
        val suspended = wg.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            throw CoroutineResults.unexpectedResume(result)
        }
        e6_2.d(result)
        // This is set before the call, so a resume that arrives during or after the call goes to
        // the state-1 branch and throws.
        this.label = 1
        val loader = this.loader
        v0_2.a(host, loader, this)
        return suspended
    }
}
