/*
 * Deferred call that shows the complete-profile prompt for the stored profile information and
 * action when a composer invokes it.
 */
package app.profile4;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;

import app.profile3.CompleteProfileInformation;

import app.ui7.KeyAndImageUtils;

import app.functions.Function0;
import app.functions.SuspendFunction2;

import app.lang.Unit;

public final class ProfileScreenRenderer implements SuspendFunction2 {
    public final int kind;
    public final CompleteProfileInformation viewModelHolder;
    public final Function0 onAction;

    /**
     * The third argument is not stored. Only kind, the information holder and the action are kept.
     */
    public ProfileScreenRenderer(CompleteProfileInformation viewModelHolder, Function0 onAction, int unused, int kind) {
        this.kind = kind;
        this.viewModelHolder = viewModelHolder;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object viewModel, Object typeToken) {
        int i = this.kind;
        Composer arguments = (Composer) viewModel;
        ((Integer) typeToken).intValue();
        // Both branches make the same call with the same fixed flag value, so kind does not change
        // what is drawn.
        switch (i) {
            case 0:
                int flags = ComposerSetters.updateChangedFlags(1);
                KeyAndImageUtils.showCompleteProfilePrompt(this.viewModelHolder, this.onAction, arguments, flags);
                return Unit.INSTANCE;
            default:
                int otherFlags = ComposerSetters.updateChangedFlags(1);
                KeyAndImageUtils.showCompleteProfilePrompt(this.viewModelHolder, this.onAction, arguments, otherFlags);
                return Unit.INSTANCE;
        }
    }
}
