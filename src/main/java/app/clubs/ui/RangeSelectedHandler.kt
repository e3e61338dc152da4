package app.clubs.ui

import app.config.ConfigMapper
import app.dispatch.ActivityHost
import app.model.Range
import com.dralatia.library.view.activities.RangeSelectorActivity

/**
 * The range list's check-in answer (the R8-merged ActionHandler's case 3, taken in place for
 * RangeSelectorCallback; [kind] is that case): once the check-in has run (true), the range's player
 * starts, or the TRM welcome for an unpaid charging range, under which the list stays open
 * (ActivityHost.launchTrh keeps the pay-to-play check). Its tracking event (RangeSelectedEvent) is
 * declared by no file and is left out.
 */
class RangeSelectedHandler(
    private val activity: RangeSelectorActivity,
    @Suppress("unused") private val kind: Int,
    private val range: Range,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        if (input == true) {
            val configuration = ConfigMapper(activity.getViewModel().dataRepository).toConfiguration(range)
            if (ActivityHost(activity, 26).launchTrh(configuration)) {
                activity.finish()
            }
        }
        return Unit
    }
}
