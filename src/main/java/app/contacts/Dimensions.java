/*
 * Immutable width and height pair with value equality, used as a hash key or for comparing sizes.
 */
package app.contacts;

import java.util.Objects;

public final class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so a subclass never equals a
        // Dimensions.
        if (obj == null || Dimensions.class != obj.getClass()) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        if (this.width != dimensions.width || this.height != dimensions.height) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same two fields equals compares, keeping equal sizes in the same bucket.
        return Objects.hash(new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }
}
