/*
 * Click handler for the unlink change-password screen: kind 0 goes back, and any other kind shows
 * the unlink dialog.
 */
package app.clubs.ui;

import android.view.View;

import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity;

public final class UnlinkPasswordClickListener implements View.OnClickListener {
    public final int kind;

    public UnlinkPasswordClickListener(UnlinkGdoChangePasswordActivity unlinkGdoChangePasswordActivity, int g) {
        this.kind = g;
        this.activity = unlinkGdoChangePasswordActivity;
    }

    public final UnlinkGdoChangePasswordActivity activity;

    @Override
    public final void onClick(View view) {
        UnlinkGdoChangePasswordActivity unlinkGdoChangePasswordActivity = this.activity;
        // Kind 0 is the only back path; 1 or any other value, negatives included, shows the dialog
        // on every click, since no lock is checked here.
        switch (this.kind) {
            case 0:
                int i = UnlinkGdoChangePasswordActivity.INITIAL_PROGRESS;
                unlinkGdoChangePasswordActivity.onBackPressed();
                return;
            default:
                int i_1 = UnlinkGdoChangePasswordActivity.INITIAL_PROGRESS;
                unlinkGdoChangePasswordActivity.showUnlinkDialog();
        }
    }
}
