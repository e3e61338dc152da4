package app.player;

/**
 * The player-info page's save request (written from its caller, PlayerInfoFemaleCoroutine, which
 * PlayerInfoClickListener launches from the save button). Has no fields, so compare it against
 * the single shared instance.
 */
public final class SetFemaleIntent implements PlayerIntent {
    public static final SetFemaleIntent instance = new SetFemaleIntent();
}
