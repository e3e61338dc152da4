/*
 * Runs the dispatcher's slotB as a course loader and returns its value, rethrowing any failure.
 */
package app.recap

import app.recap.RecapDispatcher as Dispatcher
import app.course.TournamentCourseLoader as ExecutorTask
import leaderboard2.execute

suspend fun Dispatcher.loadConfig(): Any? {
    val result =
        (slotB as ExecutorTask).execute().getOrThrow()
    return result
}
