/*
 * Suspended state for ProfileEditViewModel.validateBirthYear: invokeSuspend stores the resumed
 * value in data, sets the top bit of label and re-enters validateBirthYear with null and this
 * frame. The source and viewModel fields are never set in this class.
 */
package app.account2;

import app.wifi.BirthYear;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWJ extends ContinuationImpl {
    public Object data;
    public int label;
    public final ProfileEditViewModel service;
    public BirthYear source;
    public ProfileEditViewModel viewModel;

    public ContinuationWJ(ProfileEditViewModel profileEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.service = profileEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.data = data;
        this.label |= Integer.MIN_VALUE;
        return this.service.validateBirthYear(null, this);
    }
}
