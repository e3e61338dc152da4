package app.handicap2

/** The enter-handicap page's own intents, as its decompiled click callbacks send them. */
sealed interface HandicapAction : HandicapCommand {
    /** The handicap field was tapped: the dialog opens. */
    object Submit : HandicapAction

    /** The handicap dialog was cancelled (UiCallback's case 25 sends it through SubmitThirdLambda). */
    object Confirm : HandicapAction
}
