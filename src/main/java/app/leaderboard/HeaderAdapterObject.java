/*
 * Abstract base that stores an integer type fixed at construction.
 */
package app.leaderboard;

public abstract class HeaderAdapterObject {
    public final int type;

    public HeaderAdapterObject(int type) {
        this.type = type;
    }
}
