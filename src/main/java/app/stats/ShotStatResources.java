/*
 * Maps each shot stat to the string resource id of its display label. Some stats share one label.
 */
package app.stats;

import kotlin.NoWhenBranchMatchedException;

import com.dralatia.coach.model.ShotStat;

public abstract class ShotStatResources {
    // Returns the string resource id of the label for the given stat
    public static final int getLabelResource(ShotStat shotStat) {
        // Switching on a null stat throws NullPointerException.
        switch (shotStat) {
            case Apex:
                return 2132017233;
            case BallSpeed:
                return 2132017323;
            // AbsCurve and Curve share one label, as do DistanceToPin and EastWestDistance.
            case AbsCurve:
            case Curve:
                return 2132017719;
            case DistanceToPin:
            case EastWestDistance:
                return 2132017733;
            case EastWestPinOffset:
                return 2132017734;
            case FlatCarry:
                return 2132017911;
            case LaunchAngle:
                return 2132018058;
            case NorthSouthDistance:
                return 2132017735;
            case NorthSouthPinOffset:
                return 2132017736;
            case RelativeDistanceToPin:
                return 2132017738;
            case TotalDistance:
                return 2132018759;
            // Any stat not listed above throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
