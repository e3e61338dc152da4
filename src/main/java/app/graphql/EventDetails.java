/*
 * Holds one EventStatus that equals compares by identity (==), not by equals; hashCode calls
 * status.hashCode() and so throws for a null status, while toString prints "null".
 */
package app.graphql;

import app.type.EventStatus;

public final class EventDetails {
    public final EventStatus status;

    public EventDetails(EventStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventDetails)) {
            return false;
        }
        return this.status == ((EventDetails) obj).status;
    }

    @Override
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "EventDetails(status=" + this.status + ')';
    }
}
