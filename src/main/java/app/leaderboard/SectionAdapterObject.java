/*
 * Abstract base holding a title and a count, plus a shared ItemDiffCallback built with argument 7.
 */
package app.leaderboard;

public abstract class SectionAdapterObject {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);
    public final String title;
    public final int count;

    public SectionAdapterObject(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
