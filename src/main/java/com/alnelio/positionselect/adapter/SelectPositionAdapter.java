/*
 * Backs a list of administrative areas in which tapping a row makes it the single selected row and
 * reports the tapped area to a listener. getView reuses row views through a ViewHolder kept in the
 * view tag, shows each area's short name or, failing that, its full name, and shows the check mark
 * from a per-position flag. The click handler moves the flag from the last selected position to
 * the tapped one, redraws every row with notifyDataSetChanged, then calls the listener. Selection
 * is keyed by list index, not by area.
 */
package com.alnelio.positionselect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：选择位置的adapter
 */

public class SelectPositionAdapter extends BaseAdapter {
    private List<AdministrativeArea> mCityModelList;
    private Context mContext;
    /**
     * -1 means no row has been tapped yet; otherwise it is the index of the one position whose
     * flag is true.
     */
    private int mLastSelectPosition;
    /**
     * Per-position selection flags, filled in lazily with false as getView first meets each
     * position.
     */
    private Map<Integer, Boolean> mCheckMap;
    private AdministrationItemClick mAdministrationItemClick;

    public void setAdministrationItemClick(AdministrationItemClick administrationItemClick) {
        mAdministrationItemClick = administrationItemClick;
    }
    public interface AdministrationItemClick {
        void onAdministrationItemClick(AdministrativeArea model);
    }
    public SelectPositionAdapter(List<AdministrativeArea> cityModel, Context context) {
        this.mCityModelList = cityModel;
        this.mContext = context;
        mLastSelectPosition = -1;
        mCheckMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data exist.
        return mCityModelList == null ? 0 : mCityModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled row is passed in; the holder caches the child views so
        // rebinding skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.select_position_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mSelectIv = (ImageView) convertView.findViewById(R.id.select);
            viewHolder.mTitleTextView = (TextView) convertView.findViewById(R.id.select_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AdministrativeArea administrationDisplayBean = mCityModelList.get(position);
        // Seeding false here keeps the unboxing in the next line from hitting a null flag.
        if (mCheckMap.get(position) == null) {
            mCheckMap.put(position, false);
        }
        viewHolder.mSelectIv.setVisibility(mCheckMap.get(position) ? View.VISIBLE : View.GONE);
        String shortName = administrationDisplayBean.getShortName();
        viewHolder.mTitleTextView.setText(shortName == null ? administrationDisplayBean.getName() : shortName);
        // A new listener is set on every bind because it captures this row's position and area,
        // which change when a row view is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Example: with row 2 selected, tapping row 5 sets 5 true, sets 2 false and
                // records 5. Tapping the row that is already selected changes no flag, but the
                // list still redraws and the listener is still called.
                if (mLastSelectPosition == -1) {
                    mLastSelectPosition = position;
                    mCheckMap.put(position, true);
                } else {
                    if (mLastSelectPosition != position) {
                        mCheckMap.put(position, true);
                        mCheckMap.put(mLastSelectPosition, false);
                        mLastSelectPosition = position;
                    }
                }
                notifyDataSetChanged();
                if (mAdministrationItemClick != null) {
                    mAdministrationItemClick.onAdministrationItemClick(administrationDisplayBean);
                }
                // Reports the click to the Sensors Data analytics auto-track helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView mSelectIv;
        TextView mTitleTextView;
    }

}
