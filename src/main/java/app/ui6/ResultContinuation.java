/*
 * Carries the state of a suspended SignInViewModel.signIn call. s stores the value it is resumed
 * with, sets the sign bit of label and calls signIn again with this same object.
 */
package app.ui6;

import xg.c_2;

public final class ResultContinuation extends c_2 {
    public SignInViewModel savedViewModel;
    public Object result;
    public int label;
    public final SignInViewModel viewModel;

    public ResultContinuation(SignInViewModel signInViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = signInViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Mark the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.signIn(this);
    }
}
