/*
 * Base activity that hosts one map fragment, either a CMapFragment or an AMapFragment, and lets
 * the user cycle through an ordered list of allowed map types with a switch button. onCreate takes
 * the starting type and the list from saved state or intent extras. The subclass then sets a
 * layout and calls initMapActivity, which adds the fragment and wires the button. switchMap saves
 * the view, replaces the fragment and restores the view once the new map loads; a background delay
 * task then posts to mHandler, which re-enables the button. onSaveInstanceState writes the keys
 * that onCreate reads back.
 */
package com.jalmetro.common.common.agis;

import android.content.Context;
import android.content.DialogInterface;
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
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.widget.dialig.CustomProgressDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseMelriNiaMapActivity extends BaseActivity {
    private static final String TAG = BaseMelriNiaMapActivity.class.getSimpleName();

    /**
     * Created in onCreate and shut down in onDestroy; it runs one TaskThread after each completed
     * switch, so these delay tasks run one at a time in submission order.
     */
    private Executor mSingleThreadPool;
    private IMap mMap;
    private ImageView mSwitchMap;
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mTitleLayoutId;
    private AnimationDrawable mAnimationDrawable;

    /**
     * Set only when restoring from saved state; the load listener in addMap applies it together
     * with mRecoveryLevel.
     */
    private ILatLng mRecoveryCenter;

    /**
     * -1 means nothing was recovered, so the first map's load listener leaves the view as it is.
     */
    private int mRecoveryLevel = -1;

    /**
     * Captured from the outgoing map in switchMap and applied to the new map once it reports
     * loaded.
     */
    private ILatLng mCenter;
    private int mLevel;
    /**
     * Hold the map type before activity is destroyed.
     */
    private MapTypeEnum mInitialMapType;
    /**
     * Hold the optional map types user can choose before activity is
     * destroyed.
     */
    private ArrayList<MapTypeEnum> mOptionalMapTypes;

    private IMapSwitchedListener mMapSwitchedListener;

    private CustomProgressDialog mLoading;

    /**
     * Determines the initial map type and the optional map types, either from the saved state or from the intent extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // recover map type
        if (savedInstanceState != null) {
            // These keys must match those written in onSaveInstanceState, which writes them only
            // when mMap was non-null; otherwise mInitialMapType stays null and the check below
            // throws.
            mInitialMapType = (MapTypeEnum) savedInstanceState
                    .getSerializable("currentMap");
            mOptionalMapTypes = (ArrayList<MapTypeEnum>) savedInstanceState
                    .getSerializable("optionalMapTypes");
            mTitleLayoutId = savedInstanceState.getInt("intentLayoutId", 0);

            // The default coordinates are used when the saved state has no center, which happens
            // when the map had no operation object at save time.
            mRecoveryCenter = new LatLngImpl(savedInstanceState.getDouble("latitude",
                    39.924010), savedInstanceState.getDouble("longitude",
                    116.399382));
            mRecoveryLevel = savedInstanceState.getInt("level", -1);

        } else {
            // read optional map types from the intent extras
            if (getIntent() != null && getIntent().getExtras() != null) {
                mOptionalMapTypes = (ArrayList<MapTypeEnum>) getIntent()
                        .getExtras().getSerializable("optionalMapTypes");

                // Duplicates are rejected because nextMapType2Switch uses indexOf, which finds the
                // first match. For example, with [AMAP, AMAP, CMAP], switching from AMAP goes to
                // index 1, which is AMAP again, so CMAP would never be reached.
                if (!areOptionalMapTypesValidity(mOptionalMapTypes)) {
                    throw new IllegalArgumentException(TAG
                            + " invalid optional map types!");
                }
            }

            // lacks optional types settings, use this default ones
            if (mOptionalMapTypes == null || mOptionalMapTypes.isEmpty()) {
                mOptionalMapTypes = new ArrayList<MapTypeEnum>(2);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
                mOptionalMapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
            }

            mInitialMapType = mOptionalMapTypes.get(0);
        }


        // These checks cover both branches above, including a saved state that lacked the type or
        // the list.
        if (mInitialMapType == null) {
            throw new IllegalArgumentException(TAG + " lacks initial map type!");
        }
        if (mOptionalMapTypes == null || mOptionalMapTypes.isEmpty()) {
            throw new IllegalArgumentException(TAG
                    + " lacks optional map types!");
        }


        mSingleThreadPool = Executors.newSingleThreadExecutor();
    }


    /**
     * Call after the layout is set. The layout must contain the ids map_layout and switch_map_button.
     */
    protected void initMapActivity() {
        // Must run after the layout is set. mContext is later used by addMarker to build
        // ADefaultMarker instances.
        mContext = this.getContext();

        //Increase the map
        addMap();

        mSwitchMap = (ImageView) this.findViewById(R.id.switch_map_button);

        // Only one map type, do not display the switch button
        if (1 == mOptionalMapTypes.size()) {
            mSwitchMap.setVisibility(View.GONE);
        } else {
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

    }

    /**
     * Generates the map based on the initial map type.
     */
    private void addMap() {
        // Any type other than CMAP gets an AMapFragment.
        if (MapTypeEnum.MAP_TYPE_CMAP == mInitialMapType) {
            mMap = new CMapFragment();
        } else {
            mMap = new AMapFragment();
        }
        // This listener applies only to the first fragment. The level is set before the center,
        // and only when both were recovered; a fresh start keeps the map's own view.
        mMap.setMapLoadedListener(new IMapLoadedListener() {
            @Override
            public void onMapLoadedListener() {
                if ( mRecoveryLevel != -1 && mRecoveryCenter!= null) {
                    mMap.getMapOperation().zoomTo(mRecoveryLevel);
                    mMap.getMapOperation().setCenter(mRecoveryCenter);
                }
            }
        });

        mFragmentManager = getSupportFragmentManager();
        // Replacing into map_layout removes any fragment already in that container.
        mFragmentManager.beginTransaction().replace(R.id.map_layout, (Fragment) mMap).show((Fragment) mMap).commit();

    }

    /**
     * Switch Map
     */
    protected void switchMap() {
        // Guards against calls made before initMapActivity has created a map.
        if ( mMap == null) {
            return;
        }

        // The view is read before the fragment is destroyed. If there is no operation object, the
        // previous mCenter and mLevel are reused, which on the first switch are null and 0.
        if (mMap.getMapOperation() != null) {

            mCenter = mMap.getMapOperation().getCenter();
            mLevel = mMap.getMapOperation().getLevel();
        }

        // The old fragment is removed and its listeners are cleared before the replacement is
        // built.
        mFragmentManager.beginTransaction().remove((Fragment) mMap).commit();
        destroyMap();

        // The animation takes over the button icon. The button stays disabled until mHandler
        // handles a what=0 message, which blocks repeated clicks during a switch.
        loadingMapAnimation();
        mSwitchMap.setEnabled(false);
        // getTypeOfMap only checks the class, so it still works on the destroyed map, but it must
        // run before mMap is reassigned.
        MapTypeEnum nextMapType
                = nextMapType2Switch(getTypeOfMap(mMap), mOptionalMapTypes);
        if (MapTypeEnum.MAP_TYPE_AMAP == nextMapType) {
            mMap = new AMapFragment();
        } else {
            mMap = new CMapFragment();
        }

        mFragmentManager.beginTransaction().replace(R.id.map_layout, (Fragment) mMap).show((Fragment) mMap).commit();

        //Setting the location after switching the map
        mMap.setMapLoadedListener(new IMapLoadedListener() {
            @Override
            public void onMapLoadedListener() {

                // Restores the captured center and zoom, starts the delay task that re-enables the
                // button, and notifies the subscriber with the new map.
                if ( mMap.getMapOperation() != null) {
                    mMap.getMapOperation().setCenter(mCenter);
                    mMap.getMapOperation().setZoom(mLevel);
                    mSingleThreadPool.execute(new TaskThread());

                    if (mMapSwitchedListener != null) {
                        mMapSwitchedListener.onMapSwitchedListener(mMap);
                    }
                }

            }
        });

    }

    /**
     * Clears every listener before destroy so the discarded map can no longer call back into this
     * activity.
     */
    private void destroyMap() {
        mMap.setMapLoadedListener(null);
        mMap.setMapLocationChangedListener(null);
        mMap.setMapClickedListener(null);
        mMap.setMarkerClickListener(null);
        mMap.setMapWindowChangedListener(null);
        mMap.destroy();
    }

    /**
     * Builds looping frames from mipmap resources named "preloader_1_000" plus a two-digit number.
     * For example, i=5 gives preloader_1_00005 and i=12 gives preloader_1_00012. Names that
     * resolve to id 0 are skipped, and each frame shows for 80 ms.
     */
    private void loadingMapAnimation() {

        mAnimationDrawable = new AnimationDrawable();
        int count = 82;
        for (int i = 1; i <= count; i++) {
            int id = 0;
            String frameNumber;
            if (i < 10) {
                frameNumber = "0" + i;
            } else {
                frameNumber = "" + i;
            }
            id = getResources().getIdentifier("preloader_1_000" + frameNumber, "mipmap", getPackageName());
            if (id != 0) {
                Drawable drawable;
                // API 21 and above use the overload that takes the context theme.
                if (Build.VERSION.SDK_INT >= 21) {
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
     * access map
     */
    public IMap getMap() {

        return mMap;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Without a map, nothing is written, so a later restore finds no type.
        if ( mMap!= null) {
            // Save the current center point of the map, display level
            if (mMap.getMapOperation() != null) {
                ILatLng iLatLng = mMap.getMapOperation().getCenter();
                outState.putDouble("latitude", iLatLng.getLatitude());
                outState.putDouble("longitude", iLatLng.getLongitude());
                outState.putInt("level", mMap.getMapOperation().getLevel());
            }
            // The current fragment's type is saved, not the initial type, so recreation reopens
            // the map that was showing.
            outState.putSerializable("currentMap", getTypeOfMap(mMap));
            outState.putSerializable("optionalMapTypes", mOptionalMapTypes);
        }
    }

    /**
     * Add icon
     */
    protected final IMarker addMarker(IMarkerOperation marker) {
        IMarker mapMarker = null;
        if (mMap instanceof CMapFragment) {
            mapMarker = new DefaultMarker(mMap, marker);
        } else {
            mapMarker = new ADefaultMarker(mContext, marker);
        }
        mMap.addMarker(mapMarker);
        return mapMarker;
    }

    /**
     * Listen to the callback interface of the map switch
     */
    public void setMapSwitchedListener(IMapSwitchedListener listener) {
        this.mMapSwitchedListener = listener;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMap != null) {
            mMap.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mMap != null) {
            // shutdownNow interrupts a TaskThread that is sleeping. Its catch block only logs the
            // exception, so the message is still posted afterwards.
            mMap.destroy();
        }
        if (mSingleThreadPool != null) {
            ((ExecutorService) mSingleThreadPool).shutdownNow();
        }
        super.onDestroy();
    }

    /**
     * Checks that each map type appears at most once in the optional map types
     */
    private boolean areOptionalMapTypesValidity(ArrayList<MapTypeEnum> types) {
        // A null or empty list counts as valid; onCreate then replaces it with the defaults.
        HashSet<MapTypeEnum> mapTypesSet = new HashSet<MapTypeEnum>();
        if (types != null && !types.isEmpty()) {
            for (MapTypeEnum type : types) {
                if (mapTypesSet.contains(type)) {
                    return false;
                }
                mapTypesSet.add(type);
            }
        }
        return true;
    }

    /**
     * Gets the map type of the given map object
     */
    private MapTypeEnum getTypeOfMap(IMap map) {
        if (map == null) {
            throw new IllegalArgumentException("map must not be empty!");
        }
        // Any map that is not a CMapFragment is reported as AMAP.
        return (map instanceof CMapFragment) ? MapTypeEnum.MAP_TYPE_CMAP
                : MapTypeEnum.MAP_TYPE_AMAP;
    }

    /**
     * Gets the optional type of map next is displayed
     */
    private MapTypeEnum nextMapType2Switch(MapTypeEnum mapType,
                                           ArrayList<MapTypeEnum> optionalMapTypes) {
        if (optionalMapTypes == null || optionalMapTypes.isEmpty())
            throw new IllegalArgumentException("optional types must not be empty!");
        // The index wraps around the list. For example, with [AMAP, CMAP] and the current type
        // CMAP, (1+1)%2=0 gives AMAP. A type missing from the list gives indexOf -1, which leads
        // to index 0.
        return mapType == null ? optionalMapTypes.get(0) : optionalMapTypes
                .get((optionalMapTypes.indexOf(mapType) + 1) % optionalMapTypes.size());
    }

    /**
     * Gets the switch button icon
     */
    private int getSwitchButtonImageResId4NextMapType(MapTypeEnum nextMapType) {
        if (nextMapType == null) {
            throw new IllegalArgumentException("next map type must not be empty!");
        }
        // AMAP maps to vector_map and every other type to satellite_map, matching the icon set in
        // initMapActivity.
        return (MapTypeEnum.MAP_TYPE_AMAP == nextMapType) ? R.mipmap.vector_map
                : R.mipmap.satellite_map;

    }

    /**
     * Delay detection load
     */
    private class TaskThread extends Thread {

        @Override
        public void run() {
            try {
                sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // what=0 with arg1=0 selects the branch that restores the icon and re-enables the
            // button.
            Message message = mHandler.obtainMessage();
            message.arg1 = 0;
            message.what = 0;
            mHandler.sendMessage(message);

        }

    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so
     * handleMessage runs there and can touch views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Loading
            if (msg.what == 0) {
                if (msg.arg1 == 0) {
                    if (mSwitchMap != null) {
                        ///Update map switch button image after switching
                        mSwitchMap.setImageResource(getSwitchButtonImageResId4NextMapType(nextMapType2Switch(getTypeOfMap(mMap),
                                mOptionalMapTypes)));
                        mSwitchMap.setEnabled(true);
                        // Stops the frame animation that loadingMapAnimation started;
                        // setImageResource has already replaced it on the button.
                        mAnimationDrawable.stop();
                    }

                }


            } else {
                // Switch the map again unless memory is low
                if (msg.what == 1) {
                   // For what=1, arg2=1 shows a low-memory toast instead of switching; any other
                   // arg2 switches again.
                   if ( msg.arg2  == 1) {
                       ToastUtil.showToast(R.string.app_low_memory_can_not_switch_map);
                   } else {
                       switchMap();
                   }


                }
            }
        }
    };

    /**
     * Called with the new map each time a switched map has loaded and received its center and
     * zoom.
     */
    public interface IMapSwitchedListener {
        void onMapSwitchedListener(IMap map);
    }


    /**
     * progress dialog
     */
    public void showLoading() {

        // Uses the default querying text, no outside-touch cancel and no cancel listener.
        showLoading(getResources().getString(R.string.querying), false, null);
    }

    public void showLoading(String message, final boolean cancelOutside, final DialogInterface.OnCancelListener cancelListener) {

        // A new dialog is built only when none is showing; a showing dialog keeps its message and
        // only gets the new cancel listener.
        if (null == mLoading || !mLoading.isShowing()) {

            mLoading = new CustomProgressDialog(  this, message, cancelOutside,true);

        }
        mLoading.setOnCancelListener(cancelListener);
    }

    public void hindLoading() {

        Log.i(TAG, "unMLoading");
        if (null != mLoading && mLoading.isShowing()) {
            mLoading.dismiss();
            // Dropping the reference makes the next showLoading build a fresh dialog.
            mLoading = null;
        }
    }


}
