/*
 * Common contract: each highlight variant exposes one packed long color.
 */
package app.highlight;

public interface Highlight {
    long getColor();
}
