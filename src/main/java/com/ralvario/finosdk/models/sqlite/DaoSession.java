/*
 * Builds a greenDAO session over one database for two entity types, FieldDetails and ImpsMapping.
 * For each DAO the constructor clones its shared config and gives the clone an identity scope of
 * the requested type. It then builds the DAO on that clone and registers it under its entity
 * class.
 */
package com.ralvario.finosdk.models.sqlite;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig fieldDetailsDaoConfig;
    public final DaoConfig impsMappingDaoConfig;

    public final FieldDetailsDao fieldDetailsDao;
    public final ImpsMappingDao impsMappingDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same map. A map lacking either DAO class throws NullPointerException here.
        fieldDetailsDaoConfig = daoConfigMap.get(FieldDetailsDao.class).clone();
        fieldDetailsDaoConfig.initIdentityScope(type);

        impsMappingDaoConfig = daoConfigMap.get(ImpsMappingDao.class).clone();
        impsMappingDaoConfig.initIdentityScope(type);

        fieldDetailsDao = new FieldDetailsDao(fieldDetailsDaoConfig, this);
        impsMappingDao = new ImpsMappingDao(impsMappingDaoConfig, this);

        registerDao(FieldDetails.class, fieldDetailsDao);
        registerDao(ImpsMapping.class, impsMappingDao);
    }
    
    /**
     * Empties both identity-scope caches so later reads reload entities from the database; stored
     * rows stay as they are.
     */
    public void clear() {
        fieldDetailsDaoConfig.getIdentityScope().clear();
        impsMappingDaoConfig.getIdentityScope().clear();
    }

    public FieldDetailsDao getFieldDetailsDao() {
        return fieldDetailsDao;
    }

    public ImpsMappingDao getImpsMappingDao() {
        return impsMappingDao;
    }

}
