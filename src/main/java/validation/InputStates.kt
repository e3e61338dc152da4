package validation

import app.ui.style.EmptyInputState

/*
 * A field check's result under the names the sign-up screen reads it by: valid (no rule broken),
 * or in error with the broken rules' texts.
 */

typealias ValidInputState = EmptyInputState

typealias ErrorInputState = app.ui.style.ErrorInputState
