/*
 * Immutable record of a chapter's attempts, stars and score, with equality and hashing over all
 * four fields.
 */
package app.score;

import numbers.IntHashing;

public final class AngryBirdsHighScore {
    public final Chapter chapter;
    public final int attempts;
    public final int stars;
    public final double score;

    /**
     * chapter must be non-null, because hashCode calls chapter.hashCode().
     */
    public AngryBirdsHighScore(Chapter chapter, int attempts, int stars, double score) {
        this.chapter = chapter;
        this.attempts = attempts;
        this.stars = stars;
        this.score = score;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AngryBirdsHighScore)) {
            return false;
        }
        AngryBirdsHighScore highScore = (AngryBirdsHighScore)object;
        // Chapter is compared by reference, not with equals.
        if (this.chapter != highScore.chapter) {
            return false;
        }
        if (this.attempts != highScore.attempts) {
            return false;
        }
        if (this.stars != highScore.stars) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Double.hashCode treats them.
        return Double.compare(this.score, highScore.score) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from chapter.hashCode() * 31, folds in attempts and then stars through
        // IntHashing.addIntHash with multiplier 31, and finally adds the score's hash.
        return Double.hashCode(this.score) + IntHashing.addIntHash(this.stars, IntHashing.addIntHash(this.attempts, this.chapter.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AngryBirdsHighScore(chapter=" + this.chapter + ", attempts=" + this.attempts + ", stars=" + this.stars + ", score=" + this.score + ")";
    }
}
