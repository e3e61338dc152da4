package app.clubs.ui

import com.dralatia.library.view.activities.ScoreboardActivity

/** Supplies the activity's view-model provider factory, store or creation extras, chosen by index. */
class ScoreboardSupplier(private val activity: ScoreboardActivity, private val index: Int) : Function0<Any> {
    /**
     * Any index other than 0 or 1 returns the creation extras, so an unexpected index never
     * throws.
     */
    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
