/*
 * Eight distinct leaderboard action objects, each also reachable under a second, descriptive name.
 */
package app.map.leaderboard;

public final class ChoiceEvent implements LeaderboardAction {
    /**
     * There is no equals override, so the choices differ only by identity, and matching must use
     * these shared objects.
     */
    public static final ChoiceEvent choice1 = new ChoiceEvent();
    public static final ChoiceEvent choice2 = new ChoiceEvent();
    public static final ChoiceEvent choice3 = new ChoiceEvent();
    public static final ChoiceEvent choice4 = new ChoiceEvent();
    public static final ChoiceEvent choice5 = new ChoiceEvent();
    public static final ChoiceEvent choice6 = new ChoiceEvent();
    public static final ChoiceEvent choice7 = new ChoiceEvent();
    public static final ChoiceEvent choice8 = new ChoiceEvent();

    // The range details' view model (HomeRangeViewModel2) names the eight choices, in its order.
    public static final ChoiceEvent LocationPermissionResult = choice1;
    /**
     * Each alias refers to the same object as its choiceN field. For example,
     * CheckLocationPermission == choice2 is true, and comparing either name gives the same result.
     */
    public static final ChoiceEvent CheckLocationPermission = choice2;
    public static final ChoiceEvent RetryLocation = choice3;
    public static final ChoiceEvent SetHomeRange = choice4;
    public static final ChoiceEvent OpenRangeDetails = choice5;
    public static final ChoiceEvent GetDirections = choice6;
    public static final ChoiceEvent Refresh = choice7;
    public static final ChoiceEvent ToggleHomeRange = choice8;
}
