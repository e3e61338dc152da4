/*
 * Continuation for AutomationEngine.resolve that keeps a selector, a content type and a Uri across
 * a suspension. Resuming records the result and calls resolve again with three null arguments and
 * itself.
 */
package app.automation;

import android.net.Uri;

import audience.AudienceSelector;

import content.ContentType;

import suspend.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public AudienceSelector savedSelector;
    public ContentType savedContentType;
    public Uri savedUri;
    public Object result;
    public int label;
    public final AutomationEngine owner;

    public ResolveContinuation(AutomationEngine owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        // resolve's own return value, including a suspension marker, goes straight back to the
        // caller.
        return AutomationEngine.resolve(owner, null, null, null, this);
    }
}
