/*
 * Host fragment that puts one map fragment, CMap or AMap, into R.id.map_layout and lets a button
 * cycle through a list of allowed map types. onCreate takes the allowed list and the initial type
 * from saved state or from the arguments, and initMapActivity then creates the map and wires the
 * switch button. A switch reads the old map's center and level, removes and destroys that map, and
 * plays a looping frame animation on the disabled button. It restores center and level once the
 * new map reports that it has loaded. A worker task then waits three seconds and posts to
 * mHandler, which re-enables the button and stops the animation.
 */
package com.jalmetro.common.common.agis;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.amap.map.AMapFragment;
import com.jalmetro.common.common.agis.amap.overlay.ADefaultMarker;
import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMarker;
import com.jalmetro.common.common.agis.api.IMarkerOperation;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.impl.LatLngImpl;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.cmap.overlay.DefaultMarker;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseMelriNiaMapFragment extends Fragment {

    private static final String TAG = BaseMelriNiaMapFragment.class.getSimpleName();

    /**
     * Taken in addMap and used again by switchMap, so initMapActivity must have run before any
     * switch.
     */
    private FragmentManager mFragmentManager;

    private ImageView mSwitchMap;

    /**
     * The map fragment currently shown; getTypeOfMap derives its type from its class.
     */
    private IMap mMap;

    private MapTypeEnum mInitialMapType;

    /**
     * Cycled in order by nextMapType2Switch; onCreate rejects duplicates in the arguments.
     */
    private ArrayList<MapTypeEnum> mOptionalMapTypes;

    // 过渡动画
    private AnimationDrawable mAnimationDrawable;

    /**
     * Center and level read from the outgoing map in switchMap and applied to the incoming map
     * once it has loaded.
     */
    private ILatLng mCenter;

    private int mLevel;

    // 恢复现场使用
    private ILatLng mRecoveryCenter;

    // 初始为无效值 -1
    private int mRecoveryLevel = -1;

    /**
     * Single worker that runs the TaskThread delays one after another, off the thread that handles
     * mHandler.
     */
    private Executor mSingleThreadPool;

    private IMapSwitchedListener mMapSwitchedListener;

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context == null) throw new NullPointerException("context is null");
        // Kept for resource lookups in loadingMapAnimation and for building ADefaultMarker in
        // addMarker.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mInitialMapType = (MapTypeEnum) savedInstanceState.getSerializable("currentMap");
            mOptionalMapTypes = (ArrayList<MapTypeEnum>) savedInstanceState.getSerializable("optionalMapTypes");
            // Missing coordinates fall back to these defaults. A missing "level" (saved before the
            // map loaded) gives -1, so the restore in addMap is skipped.
            mRecoveryCenter = new LatLngImpl(savedInstanceState.getDouble("latitude", 39.92401),
                    savedInstanceState.getDouble("longitude", 116.399382));
            mRecoveryLevel = savedInstanceState.getInt("level", -1);
        } else {
            if (getArguments() != null) {
                mOptionalMapTypes = (ArrayList<MapTypeEnum>) getArguments().getSerializable("optionalMapTypes");
                // Duplicate types in the arguments fail here; a null or empty list passes and
                // falls back to the defaults below.
                if (!areOptionalMapTypesValidity(mOptionalMapTypes)) {
                    throw new IllegalArgumentException(TAG + " invalid optional map types!");
                }
            }
            // The default order is AMap, then CMap, so AMap becomes the initial map.
            if (mOptionalMapTypes == null || mOptionalMapTypes.isEmpty()) {
                mOptionalMapTypes = new ArrayList<>(2);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
            }
            // The first allowed type is always the initial map on a fresh start.
            mInitialMapType = mOptionalMapTypes.get(0);
        }

        if (mInitialMapType == null) throw new IllegalArgumentException(TAG + " lacks initial map type!");
        if (mOptionalMapTypes == null || mOptionalMapTypes.isEmpty())
            throw new IllegalArgumentException(TAG + " lacks optional map types!");

        mSingleThreadPool = Executors.newSingleThreadExecutor();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * call after onCreate(Bundle)
     */
    protected void initMapActivity(MapTypeEnum mapType) {
        // The list is reset to just the given type, replacing what onCreate chose; with [CMAP],
        // nextMapType2Switch gives (0 + 1) % 1 = 0, which is CMAP again.
        mOptionalMapTypes.clear();
        mOptionalMapTypes.add(mapType);
        mInitialMapType = mapType;
        addMap();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The button is looked up in the host activity's layout, not in this fragment's own
            // view.
            mSwitchMap = (ImageView) activity.findViewById(R.id.switch_map_button);
            // 判断是否只有一个可选地图
            if (1 == mOptionalMapTypes.size()) {
                mSwitchMap.setVisibility(View.GONE);
            } else {
                // The icon shows the type that a click would switch to; for example, AMAP showing
                // with [AMAP, CMAP] gives CMAP and the satellite_map icon.
                mSwitchMap.setImageResource(getSwitchButtonImageResId4NextMapType(nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes)));
                mSwitchMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        switchMap();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            throw new RuntimeException("getActivity is null");
        }
    }

    /**
     * add map initial
     */
    private void addMap() {
        // 判断是否是cmap
        if (MapTypeEnum.MAP_TYPE_CMAP == mInitialMapType) {
            mMap = new CMapFragment();
        } else {
            // 如果是amap
            mMap = new AMapFragment();
        }
        // The restore runs only when saved state supplied both a level and a center; a fresh start
        // keeps mRecoveryLevel at -1 and leaves the new map's own position.
        mMap.setMapLoadedListener(new IMapLoadedListener() {
            @Override
            public void onMapLoadedListener() {
                if (mRecoveryLevel != -1 && mRecoveryCenter != null) {
                    // 设置传过来的值
                    mMap.getMapOperation().zoomTo(mRecoveryLevel);
                    mMap.getMapOperation().setCenter(mRecoveryCenter);
                }
            }
        });
        // replace removes whatever fragment sits in map_layout and adds the new map; commit is
        // asynchronous, so the transaction runs after this method returns.
        mFragmentManager = getFragmentManager();
        mFragmentManager.beginTransaction()
                .replace(R.id.map_layout, (Fragment) mMap)
                .show((Fragment) mMap)
                .commit();
    }

    /**
     * 切换地图
     */
    protected void switchMap() {
        if (mMap != null) {
            if (mMap.getMapOperation() != null) {
                // Captured before the old map is destroyed; if the old map has no operation, the
                // values from the previous switch stay in place.
                mCenter = mMap.getMapOperation().getCenter();
                mLevel = mMap.getMapOperation().getLevel();
            }
            mFragmentManager.beginTransaction()
                    .remove((Fragment) mMap)
                    .commit();
            destroyMap();
            loadingMapAnimation();
            // The button stays disabled until mHandler receives what 0 after the new map has
            // loaded, so button clicks cannot start a second switch in the meantime.
            mSwitchMap.setEnabled(false);
            // mMap still refers to the old map here, so the next type is computed from it; for
            // example, old CMAP in [AMAP, CMAP] gives (1 + 1) % 2 = 0, which is AMAP.
            MapTypeEnum nextMapType = nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes);
            if (MapTypeEnum.MAP_TYPE_AMAP == nextMapType) {
                mMap = new AMapFragment();
            } else {
                mMap = new CMapFragment();
            }
            mFragmentManager.beginTransaction().replace(R.id.map_layout, (Fragment) mMap).show((Fragment) mMap).commit();
            mMap.setMapLoadedListener(new IMapLoadedListener() {
                @Override
                public void onMapLoadedListener() {
                    if (mMap.getMapOperation() != null) {
                        mMap.getMapOperation().setCenter(mCenter);
                        mMap.getMapOperation().setZoom(mLevel);
                        // TaskThread is used only as a Runnable on the single worker; it sleeps
                        // three seconds and then posts what 0 to mHandler.
                        mSingleThreadPool.execute(new TaskThread());
                        if (mMapSwitchedListener != null) {
                            // Listeners receive the new map only after it has loaded and been
                            // repositioned.
                            mMapSwitchedListener.onMapSwitchedListener(mMap);
                        }
                    }
                }
            });
        }
    }

    /**
     * destroy map
     */
    private void destroyMap() {
        // Called while mMap still holds the outgoing map.
        mMap.setMapWindowChangedListener(null);
        mMap.destroy();
    }

    /**
     * 设置地图切换的过渡动画
     */
    private void loadingMapAnimation() {
        mAnimationDrawable = new AnimationDrawable();
        // Frames are looked up by name for i from 1 to 82; i = 5 gives preloader_1_00005 and i =
        // 42 gives preloader_1_00042.
        for (int i = 1; i <= 82; i++) {
            String frameNumber;
            if (i < 10) {
                frameNumber = "0" + i;
            } else {
                frameNumber = i + "";
            }
            int resId = getResources().getIdentifier("preloader_1_000" + frameNumber, "mipmap", mContext.getPackageName());
            Drawable drawable;
            // 获取!= 0 说明找到了
            if (0 != resId) {
                // API 21 and later use the getDrawable overload that takes a theme.
                if (Build.VERSION.SDK_INT >= 21) {
                    drawable = getResources().getDrawable(resId, getContext().getTheme());
                } else {
                    drawable = getResources().getDrawable(resId);
                }
                // 每隔80毫秒更换图片
                mAnimationDrawable.addFrame(drawable, 80);
            }
        }
        // At 80 ms per frame, a full loop of 82 frames takes 6560 ms, and it repeats until
        // mHandler stops it.
        mAnimationDrawable.setOneShot(false);
        // Replaces the button icon; mHandler puts the next-type icon back when the switch
        // finishes.
        mSwitchMap.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written while no map exists, and center and level are written only when the
        // map has an operation; onCreate falls back to its defaults for missing keys.
        if (mMap != null) {
            if (mMap.getMapOperation() != null) {
                ILatLng latlng = mMap.getMapOperation().getCenter();
                outState.putDouble("latitude", latlng.getLatitude());
                outState.putDouble("longitude", latlng.getLongitude());
                outState.putInt("level", mMap.getMapOperation().getLevel());
            }
            outState.putSerializable("currentMap", getTypeOfMap(mMap));
            outState.putSerializable("optionalMapTypes", mOptionalMapTypes);
        }
    }

    protected final IMarker addMarker(IMarkerOperation markerOperation) {
        IMarker marker;
        // The marker implementation follows the current map's class: a CMap marker receives the
        // map, any other receives the context.
        if (mMap instanceof CMapFragment) {
            marker = new DefaultMarker(mMap, markerOperation);
        } else {
            marker = new ADefaultMarker(mContext, markerOperation);
        }
        mMap.addMarker(marker);
        return marker;
    }

    public void setMapSwitchedListener(IMapSwitchedListener mapSwitchedListener) {
        mMapSwitchedListener = mapSwitchedListener;
    }

    public IMap getMap() {
        return mMap;
    }

    @Override
    public void onDestroyView() {
        // The current map is destroyed before the view hierarchy is torn down.
        mMap.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ((ExecutorService) mSingleThreadPool).shutdown();
        super.onDestroy();
    }

    private boolean areOptionalMapTypesValidity(ArrayList<MapTypeEnum> types) {
        // Returns false at the first repeated type; null or empty counts as valid, so onCreate can
        // substitute its defaults.
        HashSet<MapTypeEnum> set = new HashSet<>();
        if (types != null && !types.isEmpty()) {
            for (MapTypeEnum type : types) {
                if (set.contains(type)) {
                    return false;
                }
                set.add(type);
            }
        }
        return true;
    }

    private MapTypeEnum getTypeOfMap(IMap map) {
        if (map == null) throw new IllegalArgumentException("map must not be empty!");
        // Any map that is not a CMapFragment is reported as AMAP.
        return (map instanceof CMapFragment) ? MapTypeEnum.MAP_TYPE_CMAP : MapTypeEnum.MAP_TYPE_AMAP;
    }

    private MapTypeEnum nextMapType2Switch(MapTypeEnum type, ArrayList<MapTypeEnum> types) {
        if (types == null || types.isEmpty())
            throw new IllegalArgumentException("optional types must not be empty!");
        // Steps to the following entry and wraps around; with [AMAP, CMAP], AMAP gives (0 + 1) % 2
        // = 1, which is CMAP. A null type, or one missing from the list (index -1), yields the
        // first entry.
        return type == null ? types.get(0) : types.get((types.indexOf(type) + 1) % types.size());
    }

    private int getSwitchButtonImageResId4NextMapType(MapTypeEnum nextType) {
        if (nextType == null)
            throw new IllegalArgumentException("next map type must not be empty!");
        // The icon names the type being switched to: AMAP shows vector_map, and any other type
        // shows satellite_map.
        return MapTypeEnum.MAP_TYPE_AMAP == nextType ? R.mipmap.vector_map : R.mipmap.satellite_map;
    }

    public interface IMapSwitchedListener {
        void onMapSwitchedListener(IMap map);
    }

    // what: 0 切换完成恢复按钮, 1 请求切换地图
    Handler mHandler = new Handler() {
        // Built with the no-argument constructor, so messages are handled on the looper of the
        // thread that constructed this fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Only arg1 0 restores the button, and TaskThread always sends arg1 0.
                if (msg.arg1 == 0) {
                    if (mSwitchMap != null) {
                        mSwitchMap.setImageResource(getSwitchButtonImageResId4NextMapType(nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes)));
                        mSwitchMap.setEnabled(true);
                        mAnimationDrawable.stop();
                    }
                }
            } else if (msg.what == 1) {
                // arg2 equal to 1 shows a low-memory toast instead of switching.
                if (msg.arg2 == 1) {
                    ToastUtil.showToast(R.string.app_low_memory_can_not_switch_map);
                } else {
                    switchMap();
                }
            }
        }
    };

    private class TaskThread extends Thread {
        @Override
        public void run() {
            try {
                // An interrupt ends the wait early, and the restore message is still sent
                // afterwards.
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // obtainMessage returns a pooled Message already targeted at mHandler.
            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This override and the two below call super first and then report the change to the
        // Sensors Data tracker.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
