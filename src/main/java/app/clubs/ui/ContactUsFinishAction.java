/*
 * Kotlin Function0 callback that finishes the ContactUsActivity it holds and returns Unit. Both
 * branches of the mode switch do the same thing, so the mode value does not change the outcome.
 */
package app.clubs.ui;

import android.app.Activity;

import com.dralatia.library.view.activities.ContactUsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

// LIBRARY CONTACT US ACTIVITY / FINISH ACTION
public final class ContactUsFinishAction implements Function0 {
    public final ContactUsActivity activity;
    public final int mode;

    public ContactUsFinishAction(ContactUsActivity contactUsActivity, int mode) {
        this.mode = mode;
        this.activity = contactUsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity self = this.activity;
        switch (this.mode) {
            case 0:
                self.finish();
                return unit;
            default:
                self.finish();
                return unit;
        }
    }
}
