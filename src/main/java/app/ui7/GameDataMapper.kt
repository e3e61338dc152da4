package app.ui7

import app.dateformat.DateFormatter
import app.dateformat.DateParseException
import app.datetime.Timestamp
import app.numbers.NumberFormats
import app.persistence.PGAShowGameDetailsEntity
import app.units.Distance
import app.units.DistanceUnit
import app.units.MetricUnit
import app.units.YardsFeetInchesUnit
import app.units.YardsUnit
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
    // The input must carry an offset such as +01:00 or Z; a date without one fails to parse.
    val formatter = DateFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
    val parsed = try {
      val builder = formatter.parseToBuilder(date)
      builder.resolve(formatter.resolverStyle)
      builder
    } catch (e: DateParseException) {
      throw e
    } catch (e: RuntimeException) {
      throw DateFormatter.createError(date, e)
    }

    return PGAShowGameDetailsData(
      Timestamp.from(parsed),
      Summary(entity.summaryPerformanceHcp, entity.summaryTargetsHit),
      Approach(
        entity.numberOfShots,
        entity.performanceHcp,
        entity.avgFromPin,
        entity.hitsWithin15Feet,
        entity.targetSize,
        ApproachHits(
          entity.middle,
          entity.top,
          entity.bottom,
          entity.top,
          entity.end
        ),
        ApproachHits(
          entity.percMiddle,
          entity.percTop,
          entity.percBottom,
          entity.percStart,
          entity.percEnd
        )
      ),
      TeeShots(
        entity.teeShotsNumberOfShots,
        entity.teeShotsPerformanceHcp,
        entity.teeShotsAvgDistance,
        entity.teeShotsTargetSize,
        entity.teeShotsLongestShot,
        TeeShotsHits(
          entity.teeShotsMiddle,
          entity.teeShotsTop,
          entity.teeShotsBottom
        ),
        TeeShotsHits(
          entity.teeShotsPercMiddle,
          entity.teeShotsPercTop,
          entity.teeShotsPercBottom
        )
      )
    )
  }

  @JvmStatic
  fun formatDistance(distanceType: DistanceType, d: Double): Pair<String, DistanceUnit> {
    // The value is narrowed to Float, so precision beyond about 7 significant digits is lost.
    val distance = d.toFloat()
    val mDefault: DistanceUnit = MetricUnit
    val unit: DistanceUnit = when (distanceType) {
      DistanceType.METRIC -> mDefault
      DistanceType.YARDS_FEET_INCHES -> YardsFeetInchesUnit
      DistanceType.YARDS -> YardsUnit
    }
    // d is taken as metric and scaled by the ratio of unit factors. For METRIC the ratio is 1, so
    // the value is unchanged.
    val finalDistance = mDefault.factor() * distance / unit.factor()
    val valueTxt = NumberFormats.format(Distance(finalDistance, unit).value, true).toString()
    return Pair(valueTxt, unit)
  }
}
