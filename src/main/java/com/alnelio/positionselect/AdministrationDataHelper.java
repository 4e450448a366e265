/*
 * Serves a province, city, county, town and village hierarchy from two greenDAO tables, and fills
 * the province and city levels from a paged network API when a local read comes back empty. Every
 * result reaches the caller only through DataListener, inside a runnable posted to
 * NetWorkManager's UIHandler. Each network request sends mNetworkCount as its page index, then
 * increments it. A page of exactly MAXLIMIT rows is stored and followed by a request for the next
 * page. A shorter page, an error code or a failure ends with a local read that is delivered and
 * resets the counter to zero. Because mNetworkCount and provinceId are instance fields that both
 * listeners share, one helper should run only one paged fetch at a time.
 */
package com.alnelio.positionselect;

import android.util.Log;

import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.bean.AdministrationBean;
import com.alnelio.bean.ProvinceCityCountyModel;
import com.alnelio.bean.TownVillageModel;
import com.alnelio.dao.ProvinceCityCountyModelDao;
import com.alnelio.dao.TownVillageModelDao;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 行政区域数据帮助类
 */
public class AdministrationDataHelper {
    /**
     * Used as the log tag and also passed to getRegional as the request tag.
     */
    private static final String TAG = "AdministrationDataHelpe";
    /**
     * Page index for the paged requests, post-incremented on each request; it goes back to 0 only
     * after a delivery posted to the UI handler.
     */
    private int mNetworkCount = 0;
    /**
     * Page size sent as the limit; a response holding exactly this many rows is taken to mean more
     * pages may follow.
     */
    private final int MAXLIMIT = 30;//网络请求数据时limit参数大小
    private ProvinceCityCountyModelDao mCityModelDao;
    private TownVillageModelDao mTownVillageModelDao;
    /**
     * Province code kept for the chained city requests and the final local read, because the
     * shared mCityCountyNetworkListener receives no arguments from the call that started the
     * fetch.
     */
    private long provinceId;

    /**
     * Called only from runnables posted to the UI handler; it has no null check, so it must be set
     * before any async method runs.
     */
    private DataListener mDataListener;

    /**
     * 数据接口，用于回调数据
     */
    public interface DataListener {
        /**
         * Province and city lists may come from a fresh network fill; county, town and village
         * lists are only ever read from the local tables.
         */
        void getProvinceSuccess(List<ProvinceCityCountyModel> list);

        void getCitySuccess(List<ProvinceCityCountyModel> list);

        void getCountySuccess(List<ProvinceCityCountyModel> list);

        void getTownSuccess(List<TownVillageModel> list);

        void getVillageSuccess(List<TownVillageModel> list);

    }

    /**
     * Stores the two DAOs and the listener without checks; every query and callback below
     * dereferences them.
     */
    public AdministrationDataHelper(ProvinceCityCountyModelDao cityModelDao, TownVillageModelDao townVillageModelDao,
                                    DataListener dataListener) {
        mCityModelDao = cityModelDao;
        mTownVillageModelDao = townVillageModelDao;
        mDataListener = dataListener;
    }


    public List<ProvinceCityCountyModel> getAllProvince() {
        return getAllProvince(false);
    }

    /**
     * @param useDisabled 是否找出不可用的省份
     */
    public List<ProvinceCityCountyModel> getAllProvince(boolean useDisabled) {
        // The where calls on one QueryBuilder are combined with AND, so the disabled filter added
        // next narrows this level filter rather than widening it.
        QueryBuilder<ProvinceCityCountyModel> modelQueryBuilder = mCityModelDao.queryBuilder().
                where(ProvinceCityCountyModelDao.Properties.Level.eq(
                        AdministrationLevel.PROVINCE.getValue()));
        // With useDisabled false, rows whose Disabled flag is true are dropped; results are always
        // sorted by Pinyin ascending.
        if (!useDisabled) modelQueryBuilder.where(ProvinceCityCountyModelDao.Properties.Disabled.eq(false));
        return modelQueryBuilder.orderAsc(ProvinceCityCountyModelDao.Properties.Pinyin).build().list();

    }

    /**
     * @param provinceId 省级code
     */
    public List<ProvinceCityCountyModel> getAllCityByProvinceId(long provinceId, boolean useDisabled) {
        // Selects city-level rows whose ParentCode equals the given province code.
        QueryBuilder<ProvinceCityCountyModel> cityModelQueryBuilder = mCityModelDao.queryBuilder().
                where(ProvinceCityCountyModelDao.Properties.Level.eq(AdministrationLevel.CITY.getValue()),
                        ProvinceCityCountyModelDao.Properties.ParentCode.eq(provinceId));
        if (!useDisabled) cityModelQueryBuilder.where(ProvinceCityCountyModelDao.Properties.Disabled.eq(false));
        return cityModelQueryBuilder.orderAsc(ProvinceCityCountyModelDao.Properties.Pinyin).build().list();
    }

    public List<ProvinceCityCountyModel> getAllCityByProvinceId(long provinceId) {
        return getAllCityByProvinceId(provinceId, false);
    }

    /**
     * @param cityId 市级code
     */
    public List<ProvinceCityCountyModel> getAllCountyByCityId(long cityId, boolean useDisabled) {
        // Selects county-level rows whose ParentCode equals the given city code.
        QueryBuilder<ProvinceCityCountyModel> cityModelQueryBuilder = mCityModelDao.queryBuilder().
                where(ProvinceCityCountyModelDao.Properties.Level.eq(AdministrationLevel.COUNTY.getValue()),
                        ProvinceCityCountyModelDao.Properties.ParentCode.eq(cityId));
        if (!useDisabled) cityModelQueryBuilder.where(ProvinceCityCountyModelDao.Properties.Disabled.eq(false));
        return cityModelQueryBuilder.orderAsc(ProvinceCityCountyModelDao.Properties.Pinyin).build().list();
    }

    public List<ProvinceCityCountyModel> getAllCountyByCityId(long cityId) {
        return getAllCountyByCityId(cityId, false);
    }


    /**
     * @param provinceCityCountyModel city，county数据model
     */
    public List<TownVillageModel> getAllTownByCounty(ProvinceCityCountyModel provinceCityCountyModel, boolean useDisabled) {
        // The parent is the passed model's code, so a county model yields its towns.
        QueryBuilder<TownVillageModel> townVillageModelQueryBuilder =
                mTownVillageModelDao.queryBuilder().where(TownVillageModelDao.Properties.ParentCode.eq(provinceCityCountyModel.getCode()),
                        TownVillageModelDao.Properties.Level.eq(AdministrationLevel.TOWN.getValue()));
        if (!useDisabled) townVillageModelQueryBuilder.where(TownVillageModelDao.Properties.Disabled.eq(false));
        return townVillageModelQueryBuilder.orderAsc(TownVillageModelDao.Properties.Pinyin).build().list();
    }

    public List<TownVillageModel> getAllTownByCounty(ProvinceCityCountyModel provinceCityCountyModel) {
        return getAllTownByCounty(provinceCityCountyModel, false);
    }


    /**
     * @param townId 镇级code
     */

    public List<TownVillageModel> getAllVillageByTownId(long townId, boolean useDisabled) {
        // Selects village-level rows whose ParentCode equals the given town code.
        QueryBuilder<TownVillageModel> townVillageModelQueryBuilder = mTownVillageModelDao.queryBuilder().
                where(TownVillageModelDao.Properties.ParentCode.eq(townId),
                        TownVillageModelDao.Properties.Level.eq(AdministrationLevel.VILLAGE.getValue()));
        if (!useDisabled) townVillageModelQueryBuilder.where(TownVillageModelDao.Properties.Disabled.eq(false));
        return townVillageModelQueryBuilder.orderAsc(TownVillageModelDao.Properties.Pinyin).build().list();
    }

    public List<TownVillageModel> getAllVillageByTownId(long townId) {
        return getAllVillageByTownId(townId, false);
    }


    /**
     * Null or empty lists are ignored; this path uses a plain insertInTx, whereas network pages go
     * through insertOrReplaceInTx.
     */
    public void insert(List<ProvinceCityCountyModel> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        insertProCityCounty(list);
    }

    /**
     * @param list 用于insertInTx方法，省市县
     */
    private void insertProCityCounty(List<ProvinceCityCountyModel> list) {
        mCityModelDao.insertInTx(list);
    }

    /**
     * 插入乡村数据
     *
     * @param list 乡村数据
     */
    private void insertTownOrVillage(List<TownVillageModel> list) {
        // Only null is rejected here; an empty list is passed on to insertInTx.
        if (null == list) {
            return;
        }
        mTownVillageModelDao.insertInTx(list);
    }

    /**
     * Updates existing rows in one transaction; null or empty input does nothing.
     */
    public void update(List<ProvinceCityCountyModel> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        mCityModelDao.updateInTx(list);
    }

    private void updateTownOrVillage(List<TownVillageModel> list) {
        // Null or empty input returns without touching the town/village table.
        if (null == list || list.size() == 0) {
            return;
        }
        mTownVillageModelDao.updateInTx(list);
    }


    public void getAllProvinceOnThread() {
        // The thread name decides whether the query runs on a new worker thread or inline on the
        // calling thread; either way the decision and the callback happen on the UI handler.
        if (Thread.currentThread().getName().equals("main")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<ProvinceCityCountyModel> allProvince = getAllProvince();
                    NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == allProvince || allProvince.size() == 0) {
                                // An empty database starts the network fetch, which refills it
                                // page by page and then hands the stored rows to the listener.
                                getProvinceOnNetWork();
                            } else {
                                mDataListener.getProvinceSuccess(allProvince);
                                // Resetting here makes a later network fetch start again from page
                                // 0.
                                mNetworkCount = 0;
                            }
                        }
                    });
                }
            }).start();

        } else {
            final List<ProvinceCityCountyModel> allProvince = getAllProvince();
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Same branch as the worker-thread path: no stored provinces starts the paged
                    // fetch, otherwise stored rows are delivered.
                    if (null == allProvince || allProvince.size() == 0) {
                        getProvinceOnNetWork();
                    } else {
                        mDataListener.getProvinceSuccess(allProvince);
                        mNetworkCount = 0;
                    }
                }
            });
        }
    }

    /**
     * 从网络获取省级数据
     */
    BaseRequest.NetWorkThreadListener<AdministrationBean> mProvinceNetworkListener
            = new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
        @Override
        public void onResponse(AdministrationBean result) {
            // Any non-zero errno skips storing and falls back to whatever provinces are already
            // stored.
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    // Example with 65 provinces: pages 0 and 1 return 30 rows each and trigger
                    // further requests, page 2 returns 5 and ends. With exactly 60, page 2 returns
                    // 0 rows, conversion yields null, nothing is inserted and the stored 60 are
                    // delivered.
                    if (result.getData().size() == MAXLIMIT) {
                        List<ProvinceCityCountyModel> provinceCityCountyModels = DataBean2CityModel(result.getData());
                        if (provinceCityCountyModels != null) {
                            // insertOrReplace lets a re-fetched row overwrite the stored row with
                            // the same key instead of failing.
                            mCityModelDao.insertOrReplaceInTx(provinceCityCountyModels);
                        }
                        // The next page request is posted to the UI handler, so it starts from
                        // that thread rather than inside this callback.
                        NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getProvinceOnNetWork();
                            }
                        });

                    } else {
                        List<ProvinceCityCountyModel> provinceCityCountyModels = DataBean2CityModel(result.getData());
                        if (provinceCityCountyModels != null) {
                            mCityModelDao.insertOrReplaceInTx(provinceCityCountyModels);
                        }
                        // After the last page the database is read again, and that read hands
                        // the stored rows to the listener and resets the counter.
                        deliverLocalProvince();

                    }
                }
            } else {
                // Also reached when a later page errors, so rows from earlier pages are still
                // delivered.
                deliverLocalProvince();
            }
        }

        @Override
        public void onFailure(int errorCode, String err_msg) {
            // On failure the listener still gets the local list, which may be empty if no page was
            // stored.
            deliverLocalProvince();
        }
    };

    /**
     * 从网络获取省级数据
     */
    public void getProvinceOnNetWork() {
        // level参数：2 省级
        NetWorkActions.getInstance().getRegional(0, 2, 0, false, mNetworkCount++
                , MAXLIMIT, null, mProvinceNetworkListener, TAG);

    }

    /**
     * Reads on the current thread, then posts delivery and the counter reset together, so the
     * reset happens on the same thread as the other reads of the counter in this class.
     */
    private void deliverLocalProvince() {
        final List<ProvinceCityCountyModel> allProvince = getAllProvince();
        NetWorkManager.getInstance().UIHandler.post(new Runnable() {
            @Override
            public void run() {
                mDataListener.getProvinceSuccess(allProvince);
                mNetworkCount = 0;
            }
        });
    }

    /**
     * Delivers only cities of the given province, even when the fetched pages held rows of other
     * levels; an empty result is still delivered.
     */
    private void deliverLocalCity(long provinceId) {
        final List<ProvinceCityCountyModel> allCity = getAllCityByProvinceId(provinceId);
        NetWorkManager.getInstance().UIHandler.post(new Runnable() {
            @Override
            public void run() {
                mDataListener.getCitySuccess(allCity);
                mNetworkCount = 0;
            }
        });
    }

    /**
     * 从网络获取city和county数据
     *
     * @param provinceId 省级id
     */
    public void getCityCountyOnNetWork(long provinceId) {
        // Must be stored before the request so the listener can chain the next page and run the
        // final read for this province.
        this.provinceId = provinceId;
        // level参数：4 县级
        NetWorkActions.getInstance().getRegional(provinceId, 4, 0, false, mNetworkCount++
                , MAXLIMIT, null, mCityCountyNetworkListener, TAG);
    }

    BaseRequest.NetWorkThreadListener<AdministrationBean> mCityCountyNetworkListener
            = new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
        @Override
        public void onResponse(AdministrationBean result) {
            if (result.getErrno() == 0) {
                if (result.getData() != null) {
                    // A full page chains the next request only when conversion returns a list; for
                    // a 30-row page it never returns null, so the chain always continues.
                    if (result.getData().size() == MAXLIMIT) {
                        List<ProvinceCityCountyModel> provinceCityCountyModels = DataBean2CityModel(result.getData());
                        if (provinceCityCountyModels != null) {
                            mCityModelDao.insertOrReplaceInTx(provinceCityCountyModels);
                            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    getCityCountyOnNetWork(provinceId);

                                }
                            });
                        }
                    } else {
                        // A short or empty page is stored if non-empty, then the city list is read
                        // locally and delivered.
                        List<ProvinceCityCountyModel> provinceCityCountyModels = DataBean2CityModel(result.getData());
                        if (provinceCityCountyModels != null) {
                            mCityModelDao.insertOrReplaceInTx(provinceCityCountyModels);
                        }
                        // The last page is followed by a local read, which hands the stored
                        // cities to the listener and resets the counter.
                        deliverLocalCity(provinceId);
                    }

                }
            } else {
                // A non-zero errno stops paging and delivers the cities already stored for
                // provinceId.
                deliverLocalCity(provinceId);
            }
        }

        @Override
        public void onFailure(int errorCode, String err_msg) {
            // The failure is logged without its code or message, and then the stored cities are
            // delivered.
            Log.d(TAG, "onFailure: ");
            deliverLocalCity(provinceId);
        }
    };


    /**
     * 从本地获取城市数据
     *
     * @param provinceId 省级id
     */
    public void getAllCityOnThread(final long provinceId) {
        // Mirrors getAllProvinceOnThread: query off the main thread when called from it, decision
        // and callback on the UI handler.
        if (Thread.currentThread().getName().equals("main")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<ProvinceCityCountyModel> allCity = getAllCityByProvinceId(provinceId);
                    NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null == allCity || allCity.size() == 0) {
                                getCityCountyOnNetWork(provinceId);
                            } else {
                                mDataListener.getCitySuccess(allCity);
                                mNetworkCount = 0;
                            }
                        }
                    });

                }
            }).start();
        } else {
            final List<ProvinceCityCountyModel> allCity = getAllCityByProvinceId(provinceId);
            NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null == allCity || allCity.size() == 0) {
                        // An empty local result starts the paged fetch for this province; that
                        // fetch ends by delivering the cities read back from the table.
                        getCityCountyOnNetWork(provinceId);
                    } else {
                        mDataListener.getCitySuccess(allCity);
                        mNetworkCount = 0;
                    }
                }
            });

        }

    }

    /**
     * 从本地获取县级数据
     *
     * @param cityId 市级id
     */
    public void getAllCountyOnThread(final long cityId) {
        // Always uses a new thread and has no network fallback; an empty list is delivered as is
        // and mNetworkCount is left unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ProvinceCityCountyModel> allCounty = getAllCountyByCityId(cityId);
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataListener.getCountySuccess(allCounty);
                    }
                });
            }
        }).start();
    }

    /**
     * Reads towns under the given model's code on a worker thread and posts the list, empty or
     * not, to the listener.
     */
    public void getAllTownOnThread(final ProvinceCityCountyModel provinceCityCountyModel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<TownVillageModel> allTownByCounty = getAllTownByCounty(provinceCityCountyModel);
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataListener.getTownSuccess(allTownByCounty);
                    }
                });
            }
        }).start();
    }


    /**
     * Reads villages of the town on a worker thread; like the other town and village readers, it
     * never touches the network.
     */
    public void getAllVillageOnThread(final long townId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<TownVillageModel> allVillageByTownId = getAllVillageByTownId(townId);
                NetWorkManager.getInstance().UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataListener.getVillageSuccess(allVillageByTownId);
                    }
                });
            }
        }).start();

    }

    private List<ProvinceCityCountyModel> DataBean2CityModel(List<AdministrationBean.DataBean> list) {
        // Returns null rather than an empty list; callers check for null before inserting.
        if (list == null || list.size() == 0) {
            return null;
        }
        List<ProvinceCityCountyModel> provinceCityCountyModels = new ArrayList<ProvinceCityCountyModel>();
        for (int i = 0; i < list.size(); i++) {
            AdministrationBean.DataBean dataBean = list.get(i);
            ProvinceCityCountyModel provinceCityCountyModel = new ProvinceCityCountyModel();
            // Passing values through String.valueOf before parsing accepts either numeric or text
            // getters; a non-numeric value makes Long.valueOf throw NumberFormatException.
            provinceCityCountyModel.setCode(Long.valueOf(String.valueOf(dataBean.getCode())));
            // A state of 0 marks the row enabled; any other state marks it disabled, so the
            // default queries hide it.
            provinceCityCountyModel.setDisabled(dataBean.getState() == 0 ? false : true);
            provinceCityCountyModel.setLevel(Integer.valueOf(String.valueOf(dataBean.getLevel())));
            provinceCityCountyModel.setName(dataBean.getRegioname());
            // A missing parent code is stored as 0.
            provinceCityCountyModel.setParentCode(Long.valueOf(String.valueOf(dataBean.getParentcode() == null ? "0" :
                    dataBean.getParentcode())));
            // A null short name stays null instead of becoming the text "null" through
            // String.valueOf.
            provinceCityCountyModel.setShortName(dataBean.getShortname() == null ? null : String.valueOf(dataBean.getShortname()));
            provinceCityCountyModel.setPinyin(dataBean.getPinyin());
            // The timestamp is parsed as an Integer, so a value outside the int range throws
            // NumberFormatException.
            provinceCityCountyModel.setTimestamp(Integer.valueOf(String.valueOf(dataBean.getTimestamp())));
            provinceCityCountyModels.add(provinceCityCountyModel);
        }
        return provinceCityCountyModels;
    }
}
