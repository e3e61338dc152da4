/*
 * Immutable value holding five scoreboard numbers and a flag, with equals, hashCode and toString
 * that all read the same five fields. Loading this class also initializes the Chapter enum through
 * the static block.
 */
package app.angrybirds.ui;

import app.composables.HashCodes;

import app.score.Chapter;

public final class AngryBirdsSummary {
    public final boolean enabled;
    public final int maxStars;
    public final int totalChapters;
    public final int chaptersPlayed;
    public final int stars;

    static {
        // Calling values() forces Chapter's class initialization when AngryBirdsSummary itself is
        // initialized, and the returned array is discarded.
        Chapter.values();
    }


//==============================   PUBLIC   ================================

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AngryBirdsSummary)) {
            return false;
        }
        // Two summaries are equal only when all five fields match, so two that differ only in
        // enabled are unequal.
        AngryBirdsSummary object2 = (AngryBirdsSummary)object;
        if (this.stars != ((AngryBirdsSummary)object).stars) {
            return false;
        }
        if (this.maxStars != object2.maxStars) {
            return false;
        }
        if (this.chaptersPlayed != object2.chaptersPlayed) {
            return false;
        }
        if (this.totalChapters != object2.totalChapters) {
            return false;
        }
        return this.enabled == object2.enabled;
    }


    @Override
    public int hashCode() {
        // Folds stars, maxStars, chaptersPlayed and totalChapters through HashCodes.combine with
        // 31, in that order, then adds Boolean.hashCode(enabled), which is 1231 for true and 1237
        // for false.
        int result = Integer.hashCode(this.stars) * 31;
        result = HashCodes.combine(this.maxStars, result, 31);
        result = HashCodes.combine(this.chaptersPlayed, result, 31);
        result = HashCodes.combine(this.totalChapters, result, 31);
        return Boolean.hashCode(this.enabled) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AngryBirdsSummary(stars=");
        sb.append(this.stars);
        sb.append(", maxStars=");
        sb.append(this.maxStars);
        sb.append(", chaptersPlayed=");
        sb.append(this.chaptersPlayed);
        sb.append(", totalChapters=");
        sb.append(this.totalChapters);
        sb.append(", enabled=");
        // The enabled value and the closing ")" close the text.
        return sb.append(this.enabled).append(")").toString();
    }

    /**
     * The parameter order (enabled, stars, maxStars, chaptersPlayed, totalChapters) differs from
     * the field order, so positional arguments must follow this signature: (true, 3, 9, 1, 4) sets
     * stars=3 and maxStars=9.
     */
    public AngryBirdsSummary(boolean enabled, int stars, int maxStars, int chaptersPlayed, int totalChapters) {
        this.stars = stars;
        this.maxStars = maxStars;
        this.chaptersPlayed = chaptersPlayed;
        this.totalChapters = totalChapters;
        this.enabled = enabled;
    }
}
