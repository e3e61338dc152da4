/*
 * Decodes GoalDefinition, a union of four goal kinds, by reading "__typename" and then re-reading
 * the same object through the adapter whose type name matches. For example, "CompleteGameNTimes"
 * rewinds and calls GameModeTimesAdapter.read, which fills completeGameNTimes from "gameMode" and
 * "n", and the other three properties stay null. A type name outside the four strings yields a
 * GoalDefinition with only __typename set. toJson mirrors this, writing "__typename" and then each
 * non-null branch's fields flat into the same object.
 */
package app.graphql.adapters

import app.graphql.GameModeShotsData
import app.graphql.GameModeTimesData
import app.graphql.GameCompletionEvent
import app.graphql.GoalDefinition
import app.graphql.TargetScoreData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChallengeAdapter : Adapter<GoalDefinition> {

  val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GoalDefinition {
    var __typename: String? = null
    var _completeAnyGameNTimes: GameCompletionEvent? = null
    var _completeGameNTimes: GameModeTimesData? = null
    var _hitNShotsInSpecificGame: GameModeShotsData? = null
    var _scorePerformanceHandicapLessThan: TargetScoreData? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
	// If "__typename" was never selected, check throws IllegalStateException with this message.
	check(__typename != null) {
      "__typename was not found"
    }

    // The if chain compares exact strings, and the four names differ, so at most one branch runs
    // per call.
    if(__typename == "CompleteAnyGameNTimes") {
      // Each read needs the reader back at the start of the object. ChallengeDefinitionAdapter
      // makes rewind possible by passing this adapter through obj(true).
      reader.rewind()
      _completeAnyGameNTimes = TimesAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "CompleteGameNTimes") {
      reader.rewind()
      _completeGameNTimes = GameModeTimesAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "HitNShotsInSpecificGame") {
      reader.rewind()
      _hitNShotsInSpecificGame = GameModeShotsAdapter.read(reader, customScalarAdapters)
    }
    if(__typename == "ScorePerformanceHandicapLessThan") {
      reader.rewind()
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GoalDefinition,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Writing does not consult __typename. If more than one branch is non-null, all of their
    // fields are written into the same object.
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
