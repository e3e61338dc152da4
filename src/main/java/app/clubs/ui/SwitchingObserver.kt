package app.clubs.ui

import androidx.lifecycle.Observer
import app.callbacks.ValueHandler
import app.deferred.UiCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to the wrapped callback and is equal to any
 * other adapting observer that wraps an equal callback.
 */
class SwitchingObserver<T>(
  private val kind: Int,
  private val target: Function1<*, *>,
) : Observer<T>, FunctionAdapter {
  /**
   * The kind decides which callback type target is cast to. Any kind other than 0, 1 or 5 is
   * treated as UiCallback, and a mismatched target throws ClassCastException.
   */
  override fun onChanged(value: T) {
    when (kind) {
      0 -> (target as CountryResultHandler).invoke(value)
      1 -> (target as ActionHandler).invoke(value)
      5 -> (target as ValueHandler).invoke(value)
      else -> (target as UiCallback).invoke(value)
    }
  }

  override fun getFunctionDelegate(): Function<*> = when (kind) {
    0 -> target as CountryResultHandler
    1 -> target as ActionHandler
    5 -> target as ValueHandler
    else -> target as UiCallback
  }

  /**
   * Equality goes by the wrapped callback only, so a new wrapper around the same callback matches
   * one already registered.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && target == other.getFunctionDelegate()

  /**
   * Hashing only target keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = target.hashCode()
}
