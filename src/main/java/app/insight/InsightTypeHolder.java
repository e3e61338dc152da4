package app.insight;

import app.json.TypeFactory;
import app.json.JsonMapper;
import app.json.types.ParameterizedTypeImpl;
import com.dralatia.library.persistence.model.InsightEntity;
import java.util.List;

public final class InsightTypeHolder {
    /**
     * Built once and shared: the parameterized type List of InsightEntity, used for JSON mapping
     * through the registry.
     */
    public static final ParameterizedTypeImpl insightListType = TypeFactory.parameterized(List.class, new Class[]{InsightEntity.class});
    public final JsonMapper registry;

    public InsightTypeHolder(JsonMapper registry) {
        this.registry = registry;
    }
}
