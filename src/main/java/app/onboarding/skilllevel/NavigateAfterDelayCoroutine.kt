/*
 * Waits one second, then opens the onboarding destination with an empty bundle and applies
 * DefaultOption. If the calling scope is cancelled during the delay, neither step happens.
 */
package app.onboarding.skilllevel

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.map.DefaultOption
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment
import kotlinx.coroutines.delay

suspend fun navigateAfterDelayCoroutine(fragment: SkillLevelInfoExtendedFragment) {
    delay(1000)
    val bundle = Bundle()
    fragment.findNavController().navigate(R.id.navigation_onboarding, bundle, null)
    RequestHelpers.applyErrorState(fragment, DefaultOption)
}
