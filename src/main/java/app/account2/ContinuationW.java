/*
 * Suspended state for ProfileEditViewModel.handleAction: invokeSuspend stores the resumed value in
 * data, sets the top bit of label and re-enters handleAction with a null first argument and this
 * frame.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationW extends ContinuationImpl {
    public Object data;
    public int label;
    public final ProfileEditViewModel service;

    public ContinuationW(ProfileEditViewModel profileEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.service = profileEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.handleAction(null, this);
    }
}
