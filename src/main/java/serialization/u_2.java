/*
 * Singleton C_2 whose toString yields the text null; serializer reads a Lazy made by d6_2.b from
 * m_2.g in PUBLICATION mode.
 */
package serialization;

import app.ui5.d6_2;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class u_2 extends C_2 {
    public static final u_2 INSTANCE = new u_2();
    public static final Object a = d6_2.b(LazyThreadSafetyMode.PUBLICATION, m_2.g);

    @Override
    public final String e() {
        return "null";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) a).getValue();
    }
}
