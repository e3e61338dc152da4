/*
 * Abstract base whose subclasses must supply an integer view type.
 */
package app.leaderboard;

public abstract class AdapterObject {
    public abstract int getViewType();
}
