/*
 * Returns the KSerializer in D_2.a; C_2 exposes one instance as Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class B_2 {
    public final KSerializer serializer() {
        return D_2.a;
    }
}
