/*
 * Maps IMPS_MAPPING rows to ImpsMapping objects for greenDAO. Names and codes are TEXT columns,
 * while numbers and Boolean flags are INTEGER columns, with the flags stored as 1 and 0.
 * bindValues writes and readEntity reads in the column order of the Properties ordinals, and every
 * column may be NULL. With no primary key, the key hooks return null and the key type is Void.
 */
package com.ralvario.finosdk.models.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** The IMPS_MAPPING table: banks with their IFSC, NBIN and IMPS/AEPS flags. Rows have no key. */
public class ImpsMappingDao extends AbstractDao<ImpsMapping, Void> {

    /**
     * This must match the table name quoted in the SQL below.
     */
    public static final String TABLENAME = "IMPS_MAPPING";

    /**
     * The fourth argument, false, marks no column as the primary key. The last argument is the
     * column name, which differs from the property name for most fields; for example,
     * DefaultIFSCStatus is stored as DEFAULT_IFSCSTATUS. The ordinals give the column positions
     * that the bind and read code use.
     */
    public static class Properties {
        public final static Property IFSC = new Property(0, String.class, "IFSC", false, "IFSC");
        public final static Property ImpsStatus = new Property(1, Integer.class, "ImpsStatus", false, "IMPS_STATUS");
        public final static Property DefaultIFSCStatus = new Property(2, Integer.class, "DefaultIFSCStatus", false, "DEFAULT_IFSCSTATUS");
        public final static Property BankName = new Property(3, String.class, "BankName", false, "BANK_NAME");
        public final static Property IsActive = new Property(4, Boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property VerifyStatus = new Property(5, Integer.class, "VerifyStatus", false, "VERIFY_STATUS");
        public final static Property DefaultIIFSCCode = new Property(6, String.class, "DefaultIIFSCCode", false, "DEFAULT_IIFSCCODE");
        public final static Property AEPSStatus = new Property(7, Boolean.class, "AEPSStatus", false, "AEPSSTATUS");
        public final static Property NBIN = new Property(8, Integer.class, "NBIN", false, "NBIN");
        public final static Property NBINStatus = new Property(9, Boolean.class, "NBINStatus", false, "NBINSTATUS");
        public final static Property IMPSNBIN = new Property(10, Integer.class, "IMPSNBIN", false, "IMPSNBIN");
    }

    public ImpsMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite has no Boolean type, so IS_ACTIVE, AEPSSTATUS and NBINSTATUS are INTEGER columns
        // holding 1 or 0. A column added here needs the same place in Properties, bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"IMPS_MAPPING\" (\"IFSC\" TEXT, \"IMPS_STATUS\" INTEGER, \"DEFAULT_IFSCSTATUS\" INTEGER, \"BANK_NAME\" TEXT, \"IS_ACTIVE\" INTEGER, \"VERIFY_STATUS\" INTEGER, \"DEFAULT_IIFSCCODE\" TEXT, \"AEPSSTATUS\" INTEGER, \"NBIN\" INTEGER, \"NBINSTATUS\" INTEGER, \"IMPSNBIN\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMPS_MAPPING\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ImpsMapping entity) {
        // Clearing first means a null field left unbound goes in as NULL, rather than keeping a
        // value from an earlier row on a reused statement.
        stmt.clearBindings();
        if (entity.IFSC != null) {
            stmt.bindString(1, entity.IFSC);
        }
        if (entity.ImpsStatus != null) {
            // The Integer is unboxed to a long here, and the null check before it is what prevents
            // a NullPointerException on a missing value.
            stmt.bindLong(2, entity.ImpsStatus);
        }
        if (entity.DefaultIFSCStatus != null) {
            stmt.bindLong(3, entity.DefaultIFSCStatus);
        }
        if (entity.BankName != null) {
            stmt.bindString(4, entity.BankName);
        }
        if (entity.IsActive != null) {
            // A Boolean goes in as 1 for true and 0 for false, while null stays NULL, so each flag
            // column has three states.
            stmt.bindLong(5, entity.IsActive ? 1L : 0L);
        }
        if (entity.VerifyStatus != null) {
            stmt.bindLong(6, entity.VerifyStatus);
        }
        if (entity.DefaultIIFSCCode != null) {
            stmt.bindString(7, entity.DefaultIIFSCCode);
        }
        if (entity.AEPSStatus != null) {
            stmt.bindLong(8, entity.AEPSStatus ? 1L : 0L);
        }
        if (entity.NBIN != null) {
            stmt.bindLong(9, entity.NBIN);
        }
        if (entity.NBINStatus != null) {
            stmt.bindLong(10, entity.NBINStatus ? 1L : 0L);
        }
        if (entity.IMPSNBIN != null) {
            stmt.bindLong(11, entity.IMPSNBIN);
        }
    }

    @Override
    protected Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected ImpsMapping readEntity(Cursor cursor, int offset) {
        ImpsMapping entity = new ImpsMapping();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ImpsMapping entity, int offset) {
        entity.IFSC = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        // isNull is checked first so a missing number comes back as null, rather than as whatever
        // getInt yields for NULL.
        entity.ImpsStatus = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.DefaultIFSCStatus = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.BankName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        // Any nonzero value reads back as true, so the 1 written by bindValues round-trips. NULL
        // reads back as null, not as false.
        entity.IsActive = cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0;
        entity.VerifyStatus = cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5);
        entity.DefaultIIFSCCode = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.AEPSStatus = cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0;
        entity.NBIN = cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8);
        entity.NBINStatus = cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0;
        entity.IMPSNBIN = cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10);
    }

    @Override
    protected Void updateKeyAfterInsert(ImpsMapping entity, long rowId) {
        // With no key column, the SQLite row id from an insert is not stored on the entity.
        return null;
    }

    @Override
    protected Void getKey(ImpsMapping entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
