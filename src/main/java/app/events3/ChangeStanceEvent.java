/*
 * Analytics event for a stance change. The stance is kept for equality, and a one-entry property
 * map is built once at construction.
 */
package app.events3;

import models.NamedProperties;
import app.ui5.EventParams;

import com.dralatia.library.enums.Stance;

import java.util.Map;

public final class ChangeStanceEvent implements NamedProperties {
    public final Map attributes;
    public final Stance stance;

    public ChangeStanceEvent(Stance stance2) {
        String str;
        this.stance = stance2;
        // LEFT becomes "Lefty" and every other stance becomes "Righty". A null stance throws when
        // switched on.
        switch (stance2) {
            case LEFT:
                str = "Lefty";
                break;
            default:
                str = "Righty";
                break;
        }
        // The singleton map cannot be modified, so getProperties hands out the same fixed map each
        // time.
        this.attributes = java.util.Collections.singletonMap("Stance", str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeStanceEvent)) {
            return false;
        }
        // Equality and hashCode use only the stance, so two events with the same stance are
        // interchangeable.
        return this.stance == ((ChangeStanceEvent) obj).stance;
    }

    @Override
    public final String getName() {
        return "Change Stance";
    }

    @Override
    public final Map getProperties() {
        return this.attributes;
    }

    @Override
    public final int hashCode() {
        return this.stance.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChangeStanceEvent(stance=");
        sb.append(this.stance);
        sb.append(")");
        return sb.toString();
    }
}
