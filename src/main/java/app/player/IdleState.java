/*
 * Stateless singleton state; one shared instance, compared by identity.
 */
package app.player;

public final class IdleState implements PlayerState {
    public static final IdleState instance = new IdleState();
}
