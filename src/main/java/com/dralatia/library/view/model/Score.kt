/*
 * Holds one leaderboard entry that ScoreJsonAdapter fills, with the JSON key score going into
 * scoreValue. Entries sort by rank, and range details can be copied in after parsing.
 */
package com.dralatia.library.view.model

import app.model.Range
import app.dralatia.mappers.CountryCode
import android.util.Log
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Score(
  val publicName: String? = null,
  var profileName: String? = null,
  var platformId: String? = null,
  var displayName: String? = null,
  var countryCode: String? = null,
  var userId: String? = null,
  var rangeId:Int = 0,
  var scoreCounter: Int = 0,
  var rangeName: String? = null,
  var countryFlagResId : Int = 0,
  @param:Json(name = "score") val scoreValue: Double,
  var rank:Int = 0
) : Comparable<Score> {
  /**
   * Worked out on each read from countryCode, giving 0 when the code is null or
   * CountryCode.fromCode finds no flag. It is separate from the stored countryFlagResId.
   */
  val countryFlag: Int
    get() = countryCode?.let { CountryCode.fromCode(it)?.flagResId } ?: 0



  fun setRange(range: Range) {
    val flagResId = range.countryResId
    val name = range.name

    Log.d("TAG", "setRange: $name, $flagResId")
    rangeName = name
    countryFlagResId = range.countryResId
  }

  /**
   * Orders by rank ascending, so rank 1 sorts before rank 2.
   */
  override fun compareTo(other: Score): Int {
    return rank.compareTo(other.rank)
  }
}
