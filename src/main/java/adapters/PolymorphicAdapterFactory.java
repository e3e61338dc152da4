/*
 * Builds Moshi adapters for a base type whose JSON can hold one of several registered subtypes,
 * each tied to a label. A factory starts empty from of, withSubtype returns a new copy with one
 * more label and subtype pair, and Moshi calls create to get a PolymorphicJsonAdapter built from
 * those pairs.
 */
package adapters;

import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonAdapter.Factory;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class PolymorphicAdapterFactory implements Factory
{
    public final Class baseType;
    /**
     * Parallel to subtypes: the label at index i belongs to the subtype at the same index, because
     * withSubtype appends to both lists together.
     */
    public final List labels;
    public final List subtypes;

    public PolymorphicAdapterFactory(Class baseType, List labels, List subtypes) {
        this.baseType = baseType;
        this.labels = labels;
        this.subtypes = subtypes;
    }

    public static PolymorphicAdapterFactory of(Class baseType) {
        return new PolymorphicAdapterFactory(baseType, Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final JsonAdapter create(Type type, Set annotations, Moshi moshi) {
        // Only the exact raw base type with no qualifier annotations is handled; returning null
        // lets Moshi try its other factories. The adapters are built in subtype order, so each one
        // lines up with its label.
        if (Types.getRawType(type) == this.baseType && annotations.isEmpty()) {
            List subtypes = this.subtypes;
            ArrayList adapters = new ArrayList(subtypes.size());
            int size = subtypes.size();
            for (int i = 0; i < size; ++i) {
                adapters.add(moshi.adapter((Type)subtypes.get(i)));
            }
            return new PolymorphicJsonAdapter(this.labels, subtypes, adapters).build();
        }
        return null;
    }

    public final PolymorphicAdapterFactory withSubtype(Class subtype, String label) {
        if (this.labels.contains(label)) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        List list = this.labels;
        // Copies before adding because the lists from of are immutable empty lists, and this also
        // leaves the factory the call started from unchanged.
        ArrayList<String> newLabels = new ArrayList<String>(list);
        newLabels.add(label);
        list = this.subtypes;
        ArrayList newSubtypes = new ArrayList(list);
        newSubtypes.add(subtype);
        return new PolymorphicAdapterFactory(this.baseType, newLabels, newSubtypes);
    }
}
