/*
 * Fetches administrative areas from the server through NetWorkActions, starting each query as a
 * task on a shared executor and reporting through a LoadAreasCallback. Each request is a
 * RequestIdentifier registered in the static sRequests set, which is also the lock guarding the
 * set and every request's network tags. callbackOnSuccess and callbackOnFailure deliver only while
 * the identifier is still in the set and then remove it, so a request is answered at most once and
 * a cancelled one not at all. Subordinate queries page until a short page arrives; ancestor
 * queries ask for a list of codes in one call and check the reply against it. getInstance must run
 * before any query because it creates the executor and the set.
 */
package com.alnelio.positionselect.data;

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
 * Administrative Area 从远程服务器获取
 *
 */
public class AdministrativeAreaRemoteProvider implements AdministrativeAreaProvider {
    /**
     * Core size 0 with an unbounded LinkedBlockingQueue: ThreadPoolExecutor queues tasks instead
     * of growing the pool, so they start one at a time on a worker created on demand that ends
     * after 60 idle seconds.
     */
    private static ThreadPoolExecutor sExecutor;
    /**
     * Identifiers of requests not yet answered or cancelled; also the monitor for the set and for
     * each identifier's mNetworkTags list.
     */
    private static HashSet<RequestIdentifier> sRequests;
    private static AdministrativeAreaRemoteProvider sInstance;

    /**
     * Creates the instance, executor and request set together on first call; CREATOR also calls it
     * so they exist before a parcel-made instance is used.
     */
    public synchronized static AdministrativeAreaRemoteProvider getInstance() {
        if (null == sInstance) {
            sInstance = new AdministrativeAreaRemoteProvider();
            sExecutor = new ThreadPoolExecutor(0, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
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
    public Object getSubordinateAreas(final long parentCode, final int level, final LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, level, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(final long parentCode, final int level, final LoadAreasCallback callback, boolean isUpdate, int timeStamp) {
        // Both checks throw on the caller's thread before anything is registered or queued.
        if (null == callback) {
            throw new IllegalArgumentException("callback must not be null");
        }
        int parentLevel = AdministrativeAreaUtils.getLevelByCode(parentCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == parentLevel) {
            throw new IllegalArgumentException("illegal parentCode " + parentCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        // Levels below parentCode down to the requested depth; only the last entry is sent, as
        // tillLevel.
        final List<Integer> levels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(parentCode, level);

        // With no lower level nothing goes to the network: the request is registered and a task
        // delivers an empty list through callbackOnSuccess, so the callback still comes from the
        // executor thread.
        if (null == levels || levels.isEmpty()) {
            // 没有下级行政区时，直接返回空列表
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    callbackOnSuccess(requestIdentifier, new ArrayList<AdministrativeArea>());
                }
            };
            requestIdentifier.mTask = task;
            requestIdentifier.mCallback = callback;
            requestIdentifier.mNetworkTags = new ArrayList<>();
            // Registered before execute so the task's callbackOnSuccess finds it in the set;
            // registering afterwards could let a fast task run first and have its result dropped.
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(task);
        } else {
            final int offset = 0;
            // Page size is 50 for direct children and 400 otherwise; paging always starts at
            // offset 0.
            final int limit = 1 == level ? 50 : 400;
            // Accumulator shared by every page of this request; each page appends to it and the
            // final list is what the callback receives.
            final List<AdministrativeArea> areas = new ArrayList<>();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    fetchSubordinatesFromRemote(requestIdentifier, parentCode, levels.get(levels.size() - 1), callback, offset, limit, isUpdate, timeStamp, areas);
                }
            };
            requestIdentifier.mTask = task;
            requestIdentifier.mCallback = callback;
            requestIdentifier.mNetworkTags = new ArrayList<>();
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(task);
        }

        return requestIdentifier;
    }

    /**
     * Requests one page of up to limit areas at offset, appends it to areas, and calls itself with
     * offset + limit while pages come back full. Example with limit 50: replies of 50, 50 and 12
     * entries mean requests at offsets 0, 50 and 100, and the callback gets all 112 areas. When
     * the total is a multiple of limit, a final empty page ends the loop.
     */
    private void fetchSubordinatesFromRemote(final RequestIdentifier requestIdentifier, final long parentCode, final int tillLevel,
                                             final LoadAreasCallback callback, final int offset, final int limit,
                                             boolean isUpdate, int timeStamp, final List<AdministrativeArea> areas) {
        // A new tag per page lets cancel abort this network call; it stays in mNetworkTags only
        // while the call is outstanding.
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }
        NetWorkActions.getInstance().getRegional(parentCode, tillLevel, timeStamp, isUpdate, offset, limit, null,
                new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
                    @Override
                    public void onResponse(AdministrationBean bean) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        // A null bean is reported as Integer.MIN_VALUE, the same code used for
                        // unparseable entries.
                        if (null == bean) {
                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                        } else {
                            if (0 != bean.getErrno()) {
                                // 服务器接口有错误
                                callbackOnFailure(requestIdentifier, bean.getErrno());
                            } else {
                                if (null != bean.getData() && !bean.getData().isEmpty()) {
                                    for (AdministrationBean.DataBean dataBean : bean.getData()) {
                                        // Long.valueOf throws NumberFormatException, a subclass of
                                        // IllegalArgumentException, so a bad code lands here too;
                                        // the first bad entry fails the whole request and stops
                                        // paging.
                                        try {
                                            areas.add(new AdministrativeArea(dataBean.getRegioname(), Long.valueOf(dataBean.getCode()),
                                                    dataBean.getLevel(), dataBean.getShortname(), dataBean.getPinyin(), dataBean.getParentcode(),
                                                    dataBean.getTimestamp(), 1 == dataBean.getState()));
                                        } catch (IllegalArgumentException e) {
                                            // 数据有误
                                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                            return;
                                        }
                                    }
                                }
                                // Counts raw entries in the reply, not parsed ones, to decide
                                // whether the page was full.
                                int size = null != bean.getData() && !bean.getData().isEmpty() ? bean.getData().size() : 0;
                                if (size < limit) {
                                    // 这次响应的结果不足 limit, 则说明获取数据完成
                                    callbackOnSuccess(requestIdentifier, areas);
                                } else {
                                    // 服务器返回区域的数目到达 limit 的数目，说明还没有获取完数据，需要继续获取
                                    fetchSubordinatesFromRemote(requestIdentifier, parentCode, tillLevel, callback, offset + limit, limit, isUpdate, timeStamp, areas);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errMsg) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        // A transport failure passes the network error code straight to the
                        // caller's callback.
                        callbackOnFailure(requestIdentifier, errorCode);
                    }
                }, networkTag);
    }

    /**
     * Runs on the thread that delivered the result, with the caller's callback invoked inside the
     * sRequests lock; the contains check turns any reply after cancel or after an earlier answer
     * into a no-op.
     */
    private void callbackOnSuccess(RequestIdentifier requestIdentifier, List<AdministrativeArea> areas) {
        synchronized (sRequests) {
            if (sRequests.contains(requestIdentifier)) {
                if (null != requestIdentifier.mCallback) {
                    requestIdentifier.mCallback.onLoadAreasSuccess(areas);
                }
                sRequests.remove(requestIdentifier);
                // Takes the task out of the executor queue if it has not started; once it has,
                // remove changes nothing.
                sExecutor.remove(requestIdentifier.mTask);
            }
        }
    }

    /**
     * Same delivery rule as callbackOnSuccess, reporting errno instead of a list.
     */
    private void callbackOnFailure(RequestIdentifier requestIdentifier, int errno) {
        synchronized (sRequests) {
            if (sRequests.contains(requestIdentifier)) {
                if (null != requestIdentifier.mCallback) {
                    requestIdentifier.mCallback.onLoadAreasFailure(errno);
                }
                sRequests.remove(requestIdentifier);
                sExecutor.remove(requestIdentifier.mTask);
            }
        }
    }

    @Override
    public void cancel(Object object) {
        synchronized (sRequests) {
            // Other objects are ignored. Dequeues the task if it is still waiting, cancels each
            // outstanding page by its tag, and unregisters the request so the callback helpers
            // discard any later reply.
            if (object instanceof RequestIdentifier) {
                sExecutor.remove(((RequestIdentifier) object).mTask);
                List<Object> tags = ((RequestIdentifier) object).mNetworkTags;
                if (null != tags && !tags.isEmpty()) {
                    for (Object networkTag : tags) {
                        NetWorkManager.cancelRequest(networkTag);
                    }
                }
                sRequests.remove(object);
            }
        }
    }

    /**
     * 仅作为 interface 实现，在远程 provider 中保存是没有意义的
     */
    @Override
    public void saveAreas(List<AdministrativeArea> areas) {

    }

    /**
     * Throws on a null callback or an unrecognized code before anything is queued.
     */
    @Override
    public Object getCurrentAndSuperordinateAreas(final long areaCode, final LoadAreasCallback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("callback must not be null");
        }

        int level = AdministrativeAreaUtils.getLevelByCode(areaCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == level) {
            throw new IllegalArgumentException("illegal areaCode " + areaCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        // Ancestor codes from the util with areaCode appended last, so the request asks for every
        // ancestor plus the area itself in that order.
        final List<Long> codes = AdministrativeAreaUtils.getSuperordinateAreaCodes(areaCode);
        codes.add(areaCode);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                fetchAreasByCodeFromRemote(requestIdentifier, codes);
            }
        };
        requestIdentifier.mTask = task;
        requestIdentifier.mCallback = callback;
        requestIdentifier.mNetworkTags = new ArrayList<>();
        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(task);

        return requestIdentifier;
    }

    /**
     * Sends all codes in a single call, with no paging.
     */
    private void fetchAreasByCodeFromRemote(final RequestIdentifier requestIdentifier, final List<Long> codes) {
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }
        NetWorkActions.getInstance().getRegionsByCodes(codes, null,
                new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
                    @Override
                    public void onResponse(AdministrationBean bean) {
                        synchronized (sRequests) {
                            requestIdentifier.mNetworkTags.remove(networkTag);
                        }
                        if (null == bean) {
                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                        } else {
                            if (0 != bean.getErrno()) {
                                // 服务器接口有错误
                                callbackOnFailure(requestIdentifier, bean.getErrno());
                            } else {
                                List<AdministrativeArea> parsedAreas = new ArrayList<>();
                                if (null != bean.getData() && !bean.getData().isEmpty()) {
                                    for (AdministrationBean.DataBean dataBean : bean.getData()) {
                                        try {
                                            parsedAreas.add(new AdministrativeArea(dataBean.getRegioname(), Long.valueOf(dataBean.getCode()),
                                                    dataBean.getLevel(), dataBean.getShortname(), dataBean.getPinyin(), dataBean.getParentcode(),
                                                    dataBean.getTimestamp(), 1 == dataBean.getState()));
                                        } catch (IllegalArgumentException e) {
                                            // 数据有误
                                            callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                            return;
                                        }
                                    }
                                }
                                // The reply must hold exactly one entry per requested code; any
                                // other count fails with -1.
                                if (parsedAreas.size() != codes.size()) {
                                    // 获得行政区数目与请求不一致，认为有错误
                                    callbackOnFailure(requestIdentifier, -1);
                                } else {
                                    // 按请求的 code 顺序排列结果
                                    List<AdministrativeArea> areas = new ArrayList<>();
                                    // Reorders parsed areas to follow codes, taking the first
                                    // match per code. Example: codes [A, B, C] with reply [C, A,
                                    // B] give [A, B, C]; a reply [A, A, C] passes the count check
                                    // but yields only [A, C], so the next check fails with -1.
                                    for (long aCode : codes) {
                                        for (AdministrativeArea area : parsedAreas) {
                                            if (area.getCode() == aCode) {
                                                areas.add(area);
                                                break;
                                            }
                                        }
                                    }
                                    if (areas.size() != parsedAreas.size()) {
                                        callbackOnFailure(requestIdentifier, -1);
                                    } else {
                                        callbackOnSuccess(requestIdentifier, areas);
                                    }
                                }
                            }
                        }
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
     * Parcelable members: no content flags and no fields written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Per-request state: the queued task, the caller's callback and the tags of network calls
     * still outstanding; all three are set before the identifier enters sRequests.
     */
    private final class RequestIdentifier {
        List<Object> mNetworkTags;
        Runnable mTask;
        LoadAreasCallback mCallback;
    }


    /**
     * Reads nothing from the parcel; every instance shares the static executor and request set.
     */
    protected AdministrativeAreaRemoteProvider(Parcel in) {
    }

    public static final Parcelable.Creator<AdministrativeAreaRemoteProvider> CREATOR = new Parcelable.Creator<AdministrativeAreaRemoteProvider>() {
        @Override
        public AdministrativeAreaRemoteProvider createFromParcel(Parcel source) {
            // Makes sure the static executor and request set exist, then returns a separate
            // instance rather than sInstance.
            getInstance();
            return new AdministrativeAreaRemoteProvider(source);
        }

        @Override
        public AdministrativeAreaRemoteProvider[] newArray(int size) {
            return new AdministrativeAreaRemoteProvider[size];
        }
    };
}
