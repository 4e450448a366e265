/*
 * Loads administrative areas from the network for the area selector and returns an opaque handle
 * that callers can use to cancel. Each public query builds a RequestIdentifier holding its task,
 * callback and in-flight network tags, registers it in the shared static set, and runs the task on
 * a small pool. The task calls NetWorkActions, whose listener either fetches the next page or
 * reports through callbackOnSuccess or callbackOnFailure. Those two methods deliver only while the
 * identifier is still in the set and then remove it, so each request reports at most once and a
 * cancelled one stays silent. Access to the set and to the tag lists happens while holding the
 * set's lock.
 */
package com.alnelio.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.alnelio.bean.AdministrationBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 作为{@link AdministrativeAreaProvider}的远程数据提供者
 */

public class AdministrativeAreaRemoteProvider implements AdministrativeAreaProvider {


    /**
     * The singleton, its static pool and its request set are created together in getInstance, and
     * code that touches them assumes getInstance has already run.
     */
    private static AdministrativeAreaRemoteProvider sInstance;
    private static ThreadPoolExecutor sExecutor;
    /**
     * 异步执行的请求标识集合，引用类型为{@link RequestIdentifier}
     */
    private static HashSet<RequestIdentifier> sRequests;

    /**
     * Synchronized so that concurrent first calls create only one instance, pool and set.
     */
    public synchronized static AdministrativeAreaRemoteProvider getInstance() {
        if (sInstance == null) {
            sInstance = new AdministrativeAreaRemoteProvider();
            sExecutor = new ThreadPoolExecutor(0, 2, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            sRequests = new HashSet<>();
        }

        return sInstance;
    }

    private AdministrativeAreaRemoteProvider() {

    }

    @Override
    public Object getDirectChildrenAreas(long parentCode, LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, 1, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(long parentCode, int levels, LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, levels, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(final long parentCode, final int levels,
                                      final LoadAreasCallback callback, final boolean hasDisabled,
                                      final int fromTimestamp) {
        if (callback == null) {
            throw new IllegalArgumentException("mLoadAreasCallback must not be null");
        }

        // A level of -1 marks a code that AdministrativeAreaUtils cannot place, and it is rejected
        // before any work is queued.
        final int parentLevel = AdministrativeAreaUtils.getLevelByCode(parentCode);
        if (-1 == parentLevel) {
            throw new IllegalArgumentException("illegal parentCode " + parentCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        final List<Integer> subLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode
                (parentCode, levels);
        // When there are no lower levels, the callback still fires asynchronously with an empty
        // list through the same registration and dispatch path, so callers see one calling pattern
        // and can still cancel.
        if (subLevels == null || subLevels.isEmpty()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    callbackOnSuccess(requestIdentifier, new ArrayList<AdministrativeArea>());
                }
            };

            requestIdentifier.mTask = task;
            requestIdentifier.mLoadAreasCallback = callback;
            requestIdentifier.mNetworkTags = new ArrayList<>();

            // Registration must come before execute, because callbackOnSuccess ignores any
            // identifier not in the set; a task that finished before being added would never
            // report.
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(task);
            return requestIdentifier;
        }

        // A single level is fetched in pages of 50 and deeper queries in pages of 400. Paging ends
        // at the first page shorter than this.
        final int limitPerRequest = 1 == levels ? 50 : 400;

        final List<AdministrativeArea> areas = new ArrayList<>();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Only the lowest requested level is sent as tillLevel, and the shared areas list
                // collects every page.
                fetchSubordinatesFromRemote(requestIdentifier, parentCode, subLevels.get(subLevels
                        .size() - 1), callback, 0, limitPerRequest, hasDisabled, fromTimestamp,
                        areas);
            }
        };

        requestIdentifier.mTask = task;
        requestIdentifier.mLoadAreasCallback = callback;
        requestIdentifier.mNetworkTags = new ArrayList<>();

        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(task);

        return requestIdentifier;
    }

    /**
     * 异步根据行政区域编码从远程拉取该行政区域下特定级别的下级区域直至所有下级区域
     * @param requestIdentifier 操作标识对象
     * @param parentCode 父级行政区域编码，>= 0
     * @param tillLevel 需要获取行政区域的最低级别
     * @param callback 异步获取行政区域结果的回调
     * @param offset 开始下载下级区域的偏移量，>= 0
     * @param limit 每次下载下级区域的数量上限，>= 0
     * @param hasDisabled 是否包含已被禁用的行政区域
     * @param fromTimestamp 起始时间戳
     * @param areas 所有已获取到的下级区域，非空
     */
    private void fetchSubordinatesFromRemote(final RequestIdentifier requestIdentifier, final long
            parentCode, final int tillLevel, final LoadAreasCallback callback, final int offset,
                                             final int limit, final boolean hasDisabled, final int
                                                     fromTimestamp, final List<AdministrativeArea>
                                                     areas) {
        // A new tag for each page lets cancel stop whichever network call is currently in flight
        // for this request.
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }

        NetWorkActions.getInstance().getRegional(parentCode, tillLevel, fromTimestamp, hasDisabled,
                offset, limit, null,
                new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
                    @Override
                    public void onResponse(AdministrationBean result) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        // A null response and invalid area data both fail with Integer.MIN_VALUE,
                        // while a nonzero errno is passed through unchanged.
                        if (result == null) {
                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                            return;
                        }

                        if (result.getErrno() != 0) {
                            callbackOnFailure(requestIdentifier, result.getErrno());
                            return;
                        }

                        int nbr = 0;
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            nbr = result.getData().size();
                            for (AdministrationBean.DataBean bean : result.getData()) {
                                // An IllegalArgumentException while building any area fails the
                                // whole request, and areas already collected from earlier pages
                                // are not delivered.
                                try {
                                    areas.add(new AdministrativeArea(bean.getRegioname(), Long
                                            .valueOf(bean.getCode()), bean.getLevel(), bean
                                            .getShortname(), bean.getPinyin(), bean.getParentcode
                                            (), bean.getTimestamp(), 1 == bean.getState()));
                                } catch (IllegalArgumentException e) {
                                    //返回的行政区域数据无效
                                    callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                    return;
                                }
                            }
                        }

                        // Example with limit 50 and 120 areas: offsets 0, 50 and 100 return 50, 50
                        // and 20. The third page is short, so success delivers all 120. With
                        // exactly 100 areas, a third request returns none and ends the loop with
                        // 100.
                        if (nbr < limit) {
                            callbackOnSuccess(requestIdentifier, areas);
                            return;
                        }

                        // The next page is requested from inside the response listener, so pages
                        // for one request run one after another and never overlap.
                        fetchSubordinatesFromRemote(requestIdentifier, parentCode, tillLevel,
                                callback, offset + limit, limit, hasDisabled, fromTimestamp, areas);
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        callbackOnFailure(requestIdentifier, errorCode);
                    }
                }, networkTag);
    }

    /**
     * 异步获取行政区域成功的回调分发方法
     * @param request 异步获取行政区域操作标识对象
     * @param areas 异步获取到的行政区域
     */
    private void callbackOnSuccess(RequestIdentifier request, List<AdministrativeArea> areas) {
        // The callback runs while the set's lock is held, so it must not wait on another thread
        // that needs this lock.
        synchronized (sRequests) {
            // Membership decides delivery: a cancelled or already finished request is no longer in
            // the set and is skipped.
            if (sRequests.contains(request)) {
                if (request.mLoadAreasCallback != null) {
                    request.mLoadAreasCallback.onLoadAreasSuccess(areas);
                }
                sRequests.remove(request);
                // Removing the task takes it out of the pool's queue if it has not started yet.
                sExecutor.remove(request.mTask);
            }
        }
    }

    /**
     * 异步获取行政区域失败的回调分发方法
     * @param request 异步获取行政区域操作标识对象
     * @param errorCode 具体错误码
     */
    private void callbackOnFailure(RequestIdentifier request, int errorCode) {
        // Mirrors callbackOnSuccess, so a failure that arrives after success or after cancel is
        // dropped.
        synchronized (sRequests) {
            if (sRequests.contains(request)) {
                if (request.mLoadAreasCallback != null) {
                    request.mLoadAreasCallback.onLoadAreasFailure(errorCode);
                }
                sRequests.remove(request);
                sExecutor.remove(request.mTask);
            }
        }
    }

    @Override
    public void cancel(Object requestIdentifier) {
        synchronized (sRequests) {
            if (requestIdentifier instanceof RequestIdentifier) {
                sExecutor.remove(((RequestIdentifier) requestIdentifier).mTask);

                List<Object> networkTags = ((RequestIdentifier) requestIdentifier).mNetworkTags;
                if (networkTags != null && !networkTags.isEmpty()) {
                    for(Object tag : networkTags) {
                        NetWorkManager.cancelRequest(tag);
                    }
                }

                sRequests.remove(requestIdentifier);
            }
        }
    }

    /**
     * Nothing is stored, so this provider does not cache the areas it loads.
     */
    @Override
    public void saveAreas(List<AdministrativeArea> areas) {
    }

    @Override
    public Object getCurrentAndSuperordinateAreas(final long areaCode,
                                                  final LoadAreasCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("mLoadAreasCallback must not be null");
        }

        final int areaLevel = AdministrativeAreaUtils.getLevelByCode(areaCode);
        if (-1 == areaLevel) {
            throw new IllegalArgumentException("illegal areaCode " + areaCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        final List<Long> superordinateCodes = AdministrativeAreaUtils
                .getSuperordinateAreaCodes(areaCode);
        // The area's own code is appended last, so the requested list ends with the area itself
        // after its superordinate codes.
        superordinateCodes.add(areaCode);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                fetchAreasByCodeFromRemote(requestIdentifier, superordinateCodes);
            }
        };

        requestIdentifier.mTask = task;
        requestIdentifier.mLoadAreasCallback = callback;
        requestIdentifier.mNetworkTags = new ArrayList<>();

        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(task);

        return requestIdentifier;
    }

    /**
     * 根据所有指定的行政区域编码从远程拉取对应的行政区域
     * @param requestIdentifier 操作标识对象
     * @param codes 所有行政区域编码
     */
    private void fetchAreasByCodeFromRemote(final RequestIdentifier requestIdentifier, final List<Long>
            codes) {
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }

        // All codes go in one request, so a single tag covers the whole lookup.
        NetWorkActions.getInstance().getRegionsByCodes(codes, null,
                new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
                    @Override
                    public void onResponse(AdministrationBean result) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        if (result == null) {
                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                            return;
                        }

                        if (result.getErrno() != 0) {
                            callbackOnFailure(requestIdentifier, result.getErrno());
                            return;
                        }

                        List<AdministrativeArea> areas = new ArrayList<>();
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            for (AdministrationBean.DataBean bean : result.getData()) {
                                try {
                                    areas.add(new AdministrativeArea(bean.getRegioname(), Long
                                            .valueOf(bean.getCode()), bean.getLevel(), bean
                                            .getShortname(), bean.getPinyin(), bean.getParentcode
                                            (), bean.getTimestamp(), 1 == bean.getState()));
                                } catch (IllegalArgumentException e) {
                                    //返回的行政区域数据无效
                                    callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                    return;
                                }
                            }
                        }

                        // A count mismatch fails with -1 before ordering; the check after ordering
                        // catches responses of the right size that carry the wrong codes.
                        if (areas.size() != codes.size()) {
                            //返回的个数和请求的不同
                            callbackOnFailure(requestIdentifier, -1);
                            return;
                        }

                        // Rebuilds the list in the order of codes. For example, if codes are [A,
                        // B, C] and the response is [C, A, X], the counts match, but orderedAreas is
                        // [A, C], and the check below fails.
                        List<AdministrativeArea> orderedAreas = new ArrayList<>();
                        for (long code : codes) {
                            for (AdministrativeArea area : areas) {
                                if (area.getCode() == code) {
                                    orderedAreas.add(area);
                                    break;
                                }
                            }
                        }

                        if (orderedAreas.size() != areas.size()) {
                            //返回的行政区域编码和请求的并不相同
                            callbackOnFailure(requestIdentifier, -1);
                            return;
                        }

                        // On success the areas follow the order of codes, with one area for each
                        // requested code.
                        callbackOnSuccess(requestIdentifier, orderedAreas);
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        callbackOnFailure(requestIdentifier, errorCode);
                    }
                }, networkTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AdministrativeAreaRemoteProvider(Parcel in) {
    }

    public static final Parcelable.Creator<AdministrativeAreaRemoteProvider> CREATOR = new
            Parcelable.Creator<AdministrativeAreaRemoteProvider>() {
                @Override
                public AdministrativeAreaRemoteProvider createFromParcel(Parcel source) {
                    // Calling getInstance first makes sure the static pool and request set exist
                    // in a process that only unparcels the provider; the new object shares them
                    // with the singleton.
                    getInstance();
                    return new AdministrativeAreaRemoteProvider(source);
                }

                @Override
                public AdministrativeAreaRemoteProvider[] newArray(int size) {
                    return new AdministrativeAreaRemoteProvider[size];
                }
            };

    /**
     * Serves as the opaque handle returned to callers. It has no equals override, so the set
     * tracks handles by identity and two requests never collide. Its tag list is changed only
     * while holding the set's lock.
     */
    private final class RequestIdentifier {
        /**
         * 异步执行Runnable
         */
        Runnable mTask;
        /**
         * 异步获取行政区域回调
         */
        LoadAreasCallback mLoadAreasCallback;
        /**
         * 网络请求的tag集合
         */
        List<Object> mNetworkTags;
    }
}
