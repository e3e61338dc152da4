/*
 * Runnable that sets the form's contentLayout minimum height to its current height, so later
 * content changes cannot shrink it below that size.
 */
package app.completeprofile;

import app.databinding.ProfileFormBinding;

public final class MinHeightRunnable implements Runnable {
    public final ProfileFormBinding $this_applyForm;
    public final int $kind;

    public MinHeightRunnable(ProfileFormBinding profileFormBinding, int n) {
        this.$kind = n;
        this.$this_applyForm = profileFormBinding;
    }

    @Override
    public final void run() {
        switch (this.$kind) {
            default: {
                // Height is read when run, not when built, and a getHeight() of 0 before layout
                // sets no floor. Both kinds do the same thing.
                this.$this_applyForm.contentLayout.setMinHeight(this.$this_applyForm.contentLayout.getHeight());
                break;
            }
            case 0: {
                this.$this_applyForm.contentLayout.setMinHeight(this.$this_applyForm.contentLayout.getHeight());
            }
        }
    }
}
