package app.profile2;

import android.view.View;

import androidx.lifecycle.s0_2;

import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment;

/**
 * Serves two buttons: variant 0 starts the select coroutine, any other value the alternative one.
 */
public final class SkillLevelClickListener implements View.OnClickListener {
    public final int variant;
    public final SkillLevelFragment fragment;

    public SkillLevelClickListener(SkillLevelFragment skillLevelFragment, int variant) {
        this.variant = variant;
        this.fragment = skillLevelFragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        if (variant != 0) {
            // Both coroutines get the fragment and a null; the launch arguments are identical.
            Yh.A_2.y(s0_2.j(this.fragment), null, null, new SkillLevelAltCoroutine(this.fragment, null), 3);
        } else {
            Yh.A_2.y(s0_2.j(this.fragment), null, null, new SkillLevelSelectCoroutine(this.fragment, null), 3);
        }
    }
}
