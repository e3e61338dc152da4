/*
 * Converts a stored game-details entity into the display data model, and turns a distance into
 * formatted text plus the unit it is shown in. toGameDetailsData copies fields one to one and
 * parses only the date. formatDistance picks the unit from the distance type and rescales the
 * value from metric before formatting.
 */
package app.ui7

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.OffsetDateTime
import app.numbers.NumberFormats
import app.persistence.PGAShowGameDetailsEntity
import units.Distance
import units.DistanceUnit
import units.MetricUnit
import units.YardsFeetInchesUnit
import units.YardsUnit
import com.dralatia.library.gameDetails.pgaShowGame.data.Approach
import com.dralatia.library.gameDetails.pgaShowGame.data.ApproachHits
import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import com.dralatia.library.gameDetails.pgaShowGame.data.Summary
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShots
import com.dralatia.library.gameDetails.pgaShowGame.data.TeeShotsHits
import com.dralatia.library.view.helpers.DistanceType

object GameDataMapper {

  @JvmStatic
  fun toGameDetailsData(entity: PGAShowGameDetailsEntity): PGAShowGameDetailsData {
    val date = entity.date
    // The pattern requires seconds and an offset such as Z or +02:00; a string without them makes
    // OffsetDateTime.parse throw.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    return PGAShowGameDetailsData(
      OffsetDateTime.parse(date, formatter),
      Summary(entity.summaryPerformanceHcp, entity.summaryTargetsHit),
      Approach(
        entity.approachNumberOfShots,
        entity.approachPerformanceHcp,
        entity.approachAvgFromPin,
        entity.approachHitsWithin15Feet,
        entity.approachTargetSize,
        ApproachHits(
          entity.approachTargetsHitMiddle,
          entity.approachTargetsHitTop,
          entity.approachTargetsHitBottom,
          entity.approachTargetsHitStart,
          entity.approachTargetsHitEnd
        ),
        ApproachHits(
          entity.approachPercentageHitMiddle,
          entity.approachPercentageHitTop,
          entity.approachPercentageHitBottom,
          entity.approachPercentageHitStart,
          entity.approachPercentageHitEnd
        )
      ),
      TeeShots(
        entity.teeShotsNumberOfShots,
        entity.teeShotsPerformanceHcp,
        entity.teeShotsAvgDistance,
        entity.teeShotsLongestShot,
        entity.teeShotsTargetSize,
        TeeShotsHits(
          entity.teeShotsTargetsHitMiddle,
          entity.teeShotsTargetsHitStart,
          entity.teeShotsTargetsHitEnd
        ),
        TeeShotsHits(
          entity.teeShotsPercentageHitMiddle,
          entity.teeShotsPercentageHitStart,
          entity.teeShotsPercentageHitEnd
        )
      )
    )
  }

  @JvmStatic
  fun formatDistance(distanceType: DistanceType, d: Double): Pair<String, DistanceUnit> {
    // The input is narrowed to Float before the arithmetic, so precision beyond about seven
    // significant digits is lost.
    val distance = d.toFloat()
    val mDefault: DistanceUnit = MetricUnit
    val unit: DistanceUnit = when (distanceType) {
      DistanceType.METRIC -> mDefault
      DistanceType.YARDS_FEET_INCHES -> YardsFeetInchesUnit
      DistanceType.YARDS -> YardsUnit
    }
    // The input is treated as metric and divided by the target unit's factor; for METRIC the two
    // factors cancel and the value passes through unchanged.
    val finalDistance = mDefault.factor() * distance / unit.factor()
    val valueTxt = NumberFormats.format(Distance(finalDistance, unit).value, true).toString()
    return Pair(valueTxt, unit)
  }
}
