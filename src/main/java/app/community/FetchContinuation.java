/*
 * Resumption frame for ModuleBindings.fetch. It keeps the value it is resumed with and a label
 * word, then re-enters fetch, passing itself as the only argument.
 */
package app.community;

import app.core3.ModuleBindings;
import coroutines.Continuation2;

public final class FetchContinuation
extends Continuation2 {
    public int label;
    public Object result;
    public final ModuleBindings owner;

    public FetchContinuation(ModuleBindings moduleBindings, Continuation2 completion) {
        super(completion);
        this.owner = moduleBindings;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(this);
    }
}
