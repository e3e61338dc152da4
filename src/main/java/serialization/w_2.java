package serialization;

import kotlinx.serialization.KSerializer;

public final class w_2 {
    public final KSerializer serializer() {
        // Returns the static A_2.a on every call.
        return A_2.a;
    }
}
