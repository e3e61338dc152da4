package app.recap

import app.course.StatsRepository
import app.course.TournamentCourseLoader
import app.course.UserClubRepository

/**
 * The session recap's loads: app.core3.Dispatcher's kind 29 (an R8-merged holder of many kinds),
 * taken in place under the slot names the recap's jobs read. slotB loads the challenges, slotC the
 * latest session's recap, slotD its range.
 */
class RecapDispatcher(val slotB: TournamentCourseLoader, val slotC: StatsRepository, val slotD: UserClubRepository)
