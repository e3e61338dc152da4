/*
 * Returns the KSerializer in o_2.a; k_2 exposes one instance as Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class j_2 {
    public final KSerializer serializer() {
        return o_2.a;
    }
}
