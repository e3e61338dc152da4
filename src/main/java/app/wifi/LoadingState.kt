/*
 * Loading list state; any two instances are equal and hash alike.
 */
package app.wifi

class LoadingState : ListState {
  override fun equals(other: Any?): Boolean {
    return other?.javaClass == LoadingState::class.java
  }

  override fun hashCode(): Int {
    return LoadingState::class.java.hashCode()
  }
}
