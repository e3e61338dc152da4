/*
 * Suspend block that skips up to count bytes of a captured input stream. It returns the number
 * actually skipped as a boxed Long, and invoke binds a copy to the caller's continuation and
 * returns that count.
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

public final class SkipStreamCoroutine extends SuspendLambda implements Function2 {

    public SkipStreamCoroutine(InputStream inputStream, long j, Continuation continuation) {
        super(2, continuation);
        this.stream = inputStream;
        this.count = j;
    }

    public final InputStream stream;
    /**
     * This is the requested byte count. InputStream.skip may skip fewer, down to zero at end of
     * stream, so callers should use the returned value.
     */
    public final long count;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SkipStreamCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SkipStreamCoroutine(this.stream, this.count, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwIfFailure(obj);
            // Any IOException from skip reaches the caller unwrapped through rethrow.
            long skip = this.stream.skip(this.count);
            return new Long(skip);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
