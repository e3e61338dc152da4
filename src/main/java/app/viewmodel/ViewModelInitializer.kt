/*
 * Pairs a class with the function that builds its view model from extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelInitializer(
	val clazz: KClass<*>,
	val initializer: (CreationExtras) -> ViewModel
)
