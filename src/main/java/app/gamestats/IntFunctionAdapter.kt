/*
 * Wraps a Function1 as an IndexCallback. onIndex hands the index to the wrapped function as an
 * Int, and equality follows that function.
 */
package app.gamestats

import app.map.IndexCallback
import kotlin.jvm.internal.FunctionAdapter

class IntFunctionAdapter(private val function: Function1<Any?, Unit>) : IndexCallback, FunctionAdapter {
    override fun onIndex(i: Int) {
        function(i)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // This matches any IndexCallback that is also a FunctionAdapter with an equal delegate,
        // not only another IntFunctionAdapter.
        return other is IndexCallback && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
