package app.dispatch4

/** Hands each effect of the fragment's view model (navigation, dialogs) to onEffect. */
class CollectRouteCoroutine(val fragment: BaseMviFragment<*, *, *, *>) {

    suspend operator fun invoke() {
        fragment.viewModel.effects.collect(ActionHandlerAdapter(fragment, 1))
    }
}
