/*
 * Backs a checkable list of UAVs, wrapping each UavBean in a UavWrapper that carries its check
 * state. replaceAllData loads rows and pre-checks UAVs whose ids appear in a given selection.
 * addTopData and addBottomData prepend or append unchecked rows, and getAllSelection later
 * collects the checked beans. For a UAV with a valid flow meter, getView draws the row and toggles
 * its check state through the registered listener. Rows with an invalid flow meter are greyed and
 * open a dialog instead. The wrapper list itself is handed out and taken back for saving and
 * restoring state.
 */
package com.alnelio.personal.uav.selection.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.widget.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectionUavAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<UavWrapper> mUavBeanList;
    private IOnUavListItemClickListener mOnUavListItemClickListener;

    /**
     * Built once and shared by every row. Missing or failed images fall back to the default UAV
     * logo, corners are rounded with radius 10, and images are cached in memory and on disk as
     * RGB_565 bitmaps.
     */
    private final DisplayImageOptions mDisplayImageOptions;


    public SelectionUavAdapter(Context context) {
        mContext = context;
        mUavBeanList = new ArrayList<>();
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.uav_defalut_logo)
                .showImageOnLoading(R.drawable.image_loading)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.uav_defalut_logo)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Decides whether an unchecked row may become checked. Its return value is stored directly as
     * the row's new check state, so returning false leaves the row unchecked. It is not consulted
     * when unchecking.
     */
    public interface IOnUavListItemClickListener {
        public boolean onUavListItemCanSelect(UavBean uavInfoBean , int position);
    }

    public void setOnUavListItemClickListener(IOnUavListItemClickListener onUavListItemClickListener) {
        this.mOnUavListItemClickListener = onUavListItemClickListener;
    }

    /**
     * Rebuilds the rows from uavBeanList, marking a row checked when its id matches any bean in
     * uavSelectionList. The inner loop stops at the first match. For beans with ids 1, 2, 3 and a
     * selection holding id 2, the rows become 1 unchecked, 2 checked, 3 unchecked. A null or empty
     * uavBeanList leaves the current rows and their check states untouched.
     */
    @MainThread
    public void replaceAllData(List<UavBean> uavBeanList , List<UavBean> uavSelectionList) {
        if (uavBeanList != null && !uavBeanList.isEmpty()) {
            mUavBeanList.clear();

            boolean isSelection ;
            for (UavBean uavBean : uavBeanList){
                isSelection = false;

                if (uavSelectionList != null && uavSelectionList.size() != 0){
                    for (UavBean selectedBean : uavSelectionList){
                        if (uavBean.getId() == selectedBean.getId()){
                            isSelection = true;
                            mUavBeanList.add(new UavWrapper(uavBean , true));
                            break;
                        }
                    }
                }

                // Only beans that matched nothing in the selection reach this add, so every source
                // bean appears exactly once.
                if (!isSelection){
                    mUavBeanList.add(new UavWrapper(uavBean , false));
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Prepends the new beans as unchecked rows in their original order, shifting existing rows and
     * their shown index numbers down. Null or empty input changes nothing.
     */
    @MainThread
    public void addTopData(List<UavBean> uavBeanList) {
        if (uavBeanList != null && !uavBeanList.isEmpty()) {
            List<UavWrapper> tempUavBeanList = new ArrayList<>();
            for (UavBean uavBean : uavBeanList) {
                tempUavBeanList.add(new UavWrapper(uavBean , false));
            }

            mUavBeanList.addAll(0 , tempUavBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the new beans as unchecked rows after the existing ones. Null or empty input changes
     * nothing.
     */
    @MainThread
    public void addBottomData(List<UavBean> uavBeanList) {
        if (uavBeanList != null && !uavBeanList.isEmpty()) {
            List<UavWrapper> tempUavBeanList = new ArrayList<>();
            for (UavBean uavBean : uavBeanList) {
                tempUavBeanList.add(new UavWrapper(uavBean , false));
            }

            mUavBeanList.addAll(mUavBeanList.size(), tempUavBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mUavBeanList == null ? 0 : mUavBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mUavBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    /**
     * Returns the checked beans in row order. The list is empty when rows exist but none are
     * checked, and the result is null when there are no rows at all.
     */
    public ArrayList<UavBean> getAllSelection(){
        ArrayList<UavBean> selectionList = null;

        if (mUavBeanList != null && !mUavBeanList.isEmpty()){
            selectionList = new ArrayList<>();
            for (UavWrapper wrapper : mUavBeanList){
                if (wrapper.mIsCheck){
                    selectionList.add(wrapper.mUavBean);
                }
            }
        }

        return selectionList;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up in the
     * adapter.
     */
    public ArrayList<UavWrapper> getAdapterSaveInstance(){
        return mUavBeanList;
    }

    /**
     * Adopts the given list as the backing list. A null or empty list is ignored and the current
     * rows stay.
     */
    public void restoreSaveInstance(ArrayList<UavWrapper> beanList){
        if (beanList != null && !beanList.isEmpty()){
            mUavBeanList = beanList;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row view and holder are inflated on every call and convertView is not reused, so
        // each row's listener and greyed styling come only from this call.
        final View view = View.inflate(mContext, R.layout.uav_selection_list_item, null);
        final ViewHolder viewHolder = new ViewHolder();

        viewHolder.mItemParentLayout = (LinearLayout)view.findViewById(R.id.item_parent_layout);
        viewHolder.mIvUavPic = (ImageView) view.findViewById(R.id.iv_uav_list_item_pic);
        viewHolder.mTvUavInternalNumber = (TextView)view.findViewById(R.id.tv_uav_internal_number);
        viewHolder.mTvUavBrand = (TextView) view.findViewById(R.id.tv_uav_list_item_brand);
        viewHolder.mTvUavCoding = (TextView) view.findViewById(R.id.tv_uav_list_item_coding);
        viewHolder.mTvUavFlowMeterId = (TextView)view.findViewById(R.id.tv_uav_list_item_flow_meter_id);
        viewHolder.mCbUavSelection = (CheckBox)view.findViewById(R.id.cb_uav_list_item_select);
        viewHolder.mTvUavIndex = (TextView)view.findViewById(R.id.tv_uav_list_item_index);

        if (mUavBeanList != null && mUavBeanList.get(position) != null) {
            if (viewHolder != null && mUavBeanList.get(position).mUavBean != null) {
                final UavWrapper uavWrapper = mUavBeanList.get(position);
                final UavBean uavBean = uavWrapper.mUavBean;

                // Only the first picture is shown. A null or empty picture list passes a null URI,
                // which the options map to the default logo.
                ImageLoader.getInstance().displayImage(uavBean.getPictures() == null || uavBean.getPictures().isEmpty() ? null : uavBean.getPictures().get(0), viewHolder.mIvUavPic, mDisplayImageOptions);
                viewHolder.mTvUavFlowMeterId.setText(uavBean.getFlowMeterId());
                viewHolder.mTvUavInternalNumber.setText(TextUtils.isEmpty(uavBean.getInterNumber()) ? "" : uavBean.getInterNumber());
                viewHolder.mTvUavCoding.setText(uavBean.getUser() == null ? null : uavBean.getUser().getUserName());
                viewHolder.mTvUavBrand.setText(uavBean.getBrandModelNumber() != null ? uavBean.getBrandModelNumber().getBrandModelName() : null);
                // The index label is one-based: position 0 shows "1".
                viewHolder.mTvUavIndex.setText(String.valueOf(position + 1));
                viewHolder.mCbUavSelection.setChecked(uavWrapper.mIsCheck);

                // Rows whose flow meter is not valid are greyed out, and clicking them opens a
                // dialog instead of toggling the check box.
                if (!uavBean.isFlowMeterIsValid()){
                    setWidgetUnCheck(viewHolder , view);
                }else {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // With no listener registered, a click changes nothing but is still
                            // tracked.
                            if (mOnUavListItemClickListener != null){

                                // Checking needs the listener's approval for this bean and
                                // position. Unchecking always succeeds without asking it.
                                if (!uavWrapper.mIsCheck){
                                    uavWrapper.mIsCheck = mOnUavListItemClickListener.onUavListItemCanSelect(uavBean , position);
                                }else {
                                    uavWrapper.mIsCheck = false;
                                }


                                // The check box is only updated by redrawing all rows, which
                                // re-reads mIsCheck in getView.
                                SelectionUavAdapter.this.notifyDataSetChanged();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        }

        return view;
    }

    /**
     * Shows a dialog that cannot be dismissed by the back key or an outside touch. The negative
     * button closes it, and the positive button opens H5EditorActivity with the flow meter
     * description URL and the showSelfTitle flag set.
     */
    private void showUnBindingDialog(){
        final CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.setMessage(mContext.getString(R.string.realize_message));
        customDialog.setNegativeButton(-1, mContext.getString(R.string.cancel_demand_dialog_cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                customDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setPositiveButton(-1, mContext.getString(R.string.realize), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //点击实现,跳转h5
                Intent intent = new Intent(mContext, H5EditorActivity.class);
                intent.putExtra("url", UrlUtils.getFlowMeterDescUrl());
                intent.putExtra("showSelfTitle", true);
                mContext.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Greys all text, dims the picture and check box to 30% opacity, tints the row background, and
     * gives the row a click action that opens the dialog. The check box state still shows but
     * cannot be changed from this row.
     */
    private void setWidgetUnCheck(ViewHolder viewHolder , View convertView){
        viewHolder.mItemParentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.uav_remarks_bg));
        viewHolder.mTvUavFlowMeterId.setTextColor(mContext.getResources().getColor(R.color.grey));
        viewHolder.mTvUavInternalNumber.setTextColor(mContext.getResources().getColor(R.color.grey));
        viewHolder.mTvUavCoding.setTextColor(mContext.getResources().getColor(R.color.grey));
        viewHolder.mTvUavBrand.setTextColor(mContext.getResources().getColor(R.color.grey));
        viewHolder.mTvUavIndex.setTextColor(mContext.getResources().getColor(R.color.grey));
        viewHolder.mIvUavPic.setAlpha(0.3f);
        viewHolder.mCbUavSelection.setAlpha(0.3f);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showUnBindingDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Holds the row's widget references for a single getView call.
     */
    static class ViewHolder {
        private ImageView mIvUavPic;
        private TextView mTvUavCoding;
        private TextView mTvUavBrand;
        private TextView mTvUavFlowMeterId;
        private CheckBox mCbUavSelection;
        private TextView mTvUavIndex;
        private TextView mTvUavInternalNumber;
        private LinearLayout mItemParentLayout;
    }
}
