/*
 * Field-less class whose equals is true for any two instances and whose hashCode and toString
 * return fixed values, since all three use only constants.
 */
package app.gamedetails;

public final class ToggleableUnit {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleableUnit)) {
            return false;
        }
        ((ToggleableUnit) obj).getClass();
        return Float.compare(0.7f, 0.7f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.7f) + 1147;
    }

    @Override
    public final String toString() {
        return "ToggleableUnit(unit=%, unitScale=0.7)";
    }
}
