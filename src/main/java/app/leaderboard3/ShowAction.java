/*
 * Two stateless effect instances, told apart only by identity.
 */
package app.leaderboard3;

public final class ShowAction implements UiEffect {
    public static final ShowAction loadingInstance = new ShowAction();
    public static final ShowAction errorInstance = new ShowAction();
}
