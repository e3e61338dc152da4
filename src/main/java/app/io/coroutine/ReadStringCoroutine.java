/*
 * Suspend block that decodes the bytes collected in a ByteArrayOutputStream as UTF-8 text. invoke
 * binds a copy to the caller's continuation and returns the decoded String directly.
 */
package app.io.coroutine;

import Eg.Function2;

import Yh.CoroutineScope;

import app.ui5.ResultUtils;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class ReadStringCoroutine extends SuspendLambda implements Function2 {

    public ReadStringCoroutine(ByteArrayOutputStream byteArrayOutputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = byteArrayOutputStream;
    }

    public final ByteArrayOutputStream stream;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Unlike the close and write blocks, invoke passes on the body's result, which is the
        // decoded string.
        return ((ReadStringCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadStringCoroutine(this.stream, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultUtils.throwIfFailure(obj);
            // toString with a charset name declares UnsupportedEncodingException, which is why the
            // body sits in try and rethrows. UTF-8 is a charset every Java platform must support.
            return this.stream.toString("UTF-8");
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
