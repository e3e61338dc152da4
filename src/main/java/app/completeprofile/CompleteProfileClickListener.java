package app.completeprofile;

import android.view.View;

import androidx.lifecycle.s0_2;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment;

import Yh.A_2;

/**
 * Kind 0 shows the player-info dialog. Any other kind launches CompleteProfileCollector on s0_2.j
 * of the fragment.
 */
public final class CompleteProfileClickListener implements View.OnClickListener {
    public final int $kind;
    public final CompleteProfileEditPlayerInfoFragment this$0;

    public CompleteProfileClickListener(CompleteProfileEditPlayerInfoFragment completeProfileEditPlayerInfoFragment, int n) {
        this.$kind = n;
        this.this$0 = completeProfileEditPlayerInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            default: {
                // The launch returns at once, so repeated clicks can start several collectors.
                A_2.y(s0_2.j(this.this$0), null, null, new CompleteProfileCollector(this.this$0, null), 3);
                break;
            }
            case 0: {
                RequestHelpers.showPlayerInfoDialog(this.this$0);
            }
        }
    }
}
