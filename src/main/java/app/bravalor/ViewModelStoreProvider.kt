/*
 * Resolves ViewModel wiring from a Lazy owner only when invoked, so the owner is not created
 * before it is needed. Any kind other than 0 to 5 instead reads source as a Result and returns a
 * message that includes its exception.
 */
package app.bravalor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
    private val kind: Int,
    private val source: Any?,
) : () -> Any? {

    // Kinds 0, 2 and 4 give the owner's store, 1, 3 and 5 its default creation extras.
    override fun invoke(): Any? {
        return when (kind) {
            // Reading value on the Lazy creates the owner on first use; a value that is not a
            // ViewModelStoreOwner throws ClassCastException.
            0 -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            1 -> {
                // An owner without a default factory yields CreationExtras.Empty rather than
                // failing the cast.
                val vm = (source as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                vm?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            2 -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            3 -> {
                val vm = (source as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                vm?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            4 -> ((source as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            5 -> {
                val vm = (source as Lazy<*>).value as? HasDefaultViewModelProviderFactory
                vm?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
            else -> "Failed to process constraints ${(source as Result<*>).exceptionOrNull()}"
        }
    }
}
