/*
 * Suspend block that appends the first length bytes of an array to a ByteArrayOutputStream. invoke
 * binds a copy to the caller's continuation, runs it and returns Unit.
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

public final class WriteBytesCoroutine extends SuspendLambda implements Function2 {

    public WriteBytesCoroutine(ByteArrayOutputStream byteArrayOutputStream, byte[] bArr, int i, Continuation continuation) {
        super(2, continuation);
        this.stream = byteArrayOutputStream;
        this.bytes = bArr;
        this.length = i;
    }

    public final ByteArrayOutputStream stream;
    public final byte[] bytes;
    /**
     * Number of bytes taken from the start of bytes. It must lie between 0 and bytes.length, or
     * write throws IndexOutOfBoundsException.
     */
    public final int length;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        WriteBytesCoroutine writeBytesCoroutine = (WriteBytesCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        writeBytesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteBytesCoroutine(this.stream, this.bytes, this.length, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(obj);
        // ByteArrayOutputStream.write declares no IOException, so this body needs no try block,
        // unlike the close, read and skip blocks.
        this.stream.write(this.bytes, 0, this.length);
        return Unit.INSTANCE;
    }
}
