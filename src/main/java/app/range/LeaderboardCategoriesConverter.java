package app.range;

import androidx.room.ProvidedTypeConverter;

import com.dralatia.library.feature.event.data.api.models.LeaderboardCategory;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Room type converter of the events table's leaderboardCategories column: the list is stored as
 * its JSON text, written with the registry's adapter for {@link #type}.
 */
@ProvidedTypeConverter
public final class LeaderboardCategoriesConverter {
    public static final ParameterizedType type = Types.newParameterizedType(List.class, LeaderboardCategory.class);
    public final Moshi registry;

    public LeaderboardCategoriesConverter(Moshi registry) {
        this.registry = registry;
    }
}
