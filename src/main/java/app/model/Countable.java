/*
 * Anything that reports a single integer count via getCount.
 */
package app.model;

public interface Countable {
    int getCount();
}
