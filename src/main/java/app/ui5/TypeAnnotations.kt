/*
 * Derives new u5.b_2 values from an existing one, keeping its c component and building the third
 * constructor argument lazily through d0.e_2, with no locking.
 */
package app.ui5

internal object TypeAnnotations {

    /**
     * An empty additionalAnnotations returns the receiver itself, so no new object is built.
     */
    fun u5.b_2.withAdditionalAnnotations(additionalAnnotations: Ug.h_2): u5.b_2 =
        if (additionalAnnotations.isEmpty()) this else u5.b_2(
            c as fh.a_2,
            d as fh.f_2,
            lazy(LazyThreadSafetyMode.NONE, d0.e_2(this, 8, additionalAnnotations))
        )

    fun u5.b_2.withTypeParameters(
        declaration: Tg.f_2,
        parameterOwner: Zg.n_2? = null
    ): u5.b_2 {
        val defaultQualifiers = lazy(LazyThreadSafetyMode.NONE, d0.e_2(this, 7, declaration))
        val components = c as fh.a_2
        // The receiver's d is reused unless a parameterOwner is passed.
        val typeParameterResolver: fh.f_2 =
            if (parameterOwner != null) C.a_2(this, declaration, parameterOwner, 0) else d as fh.f_2
        return u5.b_2(components, typeParameterResolver, defaultQualifiers)
    }
}
