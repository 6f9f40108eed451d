/*
 * Opens the FINO_SDK_db database through greenDAO, keeps one session and its ImpsMappingDao, and
 * offers read, insert, count and delete calls keyed by an integer resource id. getInstance returns
 * a shared instance, creating it on the first call. The generic methods switch on the id, and only
 * Imps_Mapping_ID (48) selects a table; other ids give -1, null or no action. Two raw SQL queries
 * look up IFSC and NBIN by bank name.
 */
package com.ralvario.finosdk.models.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.query.QueryBuilder;

import util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class SqliteDBHelper
{
    /**
     * Resource id that selects the IMPS mapping table in every switch below.
     */
    public static final int Imps_Mapping_ID = 48;
    public static SqliteDBHelper sqliteObj;
    public SQLiteDatabase db;
    public DaoMaster daoMaster;
    public DaoSession daoSession;
    public ImpsMappingDao mImpsMappingDao;

    public SqliteDBHelper(Context context){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "FINO_SDK_db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        mImpsMappingDao = daoSession.getImpsMappingDao();
        // Each construction replaces the shared instance, so calling this constructor directly
        // changes what getInstance returns afterwards.
        sqliteObj = this;
    }

    public static SqliteDBHelper getInstance(Context context) {
        if(sqliteObj == null){
            sqliteObj = new SqliteDBHelper(context);
        }
        return sqliteObj;
    }

      public void deleteAllData(int rscId){
        switch (rscId)
        {

            case Imps_Mapping_ID:
                mImpsMappingDao.deleteAll();
            {
                break;
            }
        }
    }

    public List<ImpsMapping>getAEPSBankList(String startsWith){
        // Refetches the DAO from the session if the cached reference has been set to null.
        if (mImpsMappingDao == null) {
            mImpsMappingDao = daoSession.getImpsMappingDao();
        }
        QueryBuilder<ImpsMapping> qb = mImpsMappingDao.queryBuilder();
        qb.where(ImpsMappingDao.Properties.AEPSStatus.eq(startsWith));
        return qb.list();
    }

    public List<String> getBankCode(String nbin)
    {
        Cursor cur = null;
        List<String> list = new ArrayList<>();


        // The argument is bound to LIKE as given, so without % wildcards it matches whole names
        // only, though SQLite's LIKE ignores ASCII case. Only the first matching row is added, so
        // the list holds zero or one IFSC.
        String query = "Select " + ImpsMappingDao.Properties.IFSC.columnName + " From IMPS_MAPPING where " + ImpsMappingDao.Properties.BankName.columnName + " like ?";
        try
        {
            AppLogger.log("Db", "checkIFSCCodeExist: SqlQuery" + query);
            cur = daoSession.getDatabase().rawQuery(query, new String[]{nbin});
            if (cur.moveToFirst())
            {
                list.add(cur.getString(0));
            }
            cur.close();
        }
        catch (Exception e)
        {
        }

        return list;
    }

    public List<String> getNBINFrmBankName(String nbin)
    {
        Cursor cur = null;
        List<String> list = new ArrayList<>();
        String query = "Select " + ImpsMappingDao.Properties.NBIN.columnName + " From IMPS_MAPPING where " + ImpsMappingDao.Properties.BankName.columnName + " like ?";

        try
        {
            AppLogger.log("Db", "checkIFSCCodeExist: SqlQuery" + query);
            // Same single-row rule as getBankCode, but it returns the NBIN column as text.
            cur = daoSession.getDatabase().rawQuery(query, new String[]{nbin});
            if (cur.moveToFirst())
            {
                list.add(cur.getString(0));
            }
            cur.close();
        }
        catch (Exception e)
        {
        }

        return list;
    }

    public long getRowCount(int rscId){
        switch (rscId)
        {
            case Imps_Mapping_ID:
            {
                return mImpsMappingDao.queryBuilder().count();
            }
        }
        // -1 marks an unknown id, which keeps it apart from 0 for an empty table.
        return -1;
    }

    public void insertAllData(int rscId,ArrayList<?>data){
        // Each element goes through insertData on its own. For an unknown id every call returns
        // -1, the results are ignored, and nothing is stored.
        for (int i = 0; i < data.size(); i++) {
            insertData(rscId,data.get(i));
        }
    }

    public long insertData(int rscId,Object obj){
        switch (rscId)
        {
            case Imps_Mapping_ID:
            {
                // Returns the new row id; an object of any other type throws ClassCastException.
                return mImpsMappingDao.insert((ImpsMapping) obj);
            }
        }
        return -1;
    }

    public List readAllData(int rscId) {
        switch (rscId) {
            case Imps_Mapping_ID:{
                return mImpsMappingDao.queryBuilder().list();
            }
        }

        // Callers must handle null for any id other than 48.
        return null;
    }
}
