/*
 * Groups five string resource ids that describe one statistic: name, description, average, average
 * with a parameter, and trend. The short constructor fills only name and average and leaves the
 * other three at 0, while the full constructor takes all five. equals, hashCode and toString use
 * all five ints.
 */
package app.dralatia.mappers;

import app.dispatch.StringFormatter;

import app.composables.HashCodes;

public final class StatsResources {
    public final int avgStringResId;
    public final int avgStringWithParamResId;
    public final int descriptionStringResId;
    public final int nameStringResId;
    public final int trendStringResId;

    /**
     * Bit 1 of mask sets nameStringResId to 0 and bit 4 sets avgStringResId to 0; for example,
     * mask 5 yields an instance whose five ids are all 0. The average passed here goes into the
     * third slot of the full constructor.
     */
    public StatsResources(int nameStringResId, int avgStringResId, int mask) {
        this((mask & 1) != 0 ? 0 : nameStringResId, 0, (mask & 4) != 0 ? 0 : avgStringResId, 0, 0);
    }

    public StatsResources(int nameStringResId, int descriptionStringResId, int avgStringResId, int avgStringWithParamResId, int trendStringResId) {
        this.nameStringResId = nameStringResId;
        this.descriptionStringResId = descriptionStringResId;
        this.avgStringResId = avgStringResId;
        this.avgStringWithParamResId = avgStringWithParamResId;
        this.trendStringResId = trendStringResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StatsResources)) {
                return false;
            }
            StatsResources statsResources = (StatsResources) obj;
            if (this.nameStringResId == statsResources.nameStringResId && this.descriptionStringResId == statsResources.descriptionStringResId && this.avgStringResId == statsResources.avgStringResId && this.avgStringWithParamResId == statsResources.avgStringWithParamResId && this.trendStringResId == statsResources.trendStringResId) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals checks, through HashCodes.combine with 31, in
        // the order name, description, average, average with parameter, trend, so instances that
        // are equal hash alike.
        return Integer.hashCode(this.trendStringResId) + HashCodes.combine(this.avgStringWithParamResId, HashCodes.combine(this.avgStringResId, HashCodes.combine(this.descriptionStringResId, Integer.hashCode(this.nameStringResId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Resources(nameStringResId=");
        sb.append(this.nameStringResId);
        sb.append(", descriptionStringResId=");
        sb.append(this.descriptionStringResId);
        sb.append(", avgStringResId=");
        sb.append(this.avgStringResId);
        sb.append(", avgStringWithParamResId=");
        sb.append(this.avgStringWithParamResId);
        sb.append(", trendStringResId=");
        return StringFormatter.finish(sb, this.trendStringResId, ")");
    }
}
