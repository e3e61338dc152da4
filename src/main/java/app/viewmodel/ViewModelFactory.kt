/*
 * Creates view models in one of three ways chosen by mode. Mode 0 searches an array of class-keyed
 * initializers. Mode 1 builds a component from the holder and the extras' saved state, then uses
 * either a plain provider or an assisted factory. Any other mode returns a factory built from the
 * application component. Each branch casts target, so the target's type must match the mode.
 */
package app.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.activity.AppContext
import app.di.ComponentHolder
import app.di.LazyProviders
import app.core3.ModuleBindings
import app.di.ServiceContainer
import app.hilt.ExtrasBuilder
import app.hilt.ViewModelEntryPoint
import app.hilt.ViewModelExtraKeys
import app.messaging.ViewHolderTask
import app.retained.ApplicationEntryPoint
import app.retained.HiltViewModelFactory
import app.ui5.ProviderUtils
import app.ui7.ApplicationContextResolver
import java.io.Closeable

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
  val mode: Int,
  val target: Any
) : ViewModelProvider.Factory {

  /**
   * Pairs the array with mode 0, the branch that casts target to such an array.
   */
  constructor(initializers: Array<ViewModelInitializer>) : this(0, initializers)

  override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
    return when (mode) {
      0 -> {
        // Looks up the initializer registered for the requested class
        val kClass = modelClass.kotlin
        val initializers = target as Array<ViewModelInitializer>
        // find returns the first initializer whose class equals the requested one, so if entries
        // repeat, the earlier one wins; no match throws.
        val viewModel = initializers.find { it.clazz == kClass }?.initializer?.invoke(extras)
          ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
        viewModel as T
      }
      1 -> {
        // Builds the view model from a component created for these extras
        val lifecycle = ExtrasBuilder()
        val holder = target as ComponentHolder
        // Saved state is taken from these extras, so each creation builds a component around its
        // own handle.
        val savedStateHandle = extras.createSavedStateHandle()
        val component = LazyProviders(holder.services, holder.bindings, savedStateHandle)
        val provider = ProviderUtils.getEntryPoint(ViewModelEntryPoint::class.java, component)
          .viewModelProviders()[modelClass.name]
        val creationCallback =
          extras.map[ViewModelExtraKeys.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
        val assistedFactory = ProviderUtils.getEntryPoint(ViewModelEntryPoint::class.java, component)
          .viewModelAssistedFactories()[modelClass]
        val viewModel: ViewModel
        // Exactly one of provider and assisted factory must exist, and a callback is required with
        // an assisted factory and forbidden without one; for example, a provider with no callback
        // leads to provider.get().
        if (assistedFactory == null) {
          if (creationCallback != null) {
            throw IllegalStateException(
              "Found creation callback but class " + modelClass.name +
                " does not have an assisted factory specified in @HiltViewModel."
            )
          }
          if (provider == null) {
            throw IllegalStateException(
              "Expected the @HiltViewModel-annotated class " + modelClass.name +
                " to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
          }
          viewModel = provider.get() as ViewModel
        } else {
          if (provider != null) {
            throw AssertionError(
              "Found the @HiltViewModel-annotated class " + modelClass.name +
                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
            )
          }
          if (creationCallback == null) {
            throw IllegalStateException(
              "Found @HiltViewModel-annotated class " + modelClass.name +
                " using @AssistedInject but no creation callback was provided in CreationExtras."
            )
          }
          // The callback receives the assisted factory and must return the view model.
          viewModel = creationCallback.invoke(assistedFactory) as ViewModel
        }
        // Added as a closeable, so the builder's onCleared runs when the view model is cleared.
        viewModel.addCloseable(Closeable { lifecycle.onCleared() })
        viewModel as T
      }
      else -> {
        // Creates the retained view model from the application component
        val task = ViewHolderTask('\u0000', 19)
        // The task carries the extras into the factory built below.
        task.extras = extras
        val context: Context = target as AppContext
        val services = (ProviderUtils.getEntryPoint(
          ApplicationEntryPoint::class.java,
          ApplicationContextResolver.resolve(context.applicationContext)
        ) as ServiceContainer).root
        val bindings = ModuleBindings(services)
        HiltViewModelFactory(bindings, task) as T
      }
    }
  }
}
