/*
 * Hosts one map fragment at a time in map_layout, either the CMap or the AMap implementation, and
 * cycles through a list of allowed types each time the switch button is pressed. onCreate fixes
 * the allowed list and the initial type from saved state or intent extras. initMapActivity, called
 * once the layout is set, attaches the map and wires the button. A switch saves the old center and
 * level, replaces the fragment and plays a frame animation on the disabled button; on load it
 * restores the view and queues a 3-second task whose handler message re-enables the button.
 */
package com.jalmetro.common.common.agis;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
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
import com.jalmetro.common.common.agis.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseMapActivity extends BaseActivity {
    /**
     * Bundle key for the type of the map showing when state was saved; on recreation that type
     * becomes the initial one.
     */
    private static final String INSTANCE_KEY_CURRENT_MAP_TYPE = "currentMap";

    /**
     * Key for an ArrayList<MapTypeEnum> read from intent extras on first start and also used to
     * save and restore the list. The first entry is the initial map type, and the list order sets
     * the switch cycle.
     */
    public static final String INTENT_PARAM_OPTIONAL_MAP_TYPES =
            "optionalMapTypes";
    private static final String TAG = BaseMapActivity.class.getSimpleName();
    private ArrayList<MapTypeEnum> mOptionalMapTypes;
    private Context mContext;
    private MapTypeEnum mInitialMapType;
    private IMap mMap;
    private FragmentManager mFragmentManager;
    private ImageView mSwitchMap;
    /**
     * mCenter and mLevel hold the center and level captured from the outgoing map in switchMap and
     * applied to the new map once it loads.
     */
    private ILatLng mCenter;
    private int mLevel;
    private AnimationDrawable mAnimationDrawable;
    private IMapSwitchedListener mMapSwitchedListener;
    /**
     * Center and level read from saved state. A value of -1 in mRecoveryLevel means there is
     * nothing to restore, so a first start skips recovery in addMap's load listener.
     */
    private ILatLng mRecoveryCenter;
    private int mRecoveryLevel = -1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mInitialMapType =
                    (MapTypeEnum) savedInstanceState.getSerializable(INSTANCE_KEY_CURRENT_MAP_TYPE);
            mOptionalMapTypes =
                    (ArrayList<MapTypeEnum>) savedInstanceState.getSerializable(INTENT_PARAM_OPTIONAL_MAP_TYPES);
            // If the keys are absent, the center falls back to fixed default coordinates and
            // getInt yields 0, so after recreation a level is always restored.
            mRecoveryCenter = new LatLngImpl(savedInstanceState.getDouble(ConstantMap.LATITUDE, 39.924010),
                    savedInstanceState.getDouble(ConstantMap.LONGITUDE, 116.399382));
            mRecoveryLevel = savedInstanceState.getInt(ConstantMap.LEVEL);
        } else {
            if (null != getIntent() && null != getIntent().getExtras()) {
                mOptionalMapTypes =
                        (ArrayList<MapTypeEnum>) getIntent().getExtras().getSerializable(INTENT_PARAM_OPTIONAL_MAP_TYPES);
                // Only duplicates fail this check; for example, [AMAP, AMAP] throws. A null or
                // empty list passes and gets the defaults below.
                if (!areOptionalMapTypesValidity(mOptionalMapTypes)) {
                    throw new IllegalArgumentException(TAG + " invalid optional map types!");
                }
            }
            // The default order puts AMap first, so with no extras the activity opens on AMap and
            // the button offers CMap.
            if (null == mOptionalMapTypes || mOptionalMapTypes.isEmpty()) {
                mOptionalMapTypes = new ArrayList<>(2);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
            }
            mInitialMapType = mOptionalMapTypes.get(0);
        }

        // On recreation, a bundle without the type key yields null here, and a missing list fails
        // the next check.
        if (null == mInitialMapType) {
            throw new IllegalArgumentException(TAG + " lacks initial map type!");
        }

        if (null == mOptionalMapTypes || mOptionalMapTypes.isEmpty()) {
            throw new IllegalArgumentException(TAG + " lacks optional map types!");
        }
        // One worker thread runs the post-switch delay tasks one after another; onDestroy shuts it
        // down.
        mSingleThreadPool = Executors.newSingleThreadExecutor();

    }

    /**
     * Needs the layout holding map_layout and switch_map_button to be set first. With one allowed
     * type the button is hidden; otherwise its image shows the type the next press will load.
     */
    protected void initMapActivity() {
        mContext = getContext();
        addMap();
        mSwitchMap = (ImageView) findViewById(R.id.switch_map_button);
        if (1 == mOptionalMapTypes.size()) {
            mSwitchMap.setVisibility(View.GONE);
        } else {

            mSwitchMap.setImageResource(getSwitchButtonImageResId4NextMapType(
                            nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes)));
            mSwitchMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchMap();
                }
            });
        }

    }

    private void addMap() {

        // Any initial type other than CMap, AMap included, creates an AMap fragment.
        if (MapTypeEnum.MAP_TYPE_CMAP == mInitialMapType) {
            mMap = new com.jalmetro.common.common.agis.cmap.map.CMapFragment();
        } else {
            mMap = new com.jalmetro.common.common.agis.amap.map.AMapFragment();
        }

        mMap.setMapLoadedListener(new IMapLoadedListener() {
            @Override
            public void onMapLoadedListener() {
                // True only after recreation, when onCreate read a saved level; zoom is applied
                // before the center.
                if (-1 != mRecoveryLevel && null != mRecoveryCenter) {
                    mMap.getMapOperation().zoomTo(mRecoveryLevel);
                    mMap.getMapOperation().setCenter(mRecoveryCenter);
                }
            }
        });

        mFragmentManager = getSupportFragmentManager();
        mFragmentManager.beginTransaction()
                .replace(R.id.map_layout, (Fragment) mMap)
                .show((Fragment) mMap)
                .commit();

    }

    /**
     * Order matters here. Center and level are read before the fragment is removed and destroyed,
     * and the next type is computed from the old mMap before it is replaced. The button stays
     * disabled until the handler receives the message posted by TaskThread.
     */
    protected void switchMap() {


        if (null != mMap) {
            if (null != mMap.getMapOperation()) {
                mCenter = mMap.getMapOperation().getCenter();
                mLevel = mMap.getMapOperation().getLevel();
            }

            mFragmentManager.beginTransaction().remove((Fragment) mMap).commit();
            destroyMap();
            loadingMapAnimation();
            mSwitchMap.setEnabled(false);
            MapTypeEnum nextMapType =
                    nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes);
            if (MapTypeEnum.MAP_TYPE_AMAP == nextMapType) {
                mMap = new AMapFragment();
            } else {
                mMap = new CMapFragment();
            }
            mFragmentManager.beginTransaction()
                    .replace(R.id.map_layout, (Fragment) mMap)
                    .show((Fragment) mMap)
                    .commit();
            // The button is re-enabled only through this listener, and only if getMapOperation is
            // non-null when loading finishes.
            mMap.setMapLoadedListener(new IMapLoadedListener() {
                @Override
                public void onMapLoadedListener() {
                    if (null != mMap.getMapOperation()) {
                        mMap.getMapOperation().setCenter(mCenter);
                        mMap.getMapOperation().setZoom(mLevel);
                        mSingleThreadPool.execute(new TaskThread());
                        if (null != mMapSwitchedListener) {
                            mMapSwitchedListener.onMapSwitchedListener(mMap);
                        }
                    }
                }
            });
        }
    }




    private void destroyMap() {
        mMap.setMapWindowChangedListener(null);
        mMap.destroy();

    }

    /**
     * Builds a looping animation from mipmaps named preloader_1_000 plus a two-digit index; for
     * example, i = 7 gives preloader_1_00007 and i = 42 gives preloader_1_00042. Names that
     * resolve to no resource (id 0) are skipped. Each frame shows for 80 ms, so a full set of 82
     * frames makes a 6.56-second cycle.
     */
    private void loadingMapAnimation() {
        mAnimationDrawable = new AnimationDrawable();
        for (int i = 1; i <= 82; i++) {
            String frameNumber;
            if (i < 10) {
                frameNumber = "0" + i;
            } else {
                frameNumber = "" + i;
            }
            int id = getResources().getIdentifier("preloader_1_000" + frameNumber, "mipmap", getPackageName());
            if (0 != id) {
                Drawable drawable;
                // The theme-aware getDrawable overload exists from API 21; older versions use the
                // one-argument form.
                if ((Build.VERSION.SDK_INT >= 21)) {
                    drawable = getResources().getDrawable(id, getContext().getTheme());
                } else {
                    drawable = getResources().getDrawable(id);
                }
                mAnimationDrawable.addFrame(drawable, 80);
            }
        }

        mAnimationDrawable.setOneShot(false);
        mSwitchMap.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    /**
     * Stores what onCreate reads back on recreation. With no map nothing is saved, and onCreate
     * then throws for the missing type.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mMap) {
            ILatLng latLng = mMap.getMapOperation().getCenter();
            outState.putDouble(ConstantMap.LATITUDE, latLng.getLatitude());
            outState.putDouble(ConstantMap.LONGITUDE, latLng.getLongitude());
            outState.putInt(ConstantMap.LEVEL, mMap.getMapOperation().getLevel());
            outState.putSerializable(INSTANCE_KEY_CURRENT_MAP_TYPE, getTypeOfMap(mMap));
            outState.putSerializable(INTENT_PARAM_OPTIONAL_MAP_TYPES, mOptionalMapTypes);
        }
    }

    /**
     * Picks the marker class matching the current map, DefaultMarker for CMap and ADefaultMarker
     * otherwise, adds it to mMap and returns it to the caller.
     */
    protected final IMarker addMarker(IMarkerOperation mapOperation) {
        IMarker marker;
        if (mMap instanceof CMapFragment) {
            marker = new DefaultMarker(mMap, mapOperation);
        } else {
            marker = new ADefaultMarker(mContext, mapOperation);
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
    protected void onDestroy() {
        mMap.destroy();
        ((ExecutorService) mSingleThreadPool).shutdownNow();
        // shutdownNow interrupts a TaskThread that is still sleeping, cutting short its 3-second
        // delay.
        super.onDestroy();
    }

    public enum MapTypeEnum {
        MAP_TYPE_CMAP(1),
        MAP_TYPE_AMAP(2);

        private int mValue;

        MapTypeEnum(int value) {
            mValue = value;
        }

        /**
         * Maps 1 to CMap and 2 to AMap; any other value returns null.
         */
        public static MapTypeEnum getEnum(int value) {
            MapTypeEnum mte = null;
            switch (value) {
                case 1:
                    mte = MAP_TYPE_CMAP;
                    break;
                case 2:
                    mte = MAP_TYPE_AMAP;
                    break;
            }

            return mte;
        }

        public int getValue() {
            return mValue;
        }
    }

    public interface IMapSwitchedListener {
        void onMapSwitchedListener(IMap map);
    }

    private boolean areOptionalMapTypesValidity(ArrayList<MapTypeEnum> mapTypes) {
        boolean valid = true;
        HashSet<MapTypeEnum> mapTypesSet = new HashSet<>();
        if (null != mapTypes && !mapTypes.isEmpty()) {
            for (MapTypeEnum mapType : mapTypes) {
                if (mapTypesSet.contains(mapType)) {
                    valid = false;
                    break;
                } else {
                    mapTypesSet.add(mapType);
                }
            }
        }
        return valid;
    }

    private MapTypeEnum getTypeOfMap(IMap map) {
        if (null == map) {
            throw new IllegalArgumentException("map must not be empty!");
        }

        // Anything that is not a CMapFragment counts as AMap.
        return map instanceof CMapFragment ? MapTypeEnum.MAP_TYPE_CMAP :
                MapTypeEnum.MAP_TYPE_AMAP;
    }

    /**
     * Returns the entry after currentType, wrapping round. With [AMAP, CMAP], AMAP at index 0
     * gives (0 + 1) % 2 = 1, which is CMAP, and CMAP gives (1 + 1) % 2 = 0, which is AMAP. A type
     * absent from the list has indexOf -1 and yields the first entry.
     */
    private MapTypeEnum nextMapType2Switch(MapTypeEnum currentType,
                                           ArrayList<MapTypeEnum> optionalTypes) {
        if (null == optionalTypes || optionalTypes.isEmpty()) {
            throw new IllegalArgumentException("optional types must not be empty!");
        }

        if (null == currentType) {
            return optionalTypes.get(0);
        }

        return optionalTypes.get((optionalTypes.indexOf(currentType) + 1) % optionalTypes.size());
    }

    private int getSwitchButtonImageResId4NextMapType(MapTypeEnum nextMapType) {
        if (null == nextMapType) {
            throw new IllegalArgumentException("next map type must not be empty!");
        }

        // AMap maps to vector_map and every other type to satellite_map.
        return MapTypeEnum.MAP_TYPE_AMAP == nextMapType ? R.mipmap.vector_map :
                R.mipmap.satellite_map;
    }

    /**
     * Runs on the single-thread executor rather than being started as a thread. It waits 3 s after
     * a map loads, then sends what 0, arg1 0 so the handler restores the button.
     */
    private class TaskThread extends Thread {
        @Override
        public void run() {
            try {
                sleep(3000);
            } catch (InterruptedException exception) {
                // After an interrupt the stack trace is printed and the message is still sent.
                exception.printStackTrace();
            }

            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    private Executor mSingleThreadPool;

    // Probes free memory with a large allocation before a map switch
    private class MemoryThread extends Thread {
        @Override
        public void run() {
            boolean result = false;
            try {
                // Allocates 1024 × 1024 × 5 ints, 5,242,880 values or about 20 MB at 4 bytes each;
                // an OutOfMemoryError here sets result.
                int[][][] memoryProbe = new int[1024][1024][5];
            } catch (OutOfMemoryError e) {
                result = true;
            } finally {
                Log.i(TAG, "App low memory");
                System.gc();
            }

            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.arg1 = result ? 1 : 0;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread creating the
     * activity, and messages sent from worker threads are handled there, where views may be
     * touched. what 0 ends the switch animation; what 1 shows the low-memory toast when arg2 is 1
     * and otherwise starts switchMap.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (0 == msg.what) {
                if (0 == msg.arg1 && null != mSwitchMap) {
                    // By now mMap is the new map, so the image shows the type that comes after it.
                    mSwitchMap.setImageResource(getSwitchButtonImageResId4NextMapType(
                            nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes)));
                    mSwitchMap.setEnabled(true);
                    mAnimationDrawable.stop();
                }
            } else if (1 == msg.what) {
                if (1 == msg.arg2) {
                    ToastUtil.showToast(R.string.app_low_memory_can_not_switch_map);
                } else {
                    switchMap();
                }
            }
        }
    };
}
