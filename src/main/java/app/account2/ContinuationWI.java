/*
 * Suspended state for ProfileEditViewModel.submitProfile: invokeSuspend keeps the resumed value in
 * result, sets the top bit of label and calls submitProfile on service with this frame. The
 * viewModel field is never written in this class.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWI extends ContinuationImpl {
    public int label;
    public final ProfileEditViewModel service;
    public ProfileEditViewModel viewModel;
    public Object result;

    public ContinuationWI(ProfileEditViewModel profileEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.service = profileEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.submitProfile(this);
    }
}
