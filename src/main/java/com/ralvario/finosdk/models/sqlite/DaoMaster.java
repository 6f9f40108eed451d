/*
 * Builds and opens the SDK's SQLite database through greenDAO. The helpers create the two tables
 * on first open and rebuild them when the version changes, and the master registers both DAO
 * classes so every session it opens is configured for them.
 */
package com.ralvario.finosdk.models.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** The SDK's schema (FIELD_DETAILS and IMPS_MAPPING) and its sessions, in greenDAO's form. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is handed to SQLiteOpenHelper. Raising it makes Android call onUpgrade on an
     * existing database, and DevOpenHelper answers that by wiping both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        FieldDetailsDao.createTable(db, ifNotExists);
        ImpsMappingDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        FieldDetailsDao.dropTable(db, ifExists);
        ImpsMappingDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // A plain CREATE TABLE is enough here, because onCreate runs only on a database that
            // has no tables yet.
            createAllTables(db, false);
        }
    }

    /** On a schema change, drops every table and creates them again: the data is downloaded anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The drop must come first: onCreate creates the tables without IF NOT EXISTS and
            // would fail on a table that is still there.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // A table's DAO must be registered here as well as listed in createAllTables and
        // dropAllTables, or it is left out of the config map that newSession hands on.
        registerDaoClass(FieldDetailsDao.class);
        registerDaoClass(ImpsMappingDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
