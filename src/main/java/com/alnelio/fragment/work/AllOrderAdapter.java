/*
 * Shows a list of order-state entries from WorkAllDataBean as RecyclerView rows, each inflated
 * from main_order_state_item_new. The caller passes the entries to setList, which keeps that list
 * and refreshes every row. onBindViewHolder then reads the entry at each position and fills in the
 * thumbnail, crop and area summary, prices, reward row, address, time, order number and a state
 * label chosen from the numeric state. A row tap goes to the OnItemClickListener given at
 * construction, with the position and the entry. mContext is shared by setList and binding, and
 * binding uses it for the currency format string and the label color.
 */
package com.alnelio.fragment.work;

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
import com.alnelio.bean.WorkAllDataBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHolder> {
    /**
     * Binding reads the currency format string and the label color through this context. setList
     * replaces it only when the new list is non-empty, so after an empty list the previously
     * stored context stays in use.
     */
    private Context mContext;
    /**
     * One entry per row. This is the caller's own list reference, so changes the caller makes
     * appear only after the next notifyDataSetChanged. It stays null until setList is first
     * called.
     */
    private ArrayList<WorkAllDataBean.DatasEntity.OrderStateEntity> mList;
    /**
     * Called on every row tap without a null check, so it must be non-null by the time a row is
     * clicked.
     */
    private OnItemClickListener<WorkAllDataBean.DatasEntity.OrderStateEntity> itemClickListener;
    private static final String ZERO = "0.0";
    private static final String ZERO_ = "0.00";
    /**
     * Width and height bounds (135 by 100) passed to ImageUtils.getOssImgThumbnailUrl when the
     * plot thumbnail URL is built.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    public AllOrderAdapter(Context context, OnItemClickListener<WorkAllDataBean.DatasEntity.OrderStateEntity> clickListener) {
        mContext = context;
        itemClickListener = clickListener;
    }

    /**
     * list must be non-null because size() is called first. An empty list becomes the data source
     * and the context argument is ignored, while a non-empty list also replaces mContext. Both
     * branches end in a full refresh rather than per-item updates.
     */
    public void setList(Context c, ArrayList<WorkAllDataBean.DatasEntity.OrderStateEntity> list) {
        if (list.size() == 0) {
            mList = list;
            mList.clear();
            notifyDataSetChanged();
        } else {
            mContext = c;
            mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public AllOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same layout. attachToRoot is false so that RecyclerView attaches
        // the view itself.
        return new AllOrderAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final AllOrderAdapter.ViewHolder holder, final int position) {
        final WorkAllDataBean.DatasEntity.OrderStateEntity myItemBean = mList.get(position);


        // The task and demand adapters inflate the same layout with their own titles, so the title
        // text is set on every bind.
        holder.mTv_title.setText("订单编号:");
        // TextUtils.isEmpty treats null and "" alike, so both go to the placeholder branch.
        if (!TextUtils.isEmpty(myItemBean.getPicture_url())) {
            String url = ImageUtils.getOssImgThumbnailUrl(myItemBean.getPicture_url(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            // Shows the small banner drawable while loading, caches the image in memory and on
            // disk, and rounds its corners with a radius from PhoneUtils.dip2px(4.5f).
            ImageLoader.getInstance().displayImage(url, holder.order_item_plot_image, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_banner_small).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        } else {
            // A recycled holder may still have a load running for its previous entry. Cancelling
            // it stops that image from later replacing the placeholder set on the next line.
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }
        // Reads as crop name, "/", the area as returned by CustomTools.checkPrice, then "亩". The
        // unit price, crop and area fields below use the same checkPrice result.
        holder.cropsNoteText.setText((myItemBean.getCrops_name()) + "/" + CustomTools.checkPrice(myItemBean.getArea()) + "亩");
        holder.priceText.setText(CustomTools.checkPrice(myItemBean.getUnit_prices()) + "元/亩");
        holder.crop.setText(myItemBean.getCrops_name());
        holder.mu.setText(CustomTools.checkPrice(myItemBean.getArea()) + "亩");
        holder.orderNumber.setText(myItemBean.getOrder_number());
        // A null total shows "0" without calling checkPrice; otherwise checkPrice's result fills
        // the placeholder of R.string.symbol_yuan. The subsidy on the next line follows the same
        // rule.
        holder.totalPriceText.setText((String.format(mContext.getString(R.string.symbol_yuan), (myItemBean.getTotal_price() == null ? "0" : CustomTools.checkPrice(myItemBean.getTotal_price())))));
        holder.rewardPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan), (myItemBean.getCash_subsidies() == null ? "0" : CustomTools.checkPrice(myItemBean.getCash_subsidies()))));
        holder.orderAddressText.setText(myItemBean.getTeleAddress());
        holder.orderTimeText.setText(myItemBean.getSpraying_time());

        // null, "", "0.0" and "0.00" hide the reward row, and any other text shows it. For
        // example, "5.00" shows it, and so does "0", because it matches neither literal.
        String subsidy = myItemBean.getCash_subsidies();
        if (TextUtils.isEmpty(subsidy) || subsidy.equals("0.0") || subsidy.equals("0.00")) {
            holder.reawrd_rl.setVisibility(View.GONE);//用来控制显示与否使用的；
        } else {
            holder.reawrd_rl.setVisibility(View.VISIBLE);
        }

        // Here the state arrives as a string. A null or non-numeric value makes Integer.parseInt
        // throw NumberFormatException, so the bind fails.
        int state = Integer.parseInt(myItemBean.getState());
        // States outside 2–12 show an empty label.
        switch (state) {
            case 2:
                holder.orderState.setText("待接单");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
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
            // Only the text is cleared; the color stays as the holder's previous bind set it.
            default:
                holder.orderState.setText("");
                break;
        }


        // Each bind attaches a new listener, replacing the one left from the holder's previous
        // entry. It passes the position and entry captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v, position, myItemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is called mList is null, which counts as zero rows.
        return mList == null || mList.size() == 0 || mList.size() == 0 ? 0
                : mList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does no repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderState, orderAddressText, orderTimeText, orderNumber, cropsNoteText,
                priceText, totalPriceText, rewardPriceText, crop, mu, mTv_title;
        private ImageView order_item_plot_image;
        /**
         * Container for the reward text; onBindViewHolder shows or hides it based on the subsidy
         * value.
         */
        private LinearLayout reawrd_rl;

        public ViewHolder(View itemView) {
            super(itemView);
            order_item_plot_image = itemView.findViewById(R.id.order_item_plot_image);
            cropsNoteText = itemView.findViewById(R.id.crops_note_text);
            priceText = itemView.findViewById(R.id.price_text);
            totalPriceText = itemView.findViewById(R.id.total_price_text);
            reawrd_rl = itemView.findViewById(R.id.reawrd_rl);
            rewardPriceText = itemView.findViewById(R.id.reward_text);
            orderAddressText = itemView.findViewById(R.id.order_item_address);
            orderTimeText = itemView.findViewById(R.id.order_item_time);
            orderState = itemView.findViewById(R.id.order_item_state);
            mTv_title = itemView.findViewById(R.id.tv_title);
            crop = itemView.findViewById(R.id.order_order_crop);
            mu = itemView.findViewById(R.id.order_order_mu);
            orderNumber = itemView.findViewById(R.id.tv_order_number);

        }
    }
}
