/*
 * Singleton state that inherits from BaseState, so isEnabled reports true.
 */
package app.player;

public final class ReadyState extends BaseState {
    public static final ReadyState instance = new ReadyState();
}
