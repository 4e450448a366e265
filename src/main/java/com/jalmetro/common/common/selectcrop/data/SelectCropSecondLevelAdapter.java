/*
 * Drives the list of crops inside the chosen group, showing each crop's image, name and price.
 * setSecondLevelDataList supplies the rows. getView fills each row, loads its image through
 * Universal Image Loader and makes the whole row clickable. A click reports the position and crop
 * bean to the registered listener and shows a tick image on that row.
 */
package com.jalmetro.common.common.selectcrop.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择作物二级列表
 */

public class SelectCropSecondLevelAdapter extends BaseAdapter {

    /**
     * Crop rows for the current group. setSecondLevelDataList replaces this list by reference.
     */
    private List<CropInfoBean.LevelCropsListBean> mFirstLevelDataList = new ArrayList<>();
    private Context mContext;
    private ISelectCropSecondDataItemClickListener mSelectCropFirstDataItemClickListener;

    @Override
    public int getCount() {
        return mFirstLevelDataList.size();
    }

    public SelectCropSecondLevelAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is ignored. Like the first-level adapter, this method does not call
     * notifyDataSetChanged, so the caller must refresh the list.
     */
    public void setSecondLevelDataList(ArrayList<CropInfoBean.LevelCropsListBean> cropInfoBeanArrayList) {
        if (cropInfoBeanArrayList != null) {
            this.mFirstLevelDataList = cropInfoBeanArrayList;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectCropSecondDataItemClickListener(ISelectCropSecondDataItemClickListener selectCropFirstDataItemClickListener) {
        mSelectCropFirstDataItemClickListener = selectCropFirstDataItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given, and its child views are
        // cached in a ViewHolder stored as the view's tag.
        if (convertView == null) {

            convertView = View.inflate(mContext, R.layout.item_select_crop_second_level, null);

            viewHolder = new ViewHolder();
            viewHolder.mCropImage = (ImageView) convertView.findViewById(R.id.mCropImage);
            viewHolder.mCropName = (TextView) convertView.findViewById(R.id.mCropName);
            viewHolder.mCropPrice = (TextView) convertView.findViewById(R.id.mCropPrice);
            viewHolder.mPriceUnit = (TextView) convertView.findViewById(R.id.mPriceUnit);
            viewHolder.mPriceLinearLayout = (LinearLayout) convertView.findViewById(R.id.mPriceLinearLayout);
            viewHolder.mSelectCropRightImage = (ImageView) convertView.findViewById(R.id.mSelectCropRightImage);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows whose bean is null are returned without being filled or made clickable.
        if (mFirstLevelDataList != null && mFirstLevelDataList.get(position) != null && viewHolder != null) {

            final CropInfoBean.LevelCropsListBean cropsListBean =  mFirstLevelDataList.get(position);
            viewHolder.mCropName.setText(cropsListBean.getCropName());
            // Formats the price with one decimal place in the default locale. For example, 3.46 is
            // shown as "3.5" and 12 as "12.0".
            viewHolder.mCropPrice.setText(String.format("%.1f",cropsListBean.getCropPrice()));

            // The final copy lets the click handler reach this row's tick image.
            final ViewHolder holder = viewHolder;

            // Universal Image Loader loads the small plant image by URL into the recycled
            // ImageView.
            ImageLoader.getInstance().displayImage(cropsListBean.getPlantsSmallUrl(), viewHolder.mCropImage);

            // The click target is the whole row view, not one of its children, and the listener is
            // set again each time the row is bound, so it always carries the current position and
            // bean.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The listener is called without a null check, so it must be registered before
                    // the list can be clicked.
                    mSelectCropFirstDataItemClickListener.onelectCropSecondDataItemClick(position, cropsListBean);

                    // Shows the tick on the clicked row's own view. This code does not hide it on
                    // other rows.
                    holder.mSelectCropRightImage.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

            });

        }

        return convertView;
    }

    static class ViewHolder {
        private ImageView mCropImage;
        private TextView mCropName;
        private TextView mCropPrice;
        private TextView mPriceUnit;
        private LinearLayout mPriceLinearLayout;
        private ImageView mSelectCropRightImage;
    }

    /**
     * 数据选择监听
     */
    public interface ISelectCropSecondDataItemClickListener {

        /**
         * Receives the clicked row's position and its crop bean.
         */
        void onelectCropSecondDataItemClick(int position, final CropInfoBean.LevelCropsListBean cropInfoListBean);
    }
}
