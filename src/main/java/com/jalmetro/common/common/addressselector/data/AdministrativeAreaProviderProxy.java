/*
 * Answers administrative-area queries from a local database provider first, and turns to a remote
 * provider only when the local lookup reports failure. Remote subordinate results are saved
 * locally before they are returned. Each query returns a private RequestIdentifier that holds the
 * local request handle and, once a fallback starts, the remote handle, so that cancel can stop
 * both. The class is also Parcelable: it writes and reads its two providers in a fixed order.
 */
package com.jalmetro.common.common.addressselector.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区划数据代理
 */
public class AdministrativeAreaProviderProxy implements AdministrativeAreaProvider, Parcelable {
    /**
     * Unparcelling goes through the protected Parcel constructor, so it builds a new object that
     * is separate from sInstance.
     */
    public static final Creator<AdministrativeAreaProviderProxy> CREATOR = new Creator<AdministrativeAreaProviderProxy>() {
        @Override
        public AdministrativeAreaProviderProxy createFromParcel(Parcel source) {
            return new AdministrativeAreaProviderProxy(source);
        }

        @Override
        public AdministrativeAreaProviderProxy[] newArray(int size) {
            return new AdministrativeAreaProviderProxy[size];
        }
    };
    private static AdministrativeAreaProviderProxy sInstance;
    private AdministrativeAreaProvider mLocaldbprovider;
    private AdministrativeAreaProvider mRemoteProvider;

    /**
     * 获取单例对象
     *
     * @param administrativeAreaLocalDBProvider  AdministrativeAreaLocalDBProvider
     * @param administrativeAreaRemoteProvider AdministrativeAreaRemoteProvider
     * @return AdministrativeAreaProviderProxy
     */
    public synchronized static AdministrativeAreaProviderProxy getInstance(AdministrativeAreaProvider administrativeAreaLocalDBProvider, AdministrativeAreaProvider administrativeAreaRemoteProvider) {
        // Only the providers passed on the first call are kept. Later calls return that same
        // instance and ignore their arguments.
        if (sInstance == null) {
            sInstance = new AdministrativeAreaProviderProxy(administrativeAreaLocalDBProvider, administrativeAreaRemoteProvider);
        }
        return sInstance;
    }

    /**
     * 私有构造函数
     *
     * @param localDBProvider AdministrativeAreaLocalDBProvider 本地数据库数据
     * @param remoteProvider  AdministrativeAreaRemoteProvider 远程数据
     *
     */
    private AdministrativeAreaProviderProxy(AdministrativeAreaProvider localDBProvider, AdministrativeAreaProvider remoteProvider) {
        this.mLocaldbprovider = localDBProvider;
        this.mRemoteProvider = remoteProvider;
    }

    /**
     * 获取直接下级行政区划
     *
     * @param parentCode 父级行政区划代码
     * @param callback   回调函数
     * @return 请求标识
     */
    @Override
    public Object getDirectChildrenAreas(long parentCode, LoadAreasCallback callback) {

        // Direct children means one level below the parent, valid records only, with no date
        // filter.
        return getSubordinateAreas(parentCode, 1, callback, false, 0);
    }

    /**
     * 获取下级行政区划（包含直接下级和其下级）
     *
     * @param parentCode      父级行政区划代码
     * @param subordinateSize 包含下级行政区划的级数大小
     * @param callback        回调函数
     * @return 请求标识
     */
    @Override
    public Object getSubordinateAreas(long parentCode, int subordinateSize, LoadAreasCallback callback) {
        return getSubordinateAreas(parentCode, subordinateSize, callback, false, 0);
    }

    /**
     * 获取下级行政区划（包含直接下级和其下级）
     *
     * @param parentCode      父级行政区划代码
     * @param subordinateSize 包含下级行政区划的级数大小
     * @param callback        回调函数
     * @param loadDisabled    true：加载无效数据 false：只加载有效数据
     * @param dateAfter       获取在该时间（UTC 时间戳的秒，）之后创建或最后一次修改的记录
     * @return 请求标识
     */
    @Override
    public Object getSubordinateAreas(final long parentCode, final int subordinateSize, final LoadAreasCallback callback,
                                      final boolean loadDisabled, final int dateAfter) {

        // The identifier is created before the local call so that the failure callback can later
        // store the remote handle in the same object.
        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        requestIdentifier.mLocalDbRequestIdentifier = mLocaldbprovider.getSubordinateAreas(parentCode, subordinateSize, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                callback.onLoadAreasSuccess(areas);
            }

            @Override
            public void onLoadAreasFailure(int responseCode) {
                // Any local failure code starts the remote lookup with the same arguments. The
                // local code is not passed on to the caller.
                getSubordinateAreasFromRemote(requestIdentifier, parentCode, subordinateSize, callback, loadDisabled, dateAfter);
            }
        }, loadDisabled, dateAfter);

        return requestIdentifier;
    }

    private void getSubordinateAreasFromRemote(final RequestIdentifier requestIdentifier, final long parentCode, final int subordinateSize, final LoadAreasCallback callback,
                                               final boolean loadDisabled, final int dateAfter) {
        // For direct children, fetch two levels remotely so the local cache is filled ahead
        requestIdentifier.mRemoteRequestIdentifier = mRemoteProvider.getSubordinateAreas(parentCode, 1 == subordinateSize ? 2 : subordinateSize, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                // The whole remote result is saved, including the extra level fetched for
                // direct-children requests, so later local lookups can find it.
                mLocaldbprovider.saveAreas(areas);
                List<AdministrativeArea> result = areas;
                // When only direct children were asked for, the callback gets just the areas at
                // the first level below the parent, and the deeper level stays only in the local
                // store. If the helper returns null or an empty list, the unfiltered remote list
                // is returned instead.
                if (1 == subordinateSize) {
                    List<Integer> subLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(parentCode, 1);
                    if (null != subLevels && !subLevels.isEmpty()) {
                        int directChildLevel = subLevels.get(0);
                        result = new ArrayList<>();
                        for (AdministrativeArea area : areas) {
                            if (area.getLevel() == directChildLevel) {
                                result.add(area);
                            }
                        }
                    }
                }
                callback.onLoadAreasSuccess(result);
            }

            @Override
            public void onLoadAreasFailure(int responseCode) {
                // The remote failure code is the one the caller finally receives.
                callback.onLoadAreasFailure(responseCode);
            }
        }, loadDisabled, dateAfter);
    }

    /**
     * 获取指定行政区划的上级行政区划和自己
     *
     * @param areaCode 行政区划代码
     * @param callback 回调函数
     * @return 请求标识
     */
    @Override
    public Object getCurrentAndSuperordinateAreas(final long areaCode, final LoadAreasCallback callback) {
        final RequestIdentifier requestIdentifier = new RequestIdentifier();
        requestIdentifier.mLocalDbRequestIdentifier = mLocaldbprovider.getCurrentAndSuperordinateAreas(areaCode, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                callback.onLoadAreasSuccess(areas);
            }

            @Override
            public void onLoadAreasFailure(int responseCode) {
                // The fallback here passes remote results straight through and does not save them
                // locally.
                getSuperordinateAreasFromRemote(requestIdentifier, areaCode, callback);
            }
        });

        return requestIdentifier;
    }

    private void getSuperordinateAreasFromRemote(RequestIdentifier requestIdentifier, long areaCode, final LoadAreasCallback callback) {
        requestIdentifier.mRemoteRequestIdentifier = mRemoteProvider.getCurrentAndSuperordinateAreas(areaCode, new LoadAreasCallback() {
            @Override
            public void onLoadAreasSuccess(List<AdministrativeArea> areas) {
                callback.onLoadAreasSuccess(areas);
            }

            @Override
            public void onLoadAreasFailure(int responseCode) {
                callback.onLoadAreasFailure(responseCode);
            }
        });
    }

    /**
     * 取消指定请求
     *
     * @param requestIdentifier 请求标识
     */
    @Override
    public void cancel(Object requestIdentifier) {
        // Identifiers that did not come from this class are ignored. If no fallback has started,
        // the remote handle is still null and is passed on as it is.
        if (requestIdentifier instanceof RequestIdentifier) {
            mLocaldbprovider.cancel(((RequestIdentifier) requestIdentifier).mLocalDbRequestIdentifier);
            mRemoteProvider.cancel(((RequestIdentifier) requestIdentifier).mRemoteRequestIdentifier);
        }
    }

    /**
     * 保存行政区划数据
     *
     * @param administrativeAreas 行政区划数据
     */
    @Override
    public void saveAreas(List<AdministrativeArea> administrativeAreas) {
        // Null or empty lists are dropped before they reach the local provider.
        if (null != administrativeAreas && !administrativeAreas.isEmpty()) {
            mLocaldbprovider.saveAreas(administrativeAreas);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor, local first and then
        // remote.
        dest.writeParcelable(this.mLocaldbprovider, flags);
        dest.writeParcelable(this.mRemoteProvider, flags);
    }

    protected AdministrativeAreaProviderProxy(Parcel in) {
        this.mLocaldbprovider = in.readParcelable(AdministrativeAreaProvider.class.getClassLoader());
        this.mRemoteProvider = in.readParcelable(AdministrativeAreaProvider.class.getClassLoader());
    }

    /**
     * Both handles are filled in as the requests start: the local one right away, the remote one
     * only when the fallback runs.
     */
    private final class RequestIdentifier {
        Object mLocalDbRequestIdentifier;
        Object mRemoteRequestIdentifier;
    }
}
