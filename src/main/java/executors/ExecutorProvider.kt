/*
 * Resolves one of four qualified Executor registrations from the container passed to b and wraps
 * it in W_2, choosing the qualifier by the variant number. Variants 0, 1 and 2 each pick their own
 * qualifier, and any other value falls to the last branch. The companion holds one shared instance
 * for each of the four variants.
 */
package executors

import Ee.f_2
import Yh.W_2
import r8.Qualified
import java.util.concurrent.Executor

// Wraps the executor registered under the qualifier picked by [variant] in a dispatcher.
class ExecutorProvider(@JvmField val variant: Int) : r8.d_2 {
  /**
   * A new W_2 is built on every call. The lookup result is cast to Executor, so a registration of
   * another type throws ClassCastException.
   */
  override fun b(container: f_2): Any = when (variant) {
    0 -> {
      val executor = container.q(
          Qualified(
              q8.a_2::class.java,
              Executor::class.java,
          ),
      ) as Executor
      W_2(executor)
    }
    1 -> {
      val executor = container.q(
          Qualified(
              q8.c_2::class.java,
              Executor::class.java,
          ),
      ) as Executor
      W_2(executor)
    }
    2 -> {
      val executor = container.q(
          Qualified(
              q8.b_2::class.java,
              Executor::class.java,
          ),
      ) as Executor
      W_2(executor)
    }
    else -> {
      val executor = container.q(
          Qualified(
              q8.d_2::class.java,
              Executor::class.java,
          ),
      ) as Executor
      W_2(executor)
    }
  }

  companion object {
    @JvmField val BACKGROUND: ExecutorProvider = ExecutorProvider(0)
    @JvmField val LIGHTWEIGHT: ExecutorProvider = ExecutorProvider(1)
    @JvmField val UI: ExecutorProvider = ExecutorProvider(2)
    /**
     * Variant 3 has no branch of its own and is served by the else branch.
     */
    @JvmField val BLOCKING: ExecutorProvider = ExecutorProvider(3)
  }
}
