package app.assignment3;

import androidx.room.ProvidedTypeConverter;

import com.dralatia.coach.model.Activity;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Room type converter of the assignments table's activities column: the list is stored as its
 * JSON text, written with the registry's adapter for {@link #type}.
 */
@ProvidedTypeConverter
public final class ActivitiesConverter {
    public static final ParameterizedType type = Types.newParameterizedType(List.class, Activity.class);
    public final Moshi registry;

    public ActivitiesConverter(Moshi registry) {
        this.registry = registry;
    }
}
