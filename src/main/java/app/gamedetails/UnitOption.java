/*
 * Exposes a ToggleableUnit, an integer scale and a string value.
 */
package app.gamedetails;

public interface UnitOption {
    ToggleableUnit getUnit();

    int getUnitScale();

    String getValue();
}
