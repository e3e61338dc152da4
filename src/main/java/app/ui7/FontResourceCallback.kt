/*
 * Abstract callback with hooks for font load failure and success, plus companion helpers that
 * build and evaluate m4.f_2 predicates.
 */
package app.ui7

import android.graphics.Typeface

abstract class FontResourceCallback {
    abstract fun onFontFailed(reason: Int)

    abstract fun onFontLoaded(typeface: Typeface, immediate: Boolean)

    companion object {
        @JvmStatic
        fun evaluateCondition(predicate: m4.f_2, variables: Set<*>, type: String?, adapterContext: R4.p_2): Boolean {
            val evaluator = L2.u_2(variables, adapterContext, null, type)
            // The two m4.g_2 sentinels answer true and false directly; any other predicate runs
            // the evaluator on its a field, and a non-Boolean result throws ClassCastException.
            return if (predicate == m4.g_2.b) {
                true
            } else if (predicate == m4.g_2.a) {
                false
            } else {
                evaluator.invoke(predicate.a) as Boolean
            }
        }

        @JvmStatic
        fun ofNames(vararg names: String): m4.f_2 {
            return m4.f_2(m4.e_2(names.toSet()))
        }
    }
}
