/*
 * Binds a list of order entries to RecyclerView rows built from one shared item layout. Each row
 * gets a plot thumbnail, crop and area, unit and total prices, subsidy, address, time, order
 * number and a status label chosen from the numeric state. The list arrives through setList, which
 * also swaps the context used for string and colour lookups and tells the view to rebind; until
 * then the item count is zero. Each bound row passes clicks to the listener given at construction,
 * along with the bound position and entry.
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
import com.alnelio.bean.OrderListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Width and height handed to getOssImgThumbnailUrl when building the plot image address for
     * each row.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    /**
     * Subsidy strings counted as no subsidy, matched by exact text, so "0" or "0.000" would not
     * match and would leave the reward row visible.
     */
    private static final String ZERO = "0.0";
    private static final String ZERO_ = "0.00";
    private Context mContext;
    /**
     * Stays null until setList runs; getItemCount reports zero meanwhile, so no bind reaches
     * mList.get.
     */
    private ArrayList<OrderListBean.DatasEntity.OrderStateEntity> mList;
    private OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity> itemClickListener;


    /**
     * The context given here serves string and colour lookups until setList replaces it; the
     * listener must be non-null before any row is clicked.
     */
    public OrderAdapter(Context context,
                        OnItemClickListener<OrderListBean.DatasEntity.OrderStateEntity> listener) {
        this.mContext = context;
        this.itemClickListener = listener;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list reach the rows
     * only after another notify call; notifyDataSetChanged rebinds every visible row.
     */
    public void setList(Context context,
                        ArrayList<OrderListBean.DatasEntity.OrderStateEntity> list) {
            mContext = context;
            mList = list;
            notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is; attachToRoot false leaves attaching
        // the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_order_state_item_new, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final OrderListBean.DatasEntity.OrderStateEntity myItemBean = mList.get(position);

        holder.mTv_title.setText("订单编号:");
         // A row with a picture loads a 135 by 100 thumbnail, showing the placeholder while
         // loading, caching in memory and on disk, with corners rounded by 4.5 dp converted to
         // pixels.
         if (!TextUtils.isEmpty(myItemBean.getPicture_url())) {
            String imgThumbnailUrl = ImageUtils.getOssImgThumbnailUrl(
                    myItemBean.getPicture_url(), PLOT_THUMBNAIL_WIDTH_MAX,
                    PLOT_THUMBNAIL_HEIGHT_MAX);
            ImageLoader.getInstance().displayImage(imgThumbnailUrl, holder.order_item_plot_image,
                    new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_banner_small)
                            .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);

        } else {
            // Cancelling matters for recycled holders: a load still pending for the previous entry
            // would otherwise replace the placeholder with that entry's image.
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }

        // Area goes through checkPrice both here and for the mu field, so the two show the same
        // text.
        holder.cropsNoteText.setText(myItemBean.getCrops_name() + "/" + CustomTools.checkPrice(myItemBean.getArea()) + "亩");

        holder.priceText.setText(CustomTools.checkPrice(myItemBean.getUnit_prices()) + "元/亩");

        holder.crop.setText(myItemBean.getCrops_name());

        holder.mu.setText(CustomTools.checkPrice(myItemBean.getArea()) + "亩");

        holder.orderNumber.setText(myItemBean.getOrder_number());

        // symbol_yuan is a format string filled with the amount; a null total or subsidy prints
        // "0" instead of going through checkPrice.
        holder.totalPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan), myItemBean.getTotal_price() == null ? "0" : CustomTools.checkPrice(myItemBean.getTotal_price())));
        holder.rewardPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan), myItemBean.getCash_subsidies() == null ? "0" : CustomTools.checkPrice(myItemBean.getCash_subsidies())));

        holder.orderAddressText.setText(myItemBean.getTeleAddress());
        holder.orderTimeText.setText(myItemBean.getSpraying_time());

        // Example: a null subsidy prints "0" in the reward text yet hides the row, because
        // TextUtils.isEmpty treats null as empty; "12.00" keeps the row visible.
        String reward = myItemBean.getCash_subsidies();

        // Hide the reward row when there is no subsidy
        if (TextUtils.isEmpty(reward) || reward.equals(ZERO) || reward.equals(ZERO_)) {
            holder.reawrd_rl.setVisibility(View.GONE);
        } else {
            holder.reawrd_rl.setVisibility(View.VISIBLE);
        }


        // getState must hold a decimal integer string; null or any other text makes parseInt throw
        // NumberFormatException and the bind fails.
        int state = Integer.parseInt(myItemBean.getState());
        // States 2 to 12 each get a fixed label in the same prompt colour, with 5 and 6 sharing
        // one label.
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

            // Unlisted states show an empty label.
            default:
                holder.orderState.setText("");
                break;
        }

        // A new listener is set on every bind and captures the position and entry as of that bind;
        // the position is not read again at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v,position,myItemBean);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Null and empty lists both report zero rows.
        if(mList == null || mList.size() == 0||mList==null||mList.size()==0){
            return 0;
        }else {
            return mList.size();
        }
    }


    /**
     * Looks up each child view once at creation so every bind reuses the references; an id missing
     * from the layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView order_item_plot_image;
        private TextView cropsNoteText;
        private LinearLayout reawrd_rl;
        private TextView priceText;
        private TextView totalPriceText;
        private TextView rewardPriceText;
        private TextView orderAddressText;
        private TextView orderTimeText;
        private TextView orderState;
        private TextView crop;
        private TextView mu;
        private TextView mTv_title;
        private TextView orderNumber;

        public ViewHolder(View itemView) {
            super(itemView);
             order_item_plot_image= (ImageView) itemView.findViewById(R.id.order_item_plot_image);
            cropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
            priceText = (TextView) itemView.findViewById(R.id.price_text);
            totalPriceText = (TextView) itemView.findViewById(R.id.total_price_text);
            reawrd_rl = (LinearLayout) itemView.findViewById(R.id.reawrd_rl);
            rewardPriceText = (TextView) itemView.findViewById(R.id.reward_text);
            orderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
            orderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
            orderState = (TextView) itemView.findViewById(R.id.order_item_state);
            crop = (TextView) itemView.findViewById(R.id.order_order_crop);
            mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
            mu = (TextView) itemView.findViewById(R.id.order_order_mu);
            orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
        }
    }
}
