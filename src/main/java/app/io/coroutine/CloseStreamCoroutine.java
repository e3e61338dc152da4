/*
 * Suspend block that closes a captured input stream. invoke makes a copy bound to the caller's
 * continuation and runs its body at once. Any checked exception from close reaches the caller
 * unchanged.
 */
package app.io.coroutine;

import Eg.Function2;

import Yh.CoroutineScope;

import app.ui5.ResultUtils;

import java.io.InputStream;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class CloseStreamCoroutine extends SuspendLambda implements Function2 {

    public CloseStreamCoroutine(InputStream inputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = inputStream;
    }

    public final InputStream stream;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CloseStreamCoroutine closeStreamCoroutine = (CloseStreamCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit itself rather than the body's return value.
        closeStreamCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CloseStreamCoroutine(this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is thrown before the stream is touched, so close runs only
            // on a successful resume.
            ResultUtils.throwIfFailure(obj);
            this.stream.close();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable escapes
        // invokeSuspend with no throws clause. The RuntimeException return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
