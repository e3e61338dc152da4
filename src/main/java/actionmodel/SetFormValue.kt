/*
 * An ActionBase that carries only the key of the form value to set.
 */
package actionmodel

data class SetFormValue(val key: String) : ActionBase()
