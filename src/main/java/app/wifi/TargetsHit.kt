package app.wifi

import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import kotlin.math.roundToInt

/**
 * A PGA Show game's targets hit, as a whole percent of its approach and tee shots (the case of
 * the R8-merged app.ui7.GameDetailsUtils that the score formatter reads).
 */
fun PGAShowGameDetailsData.targetsHitPercent(): Int =
    (summary.targetsHit / (approach.numberOfShots + teeShots.numberOfShots).toFloat() * 100f)
        .let { if (it.isNaN()) 0 else it.roundToInt() }
