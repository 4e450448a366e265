/*
 * Binds a list of PlotBean into RecyclerView rows. Each row shows a thumbnail loaded through
 * Universal Image Loader, the plot's name and address, its area with the unit 亩, and a
 * not-synchronized label for plots without a serial number. setList replaces the list and redraws
 * all rows. A click on a row goes to the OnItemClickListener given to the constructor, with the
 * row position and plot, and is also reported to Sensors Data tracking.
 */
package com.alnelio.plot.list.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.ViewHolder> {

    /**
     * Size bounds passed to ImageUtils.getOssImgThumbnailUrl when the thumbnail address is built.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135; // 地块缩略图最大宽度
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100; // 地块缩略图最大高度
    /**
     * Null until setList runs, and getItemCount treats null as zero rows. The caller's list is
     * kept by reference, so later changes to it show after the next notify.
     */
    private List<PlotBean> mPlotList;

    private Context mCtx;

    private OnItemClickListener<PlotBean> mOnItemClickListener;

    public PlotAdapter(Context ctx, OnItemClickListener<PlotBean> onItemClickListener) {
        mCtx = ctx;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list, then notifyDataSetChanged rebinds every visible row.
     */
    public void setList(List<PlotBean> mPlotList) {
        this.mPlotList = mPlotList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plot_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount, which is the size of this list.
        final PlotBean plotBean = mPlotList.get(position);
        // With no photo URL, an empty string goes to displayImage. The options show the plot icon
        // while loading and on failure, cache in memory and on disk, and round the corners by 4.5
        // dp converted to pixels.
        ImageLoader.getInstance().displayImage(!TextUtils.isEmpty(plotBean.getPhotoUrls()) ?ImageUtils.getOssImgThumbnailUrl(plotBean.getPhotoUrls(),PLOT_THUMBNAIL_WIDTH_MAX,PLOT_THUMBNAIL_HEIGHT_MAX) : "", holder.mImageView, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.plot_list_ico)
                .showImageOnFail(R.drawable.plot_list_ico)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                .build(), null);
        // Setting the icon directly makes a row without a photo show the placeholder, whatever the
        // loader does with the empty URL.
        if (TextUtils.isEmpty(plotBean.getPhotoUrls())) {
            holder.mImageView.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.plot_list_ico));
        }
        // A null or empty name or address becomes "", so setText always overwrites text left in a
        // recycled row.
        holder.mPlotName.setText(TextUtils.isEmpty(plotBean.getName()) ? "" : plotBean.getName());
        holder.mPlotAddress.setText(TextUtils.isEmpty(plotBean.getFullAddress()) ? "" : plotBean.getFullAddress());
        if (!TextUtils.isEmpty(plotBean.getCropsNameConcatenation())) {
            plotBean.getCropsNameConcatenation();
        }
        // The value from getArea is joined to the unit as it is, for example 12.5 becomes "12.5亩".
        holder.mPlotCrop.setText(plotBean.getArea() + "亩");
        // An empty serial number marks a plot that has not been synchronized. The else branch
        // clears the label, because rows are reused for other plots.
        if (TextUtils.isEmpty(plotBean.getSerialNumber())) {
            holder.mTvStatus.setText(mCtx.getString(R.string.not_synchronized_network));
        } else {
            holder.mTvStatus.setText("");
        }

        // A new listener is set on each bind and captures this bind's position and plot. The
        // tracking call runs after the item callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mOnItemClickListener.onItemClickLister(view, position, plotBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlotList == null ? 0 : mPlotList.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mPlotName, mPlotCrop, mPlotAddress, mTvStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.plot_image);
            mPlotName = (TextView) itemView.findViewById(R.id.plotName);
            mPlotCrop = (TextView) itemView.findViewById(R.id.plotCropInfo);
            mPlotAddress = (TextView) itemView.findViewById(R.id.plotAddress);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }

    }
}
