package app.recap

import app.model.GameModeRecap
import app.model.RecapBase
import app.model.Shot
import kotlin.math.abs

/** The shots of all sessions a combined recap holds. */
val GameModeRecap.wrapSessionItems: List<Shot>
    get() = sessions.flatMap { (it as RecapBase).recapData.shots }

/** Maxima over a recap's shots; a recap without shots gives 0 (or null where the value may be missing). */
object ShotStats {
    fun maxOf(shots: List<Shot>, selector: (Shot) -> Double): Double = shots.maxOfOrNull(selector) ?: 0.0

    fun <T : Comparable<T>> maxOfOrNull(shots: List<Shot>, selector: (Shot) -> T?): T? = shots.mapNotNull(selector).maxOrNull()

    fun absMaxOf(shots: List<Shot>, selector: (Shot) -> Double): Double = shots.maxOfOrNull { abs(selector(it)) } ?: 0.0

    fun absMinOf(shots: List<Shot>, selector: (Shot) -> Double): Double = shots.minOfOrNull { abs(selector(it)) } ?: 0.0
}
