/*
 * Abstract map fragment that keeps the map event listeners passed to the IMap setters and creates
 * a location operation when it is attached to a context. Subclasses can wire one location button
 * from their view. That button works either as a one-shot relocation button or as a start/stop
 * toggle that changes its icon. The button reference is cleared in onDestroyView, so a recreated
 * view can wire a tool again.
 */
package com.jalmetro.common.common.agis;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.NTGJBaseFragment;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.IMapLocationOperation;
import com.jalmetro.common.common.agis.api.IMapOperation;
import com.jalmetro.common.common.agis.api.event.IMapClickedListener;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.api.event.IMapLocationChangedListener;
import com.jalmetro.common.common.agis.api.event.IMapWindowChangedListener;
import com.jalmetro.common.common.agis.api.event.IMarkerClickListener;
import com.jalmetro.common.common.agis.location.MapLocationOperation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseMapFragment extends NTGJBaseFragment implements IMap {

    /**
     * The single tool button; while it is non-null a tool is already wired for the current view,
     * and both addTool methods throw.
     */
    protected ImageView mMapLocation;

    /**
     * These listener fields are only stored by the setters below; nothing in this class invokes
     * them.
     */
    protected IMapLoadedListener mMapLoadedListener = null;
    protected IMapOperation mMapOperation = null;
    protected IMarkerClickListener mMarkerClickListener = null;
    protected IMapWindowChangedListener mMapWindowChangedListener = null;
    protected IMapLocationChangedListener mMapLocationChangedListener = null;
    /**
     * Created in onAttach, so it is null until the fragment has been attached.
     */
    protected IMapLocationOperation mMapLocationOperation = null;
    protected IMapClickedListener mMapClickedListener = null;

    @Override
    protected int getContentView() {
        // Returns -1 rather than a layout resource id; findView and initView below do nothing.
        return -1;
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach creates a new operation, so listeners registered through
        // setMapLocationChangedListener on an earlier one do not carry over.
        mMapLocationOperation = new MapLocationOperation(context);
    }

    /**
     * Only one tool can be added per fragment view, because both tools share mMapLocation. A second
     * call to either method throws.
     */
    protected void addToolRelocation(View view) {
        if (mMapLocation != null) {
            throw new IllegalStateException("multi tools support are not implemented yet");
        }

        mMapLocation = (ImageView) view.findViewById(R.id.map_location);
        mMapLocation.setImageResource(R.drawable.common_map_tool_relocation);
        mMapLocation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                // A click only ever starts locating; if locating has already started, the click
                // only reaches the tracking call.
                if (!getMapLocationOperation().isStart()) {
                    getMapLocationOperation().start();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets addToolRelocation or addToolFollowMode run again for the
        // next view instead of throwing.
        mMapLocation = null;
    }

    /**
     * Toggle variant: each click flips the location operation between started and stopped and
     * updates the icon to match.
     */
    protected void addToolFollowMode(View view) {
        if (mMapLocation != null) {
            throw new IllegalStateException("multi tools support are not implemented yet");
        }

        mMapLocation = (ImageView) view.findViewById(R.id.map_location);

        mMapLocation.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                if (!getMapLocationOperation().isStart()) {
                    getMapLocationOperation().start();
                    // After starting, the follow icon is set only if the operation reports follow
                    // mode; otherwise the icon is left unchanged.
                    if (getMapLocationOperation().isFollow()) {
                        mMapLocation.setImageResource(R.mipmap.follow_me);
                    }
                } else {
                    getMapLocationOperation().stop();
                    mMapLocation.setImageResource(R.mipmap.dingwei);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setMapLoadedListener(IMapLoadedListener listener) {
        this.mMapLoadedListener = listener;
    }

    @Override
    public void setMarkerClickListener(IMarkerClickListener listener) {
        this.mMarkerClickListener = listener;
    }

    @Override
    public void setMapWindowChangedListener(IMapWindowChangedListener listener) {
        this.mMapWindowChangedListener = listener;
    }

    @Override
    public void setMapLocationChangedListener(IMapLocationChangedListener listener) {
        this.mMapLocationChangedListener = listener;
        // Also passes the listener, together with this map, to the location operation, so it must
        // be called after onAttach has created that operation.
        mMapLocationOperation.setMapLocationChangedListener(listener, this);
    }

    @Override
    public void setMapClickedListener(IMapClickedListener listener) {
        this.mMapClickedListener = listener;
    }

    @Override
    public IMapLocationOperation getMapLocationOperation() {
        return mMapLocationOperation;
    }
}
