/*
 * Immutable value of four numbers (shot count, performance handicap, targets hit, hit percentage)
 * that exposes the handicap through SummaryStats. equals, hashCode and toString all use the four
 * fields in the order handicap, shots, hits, percentage.
 */
package app.gamedetails;

public final class Summary2 implements SummaryStats {
    public final int numberOfShots;
    public final double performanceHcp;
    public final int targetsHit;
    public final int targetsHitPercentage;

    /**
     * Constructor argument order (shots, handicap, hits, percentage) differs from the order used
     * by equals, hashCode and toString.
     */
    public Summary2(int numberOfShots, double performanceHcp, int targetsHit, int targetsHitPercentage) {
        this.performanceHcp = performanceHcp;
        this.numberOfShots = numberOfShots;
        this.targetsHit = targetsHit;
        this.targetsHitPercentage = targetsHitPercentage;
    }

    @Override
    public final double getPerformanceHcp() {
        return this.performanceHcp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Summary2)) {
            return false;
        }
        Summary2 summary2 = (Summary2) obj;
        // Double.compare makes two NaN handicaps equal and treats 0.0 and -0.0 as different, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.performanceHcp, summary2.performanceHcp) != 0) {
            return false;
        }
        if (this.numberOfShots != summary2.numberOfShots) {
            return false;
        }
        if (this.targetsHit != summary2.targetsHit) {
            return false;
        }
        return this.targetsHitPercentage == summary2.targetsHitPercentage;
    }

    @Override
    public final int hashCode() {
        // Folds in the handicap first with multiplier 31; each later field is added to the running
        // value before the next multiply, and the last is added without one.
        int i = Double.hashCode(this.performanceHcp) * 31;
        int i1 = (i + Integer.hashCode(this.numberOfShots)) * 31;
        int i2 = (i1 + Integer.hashCode(this.targetsHit)) * 31;
        return Integer.hashCode(this.targetsHitPercentage) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Summary(performanceHcp=");
        sb.append(this.performanceHcp);
        sb.append(", numberOfShots=");
        sb.append(this.numberOfShots);
        sb.append(", targetsHit=");
        sb.append(this.targetsHit);
        sb.append(", targetsHitPercentage=");
        sb.append(this.targetsHitPercentage);
        sb.append(")");
        return sb.toString();
    }
}
