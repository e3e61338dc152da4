package glossary

import app.mvi.UiEffect

/** What the glossary's view model tells its screen: [NavigateBack] pops it. */
sealed interface GlossaryEffect : UiEffect {
    data object NavigateBack : GlossaryEffect
}
