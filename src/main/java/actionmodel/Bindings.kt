/*
 * Pairs the binding used when selected with the one used when unselected.
 */
package actionmodel

data class Bindings(
    val selected: Binding,
    val unselected: Binding
)
