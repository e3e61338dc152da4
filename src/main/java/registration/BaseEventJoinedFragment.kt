package registration

import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState
import app.shots.flow.ViewModelBase

/** The joined screen's Hilt base: the registration screens' one. */
abstract class BaseEventJoinedFragment<VM, S, I, E> : BaseJoinEventFragment<VM, S, I, E>()
        where VM : ViewModelBase<S, in I, E>, S : ViewState, I : Callback, E : UiEffect
