/*
 * Backs an Android list of UavBean rows. It holds its own list, which replaceAllData, addTopData,
 * addBottomData and removeData change before calling notifyDataSetChanged. getView binds each row
 * through a cached ViewHolder and loads the first picture with Universal Image Loader, using one
 * option set built in the constructor. Taps on a row or on its delete icon go to two optional
 * listener interfaces, and each tap is also passed to SensorsDataAutoTrackHelper.
 */
package com.jalmetro.common.common.aircraft.list.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class UavListAdapter extends BaseAdapter {

    /**
     * Created empty in the constructor and only cleared or appended to afterwards, so callers'
     * lists are copied in element by element and never held directly.
     */
    private  List<UavBean> mUavBeanList;

    private Context mContext;

    private IOnUavListItemClickListener mOnUavListItemClickListener;

    private IOnUavDeleteClickListener mOnUavDeleteClickListener;

    /**
     * UAV机具图片显示配置
     */
    private final DisplayImageOptions mDisplayImageOptions;

    /**
     * 列表项删除按钮点击监听
     */
    public interface IOnUavDeleteClickListener {
        void onUavDeleteClick(UavBean uavBean);
    }

    /**
     *  自定义的List 设置 点击 一个监听事件
     */
    public interface IOnUavListItemClickListener {
        void onUavListItemClick(UavBean uavBean, int index);
    }


    public UavListAdapter(Context context) {
        this.mContext = context;

        mUavBeanList = new ArrayList<>();

        // One drawable serves as the empty-URI, failure and loading image. RGB_565 uses 2 bytes
        // per pixel instead of 4 for ARGB_8888, which halves bitmap memory because the picture has
        // no alpha.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.uav_defalut_logo)
                //设置图片Uri为空时显示的图片
                .displayer(new RoundedBitmapDisplayer(10))
                //设置图片添加圆角
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                //缩放类型 拉伸 充满
                .showImageOnFail(R.drawable.uav_defalut_logo)
                //图片下载失败显示的图片
                .showImageOnLoading(R.drawable.uav_defalut_logo)
                // 设置图片在下载期间显示的图片
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)
                // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void setOnUavListItemClickListener(IOnUavListItemClickListener onUavListItemClickListener) {
        this.mOnUavListItemClickListener = onUavListItemClickListener;
    }

    /**
     * getView attaches the delete click only while this listener is non-null, so rows bound before
     * this call get no delete handler until they are bound again.
     */
    public void setOnUavDeleteClickListener(IOnUavDeleteClickListener onLongClickListener) {
        this.mOnUavDeleteClickListener = onLongClickListener;
    }

    @MainThread
    public void replaceAllData(List<UavBean> data) {
        // A null argument leaves the current rows untouched, while an empty list clears every row.
        if (data != null) {
            mUavBeanList.clear();
            mUavBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * contains and remove use UavBean.equals, and remove drops only the first matching entry.
     */
    public void removeData(UavBean uavBean) {
        if (mUavBeanList != null && !mUavBeanList.isEmpty() && mUavBeanList.contains(uavBean)) {
            mUavBeanList.remove(uavBean);
            notifyDataSetChanged();
        }
    }

    @MainThread
    public void addTopData(List<UavBean> data) {
        if (data != null && !data.isEmpty()) {
            // Inserts the new items, in their given order, before the existing rows, so every old
            // row shifts down by data.size() and its displayed index changes with it.
            mUavBeanList.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    @MainThread
    public void addBottomData(List<UavBean> data) {
        if (data != null && !data.isEmpty()) {
            // Inserting at index size() is the same as appending at the end.
            mUavBeanList.addAll(mUavBeanList.size(), data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mUavBeanList == null ? 0 : mUavBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from the list.
        return mUavBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they are not stable: after addTopData with 2 items, the bean
        // that had id 0 now has id 2.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A new row is inflated with no parent and its child views are looked up once into a
        // ViewHolder kept as the tag. A recycled row reads that holder back instead.
        if (convertView == null) {

            convertView = View.inflate(mContext,R.layout.uav_list_item,null);

            viewHolder = new ViewHolder();

            viewHolder.mIvUavPic = (ImageView) convertView.findViewById(R.id.iv_uav_list_item_pic);

            viewHolder.mTvUavBrand = (TextView) convertView.findViewById(R.id.tv_uav_list_item_brand);

            viewHolder.mTvUavUser = (TextView) convertView.findViewById(R.id.tv_uav_user);

            viewHolder.mTvUavInternalNumber = (TextView) convertView.findViewById(R.id.tv_uav_internal_number);

            viewHolder.mTvUavFlowMeterId = (TextView) convertView.findViewById(R.id.tv_uav_list_item_flow_meter_id);

            viewHolder.mIvUavDelete = (ImageView) convertView.findViewById(R.id.iv_uav_list_delete);

            viewHolder.mTvUavIndex = (TextView) convertView.findViewById(R.id.tv_uav_list_item_index);

            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }

        // A null entry is skipped and not bound.
        if (mUavBeanList != null && mUavBeanList .get(position) != null && viewHolder != null) {

            final UavBean uavBean = mUavBeanList.get(position);

            // Passing null when there is no picture makes the loader show the empty-URI drawable
            // from mDisplayImageOptions.
            ImageLoader.getInstance().displayImage((uavBean.getPictures() == null || uavBean.getPictures().isEmpty() ? null : uavBean.getPictures().get(0)),
                    viewHolder.mIvUavPic, mDisplayImageOptions);
            // An empty flow meter id shows the no_associated_uav string.
            viewHolder.mTvUavFlowMeterId.setText(TextUtils.isEmpty(uavBean.getFlowMeterId()) ? mContext.getString(R.string.no_associated_uav) :uavBean.getFlowMeterId());
            viewHolder.mTvUavUser.setText(uavBean.getUser() == null ? "" : uavBean.getUser().getUserName());
            viewHolder.mTvUavBrand.setText(uavBean.getBrandModelNumber() != null ? uavBean.getBrandModelNumber().getBrandModelName() : null);
            // The shown index is 1-based, so position 0 displays "1".
            viewHolder.mTvUavIndex.setText(String.valueOf(position + 1));
            viewHolder.mTvUavInternalNumber.setText(TextUtils.isEmpty(uavBean.getInterNumber()) ? "" : uavBean.getInterNumber());
            // The delete icon is shown only for beans whose isEditable() is true.
            viewHolder.mIvUavDelete.setVisibility(uavBean.isEditable() ? View.VISIBLE : View.GONE);

            // A new listener is set on every bind, so it captures this bean and position and
            // replaces the one a recycled row carried.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    if (mOnUavListItemClickListener != null) {
                        mOnUavListItemClickListener.onUavListItemClick(uavBean, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            if (mOnUavDeleteClickListener != null) {
                viewHolder.mIvUavDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        mOnUavDeleteClickListener.onUavDeleteClick(uavBean);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }

        return convertView;

    }

    /**
     * Caches the child views of one row so binding skips repeated findViewById calls.
     */
    static class ViewHolder {
        private ImageView mIvUavPic;
        private TextView mTvUavBrand;
        private TextView mTvUavFlowMeterId;
        private TextView mTvUavIndex;
        private TextView mTvUavUser;
        private TextView mTvUavInternalNumber;
        private ImageView mIvUavDelete;
    }

}
