/*
 * Holds one game's date, distance type and its summary, approach and tee-shot sections; only
 * toString is overridden, so equals, hashCode and copy stay data-class generated.
 */
package app.gamedetails

import org.threeten.bp.OffsetDateTime
import com.dralatia.library.view.helpers.DistanceType

data class GameDetailsViewData(
	val date: OffsetDateTime,
	val distanceType: DistanceType,
	val summary: Summary2,
	val approach: Approach2,
	val teeShots: TeeShots2,
) {

	override fun toString(): String {
		return "PGAShowGameDetailsViewData(" +
				"date=$date, " +
				"distanceType=$distanceType, " +
				"summary=$summary, " +
				"approach=$approach, " +
				"teeShots=$teeShots" +
				")"
	}
}
