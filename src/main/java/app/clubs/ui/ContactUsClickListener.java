/*
 * Routes clicks on the contact screen to one of five actions chosen by the kind given at
 * construction: opening the FAQ screen with a tracked event, restoring the bottom view, showing
 * loading, hiding the bottom view, or going back.
 */
package app.clubs.ui;

import android.content.Intent;
import android.view.View;

import com.dralatia.library.view.activities.ContactUsActivity;
import com.dralatia.library.view.activities.FaqActivity;

import app.auth.AccountViewModel;
import app.events3.ScreenActionEvent;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int kind;

    public ContactUsClickListener(ContactUsActivity contactUsActivity, int kind) {
        this.kind = kind;
        this.activity = contactUsActivity;
    }

    public final ContactUsActivity activity;

    @Override
    public final void onClick(View view) {
        ContactUsActivity contactUsActivity = this.activity;
        switch (this.kind) {
            case 0:
                // navigationLock moves from false to true atomically, so only the first of several
                // fast taps tracks the event and opens the FAQ; later taps return at once while
                // the lock stays true.
                if (contactUsActivity.navigationLock.compareAndSet(false, true)) {
                    AccountViewModel viewModel = contactUsActivity.getViewModel();
                    ScreenActionEvent screenActionEvent = new ScreenActionEvent(2);
                    viewModel.getTracker().track(screenActionEvent);
                    contactUsActivity.startActivity(new Intent(contactUsActivity, FaqActivity.class));
                    return;
                }
                return;
            case 1:
                ContactUsActivity.restoreBottomView(contactUsActivity);
                return;
            case 2:
                contactUsActivity.showLoading(true);
                contactUsActivity.hideBottomView(false);
                return;
            case 3:
                contactUsActivity.hideBottomView(true);
                return;
            // Any kind above 3 or below 0 goes back.
            default:
                contactUsActivity.onBackPressed();
                return;
        }
    }
}
