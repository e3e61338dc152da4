/*
 * Empty interface; the location selector modal's component is cast to it.
 */
package app.clubs.ui;

public interface LocationSelectorCallback2 {
}
