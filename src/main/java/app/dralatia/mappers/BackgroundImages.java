/*
 * Holds one drawable resource id per screen variant and answers which id a given ServiceContainer
 * should use. The constructor fills the five int fields, then builds resIdMap from four
 * container-to-id pairs. getResId reads that map and falls back to defaultResId. equals, hashCode
 * and toString work only on the five int fields, never on resIdMap.
 */
package app.dralatia.mappers;

import app.analytics.EventParamsBuilder;

import app.dispatch.StringFormatter;

import app.graphics.CornerRadiiPair;

import app.ui5.HashCodes;

import java.util.Map;

public final class BackgroundImages {
    public final int defaultResId;
    public final int leaderboardResId;
    public final int mobileResId;
    public final int monitorResId;
    public final int statsResId;
    public final Object resIdMap;

    /**
     * Bit 2 of mask replaces mobileResId with defaultResId, and bit 16 replaces statsResId; other
     * bits have no effect. For example, mask 18 makes both equal to defaultResId whatever was
     * passed.
     */
    public BackgroundImages(int defaultResId, int mobileResId, int statsResId, int mask) {
        if ((mask & 2) != 0) {
            mobileResId = defaultResId;
        }
        if ((mask & 16) != 0) {
            statsResId = defaultResId;
        }
        this.defaultResId = defaultResId;
        this.mobileResId = mobileResId;
        // Leaderboard and monitor have no parameter of their own and always take defaultResId.
        this.leaderboardResId = defaultResId;
        this.monitorResId = defaultResId;
        this.statsResId = statsResId;
        CornerRadiiPair[] pairs = new CornerRadiiPair[4];
        pairs[0] = new CornerRadiiPair(ServiceContainer.MOBILE, Integer.valueOf(mobileResId));
        pairs[1] = new CornerRadiiPair(ServiceContainer.LEADERBOARD, Integer.valueOf(defaultResId));
        pairs[2] = new CornerRadiiPair(ServiceContainer.MONITOR, Integer.valueOf(defaultResId));
        pairs[3] = new CornerRadiiPair(ServiceContainer.STATS, Integer.valueOf(statsResId));
        // The map is built from the adjusted locals, so its entries agree with the fields;
        // getResId casts it to Map on each lookup.
        this.resIdMap = EventParamsBuilder.build(pairs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BackgroundImages)) {
                return false;
            }
            BackgroundImages backgroundImages = (BackgroundImages) obj;
            if (this.defaultResId == backgroundImages.defaultResId && this.mobileResId == backgroundImages.mobileResId && this.leaderboardResId == backgroundImages.leaderboardResId && this.monitorResId == backgroundImages.monitorResId && this.statsResId == backgroundImages.statsResId) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, in the order default, mobile,
        // leaderboard, monitor, stats, through HashCodes.mix with 31, so instances that are equal
        // hash alike.
        return Integer.hashCode(this.statsResId) + HashCodes.mix(this.monitorResId, HashCodes.mix(this.leaderboardResId, HashCodes.mix(this.mobileResId, Integer.hashCode(this.defaultResId) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackgroundImages(defaultResId=");
        sb.append(this.defaultResId);
        sb.append(", mobileResId=");
        sb.append(this.mobileResId);
        sb.append(", leaderboardResId=");
        sb.append(this.leaderboardResId);
        sb.append(", monitorResId=");
        sb.append(this.monitorResId);
        sb.append(", statsResId=");
        return StringFormatter.finish(sb, this.statsResId, ")");
    }

    public final int getResId(ServiceContainer serviceContainer) {
        // A container that is not one of the four keys added in the constructor gets defaultResId.
        Integer num = (Integer) ((Map) this.resIdMap).get(serviceContainer);
        return num != null ? num.intValue() : this.defaultResId;
    }
}
