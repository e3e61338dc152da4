/*
 * Decides whether a holder's current schedule counts as schedulable. Message schedules and
 * defer-type deferred schedules do; action schedules and deploy-type deferred schedules do not.
 */
package app.ui7

import scheduling.model.ActionsSchedule
import scheduling.model.DeferredSchedule
import scheduling.model.MessageSchedule
import scheduling.model.ScheduleHolder
import scheduling.result.DeferredType

fun ScheduleHolder.isSchedulable(): Boolean {
    // This when has no else, so a new schedule kind will not compile until it is classified here.
    return when (val current = schedule) {
        is ActionsSchedule -> false
        is DeferredSchedule -> {
            when(current.config.type) {
                DeferredType.DEFER_SCHEDULE -> true
                DeferredType.DEPLOY_SCHEDULE -> false
            }
        }
        is MessageSchedule -> true
    }
}
