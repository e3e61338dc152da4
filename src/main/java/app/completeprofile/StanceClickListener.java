package app.completeprofile;

import android.view.View;

import androidx.lifecycle.s0_2;

import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileStanceFragment;

import Yh.A_2;

/**
 * Kind 0 launches StanceLeftCollector, 1 launches StanceRightCollector, and any other launches
 * StanceNoneCollector. All run on s0_2.j of the fragment with the same trailing 3.
 */
public final class StanceClickListener implements View.OnClickListener {
    public final int $kind;
    public final CompleteProfileStanceFragment this$0;

    public StanceClickListener(CompleteProfileStanceFragment completeProfileStanceFragment, int n) {
        this.$kind = n;
        this.this$0 = completeProfileStanceFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = 3;

        // Each click starts a new coroutine, and earlier ones are not cancelled here.
        switch (this.$kind) {
            default: {
                A_2.y(s0_2.j(this.this$0), null, null, new StanceNoneCollector(this.this$0, null), n);
                break;
            }
            case 1: {
                A_2.y(s0_2.j(this.this$0), null, null, new StanceRightCollector(this.this$0, null), n);
                break;
            }
            case 0: {
                A_2.y(s0_2.j(this.this$0), null, null, new StanceLeftCollector(this.this$0, null), n);
            }
        }
    }
}
