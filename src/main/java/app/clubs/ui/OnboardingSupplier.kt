package app.clubs.ui

import com.dralatia.library.view.activities.OnboardingActivity

/** Supplies the activity's view-model provider factory, store or creation extras, chosen by index. */
class OnboardingSupplier(private val activity: OnboardingActivity, private val index: Int) : Function0<Any> {
    /**
     * Indexes other than 0 and 1 all fall through to the default creation extras.
     */
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
