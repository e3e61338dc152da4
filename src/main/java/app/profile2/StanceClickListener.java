package app.profile2;

import android.view.View;

import androidx.lifecycle.s0_2;

import com.dralatia.library.enums.Stance;
import com.dralatia.library.view.fragments.profile.editprofile.ProfileStanceFragment;

/**
 * One class serves two buttons: variant 0 saves LEFT, any other value saves RIGHT.
 */
public final class StanceClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileStanceFragment fragment;

    public StanceClickListener(ProfileStanceFragment profileStanceFragment, int variant) {
        this.variant = variant;
        this.fragment = profileStanceFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            // Both branches launch the same way; only the stance passed to the coroutine differs.
            Yh.A_2.y(s0_2.j(this.fragment), null, null, new StanceSaveCoroutine(this.fragment, Stance.RIGHT, null), 3);
        } else {
            Yh.A_2.y(s0_2.j(this.fragment), null, null, new StanceSaveCoroutine(this.fragment, Stance.LEFT, null), 3);
        }
    }
}
