package gamedetails

import app.gamedetails.ApproachHits2
import app.gamedetails.Summary2
import app.gamedetails.TeeShotsHits2
import kotlin.math.roundToInt

/*
 * The PGA Show game details' view data (app.gamedetails) under the names the view model
 * (app.toggle.GameDetailsViewModel) builds it by; the Java classes' constructors take the same
 * values in the same order.
 */
typealias HitsUnit = app.gamedetails.HitsUnit
typealias ApproachViewData = app.gamedetails.Approach
typealias TeeShotsViewData = app.gamedetails.TeeShots

fun SummaryViewData(numberOfShots: Int, performanceHcp: Double, targetsHit: Int, targetsHitPercentage: Int) =
    Summary2(numberOfShots, performanceHcp, targetsHit, targetsHitPercentage)

fun ApproachHitsViewData(middle: Int, top: Int, bottom: Int, start: Int, end: Int) = ApproachHits2(middle, top, bottom, start, end)

fun TeeShotsHitsViewData(middle: Int, start: Int, end: Int) = TeeShotsHits2(middle, start, end)

/**
 * [amount] as a whole percent of [allAmount], rounded to the nearest: the case of the R8-merged
 * app.ui7.GameDetailsUtils (percentOf) that the view model calls.
 */
fun percentage(amount: Int, allAmount: Int): Int = if (allAmount == 0) 0 else (amount / allAmount.toFloat() * 100f).roundToInt()
