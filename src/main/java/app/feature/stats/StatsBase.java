/*
 * Abstract base holding one int, fixed at construction and never changed.
 */
package app.feature.stats;

public abstract class StatsBase {
    public final int value;

    public StatsBase(int value) {
        this.value = value;
    }
}
