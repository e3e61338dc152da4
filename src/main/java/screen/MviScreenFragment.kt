package screen

import app.shots.flow.ViewModelBase

/**
 * A [ScreenFragment] that also takes its view model's states for what it shows outside its
 * content ([showMessage]) and its effects ([handleEffect]); the screen collects them itself.
 */
abstract class MviScreenFragment<VM : ViewModelBase<S, I, E>, S, I, E> : ScreenFragment<VM, S, I, E>() {

    abstract suspend fun showMessage(state: S)

    abstract fun handleEffect(effect: E)
}
