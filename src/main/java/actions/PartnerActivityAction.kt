package actions

import bindings.PartnerLayoutBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment

/**
 * The GDO sign-in page's up button: the R8-merged app.dispatch2.BinaryLambdaDispatch's case 5
 * (which stays out), taken in place. While the partner's sign-in page shows, it is closed;
 * otherwise the onboarding ends.
 */
class PartnerActivityAction(private val binding: PartnerLayoutBinding, private val fragment: OnboardingGdoFragment) :
    () -> Unit {
    override fun invoke() {
        if (binding.gdoLayout.visibility == 0) {
            fragment.hideLoading()
        } else {
            fragment.activity?.finish()
        }
    }
}
