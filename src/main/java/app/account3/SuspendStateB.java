/*
 * Continuation frame for SkillLevelViewModel.refreshSkillLevel. On resume it stores the incoming
 * result in input and re-enters the method with this frame.
 */
package app.account3;

import android.os.Parcelable;

import app.coroutines.Continuation2;

public final class SuspendStateB extends Continuation2 {
    public SkillLevelViewModel viewModel;
    public Object savedItem;
    public Parcelable parcelable;
    public Object input;
    public int suspendFlags;
    public final SkillLevelViewModel delegate;

    public SuspendStateB(SkillLevelViewModel delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        // Sets the sign bit so the re-entered method can tell a resume from a first call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return delegate.refreshSkillLevel(null, this);
    }
}
