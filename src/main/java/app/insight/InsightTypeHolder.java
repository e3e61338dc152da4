/*
 * Pairs a Moshi instance with a shared List<InsightEntity> type, built once at class load. Moshi's
 * adapter lookup needs this type because List.class alone loses the element type.
 */
package app.insight;

import com.squareup.moshi.Types;
import com.squareup.moshi.Moshi;
import java.lang.reflect.ParameterizedType;
import com.dralatia.library.persistence.model.InsightEntity;
import java.util.List;

public final class InsightTypeHolder {
    public static final ParameterizedType insightListType = Types.newParameterizedType(List.class, InsightEntity.class);
    public final Moshi registry;

    public InsightTypeHolder(Moshi registry) {
        this.registry = registry;
    }
}
