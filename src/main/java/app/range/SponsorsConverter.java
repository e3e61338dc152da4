package app.range;

import androidx.room.ProvidedTypeConverter;

import com.dralatia.library.feature.event.data.api.models.Sponsor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Room type converter of the events table's sponsors column: the list is stored as its JSON
 * text, written with the registry's adapter for {@link #type}.
 */
@ProvidedTypeConverter
public final class SponsorsConverter {
    public static final ParameterizedType type = Types.newParameterizedType(List.class, Sponsor.class);
    public final Moshi registry;

    public SponsorsConverter(Moshi registry) {
        this.registry = registry;
    }
}
