/*
 * Property-less analytics event with a shared INSTANCE. Every LogOutEvent is equal to every other,
 * so the hash is a constant.
 */
package app.events3;

import app.tracking.SimpleEvent;

public final class LogOutEvent extends SimpleEvent {
    public static final LogOutEvent INSTANCE = new LogOutEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any LogOutEvent is equal, matching the fixed hashCode below.
        return obj instanceof LogOutEvent;
    }

    @Override
    public final String getName() {
        return "Log Out";
    }

    @Override
    public final int hashCode() {
        return -1177883773;
    }

    @Override
    public final String toString() {
        return "LogOutEvent";
    }
}
