/*
 * Wraps a list of steps in a final field; equals and hashCode delegate to the list, so instances
 * whose lists hold equal elements in the same order are equal and hash alike, and a null list
 * makes hashCode throw.
 */
package app.graphql;

import app.tracer.ListFormatter;

import java.util.ArrayList;

public final class Definition {
    public final ArrayList steps;

    public Definition(ArrayList steps) {
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Definition)) {
            return false;
        }
        return this.steps.equals(((Definition) obj).steps);
    }

    @Override
    public final int hashCode() {
        return this.steps.hashCode();
    }

    @Override
    public final String toString() {
        return ListFormatter.appendAndClose(")", new StringBuilder("Definition2(steps="), this.steps);
    }
}
