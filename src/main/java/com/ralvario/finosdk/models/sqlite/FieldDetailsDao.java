/*
 * Maps FIELD_DETAILS rows to FieldDetails objects for greenDAO. The table has eleven nullable TEXT
 * columns, written through bindValues and read back through readEntity, both in the column order
 * the Properties ordinals give. The table has no primary key, so each key hook returns null and
 * the key type is Void. createTable and dropTable are static so DaoMaster can run them before any
 * DAO exists.
 */
package com.ralvario.finosdk.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** The FIELD_DETAILS table: the input fields of each biller. Rows have no key. */
public class FieldDetailsDao extends AbstractDao<FieldDetails, Void> {

    /**
     * This must match the table name quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "FIELD_DETAILS";

    /**
     * Each Property gives the ordinal, the Java type, the property name, the primary-key flag and
     * the column name. The ordinal is the column's place in the table and in the cursor, so
     * reordering one without changing the SQL, the bind code and the read code breaks the mapping.
     */
    public static class Properties {
        public final static Property BILLER_CODE = new Property(0, String.class, "BILLER_CODE", false, "BILLER_CODE");
        public final static Property FIELD_ID = new Property(1, String.class, "FIELD_ID", false, "FIELD_ID");
        public final static Property FIELD_NAME = new Property(2, String.class, "FIELD_NAME", false, "FIELD_NAME");
        public final static Property FIELD_TYPE = new Property(3, String.class, "FIELD_TYPE", false, "FIELD_TYPE");
        public final static Property FIELD_LENGTH = new Property(4, String.class, "FIELD_LENGTH", false, "FIELD_LENGTH");
        public final static Property FIELD_VISIBILITY = new Property(5, String.class, "FIELD_VISIBILITY", false, "FIELD_VISIBILITY");
        public final static Property FIELD_MIN_LENGTH = new Property(6, String.class, "FIELD_MIN_LENGTH", false, "FIELD_MIN_LENGTH");
        public final static Property FIELD_VALIDATION = new Property(7, String.class, "FIELD_VALIDATION", false, "FIELD_VALIDATION");
        public final static Property FLAG1 = new Property(8, String.class, "FLAG1", false, "FLAG1");
        public final static Property FLAG2 = new Property(9, String.class, "FLAG2", false, "FLAG2");
        public final static Property FLAG3 = new Property(10, String.class, "FLAG3", false, "FLAG3");
    }

    public FieldDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Every column is TEXT and nullable, even the lengths and flags, so all values go in and
        // come out as strings. A new column needs the same position here, in Properties, in
        // bindValues and in readEntity.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FIELD_DETAILS\" (\"BILLER_CODE\" TEXT, \"FIELD_ID\" TEXT, \"FIELD_NAME\" TEXT, \"FIELD_TYPE\" TEXT, \"FIELD_LENGTH\" TEXT, \"FIELD_VISIBILITY\" TEXT, \"FIELD_MIN_LENGTH\" TEXT, \"FIELD_VALIDATION\" TEXT, \"FLAG1\" TEXT, \"FLAG2\" TEXT, \"FLAG3\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIELD_DETAILS\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FieldDetails entity) {
        // The statement may be reused across rows. Without clearing it, a null field would keep
        // the previous row's value instead of going in as NULL.
        stmt.clearBindings();
        if (entity.BILLER_CODE != null) {
            // Bind indexes start at 1 while Property ordinals start at 0, so ordinal n is bound at
            // n + 1. A null field is left unbound and is stored as NULL.
            stmt.bindString(1, entity.BILLER_CODE);
        }
        if (entity.FIELD_ID != null) {
            stmt.bindString(2, entity.FIELD_ID);
        }
        if (entity.FIELD_NAME != null) {
            stmt.bindString(3, entity.FIELD_NAME);
        }
        if (entity.FIELD_TYPE != null) {
            stmt.bindString(4, entity.FIELD_TYPE);
        }
        if (entity.FIELD_LENGTH != null) {
            stmt.bindString(5, entity.FIELD_LENGTH);
        }
        if (entity.FIELD_VISIBILITY != null) {
            stmt.bindString(6, entity.FIELD_VISIBILITY);
        }
        if (entity.FIELD_MIN_LENGTH != null) {
            stmt.bindString(7, entity.FIELD_MIN_LENGTH);
        }
        if (entity.FIELD_VALIDATION != null) {
            stmt.bindString(8, entity.FIELD_VALIDATION);
        }
        if (entity.FLAG1 != null) {
            stmt.bindString(9, entity.FLAG1);
        }
        if (entity.FLAG2 != null) {
            stmt.bindString(10, entity.FLAG2);
        }
        if (entity.FLAG3 != null) {
            stmt.bindString(11, entity.FLAG3);
        }
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read and rows cannot be looked up by key.
        return null;
    }

    @Override
    protected FieldDetails readEntity(Cursor cursor, int offset) {
        FieldDetails entity = new FieldDetails();
        // The work is split in two so the three-argument readEntity can also refill an object that
        // already exists.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FieldDetails entity, int offset) {
        // offset is where this entity's first column sits in the cursor row, so column k is at
        // offset + k; for example, FIELD_NAME is at offset + 2. Each isNull test keeps a SQL NULL
        // as null instead of reading it through getString.
        entity.BILLER_CODE = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.FIELD_ID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.FIELD_NAME = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.FIELD_TYPE = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.FIELD_LENGTH = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.FIELD_VISIBILITY = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.FIELD_MIN_LENGTH = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.FIELD_VALIDATION = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.FLAG1 = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.FLAG2 = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.FLAG3 = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
    }

    @Override
    protected Void updateKeyAfterInsert(FieldDetails entity, long rowId) {
        // With no key column, the row id SQLite assigns on insert is not kept on the entity.
        return null;
    }

    @Override
    protected Void getKey(FieldDetails entity) {
        // There is no key to report here, as in readKey.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
