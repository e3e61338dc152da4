/*
 * Returns the KSerializer stored in h_2.a from its serializer method.
 */
package serialization;

import kotlinx.serialization.KSerializer;

public final class d_2 {
    public final KSerializer serializer() {
        return h_2.a;
    }
}
