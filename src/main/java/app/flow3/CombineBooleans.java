/*
 * Combines two Boolean inputs into one result as a three-argument suspend function. Each h call
 * builds a fresh instance holding requireFirst and both inputs, then runs invokeSuspend at once.
 * That method never suspends and returns second, additionally gated on first when requireFirst is
 * true.
 */
package app.flow3;

import Eg.o_2;

import app.ui5.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CombineBooleans extends SuspendLambda implements o_2 {
    public final boolean requireFirst;
    public boolean first;
    public boolean second;

    public CombineBooleans(boolean requireFirst, Continuation continuation) {
        super(3, continuation);
        this.requireFirst = requireFirst;
    }

    @Override
    public final Object h(Object o1, Object o2, Object o3) {
        boolean booleanValue = (Boolean) o1;
        boolean booleanValue2 = (Boolean) o2;
        Continuation continuation = (Continuation) o3;
        CombineBooleans composableLambda = new CombineBooleans(requireFirst, continuation);
        composableLambda.first = booleanValue;
        composableLambda.second = booleanValue2;
        return composableLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwIfFailure(result);
        boolean zFirst = this.first;
        boolean zSecond = this.second;
        // Example: with requireFirst true, first false and second true, the result is false; with
        // requireFirst false, the same inputs give true.
        return (!requireFirst || zFirst) && zSecond;
    }
}
