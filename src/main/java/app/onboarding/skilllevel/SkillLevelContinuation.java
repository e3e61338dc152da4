/*
 * Resumption frame for TrackedViewModel.processResult. It stores the resumed value and a state
 * word, and keeps a separate savedViewModel slot.
 */
package app.onboarding.skilllevel;

import coroutines.Continuation2;

public final class SkillLevelContinuation
extends Continuation2 {
    public TrackedViewModel savedViewModel;
    public Object result;
    public int state;
    public final TrackedViewModel viewModel;

    public SkillLevelContinuation(TrackedViewModel trackedViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = trackedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit is ORed in while the lower state bits keep their value; processResult then
        // receives this frame.
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.processResult(this);
    }
}
