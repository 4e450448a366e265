/*
 * Shows a list of administrative areas as single-choice rows. Each row shows the area's short
 * name, or its full name when there is no short name, and a check mark only on the row tapped
 * last. The selection lives in mCheckMap, keyed by position, and in mLastSelectPosition. A tap
 * updates both, redraws the whole list, then hands the tapped area to the optional listener.
 */
package com.jalmetro.common.common.addressselector.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPositionAdapter extends BaseAdapter {
    private AdministrationItemClick mAdministrationItemClick;
    private List<AdministrativeArea> mCityModelList;
    private Context mContext;
    /**
     * Holds -1 until the first tap, then the position whose mCheckMap entry is true.
     */
    private int mLastSelectPosition;
    /**
     * Maps position to checked state. getView fills missing entries with false, and a tap switches
     * at most one entry on and one off, so at most one value is ever true.
     */
    private Map<Integer, Boolean> mCheckMap;

    public void setAdministrationItemClick(AdministrationItemClick administrationItemClick) {
        this.mAdministrationItemClick = administrationItemClick;
    }

    public SelectPositionAdapter(List<AdministrativeArea> administrationDisplayBeans, Context context) {
        this.mCityModelList = administrationDisplayBeans;
        this.mContext = context;
        this.mLastSelectPosition = -1;
        this.mCheckMap = new HashMap<>();
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of a failure. getItem and getView still read the
        // list directly.
        return mCityModelList == null ? 0 : mCityModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not tied to a
        // particular area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, which skips inflating the
        // layout and looking up the views again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.select_address_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mSelectIv = convertView.findViewById(R.id.select);
            viewHolder.mTitleTextView = convertView.findViewById(R.id.select_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AdministrativeArea administrationDisplayBean = mCityModelList.get(position);
        // Seeding false here keeps the unboxing on the next line from hitting a null for a
        // position never shown before.
        if (mCheckMap.get(position) == null) {
            mCheckMap.put(position, false);
        }
        viewHolder.mSelectIv.setVisibility(mCheckMap.get(position) ? View.VISIBLE : View.GONE);
        String cityName = administrationDisplayBean.getShortName();
        viewHolder.mTitleTextView.setText(cityName == null ? administrationDisplayBean.getName() : cityName);
        // A new listener is set on every bind, so a recycled row always captures its current
        // position and area rather than stale ones.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mLastSelectPosition == -1) {
                    mLastSelectPosition = position;
                    mCheckMap.put(position, true);
                } else {
                    // Tapping the row that is already selected changes nothing, so a row cannot be
                    // unchecked. For example, selecting 2 and then 5 sets 5 to true, sets 2 to
                    // false, and leaves the last position at 5.
                    if (mLastSelectPosition != position) {
                        mCheckMap.put(position, true);
                        mCheckMap.put(mLastSelectPosition, false);
                        mLastSelectPosition = position;
                    }
                }
                // The full redraw is what hides the check mark on the previously selected row.
                SelectPositionAdapter.this.notifyDataSetChanged();
                // The listener runs on every tap, including a repeat tap on the selected row.
                if (mAdministrationItemClick != null) {
                    mAdministrationItemClick.onAdministrationItemClick(administrationDisplayBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView mTitleTextView;
        ImageView mSelectIv;
    }

    public interface AdministrationItemClick {
        void onAdministrationItemClick(AdministrativeArea administrationDisplayBean);
    }
}
