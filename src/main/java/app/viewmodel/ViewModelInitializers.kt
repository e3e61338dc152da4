/*
 * Collects class-keyed initializers, optionally seeded from a module config, and rejects a second
 * one for the same class. It then turns them into a mode-0 factory in insertion order.
 */
package app.viewmodel

import kotlin.reflect.KClass
import app.config.ModuleConfig
import androidx.lifecycle.ViewModel

class ViewModelInitializers {

	val initializers: LinkedHashMap<KClass<*>, ViewModelInitializer>

	constructor() {
		initializers = LinkedHashMap()
	}

	constructor(moduleConfig: ModuleConfig) {
		initializers = LinkedHashMap(moduleConfig.initializers)
	}

	fun addInitializer(
			clazz: KClass<*>,
			initializer: (CreationExtras) -> ViewModel
	) {

		if (initializers.containsKey(clazz))
			throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}.")

		initializers[clazz] = ViewModelInitializer(clazz, initializer)
	}

	/**
	 * Values are copied into a new array, so later additions do not reach a factory already built.
	 */
	fun build() = ViewModelFactory(initializers.values.toTypedArray())
}
