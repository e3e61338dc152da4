package app.handicap2

/** The enter-handicap page's own intents, as its decompiled click callbacks send them. */
sealed interface HandicapAction : HandicapCommand {
    /** The handicap field was tapped: the dialog opens. */
    object Submit : HandicapAction
}
