/*
 * Immutable value holding five hit counts, with field-by-field equals, a hashCode consistent with
 * it and a readable toString. Two instances are equal only when all five counts match.
 */
package app.gamedetails;

public final class ApproachHits2 {
    public final int targetsHitMiddle;
    public final int targetsHitBottom;
    public final int targetsHitEnd;
    public final int targetsHitStart;
    public final int targetsHitTop;

    /**
     * Argument order is middle, top, bottom, start, end, which differs from the field declaration
     * order, so positional callers must follow this signature rather than the field list.
     */
    public ApproachHits2(int targetsHitMiddle, int targetsHitTop, int targetsHitBottom, int targetsHitStart, int targetsHitEnd) {
        this.targetsHitMiddle = targetsHitMiddle;
        this.targetsHitTop = targetsHitTop;
        this.targetsHitBottom = targetsHitBottom;
        this.targetsHitStart = targetsHitStart;
        this.targetsHitEnd = targetsHitEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproachHits2)) {
            return false;
        }
        ApproachHits2 approachHits2 = (ApproachHits2) obj;
        if (this.targetsHitMiddle != approachHits2.targetsHitMiddle) {
            return false;
        }
        if (this.targetsHitTop != approachHits2.targetsHitTop) {
            return false;
        }
        if (this.targetsHitBottom != approachHits2.targetsHitBottom) {
            return false;
        }
        if (this.targetsHitStart != approachHits2.targetsHitStart) {
            return false;
        }
        return this.targetsHitEnd == approachHits2.targetsHitEnd;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, the last one added
        // without a multiply; with all five counts equal to 1 the steps give 31, 992, 30783,
        // 954304 and finally 954305.
        int i = Integer.hashCode(this.targetsHitMiddle) * 31;
        int i1 = (i + Integer.hashCode(this.targetsHitTop)) * 31;
        int i2 = (i1 + Integer.hashCode(this.targetsHitBottom)) * 31;
        int i3 = (i2 + Integer.hashCode(this.targetsHitStart)) * 31;
        return Integer.hashCode(this.targetsHitEnd) + i3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label reads ApproachHits, without the trailing 2 of the class name.
        sb.append("ApproachHits(targetsHitMiddle=");
        sb.append(this.targetsHitMiddle);
        sb.append(", targetsHitTop=");
        sb.append(this.targetsHitTop);
        sb.append(", targetsHitBottom=");
        sb.append(this.targetsHitBottom);
        sb.append(", targetsHitStart=");
        sb.append(this.targetsHitStart);
        sb.append(", targetsHitEnd=");
        return sb.append(this.targetsHitEnd).append(")").toString();
    }
}
