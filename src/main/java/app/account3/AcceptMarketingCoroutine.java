/*
 * Turns a boolean into a ProfileState as a two-argument suspend lambda. invoke unboxes the
 * argument and asks create for a fresh instance. That instance copies the captured store and flow
 * and holds the flag. invoke then runs its invokeSuspend, which returns the state at once without
 * suspending.
 */
package app.account3;

import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.SuspendFunction2;
import app.intrinsics.CoroutineSingletons;
import app.optional.OptionalFlow;
import app.strings.RegexUtils;
import app.ui5.ResultUtils;

import kotlin.coroutines.Continuation;

public final class AcceptMarketingCoroutine extends SuspendLambda implements SuspendFunction2 {
    public boolean accepts;
    public final SessionViewModel2 store;
    public final OptionalFlow flow;

    public AcceptMarketingCoroutine(SessionViewModel2 store, OptionalFlow flow, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean bool = (Boolean) value;
        // Unboxing throws NullPointerException on a null argument before any instance is built.
        bool.booleanValue();
        return ((AcceptMarketingCoroutine) create(bool, (Continuation) continuation)).invokeSuspend(Unit.instance);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AcceptMarketingCoroutine acceptMarketingCoroutine = new AcceptMarketingCoroutine(this.store, this.flow, continuation);
        acceptMarketingCoroutine.accepts = ((Boolean) value).booleanValue();
        return acceptMarketingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before the state is built.
        ResultUtils.throwIfFailure(value);
        boolean accepts = this.accepts;
        return new ProfileState(accepts, store.keycloakConfig, RegexUtils.replace("10.4.1-656668", "-", "10.4.1-656668"));
    }
}
