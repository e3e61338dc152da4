/*
 * Two-argument suspending predicate that tells whether a Set is still below the owning TaskQueue's
 * primaryLimit. Each invoke builds a fresh instance holding the set through p and then runs s.
 */
package app.tasks2;

import app.ui5.ResultUtils;

import java.util.Set;

import kotlin.coroutines.Continuation;

import rg.C_2;

public final class MinSizeCheck extends xg.i implements Eg.n_2 {
    public Object elements;
    public final TaskQueue this$0;

    public MinSizeCheck(TaskQueue taskQueue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taskQueue;
    }

    @Override
    public final Object s(Object obj) {
        wg.a_2 coroutineSingletons = wg.a_2.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before the size test.
        ResultUtils.throwIfFailure(obj);
        // The comparison is strict, so with a limit of 5, a set of 4 gives true and a set of 5
        // gives false.
        return Boolean.valueOf(((Set) this.elements).size() < this.this$0.primaryLimit);
    }

    @Override
    public final Continuation p(Object obj, Continuation continuation) {
        MinSizeCheck minSizeCheck = new MinSizeCheck(this.this$0, continuation);
        minSizeCheck.elements = obj;
        return minSizeCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps the captured set from being shared between invocations.
        MinSizeCheck minSizeCheck = (MinSizeCheck) p((Set) obj, (Continuation) obj2);
        return minSizeCheck.s(C_2.a);
    }
}
