/*
 * Single-method interface, so a lambda can supply onSelected(MarkerOption).
 */
package app.clubs.ui;

import app.map.MarkerOption;

public interface ValueListener {
    void onSelected(MarkerOption markerOption);
}
