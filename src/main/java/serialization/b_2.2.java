/*
 * Concrete c_2 that only forwards its task and module to the base.
 */
package serialization;

import app.messaging.ViewHolderTask;

public final class b_2 extends c_2 {
    public b_2(ViewHolderTask viewHolderTask, E5.a_2 serializersModule) {
        super(viewHolderTask, serializersModule);
    }
}
