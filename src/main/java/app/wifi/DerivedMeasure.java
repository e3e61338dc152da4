/*
 * Subclass of BaseMeasure that declares no members of its own.
 */
package app.wifi;

public final class DerivedMeasure extends BaseMeasure {
}
