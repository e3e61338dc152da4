/*
 * Stateless singleton effect; one shared instance, compared by identity.
 */
package app.player;

public final class DismissEffect implements PlayerEffect {
    public static final DismissEffect instance = new DismissEffect();
}
