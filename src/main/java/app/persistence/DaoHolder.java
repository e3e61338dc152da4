/*
 * Keeps an AppDatabase_Impl and, at construction, builds one EntityDeleteAdapter over it with the
 * argument 1; both are exposed as final fields.
 */
package app.persistence;

import adapter.EntityDeleteAdapter;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class DaoHolder {

    public final AppDatabase_Impl database;
    public final EntityDeleteAdapter dao;

    public DaoHolder(AppDatabase_Impl database) {
        this.database = database;
        dao = new EntityDeleteAdapter(database, 1);
    }

}
