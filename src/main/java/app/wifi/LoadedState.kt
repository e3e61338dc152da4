/*
 * List state carrying loaded data, compared by that data value.
 */
package app.wifi

data class LoadedState(val data: Any?) : ListState {
    override fun toString(): String = "Loaded(data=$data)"
}
