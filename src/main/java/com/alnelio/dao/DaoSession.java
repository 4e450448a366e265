/*
 * Holds one greenDAO session over a database, with DAOs for four entity types: broadcast read
 * state, broadcast messages, province/city/county records and town/village records. The
 * constructor clones each DAO's config from the shared map, gives the copy an identity scope of
 * the requested type, builds the DAO on it and registers it under its entity class. The getters
 * hand out those DAOs, and clear empties every identity scope.
 */
package com.alnelio.dao;

import com.alnelio.bean.BroadcastMessageModel;
import com.alnelio.bean.BroadcastReadStateModel;
import com.alnelio.bean.ProvinceCityCountyModel;
import com.alnelio.bean.TownVillageModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies, so the identity scope each one carries is not shared with
     * other sessions built from the same config map.
     */
    private final DaoConfig broadcastReadStateModelDaoConfig;
    private final DaoConfig provinceCityCountyModelDaoConfig;
    private final DaoConfig townVillageModelDaoConfig;
    private final DaoConfig broadcastMessageModelDaoConfig;

    private final BroadcastReadStateModelDao broadcastReadStateModelDao;
    private final ProvinceCityCountyModelDao provinceCityCountyModelDao;
    private final TownVillageModelDao townVillageModelDao;
    private final BroadcastMessageModelDao broadcastMessageModelDao;

    @SuppressWarnings("UncheckedCast") public DaoSession(Database db,
            IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>,
                    DaoConfig>daoConfigMap) {
        // The map must hold a config for all four DAO classes. A missing entry makes get return
        // null, and the clone call then throws NullPointerException.
        super(db);

        broadcastReadStateModelDaoConfig =
                daoConfigMap.get(BroadcastReadStateModelDao.class).clone();
        broadcastReadStateModelDaoConfig.initIdentityScope(type);

        provinceCityCountyModelDaoConfig =
                daoConfigMap.get(ProvinceCityCountyModelDao.class).clone();
        provinceCityCountyModelDaoConfig.initIdentityScope(type);

        townVillageModelDaoConfig =
                daoConfigMap.get(TownVillageModelDao.class).clone();
        townVillageModelDaoConfig.initIdentityScope(type);

        broadcastMessageModelDaoConfig =
                daoConfigMap.get(BroadcastMessageModelDao.class).clone();
        broadcastMessageModelDaoConfig.initIdentityScope(type);

        broadcastReadStateModelDao =
                new BroadcastReadStateModelDao(broadcastReadStateModelDaoConfig, this);
        provinceCityCountyModelDao =
                new ProvinceCityCountyModelDao(provinceCityCountyModelDaoConfig, this);
        townVillageModelDao = new TownVillageModelDao(townVillageModelDaoConfig, this);
        broadcastMessageModelDao =
                new BroadcastMessageModelDao(broadcastMessageModelDaoConfig, this);

        // Registration lets the base session's generic entity methods find the right DAO from an
        // entity's class.
        registerDao(BroadcastReadStateModel.class, broadcastReadStateModelDao);
        registerDao(ProvinceCityCountyModel.class, provinceCityCountyModelDao);
        registerDao(TownVillageModel.class, townVillageModelDao);
        registerDao(BroadcastMessageModel.class, broadcastMessageModelDao);
    }

    public void clear() {
        // Drops cached entities from all four identity scopes, so later loads read from the
        // database again. Database rows are untouched.
        broadcastReadStateModelDaoConfig.clearIdentityScope();
        provinceCityCountyModelDaoConfig.clearIdentityScope();
        townVillageModelDaoConfig.clearIdentityScope();
        broadcastMessageModelDaoConfig.clearIdentityScope();
    }

    public BroadcastReadStateModelDao getBroadcastReadStateModelDao() {
        return broadcastReadStateModelDao;
    }

    public ProvinceCityCountyModelDao getProvinceCityCountyModelDao() {
        return provinceCityCountyModelDao;
    }

    public TownVillageModelDao getTownVillageModelDao() {
        return townVillageModelDao;
    }

    public BroadcastMessageModelDao getBroadcastMessageModelDao() {
        return broadcastMessageModelDao;
    }

}
