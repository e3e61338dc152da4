/*
 * Abstract base storing a ViewHolderTask, a serializers module and a new TypedHolder(21); the
 * shared static d is a b_2 built with a POLYMORPHIC task and pi.a_2.a.
 */
package serialization;

import app.messaging.ViewHolderTask;
import holder.TypedHolder;

public abstract class c_2 {
    public static final b_2 d = new b_2(new ViewHolderTask(a_2.POLYMORPHIC), pi.a_2.a);
    public final ViewHolderTask a;
    public final E5.a_2 b;
    public final TypedHolder c;

    public c_2(ViewHolderTask viewHolderTask, E5.a_2 serializersModule) {
        a = viewHolderTask;
        b = serializersModule;
        c = new TypedHolder(21);
    }
}
