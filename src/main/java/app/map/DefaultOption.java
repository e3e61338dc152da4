/*
 * Single shared MarkerOption with no state, reached through INSTANCE.
 */
package app.map;

public final class DefaultOption implements MarkerOption {

    public static final DefaultOption INSTANCE = new DefaultOption();
}
