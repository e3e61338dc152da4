package taldabex

import app.mvi.Callback

/** What the user does on the course selector: pick a hole type, or a course and tee. */
sealed interface SelectorAction : Callback
