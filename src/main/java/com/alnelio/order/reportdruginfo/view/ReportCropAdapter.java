/*
 * Binds a list of CropInfo entries to item rows that show a description and either a rounded,
 * cached picture loaded from the entry's url or, when the url is empty, a fallback layout. A tap
 * on the picture or on the fallback layout goes to the listener given at construction, with the
 * row position and the same fixed type value. setList swaps in the whole list and requests a
 * redraw, and getView then reads rows straight from that list.
 */
package com.alnelio.order.reportdruginfo.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ReportCropAdapter extends BaseAdapter {

    /**
     * Stays null until setList is called; getCount reports 0 in that case, so no rows are
     * requested.
     */
    private ArrayList<ReportCropDrugJsonBean.CropInfo> mList;
    /**
     * Each click calls this without a null check, so a listener must be passed to the constructor.
     */
    private ItemCropWidgetOnClickListener mOnItemWidgetClickListener;
    private Context mCtx;

    public ReportCropAdapter(Context ctx, ItemCropWidgetOnClickListener mOnItemWidgetClickListener) {
        this.mOnItemWidgetClickListener = mOnItemWidgetClickListener;
        mCtx = ctx;
    }

    public void setList(ArrayList<ReportCropDrugJsonBean.CropInfo> list) {
        if (list != null && list.isEmpty()) {
        }
        // Keeps the caller's list reference itself, so later edits to that list only appear after
        // another notifyDataSetChanged.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of 0.
        return mList == null || mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The position must lie between 0 and getCount() - 1.
        ReportCropDrugJsonBean.CropInfo cropInfo = mList.get(position);
        ReportCropsDrufViewHolder viewholder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_report_crop_layout, null);
            viewholder = new ReportCropsDrufViewHolder();
            viewholder.mLlCropInfo = (LinearLayout) convertView.findViewById(R.id.mLlCropsInfo);
            viewholder.mIvCropPict = (ImageView) convertView.findViewById(R.id.mIvCropsPict);
            viewholder.mTvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewholder);
        } else {
            viewholder = (ReportCropsDrufViewHolder) convertView.getTag();
        }
        // Runs on every bind, so a recycled row gets its image and fallback visibility reset for
        // the new entry.
        setPictInfo(cropInfo.getUrl(), viewholder.mIvCropPict, viewholder.mLlCropInfo);
        viewholder.mTvDesc.setText(cropInfo.getDesc());
        // Listeners are set again on every bind so that the captured position belongs to the
        // current entry and not to the row the view was first built for.
        viewholder.mLlCropInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Both click targets send the same type value, so the listener cannot tell which
                // one was tapped.
                mOnItemWidgetClickListener.itemCropWidgetOnClickListener(position, 60018);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewholder.mIvCropPict.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mOnItemWidgetClickListener.itemCropWidgetOnClickListener(position, 60018);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }



    /**
     * Exactly one of the two views stays visible: a non-empty url shows the image and hides the
     * layout, while a null or empty url hides the image and shows the layout.
     */
    public void setPictInfo(String url, ImageView imageViewWidget, View layoutViewWidget) {
        if (!TextUtils.isEmpty(url)) {
            // Shows a placeholder while loading, stretches to the view size, caches in memory and
            // on disk, and rounds the corners by 4.5 dp converted to pixels; the null argument
            // means no loading callback.
            ImageLoader.getInstance().displayImage(url, imageViewWidget, new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.default_banner_small)
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                            .build(),
                    null);
            imageViewWidget.setVisibility(View.VISIBLE);
            layoutViewWidget.setVisibility(View.GONE);
        } else {
            imageViewWidget.setVisibility(View.GONE);
            layoutViewWidget.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Receives the row index and the type value chosen in getView.
     */
    public interface ItemCropWidgetOnClickListener {
        void itemCropWidgetOnClickListener(int position, int type);
    }

    public class ReportCropsDrufViewHolder {
        private LinearLayout mLlCropInfo;
        private ImageView mIvCropPict;
        private TextView mTvDesc;
    }
}
