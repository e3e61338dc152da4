/*
 * Emits the user's distance unit as an assessment info action.
 */
package leaderboard2

suspend fun LeaderboardViewModel2.sendDistanceType() {
    actionFlow.emit(OpenAssessmentInfoAction(userSettings.getDistanceType()))
}
