/*
 * Single-method listener that receives a Range through onRangeSelected.
 */
package app.leaderboard;

import app.model.Range;

public interface SelectionListener {
    void onRangeSelected(Range range);
}
