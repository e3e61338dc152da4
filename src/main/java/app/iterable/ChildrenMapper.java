/*
 * Maps an object to an iterable of related objects, choosing by the kind fixed at construction.
 * Kind 0 maps each entry of a Q_2's p() through W0_4(). Any other kind returns a Tg.c_2's p()
 * directly, or v_2.a when the owner or its collection is null. The shared fallback uses kind 0.
 */
package app.iterable;

import Wg.Q_2;

import java.util.ArrayList;
import java.util.Collection;

import sg.o_2;
import sg.v_2;

public final class ChildrenMapper implements Rh.b_2 {
    public static final ChildrenMapper fallback = new ChildrenMapper(0);
    public final int kind;

    public ChildrenMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Iterable a(Object obj) {
        Collection collection;
        switch (this.kind) {
            case 0:
                Q_2 member = (Q_2) obj;
                int i = ChildrenDefaults.value;
                Collection collectionP = member.p();
                ArrayList arrayList = new ArrayList(o_2.s(collectionP, 10));
                // p() must return an ArrayList here, or this cast throws ClassCastException.
                for (Q_2 overridden : (ArrayList<Q_2>) collectionP) {
                    arrayList.add(overridden.W0_4());
                }
                return arrayList;
            default:
                Tg.c_2 owner = (Tg.c_2) obj;
                if (owner != null) {
                    collection = owner.p();
                } else {
                    collection = null;
                }
                return collection == null ? v_2.a : (Iterable) collection;
        }
    }
}
