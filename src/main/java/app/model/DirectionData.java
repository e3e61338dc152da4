/*
 * Holds a list of routes together with their bounds, with equality, hashing and text built from
 * both fields.
 */
package app.model;

import java.util.ArrayList;

public final class DirectionData {
    public final ArrayList routes;
    public final Bounds bounds;

    public DirectionData(ArrayList routes, Bounds bounds) {
        this.routes = routes;
        this.bounds = bounds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectionData)) {
            return false;
        }
        DirectionData directionData = (DirectionData) obj;
        // Routes are compared with List equals, so element order matters; both fields must be
        // non-null here and in hashCode.
        if (!this.routes.equals(directionData.routes)) {
            return false;
        }
        if (!this.bounds.equals(directionData.bounds)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same field order as equals: the routes hash times 31, plus the bounds hash.
        return this.bounds.hashCode() + (this.routes.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DirectionData(routes=");
        sb.append(this.routes);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(")");
        return sb.toString();
    }
}
