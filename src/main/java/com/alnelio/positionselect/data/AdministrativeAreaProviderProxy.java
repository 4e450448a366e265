/*
 * Serves administrative-area queries by asking the local database provider first and, only when it
 * reports failure, asking the remote provider; remote subordinate results are written to the local
 * database before the caller gets them. Each query returns a RequestIdentifier holding the handles
 * of both underlying requests, with the remote handle filled in later from inside the local
 * failure callback, so cancel can pass both on. A level-1 subordinate query is widened to two
 * levels for the remote fetch, and the extra level is filtered out before the caller sees it. One
 * shared instance is built lazily from the two providers' own shared instances.
 */
package com.alnelio.positionselect.data;

import android.os.Parcel;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Administrative Area provider 的代理
 * 先进行本地数据库查询，若本地无数据，则进行远程查询，查询成功后，缓存本地数据库
 */
public class AdministrativeAreaProviderProxy implements AdministrativeAreaProvider {
    /**
     * Created on first getInstance call; the method is synchronized, so concurrent first calls
     * construct it only once.
     */
    private static AdministrativeAreaProviderProxy sInstance;
    private AdministrativeAreaLocalDBProvider mLocalDBProvider;
    private AdministrativeAreaRemoteProvider mRemoteProvider;

    public synchronized static AdministrativeAreaProviderProxy getInstance() {
        if (null == sInstance) {
            sInstance = new AdministrativeAreaProviderProxy(AdministrativeAreaLocalDBProvider.getInstance(),
                    AdministrativeAreaRemoteProvider.getInstance());
        }
        return sInstance;
    }

    private AdministrativeAreaProviderProxy(AdministrativeAreaLocalDBProvider localDBProvider,
                                            AdministrativeAreaRemoteProvider remoteProvider) {
        this.mLocalDBProvider = localDBProvider;
        this.mRemoteProvider = remoteProvider;
    }

    /**
     * describeContents returns 0 and writeToParcel writes no fields, so no state of this proxy
     * goes into a Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Direct children are the subordinate query at level 1 with isUpdate false and timeStamp 0.
     */
    @Override
    public Object getDirectChildrenAreas(final long parentCode, final LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, 1, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(final long parentCode, final int level, final LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, level, callback, false, 0);
    }

    @Override
    public Object getSubordinateAreas(final long parentCode, final int level, final LoadAreasCallback callback, boolean isUpdate, int timeStamp) {
        // Created before the local call so the local failure callback, which may run later, stores
        // the remote handle into the same object the caller holds.
        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        Object localDBRequestIdentifier = mLocalDBProvider.getSubordinateAreas(parentCode, level, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                callback.onLoadAreasSuccess(areas);
            }

            @Override
            public void onLoadAreasFailure(int errno) {
                // Any local failure, whatever its errno, leads to the remote fetch; the local
                // errno is not passed on.
                getSubordinateAreasFromRemote(requestIdentifier, parentCode, level, callback, isUpdate, timeStamp);
            }
        }, isUpdate, timeStamp);
        // Set after the local call returns; if the local provider calls back at once, the remote
        // handle may already be set by then.
        requestIdentifier.localDbRequestIdentifier = localDBRequestIdentifier;
        return requestIdentifier;
    }

    private void getSubordinateAreasFromRemote(final RequestIdentifier requestIdentifier, final long parentCode, final int level,
                        final LoadAreasCallback callback, boolean isUpdate, int timeStamp) {
        // Level 1 becomes 2 for the remote request, so one remote query also brings the
        // grandchildren, and all of them are cached by saveAreas below; other levels pass
        // unchanged.
        requestIdentifier.remoteRequestIdentifier = mRemoteProvider.getSubordinateAreas(parentCode, 1 == level ? 2 : level, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                // 从远程获取到数据，保存本地数据库
                mLocalDBProvider.saveAreas(areas);

                // 按照 level=1 查询时，远程取了两级，只返回直接下级
                List<AdministrativeArea> resultAreas;
                if (1 == level) {
                    // Finds the first level directly under parentCode and keeps only areas at that
                    // level; if no level is found, the full remote list is returned unfiltered.
                    List<Integer> levels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(parentCode, 1);
                    if (null != levels && !levels.isEmpty()) {
                        int destLevel = levels.get(0);
                        resultAreas = new ArrayList<>();
                        for (AdministrativeArea area : areas) {
                            if (area.getLevel() == destLevel) {
                                resultAreas.add(area);
                            }
                        }
                    } else {
                        resultAreas = areas;
                    }
                } else {
                    resultAreas = areas;
                }
                callback.onLoadAreasSuccess(resultAreas);
            }

            @Override
            public void onLoadAreasFailure(int errno) {
                callback.onLoadAreasFailure(errno);
            }
        }, isUpdate, timeStamp);
    }

    @Override
    public Object getCurrentAndSuperordinateAreas(final long areaCode, final LoadAreasCallback callback) {
        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        Object localDBRequestIdentifier = mLocalDBProvider.getCurrentAndSuperordinateAreas(areaCode, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                callback.onLoadAreasSuccess(areas);
            }

            @Override
            public void onLoadAreasFailure(int errno) {
                // Remote fallback for the ancestor chain; unlike the subordinate path, its result
                // is not saved to the local database.
                getSuperordinateAreasFromRemote(requestIdentifier, areaCode, callback);
            }
        });
        requestIdentifier.localDbRequestIdentifier = localDBRequestIdentifier;
        return requestIdentifier;
    }

    private void getSuperordinateAreasFromRemote(final RequestIdentifier requestIdentifier, final long areaCode, final LoadAreasCallback callback) {
        requestIdentifier.remoteRequestIdentifier = mRemoteProvider.getCurrentAndSuperordinateAreas(areaCode,
                new LoadAreasCallback() {
                    @Override
                    public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                        callback.onLoadAreasSuccess(areas);
                    }

                    @Override
                    public void onLoadAreasFailure(int errno) {
                        callback.onLoadAreasFailure(errno);
                    }
                });
    }

    @Override
    public void cancel(Object object) {
        // Other objects are ignored. Either handle may still be null when passed on, for example
        // the remote one when no remote fetch has begun.
        if (object instanceof RequestIdentifier) {
            mLocalDBProvider.cancel(((RequestIdentifier) object).localDbRequestIdentifier);
            mRemoteProvider.cancel(((RequestIdentifier) object).remoteRequestIdentifier);
        }
    }

    /**
     * @param areas 需要保存到本地数据库中的行政区
     */
    @Override
    public void saveAreas(List<AdministrativeArea> areas) {
        // Null or empty lists stop here and never reach the local provider.
        if (null != areas && !areas.isEmpty()) {
            mLocalDBProvider.saveAreas(areas);
        }

    }

    /**
     * Handle given to callers; the local field is set once the local call returns, the remote one
     * only when a remote fetch starts.
     */
    private final class RequestIdentifier {
        Object localDbRequestIdentifier;
        Object remoteRequestIdentifier;
    }
}
