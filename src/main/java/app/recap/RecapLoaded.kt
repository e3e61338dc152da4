/*
 * Success state for the session recap screen. It holds the formatted time played, range name,
 * session stats, warm-up maxima, one merged recap per game mode and the challenges list. Equality,
 * hashing and text output are written by hand and cover all 19 properties, so two loaded states
 * are equal only when every property matches. Any game-mode property may be null, and two nulls
 * compare equal.
 */
package app.recap

import app.model.GameModeRecap
import app.stats2.SessionRecapStats

class RecapLoaded(
    val timePlayed: String,
    val rangeName: String?,
    val stats: SessionRecapStats,
    val warmUp: WarmUpRecapState?,
    val myPractice: GameModeRecap?,
    val longDrive: GameModeRecap?,
    val closestToPin: GameModeRecap?,
    val approachShotChallenge: GameModeRecap?,
    val captureTheFlag: GameModeRecap?,
    val drivingChallenge: GameModeRecap?,
    val goFish: GameModeRecap?,
    val pointsGame: GameModeRecap?,
    val precisionPro: GameModeRecap?,
    val precisionSeries: GameModeRecap?,
    val taldaBex: GameModeRecap?,
    val assessment: GameModeRecap?,
    val pgaShowGame: GameModeRecap?,
    val angryBirds: GameModeRecap?,
    val challenges: List<*>
) : BaseStateHolder() {
    /**
     * Compares properties in declaration order and stops at the first mismatch. challenges uses
     * List equality, which compares element by element and is order sensitive, so the same
     * challenges in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecapLoaded) return false
        if (this.timePlayed != other.timePlayed) return false
        if (this.rangeName != other.rangeName) return false
        if (this.stats != other.stats) return false
        if (this.warmUp != other.warmUp) return false
        if (this.myPractice != other.myPractice) return false
        if (this.longDrive != other.longDrive) return false
        if (this.closestToPin != other.closestToPin) return false
        if (this.approachShotChallenge != other.approachShotChallenge) return false
        if (this.captureTheFlag != other.captureTheFlag) return false
        if (this.drivingChallenge != other.drivingChallenge) return false
        if (this.goFish != other.goFish) return false
        if (this.pointsGame != other.pointsGame) return false
        if (this.precisionPro != other.precisionPro) return false
        if (this.precisionSeries != other.precisionSeries) return false
        if (this.taldaBex != other.taldaBex) return false
        if (this.assessment != other.assessment) return false
        if (this.pgaShowGame != other.pgaShowGame) return false
        if (this.angryBirds != other.angryBirds) return false
        if (this.challenges != other.challenges) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, and a null
     * property adds 0. For two properties a and b this gives 31*a+b, and Int overflow wraps
     * silently. Every property compared in equals is hashed, so equal states keep equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = timePlayed.hashCode()
        result = 31 * result + (rangeName?.hashCode() ?: 0)
        result = 31 * result + stats.hashCode()
        result = 31 * result + (warmUp?.hashCode() ?: 0)
        result = 31 * result + (myPractice?.hashCode() ?: 0)
        result = 31 * result + (longDrive?.hashCode() ?: 0)
        result = 31 * result + (closestToPin?.hashCode() ?: 0)
        result = 31 * result + (approachShotChallenge?.hashCode() ?: 0)
        result = 31 * result + (captureTheFlag?.hashCode() ?: 0)
        result = 31 * result + (drivingChallenge?.hashCode() ?: 0)
        result = 31 * result + (goFish?.hashCode() ?: 0)
        result = 31 * result + (pointsGame?.hashCode() ?: 0)
        result = 31 * result + (precisionPro?.hashCode() ?: 0)
        result = 31 * result + (precisionSeries?.hashCode() ?: 0)
        result = 31 * result + (this.taldaBex?.hashCode() ?: 0)
        result = 31 * result + (assessment?.hashCode() ?: 0)
        result = 31 * result + (pgaShowGame?.hashCode() ?: 0)
        result = 31 * result + (angryBirds?.hashCode() ?: 0)
        result = 31 * result + challenges.hashCode()
        return result
    }

    /**
     * Prints every property under the prefix Loaded rather than the class name.
     */
    override fun toString(): String = "Loaded(timePlayed=$timePlayed, rangeName=$rangeName, stats=$stats, warmUp=$warmUp, myPractice=$myPractice, longDrive=$longDrive, closestToPin=$closestToPin, approachShotChallenge=$approachShotChallenge, captureTheFlag=$captureTheFlag, drivingChallenge=$drivingChallenge, goFish=$goFish, pointsGame=$pointsGame, precisionPro=$precisionPro, precisionSeries=$precisionSeries, taldaBex=$taldaBex, assessment=$assessment, pgaShowGame=$pgaShowGame, angryBirds=$angryBirds, challenges=$challenges)"
}
