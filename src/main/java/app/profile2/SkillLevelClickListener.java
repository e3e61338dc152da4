/*
 * Click handler for the skill level page that starts one of two coroutines in the fragment's
 * lifecycle scope, chosen by the variant given at construction.
 */
package app.profile2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment;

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
        // Variant 0 launches skillLevelSelectCoroutine; any other value launches
        // skillLevelAltCoroutine. Both receive the fragment.
        if (variant != 0) {
            // The lifecycle scope cancels the launched work when the fragment's lifecycle is
            // destroyed, and DEFAULT start schedules it at once.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> SkillLevelAltCoroutineKt.skillLevelAltCoroutine(this.fragment, c));
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> SkillLevelSelectCoroutineKt.skillLevelSelectCoroutine(this.fragment, c));
        }
    }
}
