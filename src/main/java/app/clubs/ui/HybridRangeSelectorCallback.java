/*
 * Empty interface; ActivityInjector casts the hybrid range screen's component to it.
 */
package app.clubs.ui;

public interface HybridRangeSelectorCallback {
}
