/*
 * Holds the warm-up figures computed by LoadRecapContinuation.warmUp: the traced shot count,
 * per-shot maxima and curve extremes. Club speed, smash factor and spin rate may be null.
 */
package app.recap

class WarmUpRecapState(
    val tracedShots: Int,
    val maxTotalDistance: Double,
    val maxFlatCarry: Double,
    val maxBallSpeed: Double,
    val maxClubSpeed: Double?,
    val maxSmashFactor: Double?,
    val maxSpinRate: Int?,
    val maxHangTime: Double,
    val maxHeight: Double,
    val absMaxCurve: Double,
    val absMinCurve: Double
) {
    /**
     * Non-null Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0
     * differs from -0.0, in line with Double.hashCode. For example, two states whose maxHeight
     * values are both NaN are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarmUpRecapState) return false
        if (this.tracedShots != other.tracedShots) return false
        if (this.maxTotalDistance.compareTo(other.maxTotalDistance) != 0) return false
        if (this.maxFlatCarry.compareTo(other.maxFlatCarry) != 0) return false
        if (this.maxBallSpeed.compareTo(other.maxBallSpeed) != 0) return false
        if (this.maxClubSpeed != other.maxClubSpeed) return false
        if (this.maxSmashFactor != other.maxSmashFactor) return false
        if (this.maxSpinRate != other.maxSpinRate) return false
        if (this.maxHangTime.compareTo(other.maxHangTime) != 0) return false
        if (this.maxHeight.compareTo(other.maxHeight) != 0) return false
        if (this.absMaxCurve.compareTo(other.absMaxCurve) != 0) return false
        if (this.absMinCurve.compareTo(other.absMinCurve) != 0) return false
        return true
    }

    /**
     * Starts from tracedShots itself and folds in each later field as 31 * result + hash, with
     * nulls adding 0 and Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = tracedShots
        result = 31 * result + maxTotalDistance.hashCode()
        result = 31 * result + maxFlatCarry.hashCode()
        result = 31 * result + maxBallSpeed.hashCode()
        result = 31 * result + (maxClubSpeed?.hashCode() ?: 0)
        result = 31 * result + (maxSmashFactor?.hashCode() ?: 0)
        result = 31 * result + (maxSpinRate?.hashCode() ?: 0)
        result = 31 * result + maxHangTime.hashCode()
        result = 31 * result + maxHeight.hashCode()
        result = 31 * result + absMaxCurve.hashCode()
        result = 31 * result + absMinCurve.hashCode()
        return result
    }

    override fun toString(): String = "WarmUpRecapState(tracedShots=$tracedShots, maxTotalDistance=$maxTotalDistance, maxFlatCarry=$maxFlatCarry, maxBallSpeed=$maxBallSpeed, maxClubSpeed=$maxClubSpeed, maxSmashFactor=$maxSmashFactor, maxSpinRate=$maxSpinRate, maxHangTime=$maxHangTime, maxHeight=$maxHeight, absMaxCurve=$absMaxCurve, absMinCurve=$absMinCurve)"
}
