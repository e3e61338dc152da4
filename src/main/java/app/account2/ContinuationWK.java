/*
 * Suspended state for ProfileEditViewModel.validateGender: invokeSuspend stores the resumed value
 * in data, sets the top bit of label and re-enters validateGender with null and this frame. The
 * gender and viewModel fields are never set in this class.
 */
package app.account2;

import app.dralatia.mappers.Gender;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWK extends ContinuationImpl {
    public Gender gender;
    public int label;
    public final ProfileEditViewModel service;
    public ProfileEditViewModel viewModel;
    public Object data;

    public ContinuationWK(ProfileEditViewModel profileEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.service = profileEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.label |= Integer.MIN_VALUE;
        return this.service.validateGender(null, this);
    }
}
