/*
 * Continuation frame for Repository.fetch. Resuming stores the result in input and calls fetch
 * again on the delegate with this frame.
 */
package app.account3;

import app.coroutines.Continuation2;
import app.data.Repository;

public final class SuspendStateL extends Continuation2 {
    public Repository repository;
    public Object savedItem;
    public Object savedValue;
    public Object input;
    public int suspendFlags;
    public final Repository delegate;

    public SuspendStateL(Repository delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Setting the sign bit marks this frame as resumed.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.fetch( this);
    }
}
