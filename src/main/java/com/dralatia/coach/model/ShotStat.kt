package com.dralatia.coach.model

import androidx.annotation.Keep

/**
 * Enum defining the different statistics able to be measured for a shot
 */
@Keep
enum class ShotStat {
    /**
     * JSON matches these names exactly, so renaming or removing a constant changes what parses.
     */
    AbsCurve,
    Apex,
    BallSpeed,
    Curve,
    DistanceToPin,
    EastWestDistance,
    EastWestPinOffset,
    FlatCarry,
    LaunchAngle,
    NorthSouthDistance,
    NorthSouthPinOffset,
    RelativeDistanceToPin,
    TotalDistance
}
