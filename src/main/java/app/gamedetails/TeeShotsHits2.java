/*
 * Immutable value of three hit counts with field-by-field equals, a matching hashCode and a
 * readable toString; two instances are equal only when all three counts match.
 */
package app.gamedetails;

public final class TeeShotsHits2 {
    public final int targetsHitMiddle;
    public final int targetsHitEnd;
    public final int targetsHitStart;

    /**
     * Arguments come as middle, start, end, while the fields are declared middle, end, start.
     */
    public TeeShotsHits2(int targetsHitMiddle, int targetsHitStart, int targetsHitEnd) {
        this.targetsHitMiddle = targetsHitMiddle;
        this.targetsHitStart = targetsHitStart;
        this.targetsHitEnd = targetsHitEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeeShotsHits2)) {
            return false;
        }
        TeeShotsHits2 teeShotsHits2 = (TeeShotsHits2) obj;
        if (this.targetsHitMiddle != teeShotsHits2.targetsHitMiddle) {
            return false;
        }
        if (this.targetsHitStart != teeShotsHits2.targetsHitStart) {
            return false;
        }
        return this.targetsHitEnd == teeShotsHits2.targetsHitEnd;
    }

    @Override
    public final int hashCode() {
        // With middle 2, start 0 and end 5 this gives 62, then (62 + 0) * 31 = 1922, then 1922 + 5
        // = 1927.
        int i = Integer.hashCode(this.targetsHitMiddle) * 31;
        int i1 = (i + Integer.hashCode(this.targetsHitStart)) * 31;
        return Integer.hashCode(this.targetsHitEnd) + i1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label omits the trailing 2 of the class name.
        sb.append("TeeShotsHits(targetsHitMiddle=");
        sb.append(this.targetsHitMiddle);
        sb.append(", targetsHitStart=");
        sb.append(this.targetsHitStart);
        sb.append(", targetsHitEnd=");
        return sb.append(this.targetsHitEnd).append(")").toString();
    }
}
