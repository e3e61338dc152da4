/*
 * Supplies a MenuOption through its single method, provide.
 */
package app.map;

public interface Provider {

    MenuOption provide();
}
