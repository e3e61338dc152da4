/*
 * Loaded state for the score type selector, holding the item list and the header state, with value
 * equality and a readable toString.
 */
package app.feature.scoretype;

import java.util.ArrayList;

public final class ScoreTypeData implements ScoreTypeUiState {
    public final ArrayList scoreTypeItems;
    public final ScoreTypeSelectorHeaderState headerState;

    public ScoreTypeData(ArrayList scoreTypeItems, ScoreTypeSelectorHeaderState headerState) {
        this.scoreTypeItems = scoreTypeItems;
        this.headerState = headerState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScoreTypeData)) {
            return false;
        }
        ScoreTypeData that = (ScoreTypeData) other;
        // ArrayList.equals compares element by element in order, so the same items in a different
        // order make two states unequal; both fields must be non-null because equals and hashCode
        // dereference them.
        if (!this.scoreTypeItems.equals(that.scoreTypeItems)) {
            return false;
        }
        if (!this.headerState.equals(that.headerState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.headerState.hashCode() + (this.scoreTypeItems.hashCode() * 31);
    }

    public final String toString() {
        return "Data(scoreTypeItems=" + this.scoreTypeItems + ", headerState=" + this.headerState + ")";
    }
}
