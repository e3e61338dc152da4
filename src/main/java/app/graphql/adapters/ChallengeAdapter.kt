package app.graphql.adapters

import app.graphql.GameModeShotsData
import app.graphql.GameModeTimesData
import app.graphql.GameCompletionEvent
import app.graphql.GoalDefinition
import app.graphql.TargetScoreData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object ChallengeAdapter : a_2<GoalDefinition> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun j(reader: d_2, customScalarAdapters: i):
      GoalDefinition {
    var __typename: String? = null
    var _completeAnyGameNTimes: GameCompletionEvent? = null
    var _completeGameNTimes: GameModeTimesData? = null
    var _hitNShotsInSpecificGame: GameModeShotsData? = null
    var _scorePerformanceHandicapLessThan: TargetScoreData? = null

    while(true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }
	// Every branch below compares against __typename. A missing one therefore fails here with
	// IllegalStateException instead of producing a GoalDefinition with every part null.
	check(__typename != null) {
      "__typename was not found"
    }

    // The four names differ, so at most one branch runs, and reader.W() is called only in that
    // branch. An unrecognised __typename leaves all four parts null.
    if(__typename == "CompleteAnyGameNTimes") {
      reader.W()
      _completeAnyGameNTimes = TimesAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "CompleteGameNTimes") {
      reader.W()
      _completeGameNTimes = GameModeTimesAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "HitNShotsInSpecificGame") {
      reader.W()
      _hitNShotsInSpecificGame = GameModeShotsAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "ScorePerformanceHandicapLessThan") {
      reader.W()
      _scorePerformanceHandicapLessThan = TargetScoreAdapter.read(reader, customScalarAdapters)
    }

    return GoalDefinition(
      __typename = __typename,
      completeAnyGameNTimes = _completeAnyGameNTimes,
      completeGameNTimes = _completeGameNTimes,
      hitNShotsInSpecificGame = _hitNShotsInSpecificGame,
      scorePerformanceHandicapLessThan = _scorePerformanceHandicapLessThan
    )
  }

  override fun n(
    writer: e_2,
    customScalarAdapters: i,
    value: GoalDefinition,
  ) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.__typename)

    // Each non-null part writes its own fields after __typename. If several are set, all of them
    // are written, in this order.
    if (value.completeAnyGameNTimes != null) {
      TimesAdapter.write(writer, customScalarAdapters, value.completeAnyGameNTimes)
    }
    if (value.completeGameNTimes != null) {
      GameModeTimesAdapter.write(writer, customScalarAdapters, value.completeGameNTimes)
    }
    if (value.hitNShotsInSpecificGame != null) {
      GameModeShotsAdapter.write(writer, customScalarAdapters, value.hitNShotsInSpecificGame)
    }
    if (value.scorePerformanceHandicapLessThan != null) {
      TargetScoreAdapter.write(writer, customScalarAdapters, value.scorePerformanceHandicapLessThan)
    }
  }
}
