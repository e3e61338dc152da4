package app.core3

import androidx.lifecycle.SavedStateHandle
import app.account.User
import app.di.ComponentHolder
import app.di.ServiceModule
import app.di.ViewModelComponentImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import java.util.Locale

/**
 * The view-model component's builder, which the activity component hands to Hilt's view-model
 * factory (kind 25): each view model gets a component of its own, with its SavedStateHandle.
 */
class ModuleBindings(
    val services: ServiceModule,
    val kind: Int,
    val holder: ComponentHolder,
) : ViewModelComponentBuilder {

    private var savedStateHandle: SavedStateHandle? = null

    private var lifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply {
        savedStateHandle = handle
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = apply {
        lifecycle = viewModelLifecycle
    }

    override fun build(): ViewModelComponent = ViewModelComponentImpl(services, holder, savedStateHandle!!)

    // The session role that R8 merged into this class (UserRepository's "session"): the locale the
    // app runs in, and the user that signed in.

    val locale: Locale get() = locale()

    var user: User? = null
        private set

    fun bindUser(user: User) {
        this.user = user
    }

    companion object {
        @JvmStatic
        fun locale(): Locale = Locale.getDefault()
    }
}
