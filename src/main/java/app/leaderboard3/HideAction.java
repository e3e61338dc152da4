/*
 * Two stateless instances, told apart only by identity, since equals isn't overridden.
 */
package app.leaderboard3;

public final class HideAction implements UiIntent {
    public static final HideAction hiddenInstance = new HideAction();
    public static final HideAction emptyInstance = new HideAction();
}
