/*
 * List state marker whose instances all compare equal and share one hash code.
 */
package app.wifi

class InitialState : ListState {
  override fun equals(other: Any?): Boolean {
    return other?.javaClass == InitialState::class.java
  }

  override fun hashCode(): Int {
    return InitialState::class.java.hashCode()
  }
}
