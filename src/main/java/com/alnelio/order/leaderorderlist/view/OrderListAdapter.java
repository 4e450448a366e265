/*
 * Shows a list of LeaderOrderListBean orders as rows of leader_order_list_item in a RecyclerView.
 * setList swaps in the list and triggers a full refresh. For each row, onBindViewHolder writes the
 * plot thumbnail, crop and area, prices, address, work date range and a state label; which enum
 * supplies the label depends on the order's user order type. A tap goes to the listener passed to
 * the constructor, and a long press goes to an optional listener that only rows bound after it is
 * set receive.
 */
package com.alnelio.order.leaderorderlist.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.OrderEnum;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListBean;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used for string and colour resources during binding; setList replaces it along with the
     * list.
     */
    private Context mContext;
    /**
     * Null until setList is called; getItemCount reports 0 for null, so no row is bound before
     * then. getList returns this same reference.
     */
    private ArrayList<LeaderOrderListBean> mList;
    /**
     * Called without a null check in every row's click handler, so it must not be null when a row
     * is tapped.
     */
    private OnItemClickListener<LeaderOrderListBean> mItemClickListener;
    private static final String NOSHOWRATE = "2";
    private static final String ENTRANCE_ORDERLIST = "1";
    private static final String ZERO="0.0";
    private static final String ZERO_1="0.00";
    /**
     * Thumbnail bounds passed to getOssImgThumbnailUrl as width 135 and height 100.
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final String SHOWRATE = "1";
    /**
     * Null means rows get no long-click handler at all.
     */
    private OnItemLongClickListener mItemLongClickListener;


    public OrderListAdapter(Context context, OnItemClickListener<LeaderOrderListBean> itemClickListener) {
        mContext = context;
        mItemClickListener = itemClickListener;
    }

    /**
     * The handler is attached during binding, so rows already on screen keep their old state until
     * they are rebound.
     */
    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    /**
     * Keeps the caller's list by reference, not a copy; later edits to that list appear only after
     * another notify call.
     */
    public void setList(Context context, ArrayList<LeaderOrderListBean> list) {
        mContext = context;
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<LeaderOrderListBean> getList() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leader_order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LeaderOrderListBean orderInfoBean = mList.get(position);
        holder.mTvTitle.setText("订单编号:");
        // With a plot image URL, a 135x100 thumbnail loads with a placeholder, memory and disk
        // caching, and corners rounded by 4.5dp.
        if(!TextUtils.isEmpty(orderInfoBean.getPlotImageUrl())) {//显示地块图片
            String imgUrl = ImageUtils.getOssImgThumbnailUrl(orderInfoBean.getPlotImageUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_banner_small)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                    .build();
            ImageLoader.getInstance().displayImage(imgUrl, holder.mOrderItemPlotImage,options,null);
        } else {
            // A recycled row may still have a load pending from its earlier bean; cancelling it
            // keeps that image from replacing the default drawable set next.
            ImageLoader.getInstance().cancelDisplayTask(holder.mOrderItemPlotImage);
            holder.mOrderItemPlotImage.setImageResource(R.drawable.default_banner_small);
        }
        holder.mCropsNoteText.setText(orderInfoBean.getCropsName()+"/"+CustomTools.checkPrice(String.valueOf(orderInfoBean.getArea()))+"亩");
        holder.mPriceText.setText(CustomTools.checkPrice(String.valueOf(orderInfoBean.getUnitPrice()))+"元/亩");
        holder.mCrop.setText(orderInfoBean.getCropsName());
        holder.mMu.setText(CustomTools.checkPrice(String.valueOf(orderInfoBean.getArea()))+"亩");
        holder.mOrderNumber.setText(orderInfoBean.getOrderId());
        holder.mTotalPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan), CustomTools.checkPrice(String.valueOf(orderInfoBean.getTotalPrice()))));
        holder.mOrderAddressText.setText(orderInfoBean.getAddress());
        // The bean's work time is the start, in seconds, and its work data is the cycle length
        // given to contactWorkTime.
        holder.mOrderTimeText.setText(contactWorkTime(orderInfoBean.getWorkTime(),orderInfoBean.getWorkData()));
        // A null or non-numeric state is logged and leaves orderState at 0, which then goes
        // through the enum lookups like any other code.
        int orderState = 0;
        try {
            orderState = Integer.parseInt(orderInfoBean.getOrderState());
        } catch (NumberFormatException|NullPointerException e) {
            e.printStackTrace();
        }
        // Cleared first because the row may be recycled and both branches below can skip setting
        // text when no enum matches.
        holder.mOrderState.setText("");
        //检测是地头单还是接单
        if(String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(orderInfoBean.getUserOrderType())){
            // Self orders hide the bottom bar and its divider; the else branch makes them visible
            // again, which recycled rows need.
            holder.mRlOrderButtom.setVisibility(View.GONE);
            holder.mHorizontalline.setVisibility(View.GONE);
            ProprietaryOrderStateEnum proprietaryOrderStateEnum=ProprietaryOrderStateEnum.getEnum(orderState);
            // Unknown codes and DISPATCHED leave the state text empty.
            if (proprietaryOrderStateEnum != null && proprietaryOrderStateEnum != ProprietaryOrderStateEnum.DISPATCHED) {
                holder.mOrderState.setText(proprietaryOrderStateEnum.getName());
                holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
            }
        }else{
            holder.mRlOrderButtom.setVisibility(View.VISIBLE);
            holder.mHorizontalline.setVisibility(View.VISIBLE);
            OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
            if (orderStateEnum != null) {
                holder.mOrderState.setText(OrderStateHelper.getNameFromPilotPerspetive(orderStateEnum));
                holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
            }
        }
        // A new listener on every bind captures this bind's position and bean, so a tap reports
        // the values from the last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mItemClickListener.onItemClickLister(v, position, orderInfoBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // When no long-click listener is set, none is attached, and a long press is not consumed
        // here.
        if(mItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // orderType is always 1 here. Returning true consumes the event, so the click
                    // listener does not also fire on release.
                    mItemLongClickListener.onItemLongClick(orderInfoBean.getOrderId(), 1, position);
                    return true;
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        // Yields 0 for a null or empty list and the size otherwise; the return line passes that
        // count through unchanged.
        int count = ((mList == null || mList.size() == 0) ? 0 : mList.size());
        return (count == 0) ? 0 : count;
    }

    /**
     * The start is in seconds and is widened with 1000L before formatting; as an int product,
     * 1,600,000,000 × 1000 would overflow. The end stamp from getAfterDaysStamp is passed to the
     * formatter as returned.
     */
    private String contactWorkTime(int startWorkTimeTamp, int cycleTime) {
        int workTimeStamp = startWorkTimeTamp;
        long timeStamp = DateUtil.getAfterDaysStamp(workTimeStamp, cycleTime);
        return mContext.getString(R.string.order_work_time_contact, DateUtil.formatDateYYYYMMDD(workTimeStamp * 1000L), DateUtil.formatDateYYYYMMDD(timeStamp));
    }

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mOrderItemPlotImage;
        private LinearLayout mReawrdRl;
        private TextView mOrderAddressText,mCrop,mMu,mOrderNumber,mPriceText,mCropsNoteText,mTvTitle,mOrderTimeText,
                mTotalPriceText,mOrderState,mRewardPriceText;
        private LinearLayout mRlOrderButtom;
        private  View mHorizontalline;

        public ViewHolder(View itemView) {
            super(itemView);
            mOrderItemPlotImage = (ImageView) itemView.findViewById(R.id.order_item_plot_image);
            mCropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
            mPriceText = (TextView) itemView.findViewById(R.id.price_text);
            mTotalPriceText = (TextView) itemView.findViewById(R.id.total_price_text);
            mReawrdRl = (LinearLayout) itemView.findViewById(R.id.reawrd_rl);
            mRewardPriceText = (TextView) itemView.findViewById(R.id.reward_text);
            mOrderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
            mOrderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
            mOrderState = (TextView) itemView.findViewById(R.id.order_item_state);
            mCrop = (TextView) itemView.findViewById(R.id.order_order_crop);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mMu = (TextView) itemView.findViewById(R.id.order_order_mu);
            mOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            mRlOrderButtom = (LinearLayout) itemView.findViewById(R.id.rl_order_buttom);
            // Kept as a plain View because it is used only to toggle visibility.
            mHorizontalline=itemView.findViewById(R.id.horizontal_line);
        }
    }

    /**
     * Receives the order id, an order type (the adapter always passes 1) and the row's bind-time
     * position.
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(String orderId, int orderType, int position);
    }
}
