package location.dao;

import adapter.EntityDeleteAdapter;

import com.dralatia.library.persistence.AppDatabase_Impl;

/**
 * Holds the database that LocationQueryTask instances read through the __db field.
 */
public final class LocationDaoImpl {
    public final AppDatabase_Impl __db;
    public final EntityDeleteAdapter __insertionAdapterOfRangeEntity;

    public LocationDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfRangeEntity = new EntityDeleteAdapter(appDatabase_Impl, 13);
    }

    /** The database the range queries run on (RangeRepository reads it as database). */
    public AppDatabase_Impl getDatabase() {
        return __db;
    }
}
