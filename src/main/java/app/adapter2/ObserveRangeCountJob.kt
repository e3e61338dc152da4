package app.adapter2

import app.messages.ActionDispatcher
import com.dralatia.library.rangeselection.view.MultipleRangesSelectorFragment

// Collects the adapter's events for as long as the calling coroutine lives.
suspend fun MultipleRangesSelectorFragment.observeRangeCount() {

    // Every adapter event goes to an ActionDispatcher of kind 1 bound to this fragment.
    adapterLazy.value.eventFlow.collect(ActionDispatcher(1, this@observeRangeCount))

}
