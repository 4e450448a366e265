/*
 * A RecyclerView adapter that shows order task rows. Each row has a plot thumbnail, crop and area,
 * unit price, total price and subsidy (null shown as "0"), address and time. The first row also
 * shows an extra device view. The constructor list is held by reference. setList replaces it with
 * a copy, and addList and removeItem then change whichever list is current. getItemViewType marks
 * the last row as a footer, yet every row inflates and binds the same layout.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.utils.ImageUtils;
import com.alnelio.R;
import com.alnelio.bean.TaskOrderBean;
import com.alnelio.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class OrderTaskAdapter extends RecyclerView.Adapter<OrderTaskAdapter.ViewHolder> {

    /**
     * Returned for the last position only. onCreateViewHolder ignores the view type, so it only
     * separates RecyclerView's recycling pools.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    private List<TaskOrderBean.DatasBean.TaskOrderData> mList;
    /**
     * Built once in the constructor and shared by every row's image load.
     */
    private DisplayImageOptions mDisplayImageOptions;
    private Context mCtx;
    private OnItemClickListener<TaskOrderBean.DatasBean.TaskOrderData> mOnItemClickListener;
    /**
     * 地块缩略图尺寸默认
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    /**
     * Together with the width of 135, this is the size requested when building the thumbnail URL.
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    public OrderTaskAdapter(Context context, OnItemClickListener<TaskOrderBean.DatasBean.TaskOrderData> OnItemClickListener,
                            List<TaskOrderBean.DatasBean.TaskOrderData> list) {
        mOnItemClickListener = OnItemClickListener;
        mCtx = context;
        mList = list;
        // The default banner covers the loading, empty URL and failure states. Images are cached
        // in memory only. RGB_565 uses two bytes per pixel instead of four, and drops alpha.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_banner_small)
                .showImageForEmptyUri(R.drawable.default_banner_small)
                .showImageOnFail(R.drawable.default_banner_small)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public void setList(List<TaskOrderBean.DatasBean.TaskOrderData> arrayList) {
        // The argument is copied, so later addList and removeItem calls do not touch the caller's
        // list. A null argument makes the ArrayList constructor throw NullPointerException.
        this.mList = new ArrayList<>(arrayList);
        notifyDataSetChanged();
    }

    public void addList(List<TaskOrderBean.DatasBean.TaskOrderData> arrayList) {
        // Appends to the current list. Before any setList call that is the constructor's list,
        // which must support addAll or an UnsupportedOperationException is thrown.
        mList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer, e.g. with 5 items position 4 returns TYPE_FOOTER. With a
        // single item, position 0 is both the first row and the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_new, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TaskOrderBean.DatasBean.TaskOrderData myItemBean = mList.get(position);
        if (!TextUtils.isEmpty(myItemBean.getPictureUrl())) {
            // A thumbnail URL is derived for the 135 by 100 size rather than loading the full
            // picture.
            final String thumbnailUrl = ImageUtils.getOssImgThumbnailUrl(myItemBean.getPictureUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            ImageLoader.getInstance().displayImage(thumbnailUrl, holder.mOrderItemPlotImage, mDisplayImageOptions);
        } else {
            // The pending load for this recycled view is cancelled first, so a late image for the
            // previous row cannot land after the image is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.mOrderItemPlotImage);
            holder.mOrderItemPlotImage.setImageURI(null);
        }
        // Only position 0 shows the device view. Every other row hides it and gives up its space
        // with GONE.
        if (position == 0) {
            holder.mDevice.setVisibility(View.VISIBLE);
        } else {
            holder.mDevice.setVisibility(View.GONE);
        }
        // E.g. crops "rice" and area "12" display as "rice/12亩".
        holder.mCropsNoteText.setText(myItemBean.getCrops_name() + "/" + myItemBean.getArea() + "亩");
        holder.mPriceText.setText("¥" + myItemBean.getUnit_prices() + "/亩");
        // A null total is replaced by "0" before being formatted into the symbol_yuan pattern.
        holder.mTotalPriceText.setText(String.format(mCtx.getString(R.string.symbol_yuan),
                (myItemBean.getTotal_price() == null ? "0" : myItemBean.getTotal_price())));

        // The subsidy follows the same rule, with null shown as "0".
        holder.mRewardPriceText.setText(String.format(mCtx.getString(R.string.symbol_yuan),
                (myItemBean.getCash_subsidies() == null ? "0" : myItemBean.getCash_subsidies())));
        holder.mOrderAddressText.setText(myItemBean.getTeleAddress());
        holder.mOrderTimeText.setText(myItemBean.getSpraying_time());
        // The listener receives the position and entry captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLister(v, position, myItemBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder never reads a missing list.
        if (mList == null || mList.size() == 0) {
            return 0;
        }else if(mList==null||mList.size()==0){
            return 0;
        }
        return mList.size();
    }


/**
 * An inner class holding the row's views, looked up once when the row is inflated.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView mOrderItemPlotImage;
    private TextView mCropsNoteText;
    private TextView mPriceText;
    private TextView mTotalPriceText;
    private TextView mRewardPriceText;
    private TextView mOrderAddressText;
    private TextView mOrderTimeText;
    private View mDevice;

    public ViewHolder(View itemView) {
        super(itemView);
        mOrderItemPlotImage = (ImageView) itemView.findViewById(R.id.order_item_plot_image);
        mCropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
        mPriceText = (TextView) itemView.findViewById(R.id.price_text);
        mTotalPriceText = (TextView) itemView.findViewById(R.id.total_price_text);
        mRewardPriceText = (TextView) itemView.findViewById(R.id.reward_text);
        mOrderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
        mOrderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
        mDevice = itemView.findViewById(R.id.device);
    }
}
}
