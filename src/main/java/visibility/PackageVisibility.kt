package visibility

import descriptors.EffectiveVisibility
import descriptors.PrivateVisibility
import descriptors.ProtectedVisibility
import descriptors.PublicVisibility

/** The declaration is visible in the same package. */
object PackageVisibility : EffectiveVisibility("package", 0, false) {
    override fun normalize(): EffectiveVisibility = ProtectedVisibility

    /**
     * Returns 1 against private, -1 against every other visibility, and 0 only for
     * itself.
     */
    override fun compareTo(visibility: EffectiveVisibility): Int? {
        if (this === visibility) return 0
        if (visibility !== PrivateVisibility) return -1
        return 1
    }

    override val displayName: String
        get() = "public/*package*/"
}
