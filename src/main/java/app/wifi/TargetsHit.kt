package app.wifi

import com.dralatia.library.gameDetails.pgaShowGame.data.PGAShowGameDetailsData
import gamedetails.percentage

/**
 * A PGA Show game's targets hit, as a whole percent of its approach and tee shots (the case of
 * the R8-merged app.ui7.GameDetailsUtils that the score formatter reads, which hands its sum to
 * percentOf, here [percentage]).
 */
fun PGAShowGameDetailsData.targetsHitPercent(): Int =
    percentage(summary.targetsHit, approach.numberOfShots + teeShots.numberOfShots)
