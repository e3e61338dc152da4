/*
 * Value object for one chapter's score and star count, equal and hashed on all three fields.
 */
package app.model;

import app.score.Chapter;

public final class AngryBirdsScore {
    public final double score;
    public final Chapter chapter;
    public final int stars;

    public AngryBirdsScore(final Chapter chapter, final double angryBirdsScore, final int stars) {
        super();
        this.chapter = chapter;
        this.score = angryBirdsScore;
        this.stars = stars;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AngryBirdsScore) {
            final AngryBirdsScore otherScore = (AngryBirdsScore) other;
            // Chapters are compared by identity, not with equals.
            if (this.chapter != otherScore.chapter) {
                return false;
            }
            // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from
            // -0.0, so equality agrees with Double.equals.
            if (Double.compare(this.score, otherScore.score) != 0) {
                return false;
            }
            return this.stars == otherScore.stars;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines chapter, score and stars in that order with multiplier 31; chapter must be
        // non-null.
        return Integer.hashCode(this.stars) + hashing.DoubleHashing.addDoubleHash(this.chapter.hashCode() * 31, this.score, 31);
    }

    @Override
    public final String toString() {
        return "AngryBirdsScore(chapter=" + this.chapter + ", score=" + this.score + ", stars=" + this.stars + ")";
    }
}
