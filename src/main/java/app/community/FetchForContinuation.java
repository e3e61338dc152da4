/*
 * Resumption frame for ModuleBindings.fetchFor. It stores the resumed value in result and carries
 * a state word for that method.
 */
package app.community;

import app.core3.ModuleBindings;
import coroutines.Continuation2;

public final class FetchForContinuation
extends Continuation2 {
    public Object result;
    public int state;
    public final ModuleBindings owner;

    public FetchForContinuation(ModuleBindings moduleBindings, Continuation2 continuation2) {
        super(continuation2);
        this.owner = moduleBindings;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // Re-enters fetchFor with a null first argument and this frame, and returns whatever
        // fetchFor returns.
        return this.owner.fetchFor(null, this);
    }
}
