/*
 * Lists the five states an Activity's status can take.
 */
package com.dralatia.coach.model

import androidx.annotation.Keep

@Keep
enum class ActivityStatus {
  InProgress,
  Completed,
  Overdue,
  Upcoming,
  NotStarted,
}
