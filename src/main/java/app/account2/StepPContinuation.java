/*
 * Suspended state for SessionHelper.buildAuthorizationRequest: invokeSuspend stores the resumed
 * value in result, sets the top bit of label and calls that method on source with this frame;
 * sessionHelper is never written here.
 */
package app.account2;

import app.auth.SessionHelper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepPContinuation extends ContinuationImpl {
    public int label;
    public final SessionHelper source;
    public SessionHelper sessionHelper;
    public Object result;

    public StepPContinuation(SessionHelper sessionHelper, ContinuationImpl continuation) {
        super(continuation);
        this.source = sessionHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.buildAuthorizationRequest(this);
    }
}
