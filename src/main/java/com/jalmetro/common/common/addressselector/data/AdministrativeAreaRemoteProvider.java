/*
 * Loads administrative areas from a remote service without blocking the caller, and hands results
 * to a LoadAreasCallback. Each public query builds a RequestIdentifier, registers it in the shared
 * sRequests set, and queues a task on the shared executor that starts the network calls. Every
 * response goes through callbackOnSuccess or callbackOnFailure, which deliver only while the
 * request is still registered and then unregister it. This means a request reports once, and a
 * cancelled request reports nothing. getInstance must run before any other use, because it is what
 * creates the executor and the set.
 */
package com.jalmetro.common.common.addressselector.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnelio.bean.AdministrationBean;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.alnelio.network.NetWorkActions;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 从远程服务器读取行政区划信息
 */
public class AdministrativeAreaRemoteProvider implements AdministrativeAreaProvider {

    private static AdministrativeAreaRemoteProvider sInstance;
    private static ThreadPoolExecutor sExecutor;
    /**
     * Requests still waiting for delivery, guarded by locking on this set itself.
     * RequestIdentifier does not override equals, so entries match by identity.
     */
    private static HashSet<RequestIdentifier> sRequests;

    /**
     * Opaque handle given to callers and accepted back by cancel. It holds the queued task, the
     * tags of network calls in flight (changed only under the sRequests lock), and the callback to
     * notify.
     */
    private final class RequestIdentifier {
        Runnable mTask;
        List<Object> mNetworkTags;
        LoadAreasCallback callback;
    }

    /**
     * Creates the singleton, the executor and the request set together under the class lock. Until
     * this has run, the static executor and set are null.
     */
    public static synchronized AdministrativeAreaRemoteProvider getInstance() {
        if (null == sInstance) {
            sInstance = new AdministrativeAreaRemoteProvider();
            // The core size is 0, so idle threads end after 60 seconds. The queue is unbounded, so
            // execute never rejects a task for lack of room.
            sExecutor = new ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            sRequests = new HashSet<>();
        }
        return sInstance;
    }

    private AdministrativeAreaRemoteProvider() {

    }

    @Override
    public Object getDirectChildrenAreas(long parentCode, LoadAreasCallback callback) {
        // A one-level query that uses hasDisabled false and fromTimestamp 0.
        return getSubordinateAreas(parentCode, 1, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(long parentCode, int levels, LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, levels, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(long parentCode, int levels, LoadAreasCallback callback, boolean hasDisabled, int fromTimestamp) {
        if (null == callback) {
            throw new IllegalArgumentException("callback must not be null");
        }

        int parentLevel = AdministrativeAreaUtils.getLevelByCode(parentCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == parentLevel) {
            throw new IllegalArgumentException("illegal parentCode " + parentCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();

        final List<Integer> subLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(parentCode, levels);
        // When there are no subordinate levels, no network call is made. An empty list is still
        // delivered through the executor, so the callback always arrives asynchronously.
        if (null == subLevels || subLevels.isEmpty()) {
            requestIdentifier.mTask = new Runnable() {
                @Override
                public void run() {
                    callbackOnSuccess(requestIdentifier, new ArrayList<AdministrativeArea>());
                }
            };
            requestIdentifier.callback = callback;
            requestIdentifier.mNetworkTags = new ArrayList<>();
            // The request must be registered before execute. A task that finishes first would
            // otherwise find it missing, and callbackOnSuccess would drop the result.
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(requestIdentifier.mTask);
        } else {
            // Page size: 50 areas per call for a one-level query, 400 for deeper ones.
            final int limitPerRequest = 1 == levels ? 50 : 400;
            // Shared by every page of this request. Each page appends to it, and the full list is
            // delivered once paging stops.
            final List<AdministrativeArea> areas = new ArrayList<>();
            requestIdentifier.mTask = new Runnable() {
                @Override
                public void run() {
                    // Paging starts at offset 0 and asks down to the last level in subLevels.
                    fetchSubordinatesFromRemote(requestIdentifier, parentCode, subLevels.get(subLevels.size() - 1), callback, 0, limitPerRequest, hasDisabled, fromTimestamp, areas);
                }
            };
            requestIdentifier.callback = callback;
            requestIdentifier.mNetworkTags = new ArrayList<>();
            synchronized (sRequests) {
                sRequests.add(requestIdentifier);
            }
            sExecutor.execute(requestIdentifier.mTask);
        }

        return requestIdentifier;
    }

    private void fetchSubordinatesFromRemote(final RequestIdentifier requestIdentifier, final long parentCode, final int tillLevel, final LoadAreasCallback callback, final int offset, final int limit, final boolean hasDisabled, final int fromTimestamp, final List<AdministrativeArea> areas) {
        // Each page gets a fresh tag, so cancel can abort whichever call is currently in flight.
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }

        NetWorkActions.getInstance().getRegional(parentCode, tillLevel, fromTimestamp, hasDisabled, offset, limit, null, new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
            @Override
            public void onResponse(AdministrationBean result) {
                synchronized (sRequests) {
                    requestIdentifier.mNetworkTags.remove(networkTag);
                }
                // A null response is reported as Integer.MIN_VALUE, and a non-zero errno is passed
                // on as the error code.
                if (null == result) {
                    callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                } else if (0 != result.getErrno()) {
                    callbackOnFailure(requestIdentifier, result.getErrno());
                } else {
                    int count = 0;
                    if (null != result.getData() && !result.getData().isEmpty()) {
                        for (AdministrationBean.DataBean bean : result.getData()) {
                            // Any IllegalArgumentException while building one area fails the whole
                            // request. Areas gathered from earlier pages are not delivered.
                            try {
                                areas.add(new AdministrativeArea(bean.getRegioname(),
                                        Long.valueOf(bean.getCode()),
                                        bean.getLevel(),
                                        bean.getShortname(),
                                        bean.getPinyin(),
                                        bean.getParentcode(),
                                        bean.getTimestamp(),
                                        1 == bean.getState()));
                            } catch (IllegalArgumentException iae) {
                                callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                return;
                            }
                        }
                        count = result.getData().size();
                    }

                    // A short page ends paging. With a limit of 50, pages of 50 and then 12
                    // deliver 62 areas. If the last full page holds exactly 50, one more call
                    // returns 0 and ends the loop.
                    if (count < limit) {
                        callbackOnSuccess(requestIdentifier, areas);
                    } else {
                        // The next page is requested from inside this response handler, so every
                        // page after the first is started from the network listener.
                        fetchSubordinatesFromRemote(requestIdentifier, parentCode, tillLevel, callback, offset + limit, limit, hasDisabled, fromTimestamp, areas);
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
     * Delivers only if the request is still registered, then unregisters it, so later responses
     * and a later cancel do nothing. The callback runs while the sRequests lock is held.
     */
    private void callbackOnSuccess(RequestIdentifier request, List<AdministrativeArea> areas) {
        synchronized (sRequests) {
            if (sRequests.contains(request)) {
                if (null != request.callback) {
                    request.callback.onLoadAreasSuccess(areas);
                }
                sRequests.remove(request);
                // This only has an effect if the task is still waiting in the executor queue.
                sExecutor.remove(request.mTask);
            }
        }
    }

    /**
     * Same rule as callbackOnSuccess: at most one delivery per request, and only while it is
     * registered.
     */
    private void callbackOnFailure(RequestIdentifier request, int errorCode) {
        synchronized (sRequests) {
            if (sRequests.contains(request)) {
                if (null != request.callback) {
                    request.callback.onLoadAreasFailure(errorCode);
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
                if (null != networkTags && !networkTags.isEmpty()) {
                    for (Object tag : networkTags) {
                        NetWorkManager.cancelRequest(tag);
                    }
                }
                sRequests.remove(requestIdentifier);
            }
        }
    }

    @Override
    public void saveAreas(List<AdministrativeArea> areas) {
        //do nothing
    }

    @Override
    public Object getCurrentAndSuperordinateAreas(long areaCode, LoadAreasCallback callback) {
        if (null == callback) {
            throw new IllegalArgumentException("callback must not be null");
        }

        int areaLevel = AdministrativeAreaUtils.getLevelByCode(areaCode);
        if (AdministrativeArea.LEVEL_ILLEGAL == areaLevel) {
            throw new IllegalArgumentException("illegal areaCode " + areaCode);
        }

        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        final List<Long> request = AdministrativeAreaUtils.getSuperordinateAreaCodes(areaCode);

        // The area's own code is appended after its superordinate codes, changing the list
        // returned by the utility. That order becomes the delivery order.
        request.add(areaCode);
        requestIdentifier.mTask = new Runnable() {
            @Override
            public void run() {
                fetchAreasByCodeFromRemote(requestIdentifier, request);
            }
        };
        requestIdentifier.callback = callback;
        requestIdentifier.mNetworkTags = new ArrayList<>();
        synchronized (sRequests) {
            sRequests.add(requestIdentifier);
        }
        sExecutor.execute(requestIdentifier.mTask);

        return requestIdentifier;
    }

    private void fetchAreasByCodeFromRemote(final RequestIdentifier requestIdentifier, final List<Long> codes) {
        final Object networkTag = new Object();
        synchronized (sRequests) {
            requestIdentifier.mNetworkTags.add(networkTag);
        }
        // Every code goes in one call, and a fresh tag per call lets cancel abort it.
        NetWorkActions.getInstance().getRegionsByCodes(codes, null, new BaseRequest.NetWorkThreadListener<AdministrationBean>() {
            @Override
            public void onResponse(AdministrationBean result) {
                synchronized (sRequests) {
                    requestIdentifier.mNetworkTags.remove(networkTag);
                }
                if (null == result) {
                    callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                } else if (0 != result.getErrno()) {
                    callbackOnFailure(requestIdentifier, result.getErrno());
                } else {
                    final List<AdministrativeArea> areas = new ArrayList<>();
                    if (null != result.getData() && !result.getData().isEmpty()) {
                        for (AdministrationBean.DataBean bean : result.getData()) {
                            try {
                                areas.add(new AdministrativeArea(bean.getRegioname(),
                                        Long.valueOf(bean.getCode()),
                                        bean.getLevel(),
                                        bean.getShortname(),
                                        bean.getPinyin(),
                                        bean.getParentcode(),
                                        bean.getTimestamp(),
                                        1 == bean.getState()));
                            } catch (IllegalArgumentException iae) {
                                callbackOnFailure(requestIdentifier, Integer.MIN_VALUE);
                                return;
                            }
                        }
                    }

                    // Any count mismatch fails with -1, for example two codes requested and one
                    // area returned.
                    if (areas.size() != codes.size()) {
                        callbackOnFailure(requestIdentifier, -1);
                    } else {
                        // order the results the same way as the requested codes
                        final List<AdministrativeArea> sortedAreas = new ArrayList<>();
                        // For each requested code, this takes the first area with that code. If
                        // codes [A, B] return areas [A, A], the result is [A], its size is 1
                        // instead of 2, and the request fails with -1.
                        for (long request : codes) {
                            for (AdministrativeArea area : areas) {
                                if (area.getCode() == request) {
                                    sortedAreas.add(area);
                                    break;
                                }
                            }
                        }
                        if (sortedAreas.size() != areas.size()) {
                            callbackOnFailure(requestIdentifier, -1);
                        } else {
                            callbackOnSuccess(requestIdentifier, sortedAreas);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected AdministrativeAreaRemoteProvider(Parcel in) {

    }

    /**
     * Writing to a Parcel stores nothing, and reading back returns the singleton, so every
     * unparcelled copy shares the same executor and request set.
     */
    public static final Parcelable.Creator<AdministrativeAreaRemoteProvider> CREATOR = new Parcelable.Creator<AdministrativeAreaRemoteProvider>() {
        @Override
        public AdministrativeAreaRemoteProvider createFromParcel(Parcel source) {
            return getInstance();
        }

        @Override
        public AdministrativeAreaRemoteProvider[] newArray(int size) {
            return new AdministrativeAreaRemoteProvider[size];
        }
    };

}
