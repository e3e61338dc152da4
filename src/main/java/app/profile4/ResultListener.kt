/*
 * Routes results from the profile completion screens to the coordinator fragment. kind fixes which
 * bundle key is read, and a non-null value launches the matching Save job on the coordinator's
 * view lifecycle scope, so pending work is cancelled with that view. Each job then sends one
 * intent. Any kind other than 0, 1 or 2 passes the whole bundle to LoadPlayerInfoJob.
 */
package app.profile4

import androidx.fragment.app.FragmentResultListener
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import com.dralatia.library.enums.Stance
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

// kind selects which of the profile step results this listener handles.
class ResultListener(
    val fragment: CompleteProfileCoordinatorFragment,
    val kind: Int,
) : FragmentResultListener {
    /**
     * requestKey is never read, so the route depends only on kind and each listener instance
     * serves one kind of result.
     */
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        when (this.kind) {
            0 -> {
                val stance = bundle.getParcelable<Stance>("stance_bundle_key")
                if (stance != null) {
                    val coordinatorFragment = this.fragment
                    // viewLifecycleOwner throws when the fragment has no view, so results must
                    // arrive while the coordinator's view exists.
                    coordinatorFragment.viewLifecycleOwner.lifecycleScope.launch {
                        SaveStanceJob(
                            fragment = coordinatorFragment,
                            stance = stance,
                        )
                    }
                }
            }

            1 -> {
                val skillLevelSkill =
                    bundle.getParcelable<SkillLevelSkill>("select_skill_bundle_key")
                if (skillLevelSkill != null) {
                    val coordinatorFragment2 = this.fragment
                    coordinatorFragment2.viewLifecycleOwner.lifecycleScope.launch {
                        SaveSkillJob(
                            fragment = coordinatorFragment2,
                            skillLevelSkill = skillLevelSkill,
                        )
                    }
                }
            }

            2 -> {
                // Handicap results end in the same AddSkillLevelCompleted intent as kind 1,
                // through SaveHandicapJob.
                val handicapSkill = bundle.getParcelable<HandicapSkill>("enter_handicap_bundle_key")
                if (handicapSkill != null) {
                    val coordinatorFragment3 = this.fragment
                    coordinatorFragment3.viewLifecycleOwner.lifecycleScope.launch {
                        SaveHandicapJob(
                            fragment = coordinatorFragment3,
                            handicapSkill = handicapSkill,
                        )
                    }
                }
            }

            else -> {
                // No key check happens here, because LoadPlayerInfoJob itself skips the intent
                // when the date or gender is absent.
                val coordinatorFragment4 = this.fragment
                coordinatorFragment4.viewLifecycleOwner.lifecycleScope.launch {
                    LoadPlayerInfoJob(
                        bundle = bundle,
                        fragment = coordinatorFragment4,
                    )
                }
            }
        }
    }
}
