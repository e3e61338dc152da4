/*
 * Keeps value and label for DeleteAccountViewModel.deleteAccount between calls; it is tied to the
 * view model given at construction and wraps the supplied continuation.
 */
package app.account4;

import java.io.Serializable;

import xg.c_2;

public final class DeleteAccountContinuation extends c_2 {
    public Object data;
    public Serializable state;
    public Object value;
    public int label;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountContinuation(DeleteAccountViewModel deleteAccountViewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        // Stores the delivered object, then sets the sign bit of label before calling
        // deleteAccount again with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.deleteAccount(this);
    }
}
