package app.ui6

import callbacks.ResumeCallback
import app.deferred.DeferredFactory
import host.HostContext
import web.AllowedSchemes
import kotlin.coroutines.suspendCoroutine

class SignInViewModel(context: HostContext, private val signInFactory: (C6.a_2) -> h.c_2<Unit>) : androidx.lifecycle.i {
    private var launcher: h.c_2<Unit>? = null
    @Suppress("UNCHECKED_CAST")
    internal val clientProvider: Lazy<C6.a_2> = lazy(DeferredFactory(29, context)) as Lazy<C6.a_2>
    init { lazy(DeferredProvider(0, this)) }

    /**
     * Suspends until one of the three task callbacks resumes the continuation. The launcher is
     * called only after that resume.
     */
    suspend fun signIn(): Unit = suspendCoroutine { continuation ->
        val task = clientProvider.value.d()
        task.c(t7.j_2.a, androidx.lifecycle.d0_2(3, ResumeCallback(3, continuation)))
        task.b(t7.j_2.a, PageLoader(continuation))
        task.a(t7.j_2.a, AllowedSchemes(4, continuation))
    }.also { launcher?.a(Unit) }

    /**
     * launcher stays null until this callback runs, so a signIn before it launches nothing.
     */
    override fun c(owner: androidx.lifecycle.I_2) {
        launcher = signInFactory.invoke(clientProvider.value)
    }
}
