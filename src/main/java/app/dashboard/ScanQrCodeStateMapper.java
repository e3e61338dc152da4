/*
 * Suspend lambda that combines three Boolean values into a ScanQrCodeState. invoke copies its
 * arguments into a new instance bound to the given continuation and runs invokeSuspend at once.
 * invokeSuspend rethrows a failed resume value and otherwise builds the state from the stored
 * flags. It never suspends, so the new state is returned directly.
 */
package app.dashboard;

import app.ui5.ResultUtils;

import Eg.Function4;

import kotlin.coroutines.Continuation;

import rg.Unit;

import wg.CoroutineSingletons;

import xg.SuspendLambda;

public final class ScanQrCodeStateMapper extends SuspendLambda implements Function4 {
    public boolean analysisEnabled;
    public boolean hasCameraPermission;
    public boolean requireCamera;

    public ScanQrCodeStateMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing throws if any of the first three arguments is null or not a Boolean.
        boolean analysisEnabled = (Boolean) obj;
        boolean hasCameraPermission = (Boolean) obj2;
        boolean requireCamera = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance per call keeps separate combinations from sharing flag fields. The arity
        // 4 counts the three values plus the continuation.
        ScanQrCodeStateMapper scanStateMapper = new ScanQrCodeStateMapper(4, continuation);
        scanStateMapper.analysisEnabled = analysisEnabled;
        scanStateMapper.hasCameraPermission = hasCameraPermission;
        scanStateMapper.requireCamera = requireCamera;
        return scanStateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failure, before any state is built.
        ResultUtils.throwIfFailure(obj);
        boolean analysisEnabled = this.analysisEnabled;
        boolean hasCameraPermission = this.hasCameraPermission;
        boolean requireCamera = this.requireCamera;
        return new ScanQrCodeState(analysisEnabled, hasCameraPermission, requireCamera);
    }
}
