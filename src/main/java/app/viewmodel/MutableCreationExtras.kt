/*
 * Copies the initial extras' entries, then reads values by key with an unchecked cast.
 */
package app.viewmodel

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

  init {
    this.map.putAll(initialExtras.map)
  }

  override fun <T> get(key: ExtrasKey<T>): T? = this.map[key] as T?
}
