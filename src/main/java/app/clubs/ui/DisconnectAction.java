/*
 * Interface with no members; it marks implementing types and requires no methods.
 */
package app.clubs.ui;

public interface DisconnectAction {
}
