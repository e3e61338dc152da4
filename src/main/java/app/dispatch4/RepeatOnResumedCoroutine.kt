package app.dispatch4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Hands each view state of the fragment's view model to dispatchState while the view is resumed. */
class RepeatOnResumedCoroutine(val fragment: BaseMviFragment<*, *, *, *>) {

    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.state.collect(ActionHandlerAdapter(fragment, 0))
        }
    }
}
