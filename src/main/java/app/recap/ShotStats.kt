package app.recap

import app.model.GameModeRecap
import app.model.Shot
import app.model.WarmUpRecap
import kotlin.math.abs

/** The sessions (warm-up recaps) a combined recap holds, each with its shots. */
val GameModeRecap.wrapSessionItems: ArrayList<*>
    get() = sessions

/**
 * Maxima over the shots of a combined recap's sessions, through ListMath (the decompiled form of these helpers):
 * a session without shots fails the non-null maxima, as Kotlin's maxOf does.
 */
object ShotStats {
    fun maxOf(sessions: ArrayList<*>, selector: (Shot) -> Double): Double = ListMath.maxOfGroups(sessions, selector)

    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<T>> maxOfOrNull(sessions: ArrayList<*>, selector: (Shot) -> T?): T? = ListMath.maxNonNull(sessions, selector) as T?

    fun absMaxOf(sessions: ArrayList<*>, selector: (Shot) -> Double): Double = ListMath.maxOf(shots(sessions)) { shot: Shot -> abs(selector(shot)) }

    fun absMinOf(sessions: ArrayList<*>, selector: (Shot) -> Double): Double = ListMath.minOf(shots(sessions)) { shot: Shot -> abs(selector(shot)) }

    private fun shots(sessions: ArrayList<*>): List<Shot> = sessions.flatMap { (it as WarmUpRecap).recapData.shots }
}
