/*
 * Drives the left-hand list of crop groups, showing each group's name on a button and marking one
 * group as selected. setFirstLevelDataList supplies the groups and selects the first one. A click
 * on a button stores that group as selected, reports it to the registered listener and redraws the
 * list. The selected row gets a white background and the others get the select_crop_bg colour.
 * Selection is matched by object identity against the beans in the current list.
 */
package com.jalmetro.common.common.selectcrop.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.jalmetro.common.R;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择作物一级列表
 */

public class SelectCropFirstLevelAdapter extends BaseAdapter {

    private List<CropInfoBean> mFirstLevelDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Compared by reference in getView, so it must be one of the objects in mFirstLevelDataList
     * for any row to show as selected.
     */
    private CropInfoBean mSelectedCrop;
    private ISelectCropFirstDataItemClickListener mSelectCropFirstDataItemClickListener;

    @Override
    public int getCount() {
        return mFirstLevelDataList.size();
    }

    public SelectCropFirstLevelAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself rather than a copy and selects its first group. It does not call
     * notifyDataSetChanged, so the caller must do that for the list to redraw. A null argument
     * leaves the old list and selection in place.
     */
    public void setFirstLevelDataList(ArrayList<CropInfoBean> cropInfoBeanArrayList) {
        if (cropInfoBeanArrayList != null) {
            this.mFirstLevelDataList = cropInfoBeanArrayList;

            mSelectedCrop = cropInfoBeanArrayList.get(0);
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; row data reaches callers only through the click listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectCropFirstDataItemClickListener(ISelectCropFirstDataItemClickListener selectCropFirstDataItemClickListener) {
        mSelectCropFirstDataItemClickListener = selectCropFirstDataItemClickListener;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;

        View convertViewTemp;
        // Inflates a row only when no recycled view is offered. The ViewHolder kept in the view's
        // tag spares a findViewById call on reuse.
        if (convertView == null) {
            convertViewTemp = View.inflate(mContext, R.layout.item_select_crop_first_level, null);
            viewHolder = new ViewHolder();
            viewHolder.mSelectCropFirstLevelTitle = (Button) convertViewTemp.findViewById(R.id.mSelectCropFirstLevelText);
            convertViewTemp.setTag(viewHolder);
        } else {
            convertViewTemp = convertView;
            viewHolder = (ViewHolder) convertViewTemp.getTag();
        }

        final View positionView = convertViewTemp;
        if (mFirstLevelDataList != null && mFirstLevelDataList.get(position) != null && viewHolder != null) {
            final CropInfoBean cropInfoBean = mFirstLevelDataList.get(position);

            viewHolder.mSelectCropFirstLevelTitle.setText(cropInfoBean.getLevelName());
            viewHolder.mSelectCropFirstLevelTitle.setTextColor(mContext.getResources().getColor(R.color.f666666));

            // The bean is stored on the button so the click handler can read which group was
            // pressed.
            viewHolder.mSelectCropFirstLevelTitle.setTag(cropInfoBean);


            // Identity check: only the group held in mSelectedCrop gets the white background, and
            // every other row is reset to the default colour because rows are recycled.
            if (mSelectedCrop == cropInfoBean) {
                viewHolder.mSelectCropFirstLevelTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                viewHolder.mSelectCropFirstLevelTitle.setBackgroundColor(mContext.getResources().getColor(R.color.select_crop_bg));
            }

            viewHolder.mSelectCropFirstLevelTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The selection is updated before notifyDataSetChanged so that the redraw
                    // moves the white background to the clicked row. The listener must be set
                    // before any click, as it is called without a null check.
                    mSelectedCrop = (CropInfoBean) view.getTag();
                    mSelectCropFirstDataItemClickListener.onelectCropFirstDataItemClick(cropInfoBean, position, positionView);
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

            });

        }

        return convertViewTemp;
    }

    static class ViewHolder {
        private Button mSelectCropFirstLevelTitle;
    }

    /**
     * 数据选择监听
     */
    public interface ISelectCropFirstDataItemClickListener {

        void onelectCropFirstDataItemClick(final CropInfoBean cropInfoBean, int position, final View positionView);
    }
}
