/*
 * Selection variant that holds one boolean, and equality, hashing and text are all derived from
 * that flag alone. Two instances with the same flag compare equal and hash alike, so either can
 * stand in for the other in sets or state comparisons.
 */
package app.country;

import app.util.UtilsKt;

public final class SelectAll extends Selection {
    public final boolean selected;

    public SelectAll(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof SelectAll)) {
            return false;
        }

        return this.selected == ((SelectAll)other).selected ? true : false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("All(selected="), this.selected, ")");
    }
}
