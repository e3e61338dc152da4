package dao;

import app.assignment3.ActivitiesConverter;
import app.data.converter.OffsetDateTimeTypeConverter;
import app.event.store.MultiTableInsertAdapter;

import com.dralatia.library.persistence.AppDatabase_Impl;

/**
 * DAO of the assignments table. Its insert adapter binds the dates and activities through the two
 * type converters the database was built with, looked up once each on first use.
 */
public final class ClubItem {
    public final AppDatabase_Impl database;
    public final MultiTableInsertAdapter insertionAdapter;
    public OffsetDateTimeTypeConverter dateConverter;
    public ActivitiesConverter activitiesConverter;

    public ClubItem(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new MultiTableInsertAdapter(this, database, 6);
    }

    public static synchronized OffsetDateTimeTypeConverter getDateConverter(ClubItem dao) {
        if (dao.dateConverter == null) {
            dao.dateConverter = dao.database.getTypeConverter(OffsetDateTimeTypeConverter.class);
        }
        return dao.dateConverter;
    }

    public static synchronized ActivitiesConverter getActivitiesConverter(ClubItem dao) {
        if (dao.activitiesConverter == null) {
            dao.activitiesConverter = dao.database.getTypeConverter(ActivitiesConverter.class);
        }
        return dao.activitiesConverter;
    }
}
