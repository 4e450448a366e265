/*
 * Loads administrative areas from two local database tables on a shared background executor and
 * returns them through callbacks, and also writes areas into those tables. Each load builds a
 * RequestIdentifier holding its task and callback, adds it to the shared request set, queues the
 * task, and returns the identifier as the handle that cancel takes. Tasks end through
 * callbackOnSuccess or callbackOnFailure, which deliver only while the request is still in the
 * set, so a cancelled request gets no callback. Province, city and county rows live in one table
 * and the other levels in the town/village table. getInstance must run before any load, because it
 * creates the executor and the request set.
 */
package com.alnelio.positionselect.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.alnelio.bean.ProvinceCityCountyModel;
import com.alnelio.bean.TownVillageModel;
import com.alnelio.dao.ProvinceCityCountyModelDao;
import com.alnelio.dao.TownVillageModelDao;
import com.alnelio.db.DbCore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * desc: 从DB获取行政区划提供者
 * <p>
 */
public class AdministrativeAreaLocalDBProvider implements AdministrativeAreaProvider {

    /**
     * Created lazily by getInstance together with the executor and the request set.
     */
    private static AdministrativeAreaLocalDBProvider sInstance;

    /**
     * Requests that may still receive a callback; every access synchronizes on the set itself.
     */
    private static HashSet<RequestIdentifier> sRequests;

    /**
     * Zero core threads with an unbounded queue: the pool only adds a worker when none exists, so
     * in practice tasks run one after another on one thread that ends after 60 idle seconds.
     */
    private static ThreadPoolExecutor sExecutor;

    private AdministrativeAreaLocalDBProvider() {
    }

    /**
     * Synchronized so that two first calls racing each other cannot each create an executor and a
     * request set.
     */
    public static synchronized AdministrativeAreaLocalDBProvider getInstance() {
        if (sInstance == null) {
            sInstance = new AdministrativeAreaLocalDBProvider();
            sExecutor = new ThreadPoolExecutor(0, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            sRequests = new HashSet<>();
        }
        return sInstance;
    }

    @Override
    public Object getDirectChildrenAreas(final long parentCode,
                                         final LoadAreasCallback callback) {
        // Loads only the level directly below the parent.
        return getSubordinateAreas(parentCode, 1, callback);
    }

    @Override
    public Object getSubordinateAreas(long parentCode, int levels, LoadAreasCallback callback) {
        // Defaults: hasDisabled false keeps only rows whose disabled flag is false, and a
        // timestamp of 0 accepts any row with a non-negative timestamp.
        return getSubordinateAreas(parentCode, levels, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(final long parentCode, final int levels, final LoadAreasCallback callback,
                                      final boolean hasDisabled, final int fromTimestamp) {
        // Bad arguments are thrown on the calling thread, not reported through the callback.
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        int parentLevel = AdministrativeAreaUtils.getLevelByCode(parentCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == parentLevel) {
            throw new IllegalArgumentException("illegal parentCode " + parentCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        // The levels to load, in the order they are walked from the parent downward.
        List<Integer> subordinateLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentLevel(parentLevel, levels);
        // Even an empty result goes through the executor, so success is still delivered
        // asynchronously and the request can still be cancelled.
        if (subordinateLevels == null || subordinateLevels.isEmpty()) { // callback with empty list when non subordinate areas are found.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    callbackOnSuccess(requestIdentifier, new ArrayList<AdministrativeArea>());
                }
            };
            requestIdentifier.mTask = task;
            requestIdentifier.mCallback = callback;
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(task);
            return requestIdentifier;
        }
        // Final copy so the anonymous task can capture it.
        final List<Integer> subLevels = subordinateLevels;

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The DAOs are fetched on the worker thread; a missing DAO fails the request with
                // -1.
                ProvinceCityCountyModelDao provinceCityCountyModelDao = DbCore.getDaoSession().getProvinceCityCountyModelDao();
                TownVillageModelDao townVillageModelDao = DbCore.getDaoSession().getTownVillageModelDao();
                if (provinceCityCountyModelDao == null || townVillageModelDao == null) {
                    callbackOnFailure(requestIdentifier, -1);
                    return;
                }

                // Walks down level by level: the codes found at one level become the parent codes
                // for the next query. Example: a province parent with two levels first loads the
                // cities under it, then the counties under all of those cities, and areas ends as
                // the cities followed by the counties.
                List<AdministrativeArea> areas = new ArrayList<>();
                List<Long> areaCodesOfLastLevel = new ArrayList<>();
                areaCodesOfLastLevel.add(parentCode);
                for (Integer level : subLevels) {
                    try {
                        List<AdministrativeArea> areasOfCurrLevel = loadSubordinateAreasFromDb(provinceCityCountyModelDao,
                                townVillageModelDao, level, areaCodesOfLastLevel, hasDisabled, fromTimestamp);
                        // A level that yields no rows fails the whole request with -1, even when
                        // earlier levels found areas.
                        if (areasOfCurrLevel == null || areasOfCurrLevel.isEmpty()) {
                            callbackOnFailure(requestIdentifier, -1);
                            return;
                        }
                        areas.addAll(areasOfCurrLevel);
                        areaCodesOfLastLevel.clear();
                        for (AdministrativeArea area : areasOfCurrLevel) {
                            areaCodesOfLastLevel.add(area.getCode());
                        }
                    } catch (IllegalArgumentException ex) {
                        callbackOnFailure(requestIdentifier, -1);
                        return;
                    }
                }
                callbackOnSuccess(requestIdentifier, areas);
            }
        };
        // The fields are set and the request registered before execute, so the task always finds
        // its identifier in the set when it finishes.
        requestIdentifier.mTask = task;
        requestIdentifier.mCallback = callback;
        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(task);
        return requestIdentifier;
    }

    /**
     * Loads one level's rows whose parent code is in the given list. Disabled must equal
     * hasDisabled, so false returns only enabled rows and true returns only disabled ones, and the
     * timestamp must be at least fromTimestamp.
     */
    private List<AdministrativeArea> loadSubordinateAreasFromDb(ProvinceCityCountyModelDao provinceCityCountyModelDao,
                                                                TownVillageModelDao townVillageModelDao,
                                                                int level,
                                                                List<Long> areaCodesOfLastLevel,
                                                                boolean hasDisabled,
                                                                int fromTimestamp) {
        List<AdministrativeArea> result = new ArrayList<>();
        // With no parent codes there is nothing to query, so the empty list is returned.
        if (areaCodesOfLastLevel == null || areaCodesOfLastLevel.isEmpty()) {
            return result;
        }
        List data;
        // levels 2, 4 and 8 are stored in the province/city/county table, the rest in the town/village table
        if (AdministrativeArea.LEVEL_PROVINCE == level ||
                AdministrativeArea.LEVEL_CITY == level ||
                AdministrativeArea.LEVEL_COUNTY == level) {
            // The raw list from the query is cast to the table's model type when it is converted
            // to AdministrativeArea below.
            data = provinceCityCountyModelDao.queryBuilder()
                    .where(ProvinceCityCountyModelDao.Properties.ParentCode.in(areaCodesOfLastLevel),
                            ProvinceCityCountyModelDao.Properties.Disabled.eq(hasDisabled),
                            ProvinceCityCountyModelDao.Properties.Timestamp.ge(fromTimestamp))
                    .build()
                    .list();
            if (data != null && !data.isEmpty()) {
                for (ProvinceCityCountyModel model : (List<ProvinceCityCountyModel>) data) {
                    result.add(new AdministrativeArea(model.getName(), model.getCode(), model.getLevel(),
                            model.getShortName(), model.getPinyin(), model.getParentCode(),
                            model.getTimestamp(), model.getDisabled()));
                }
            }
        } else {
            // Same filter, applied to the town/village table.
            data = townVillageModelDao.queryBuilder()
                    .where(TownVillageModelDao.Properties.ParentCode.in(areaCodesOfLastLevel),
                            TownVillageModelDao.Properties.Disabled.eq(hasDisabled),
                            TownVillageModelDao.Properties.Timestamp.ge(fromTimestamp))
                    .build()
                    .list();
            if (data != null && !data.isEmpty()) {
                for (TownVillageModel model : (List<TownVillageModel>) data) {
                    result.add(new AdministrativeArea(model.getName(), model.getCode(), model.getLevel(),
                            model.getShortName(), model.getPinyin(), model.getParentCode(),
                            model.getTimestamp(), model.getDisabled()));
                }
            }
        }
        return result;
    }

    /**
     * Delivers at most once per request: the membership check under the lock skips requests that
     * were cancelled or already finished, and the request is then removed. The callback runs on
     * the worker thread while the lock is held.
     */
    private void callbackOnSuccess(RequestIdentifier request, List<AdministrativeArea> areas) {
        synchronized (sRequests) {
            if (sRequests.contains(request)) {
                if (request.mCallback != null) {
                    request.mCallback.onLoadAreasSuccess(areas);
                }
                sRequests.remove(request);
                // Drops the task from the executor queue if it is still there; a task that is
                // running is unaffected.
                sExecutor.remove(request.mTask);
            }
        }
    }

    private void callbackOnFailure(RequestIdentifier request, int errCode) {
        synchronized (sRequests) {
            if (sRequests.contains(request)) {
                if (request.mCallback != null) {
                    request.mCallback.onLoadAreasFailure(errCode);
                }
                sRequests.remove(request);
                sExecutor.remove(request.mTask);
            }
        }
    }

    /**
     * Removes a task that has not started yet and unregisters the request so that a running task's
     * result is discarded. A query already in progress is not interrupted, and objects that are
     * not a RequestIdentifier are ignored.
     */
    @Override
    public void cancel(Object requestIdentifier) {
        synchronized (sRequests) {
            if (requestIdentifier instanceof RequestIdentifier) {
                sExecutor.remove(((RequestIdentifier) requestIdentifier).mTask);
                sRequests.remove(requestIdentifier);
            }
        }
    }

    /**
     * Runs synchronously on the calling thread. Areas are split by level between the two tables,
     * and insertOrReplace overwrites rows that already have the same key.
     */
    @Override
    public void saveAreas(List<AdministrativeArea> areas) {
        final ProvinceCityCountyModelDao provinceCityCountyModelDao = DbCore.getDaoSession().getProvinceCityCountyModelDao();
        final TownVillageModelDao townVillageModelDao = DbCore.getDaoSession().getTownVillageModelDao();
        // Without both DAOs the areas are dropped silently.
        if (provinceCityCountyModelDao == null || townVillageModelDao == null) {
            return;
        }
        final List<ProvinceCityCountyModel> provinceCityCountyList = new ArrayList<>();
        final List<TownVillageModel> townVillageList = new ArrayList<>();
        for (AdministrativeArea area : areas) {
            if (AdministrativeArea.LEVEL_PROVINCE == area.getLevel() ||
                    AdministrativeArea.LEVEL_CITY == area.getLevel() ||
                    AdministrativeArea.LEVEL_COUNTY == area.getLevel()) {
                provinceCityCountyList.add(new ProvinceCityCountyModel(
                        area.getCode(), area.getParentCode(), area.getLevel(), area.getName(),
                        area.getPinyin(), area.getShortName(), area.getTimestamp(), area.isDisabled()));
            } else {
                townVillageList.add(new TownVillageModel(
                        area.getCode(), area.getParentCode(), area.getLevel(), area.getName(),
                        area.getPinyin(), area.getShortName(), area.getTimestamp(), area.isDisabled()));
            }
        }

        // Each table is written in its own transaction, so the province/city/county rows stay
        // committed even if the town/village transaction fails.
        provinceCityCountyModelDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (ProvinceCityCountyModel model : provinceCityCountyList){
                    provinceCityCountyModelDao.insertOrReplace(model);
                }
            }
        });

        townVillageModelDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TownVillageModel model : townVillageList){
                    townVillageModelDao.insertOrReplace(model);
                }
            }
        });
    }

    /**
     * Loads an area and its superordinate areas, returned in the order of the code list built
     * below, with the requested area last.
     */
    @Override
    public Object getCurrentAndSuperordinateAreas(final long areaCode, final LoadAreasCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback must not be null");
        }
        // The level is used only to reject codes whose level is illegal.
        int parentLevel = AdministrativeAreaUtils.getLevelByCode(areaCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == parentLevel) {
            throw new IllegalArgumentException("illegal areaCode " + areaCode);
        }
        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        // The requested code is appended to the list returned by the utility, so it is queried
        // along with its ancestors.
        final List<Long> superordinateCodes = AdministrativeAreaUtils.getSuperordinateAreaCodes(areaCode);
        superordinateCodes.add(areaCode);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                ProvinceCityCountyModelDao provinceCityCountyModelDao = DbCore.getDaoSession().getProvinceCityCountyModelDao();
                TownVillageModelDao townVillageModelDao = DbCore.getDaoSession().getTownVillageModelDao();
                if (provinceCityCountyModelDao == null || townVillageModelDao == null) {
                    callbackOnFailure(requestIdentifier, -1);
                    return;
                }
                List<AdministrativeArea> areas;
                try {
                    areas = loadAreasByCodeFromDb(provinceCityCountyModelDao, townVillageModelDao, superordinateCodes);
                    // Exactly one row is expected per code; a missing code or an extra row fails
                    // the request with -1.
                    if (areas.size() != superordinateCodes.size()) {
                        callbackOnFailure(requestIdentifier, -1);
                        return;
                    }

                    // The two tables are queried one after the other, so rows come back grouped by
                    // table; this loop puts them back in code-list order.
                    List<AdministrativeArea> sortedAreas = new ArrayList<>();
                    for (long code : superordinateCodes) {
                        for (AdministrativeArea area : areas) {
                            if (area.getCode() == code) {
                                sortedAreas.add(area);
                                break;
                            }
                        }
                    }
                    // Catches a size match that hides a gap. Example: with codes [a, b] and rows
                    // [a, a], the sort yields [a], whose size 1 is not 2, so the request fails.
                    if (sortedAreas.size() != areas.size()) {
                        callbackOnFailure(requestIdentifier, -1);
                        return;
                    }
                    areas = sortedAreas;
                } catch (IllegalArgumentException ex) {
                    callbackOnFailure(requestIdentifier, -1);
                    return;
                }

                callbackOnSuccess(requestIdentifier, areas);
            }
        };
        requestIdentifier.mTask = task;
        requestIdentifier.mCallback = callback;
        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(task);
        return requestIdentifier;
    }

    /**
     * Looks up the codes in both tables whatever their level, and returns the province/city/county
     * matches before the town/village matches.
     */
    private List<AdministrativeArea> loadAreasByCodeFromDb(ProvinceCityCountyModelDao provinceCityCountyModelDao,
                                                           TownVillageModelDao townVillageModelDao,
                                                           List<Long> areaCodes) {
        List<AdministrativeArea> result = new ArrayList<>();
        // No codes means no query and an empty result.
        if (areaCodes == null || areaCodes.isEmpty()) {
            return result;
        }
        List data = provinceCityCountyModelDao.queryBuilder()
                .where(ProvinceCityCountyModelDao.Properties.Code.in(areaCodes))
                .build()
                .list();
        if (data != null && !data.isEmpty()) {
            for (ProvinceCityCountyModel model : (List<ProvinceCityCountyModel>) data) {
                result.add(new AdministrativeArea(model.getName(), model.getCode(), model.getLevel(),
                        model.getShortName(), model.getPinyin(), model.getParentCode(),
                        model.getTimestamp(), model.getDisabled()));
            }
        }

        data = townVillageModelDao.queryBuilder()
                .where(TownVillageModelDao.Properties.Code.in(areaCodes))
                .build()
                .list();
        if (data != null && !data.isEmpty()) {
            for (TownVillageModel model : (List<TownVillageModel>) data) {
                result.add(new AdministrativeArea(model.getName(), model.getCode(), model.getLevel(),
                        model.getShortName(), model.getPinyin(), model.getParentCode(),
                        model.getTimestamp(), model.getDisabled()));
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing: all working state is static, so an unparcelled provider uses the same
     * executor and request set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Unparcelling creates a new object outside getInstance. It shares the static executor and
     * request set, so createFromParcel runs getInstance first to create them.
     */
    protected AdministrativeAreaLocalDBProvider(Parcel in) {
    }

    /**
     * Lets the provider travel inside a Parcel; each unparcel yields a new object and not the
     * singleton.
     */
    public static final Parcelable.Creator<AdministrativeAreaLocalDBProvider> CREATOR = new Parcelable.Creator<AdministrativeAreaLocalDBProvider>() {
        @Override
        public AdministrativeAreaLocalDBProvider createFromParcel(Parcel source) {
            getInstance();
            return new AdministrativeAreaLocalDBProvider(source);
        }

        @Override
        public AdministrativeAreaLocalDBProvider[] newArray(int size) {
            return new AdministrativeAreaLocalDBProvider[size];
        }
    };

    /**
     * The handle that load calls return and cancel takes. It keeps object identity as equality, so
     * each request is its own entry in the set.
     */
    private final class RequestIdentifier {
        AdministrativeAreaProvider.LoadAreasCallback mCallback;
        Runnable mTask;
    }
}
