/*
 * Binds order records to RecyclerView cards. Each card shows a rounded thumbnail, crop and area,
 * unit and total price, an optional subsidy row, address, time, order number and a state label.
 * The list arrives through setList, which must run before any binding or getListSize call, since
 * no list exists until then. Each bind reads the record at its position and wires a row click to
 * the listener given at construction.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.OrderListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

/**
 * Function:订单状态页面的适配器
 */

public class OrderStateAdapter extends RecyclerView.Adapter<OrderStateAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<OrderListBean.DatasEntity.OrderStateEntity> mList;
    private OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity> itemClickListener;


    /**
     * Thumbnail size, 135 by 100, requested from the image-URL helper.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    /**
     * Zero subsidy written with one or with two decimals; both forms hide the subsidy row.
     */
    private static final String ZERO = "0.0";

    private static final String ZERO_="0.00";

    public OrderStateAdapter(Context context, OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity> itemClickListener) {
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }


    /**
     * Throws a NullPointerException if setList has not been called yet.
     */
    public int getListSize() {
        return mList.size();
    }

    /**
     * An empty list is stored and cleared, and the previous context is kept. A non-empty list also
     * replaces the context used for string and color lookups. Either way the list is held by
     * reference, not copied, and the whole view is refreshed.
     */
    public void setList(Context ctx, ArrayList<OrderListBean.DatasEntity.OrderStateEntity> mList) {
        if (mList.size() == 0) {
            this.mList = mList;
            this.mList.clear();
            notifyDataSetChanged();
        } else {
            this.mContext = ctx;
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderListBean.DatasEntity.OrderStateEntity myItemBean = mList.get(position);

        // Loads only when a picture URL exists. It goes through a thumbnail URL, shows a
        // placeholder while loading, caches in memory and on disk, and rounds corners by 4.5 dp
        // converted to pixels.
        if (!TextUtils.isEmpty(myItemBean.getPicture_url())) {
            String thumbnailUrl = ImageUtils.getOssImgThumbnailUrl(myItemBean.getPicture_url(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            ImageLoader.getInstance().displayImage(thumbnailUrl, holder.order_item_plot_image, new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.default_banner_small)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))//图片圆角处理
                            .build(),
                    null);
        }

        // Joins crop name and area as name/area followed by the mu unit, with the area passed
        // through checkPrice first.
        holder.cropsNoteText.setText(myItemBean.getCrops_name() + "/" + CustomTools.checkPrice(myItemBean.getArea()) + "亩");

        holder.priceText.setText(CustomTools.checkPrice(myItemBean.getUnit_prices()) + "元/亩");
        holder.crop.setText(myItemBean.getCrops_name());
        holder.mu.setText(CustomTools.checkPrice(myItemBean.getArea()) + "亩");
        holder.orderNumber.setText(myItemBean.getOrder_number());
        // A null total or subsidy shows as 0 inside the yuan format string; other values go
        // through checkPrice.
        holder.totalPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan),
                myItemBean.getTotal_price() == null ? "0" : CustomTools.checkPrice(myItemBean.getTotal_price())));
        holder.rewardPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan),
                myItemBean.getCash_subsidies() == null ? "0" : CustomTools.checkPrice(myItemBean.getCash_subsidies())));
        holder.orderAddressText.setText(myItemBean.getTeleAddress());
        holder.orderTimeText.setText(myItemBean.getSpraying_time());

        String cashSubsidies = myItemBean.getCash_subsidies();
        // Hides the row for a null or empty subsidy and for the two zero forms; a value such as
        // "15.00" keeps it visible.
        if (TextUtils.isEmpty(cashSubsidies)||cashSubsidies.equals(ZERO)||cashSubsidies.equals(ZERO_)) {
            holder.reawrd_rl.setVisibility(View.GONE);
        } else {
            holder.reawrd_rl.setVisibility(View.VISIBLE);
        }

        //根据状态的不同，字体的颜色
        int orderState = Integer.parseInt(myItemBean.getState());
        switch (orderState) {
            case 3:
                holder.orderState.setText("等待作业");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 4:
                holder.orderState.setText("等待验收中");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 5:
                holder.orderState.setText("80%服务款已结算");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 6:
                holder.orderState.setText("80%服务款已结算");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 7:
                holder.orderState.setText("全款已结清");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 8:
                holder.orderState.setText("等待补喷");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 9:
                holder.orderState.setText("待审核补喷");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 10:
                holder.orderState.setText("补喷通过");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 11:
                holder.orderState.setText("补喷未通过");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 12:
                holder.orderState.setText("已取消");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so one must be passed to the
                // constructor. The position reported is the one captured at bind time.
                itemClickListener.onItemClickLister(view, position, myItemBean);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; otherwise the list size.
        return mList == null || mList.size() == 0 ? 0 : (mList.size() == 0 ? 0 : mList.size());
    }


    /**
     * Caches the card's subviews once per inflated item, so binding avoids repeated lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView order_item_plot_image;
        private TextView cropsNoteText;
        private TextView priceText;
        private TextView totalPriceText;
        private LinearLayout reawrd_rl;
        private TextView rewardPriceText;
        private TextView orderAddressText;
        private TextView orderTimeText;
        private TextView orderState;
        private TextView crop;
        private TextView mu;
        private TextView orderNumber;

        public ViewHolder(View itemView) {
            super(itemView);

            order_item_plot_image = (ImageView) itemView.findViewById(R.id.order_item_plot_image);
            cropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
            priceText = (TextView) itemView.findViewById(R.id.price_text);
            totalPriceText = (TextView) itemView.findViewById(R.id.total_price_text);
            reawrd_rl = (LinearLayout) itemView.findViewById(R.id.reawrd_rl);
            rewardPriceText = (TextView) itemView.findViewById(R.id.reward_text);
            orderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
            orderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
            orderState = (TextView) itemView.findViewById(R.id.order_item_state);
            crop = (TextView) itemView.findViewById(R.id.order_order_crop);
            mu = (TextView) itemView.findViewById(R.id.order_order_mu);
            orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
        }
    }
}
