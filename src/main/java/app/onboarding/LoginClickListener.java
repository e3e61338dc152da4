/*
 * Routes a click to one of five LoginFragment actions chosen by the `which` index fixed at
 * construction; the clicked view itself is ignored. Two branches record a TrackingEvent on the
 * fragment's view model, then pass a destination id, an empty Bundle and null to the controller
 * returned by v7_2.b.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.View;

import app.wifi.RequestHelpers;
import androidx.lifecycle.s0_2;

import Yh.A_2;
import app.ui5.v7_2;
import tracking.TrackingEvent;

import com.dralatia.library.R;
import com.dralatia.library.view.fragments.onboarding.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0 hides the keyboard, 1 uses the sign-up destination id, 2 submits credentials, 3 hands a
     * LoginPendingActionRunner to A_2.y, and any other value uses the emailphone destination id.
     */
    public final int which;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int i) {
        this.which = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        switch (this.which) {
            case 0:
                RequestHelpers.hideKeyboard(fragment);
                return;
            case 1:
                LoginFragment this$0 = fragment;
                // Tracking runs before the controller call, so the event is recorded even if that
                // call throws.
                this$0.getViewModel().tracker.track(new TrackingEvent(20));
                Bundle bundle = new Bundle();
                L2.I_2 controller = v7_2.b(this$0);
                int destId = R.id.navigate_to_sign_up_from_login;
                controller.o(destId, bundle, null);
                return;
            case 2:
                fragment.submitCredentials();
                return;
            case 3:
                LoginFragment this$02 = fragment;
                A_2.y(s0_2.j(this$02), null, null, new LoginPendingActionRunner(this$02, null), 3);
                return;
            default:
                LoginFragment this$03 = fragment;
                this$03.getViewModel().tracker.track(new TrackingEvent(25));
                Bundle bundle2 = new Bundle();
                L2.I_2 controller2 = v7_2.b(this$03);
                int destId2 = R.id.navigate_to_emailphone;
                controller2.o(destId2, bundle2, null);
                return;
        }
    }
}
