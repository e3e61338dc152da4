/*
 * Suspend lambda that takes a Boolean and produces a WelcomeIdleState whose success flag is the
 * negation of that Boolean. invoke builds a new instance through create, so each call captures its
 * own value, then runs the body at once with Unit.
 */
package app.account2;

import app.ui5.e6_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleSuccessLambda extends SuspendLambda implements Function2 {
    public boolean show;

    public ToggleSuccessLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ToggleSuccessLambda toggleSuccessLambda = new ToggleSuccessLambda(2, continuation);
        // Unboxes the argument: a null value fails with NullPointerException and a non-Boolean one
        // with ClassCastException.
        toggleSuccessLambda.show = (Boolean) value;
        return toggleSuccessLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh lambda rather than reusing this one, so concurrent invocations never
        // share the show field.
        return ((ToggleSuccessLambda) create((Boolean) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e6_2.d(result);
        // Negates the captured flag: invoking with true yields WelcomeIdleState(false), and
        // invoking with false yields WelcomeIdleState(true).
        return new WelcomeIdleState(!this.show);
    }
}
