/*
 * Radio-group listener shared by two profile fragments: kind 0 serves
 * CompleteProfileEditPlayerInfoFragment and any other kind serves ProfileEditPlayerInfoFragment.
 * On each check change it hides the keyboard, reads the gender group from the fragment's form
 * binding and starts a coroutine that handles the newly checked id.
 */
package app.completeprofile;

import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.databinding.ProfileFormBinding;

import app.profile2.GenderSelectCoroutineKt;

import app.dispatch4.BaseBindingMviFragment;

import app.wifi.RequestHelpers;

import com.dralatia.library.view.customViews.GenderRadioGroup;
import com.dralatia.library.view.fragments.onboarding.completeprofile.CompleteProfileEditPlayerInfoFragment;
import com.dralatia.library.view.fragments.profile.editprofile.ProfileEditPlayerInfoFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int $kind;
    /**
     * Typed as the common base, and each branch casts it to its own fragment class, so a
     * mismatched kind throws ClassCastException.
     */
    public final BaseBindingMviFragment this$0;

    public GenderCheckedListener(BaseBindingMviFragment baseBindingMviFragment, int n) {
        this.$kind = n;
        this.this$0 = baseBindingMviFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int n) {
        switch (this.$kind) {
            default: {
                ProfileEditPlayerInfoFragment fragment = (ProfileEditPlayerInfoFragment) this.this$0;
                RequestHelpers.hideKeyboard(fragment);
                ProfileFormBinding binding = (ProfileFormBinding) fragment.binding;
                // A null binding ends the call here after the keyboard has already been hidden,
                // and no coroutine starts.
                if (binding == null) {
                    return;
                }
                GenderRadioGroup genderGroup = binding.genderGroup;
                // The checked id n and the group are handed to the coroutine, launched on the
                // fragment's lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GenderSelectCoroutineKt.genderSelectCoroutine(fragment, genderGroup, n, continuation));
                break;
            }
            case 0: {
                CompleteProfileEditPlayerInfoFragment fragment = (CompleteProfileEditPlayerInfoFragment) this.this$0;
                RequestHelpers.hideKeyboard(fragment);
                ProfileFormBinding binding = (ProfileFormBinding) fragment.binding;
                if (binding == null) {
                    return;
                }
                GenderRadioGroup genderGroup = binding.genderGroup;
                // The checked id n and the group captured above go into a new GenderCollector on
                // every change. Repeated changes each start their own coroutine, and nothing here
                // cancels an earlier one.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new GenderCollector(fragment, genderGroup, n).collect(continuation));
            }
        }
    }
}
