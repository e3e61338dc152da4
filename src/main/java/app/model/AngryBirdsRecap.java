/*
 * A Recap that pairs its RecapData with a list of scores, exposing the data through getRecapData
 * and defining equality, hashing and text from both fields.
 */
package app.model;

import java.util.List;

public final class AngryBirdsRecap extends Recap {

    public final RecapData recapData;
    /**
     * Held as Object though the constructor takes a List; equals and hashCode call through to that
     * list, so it must be non-null.
     */
    public final Object scores;

    @Override
    public final RecapData getRecapData() {
        return this.recapData;
    }

    public AngryBirdsRecap(RecapData recapData, List scores) {
        super();
        this.recapData = recapData;
        this.scores = scores;
    }

    @Override
    public final boolean equals(final java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AngryBirdsRecap)) {
            return false;
        }
        final AngryBirdsRecap obj = (AngryBirdsRecap) object;
        if (!this.recapData.equals(obj.recapData)) {
            return false;
        }
        return this.scores.equals(obj.scores);
    }

    @Override
    public final int hashCode() {
        return this.scores.hashCode() + (this.recapData.hashCode() * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "AngryBirdsRecap(recapData=" + this.recapData + ", scores=" + this.scores + ")";
    }
}
