package glossary

import app.mvi.Callback

/** What the glossary screen asks of its view model: [LoadGlossary] is its only request, which ends the screen. */
sealed interface GlossaryIntent : Callback {
    data object LoadGlossary : GlossaryIntent
}
