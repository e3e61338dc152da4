package app.ui5

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController, as some screens import it from this package. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** A value made on first use and kept (Kotlin's lazy), under the name some screens call it. */
fun <T> lazyInitializer(initializer: () -> T): Lazy<T> = lazy(initializer)
