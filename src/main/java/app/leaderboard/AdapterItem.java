/*
 * Contract for items that report an integer view type through getViewType.
 */
package app.leaderboard;

public interface AdapterItem {
    int getViewType();
}
