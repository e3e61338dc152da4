/*
 * Click handler for the stance page: each click launches stanceSaveCoroutine in the fragment's
 * lifecycle scope, with a stance picked by the variant.
 */
package app.profile2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

import com.dralatia.library.enums.Stance;
import com.dralatia.library.view.fragments.profile.editprofile.ProfileStanceFragment;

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
        // Variant 0 saves Stance.LEFT; every other value saves Stance.RIGHT.
        if (variant != 0) {
            // Launching in lifecycleScope ties the save to the fragment's lifecycle, so the save
            // is cancelled once that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> StanceSaveCoroutineKt.stanceSaveCoroutine(this.fragment, Stance.RIGHT, c));
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> StanceSaveCoroutineKt.stanceSaveCoroutine(this.fragment, Stance.LEFT, c));
        }
    }
}
