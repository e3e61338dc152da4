package app.map.leaderboard;

/**
 * Eight stateless instances told apart only by reference, since equals is Object identity.
 */
public final class ChoiceEvent implements LeaderboardAction {
    public static final ChoiceEvent choice1 = new ChoiceEvent();
    public static final ChoiceEvent choice2 = new ChoiceEvent();
    public static final ChoiceEvent choice3 = new ChoiceEvent();
    public static final ChoiceEvent choice4 = new ChoiceEvent();
    public static final ChoiceEvent choice5 = new ChoiceEvent();
    public static final ChoiceEvent choice6 = new ChoiceEvent();
    public static final ChoiceEvent choice7 = new ChoiceEvent();
    public static final ChoiceEvent choice8 = new ChoiceEvent();
}
