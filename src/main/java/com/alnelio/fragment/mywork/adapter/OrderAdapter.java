/*
 * Fills a RecyclerView with a mixed list of order rows and date-divider rows. Callers wrap each
 * entry in an OrderListVo subclass and pass the list to setList. getItemViewType reads the
 * wrapper's type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both
 * the wrapper and the holder back by that same type, so the two must stay in step. Order rows show
 * a plot thumbnail, crop, area, prices, subsidy, address, time and a state label worked out from
 * the order type and state code. Taps and long presses go to listeners held by the adapter, and
 * divider rows show a formatted date.
 */
package com.alnelio.fragment.mywork.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.OrderEnum;
import com.alnelio.fragment.mywork.bean.OrderListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.order.estimate.view.OrderEstimateActivity;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Compared with getIsShowFlag(): "1" shows the three rating views and "2" hides them. Any
     * other non-empty value leaves their visibility as it was on the holder.
     */
    private static final String SHOWRATE = "1";
    private static final String NOSHOWRATE = "2";

    private static final String ENTRANCE_ORDERLIST = "1";

    /**
     * 列表视图中重写条目显示的最大尺寸界限
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    /**
     * Bounds of the plot thumbnail, 135 wide by 100 high, passed to
     * ImageUtils.getOssImgThumbnailUrl when the thumbnail URL is built.
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    /**
     * Replaced on every setList call; used for string and color resources and to start the rating
     * screen.
     */
    private Context mContext;
    /**
     * Stays null until setList is called; getItemCount returns 0 while it is null.
     */
    private List<OrderListVo> mList;
    private OnItemClickListener<OrderListBean.OrderListInfo> mOrderListInfoOnItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    /**
     * The subsidy goes through String.valueOf and is compared with these two strings. If it prints
     * as "0.0" or "0.00", the reward row is hidden.
     */
    private static final String ZERO = "0.0";
    private static final String ZERO1 = "0.00";

    /**
     * The click listener is called on tap without a null check, so it must not be null.
     */
    public OrderAdapter(final Context context, OnItemClickListener<OrderListBean.OrderListInfo> onItemClickListener) {
        mContext = context;
        mOrderListInfoOnItemClickListener = onItemClickListener;
    }

    /**
     * Optional; it is read at bind time, so rows bound before it is set get no long-press handler.
     */
    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    /**
     * Stores the given list reference as the adapter's data and redraws every row.
     */
    public void setList(Context context, List<OrderListVo> list) {
        this.mContext = context;
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<OrderListVo> getList() {
        return mList;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields -1, which onCreateViewHolder treats like any other non-order
        // type.
        return mList != null && !mList.isEmpty() ? mList.get(position).getVoType() : -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VO_TYPE_ORDER gets the order layout; every other type, including -1, gets the
        // divider layout.
        return (OrderListVo.VO_TYPE_ORDER == viewType)
                ? new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false))
                : new DateDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_date_divider, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        // The click handlers below capture this position and the bound item, so they report the
        // values from the last bind of this holder.
        final OrderListVo vo = mList.get(position);

        if (OrderListVo.VO_TYPE_DATE_DIVIDER == vo.getVoType()) {
            final OrderListVoDateDivider dateDivider = (OrderListVoDateDivider) vo;
            final DateDividerViewHolder holder = (DateDividerViewHolder) vh;

            // The pattern gives year, month and day followed by 接单, formatted with the China
            // locale.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日接单", Locale.CHINA);
            // The timestamp is in seconds; multiplying by the long 1000L gives milliseconds in long
            // arithmetic. For example, 1,500,000,000 s × 1000 = 1.5e12 ms, which would overflow
            // int (max 2,147,483,647).
            holder.mTvDate.setText(dateFormat.format(dateDivider.getTimestamp() * 1000L));
        } else {
            final OrderListBean.OrderListInfo orderInfoBean = ((OrderListVoOrder) vo).getOrder();
            final OrderViewHolder holder = (OrderViewHolder) vh;

            // The title label is set on every bind, because the row layout only holds a text view
            // for it.
            holder.mTvTitle.setText("订单编号:");
            // 加载 plot 缩略图
            if (!TextUtils.isEmpty(orderInfoBean.getPlotImageUrl())) {
                // Builds a thumbnail URL bounded to 135×100 for the plot image.
                final String thumbnailUrl = ImageUtils.getOssImgThumbnailUrl(orderInfoBean.getPlotImageUrl(),
                        PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);

                // Shows the placeholder while loading, caches in memory and on disk, and rounds
                // the corners by 4.5 dp converted to pixels.
                ImageLoader.getInstance().displayImage(
                        thumbnailUrl,
                        holder.mOrderItemPlotImage,
                        new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .cacheInMemory(true).cacheOnDisk(true)
                                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                        .build(),
                        null
                );
            } else {
                // Cancels any pending load on this recycled holder, so an earlier row's image
                // cannot replace the placeholder afterwards.
                ImageLoader.getInstance().cancelDisplayTask(holder.mOrderItemPlotImage);
                holder.mOrderItemPlotImage.setImageResource(R.drawable.default_banner_small);
            }

            // Shows crop name, a slash, then the area formatted by CustomTools.checkPrice and the
            // 亩 unit.
            holder.mCropsNoteText.setText(orderInfoBean.getCropsName() + "/" + CustomTools.checkPrice(String.valueOf(orderInfoBean.getArea())) + "亩");
            holder.mPriceText.setText(CustomTools.checkPrice(String.valueOf(orderInfoBean.getUnitPrice())) + "元/亩");
            holder.mCrop.setText(orderInfoBean.getCropsName());
            holder.mMu.setText(CustomTools.checkPrice(String.valueOf(orderInfoBean.getArea())) + "亩");
            holder.mOrderNumber.setText(orderInfoBean.getOrderId());
            // The symbol_yuan resource is used as a format pattern, with the checked total price
            // as its argument.
            holder.mTotalPriceText.setText(String.format( mContext.getString(R.string.symbol_yuan) , CustomTools.checkPrice(String.valueOf(orderInfoBean.getTotalPrice()))));
            holder.mRewardPriceText.setText(String.format(mContext.getString(R.string.symbol_yuan) , CustomTools.checkPrice(String.valueOf(orderInfoBean.getCashSubsidies()))));
            holder.mOrderAddressText.setText(orderInfoBean.getAddOrderPersonAddress());
            holder.mOrderTimeText.setText(orderInfoBean.getExpextWorkTime());

            String priceStr = String.valueOf(orderInfoBean.getCashSubsidies());
            if (ZERO.equals(priceStr) || ZERO1.equals(priceStr) || TextUtils.isEmpty(priceStr)) {
                holder.mReawrdRl.setVisibility(View.GONE);
            } else {
                holder.mReawrdRl.setVisibility(View.VISIBLE);
            }


            // Stays 0 when the state is missing or not numeric; both enum lookups below then
            // receive 0.
            int orderStateValue = 0;
            try {
                orderStateValue = Integer.parseInt(orderInfoBean.getOrderState());
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // Cleared first, so a recycled holder does not keep the previous row's label when no
            // state matches.
            holder.mOrderState.setText("");
            // Self orders hide the bottom bar and divider line. Their label comes from
            // ProprietaryOrderStateEnum, except DISPATCHED, which leaves the label empty.
            if (String.valueOf(OrderEnum.SELF_ORDER.getValue()).equals(orderInfoBean.getUserOrderType())) {
                holder.mRlOrderButtom.setVisibility(View.GONE);
                holder.mHorizontalline.setVisibility(View.GONE);
                ProprietaryOrderStateEnum orderState = ProprietaryOrderStateEnum.getEnum(orderStateValue);
                if (orderState != null) {
                    if (orderState != ProprietaryOrderStateEnum.DISPATCHED) {
                        holder.mOrderState.setText(orderState.getName());
                        holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    }
                }
            } else {
                // All other orders show the bottom bar. Their label is the state name as seen from
                // the pilot's side, via OrderStateHelper.
                holder.mRlOrderButtom.setVisibility(View.VISIBLE);
                holder.mHorizontalline.setVisibility(View.VISIBLE);
                OrderStateEnum orderState = OrderStateEnum.getEnum(orderStateValue);
                if (orderState != null) {
                    holder.mOrderState.setText(OrderStateHelper.getNameFromPilotPerspetive(orderState));
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                }
                // For these two states the label is overwritten. A pay percentage such as "30"
                // shows as "30%" plus the orderPayPercentage string; an empty, "0" or "0.00" value
                // shows effect_audit instead.
                if (OrderStateEnum.COMPLETENESS_AUDIT_PASS.getValue() == orderStateValue || OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.getValue() == orderStateValue) {
                    if (!TextUtils.isEmpty(orderInfoBean.getOrderPayPercentage()) && !"0".equals(orderInfoBean.getOrderPayPercentage()) && !("0.00".equals(orderInfoBean.getOrderPayPercentage()))) {
                        holder.mOrderState.setText(orderInfoBean.getOrderPayPercentage() + "%" + mContext.getString(R.string.orderPayPercentage));
                    } else {
                        holder.mOrderState.setText(R.string.effect_audit);
                    }
                }
            }

            // An empty or null flag hides the rating views, just as "2" does.
            String isShow = orderInfoBean.getIsShowFlag();
            if (!TextUtils.isEmpty(isShow)) {
                switch (isShow) {
                    case SHOWRATE:
                        holder.mRateImage.setVisibility(View.VISIBLE);
                        holder.mRateLinearLayout.setVisibility(View.VISIBLE);
                        holder.mRateUpLine.setVisibility(View.VISIBLE);
                        break;
                    case NOSHOWRATE:
                        hintRateWidget(holder);
                        break;
                }
            } else {
                hintRateWidget(holder);
            }

            // Opens OrderEstimateActivity with this row's order id and isFromOrderList set to
            // true, then records the click with the analytics helper.
            holder.mRateImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OrderEstimateActivity.class);
                    intent.putExtra("orderNumber", orderInfoBean.getOrderId());
                    intent.putExtra("isFromOrderList", true);
                    mContext.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Passes the row view, the position captured at bind time and the bound order to the
            // adapter's click listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mOrderListInfoOnItemClickListener.onItemClickLister(v, position, orderInfoBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Attached only when a long-press listener exists at bind time. It passes the order id
            // with type 1.
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemLongClickListener.onItemLongClick(orderInfoBean.getOrderId(), 1, position);
                        // Returning true consumes the long press, so the row's click listener
                        // does not also fire.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        return (mList == null || mList.size() == 0 || mList.size() == 0) ? 0 : mList.size();
    }

    /**
     * Base wrapper whose fixed type decides the layout and binding of a row. The constructor is
     * package-private, so callers build rows through the two public subclasses.
     */
    public static class OrderListVo {
        public static final int VO_TYPE_ORDER = 1;
        public static final int VO_TYPE_DATE_DIVIDER = 2;

        private int mVoType;

        OrderListVo(int voType) {
            mVoType = voType;
        }

        public int getVoType() {
            return mVoType;
        }
    }

    /**
     * Order row wrapper; always carries VO_TYPE_ORDER.
     */
    public static final class OrderListVoOrder extends OrderListVo {
        private OrderListBean.OrderListInfo mOrder;

        public OrderListVoOrder(OrderListBean.OrderListInfo order) {
            super(VO_TYPE_ORDER);
            mOrder = order;
        }

        public OrderListBean.OrderListInfo getOrder() {
            return mOrder;
        }
    }

    /**
     * Divider row wrapper; the timestamp is in seconds and is multiplied by 1000L when it is
     * formatted.
     */
    public static final class OrderListVoDateDivider extends OrderListVo {
        private int mTimestamp;

        public OrderListVoDateDivider(int timestamp) {
            super(VO_TYPE_DATE_DIVIDER);
            mTimestamp = timestamp;
        }

        public int getTimestamp() {
            return mTimestamp;
        }
    }

    /**
     * Shared holder type, so the adapter's single generic parameter can hold both row kinds. The
     * binder casts it to the concrete subclass by view type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every view of the order layout once per holder, so binding does no lookups.
     */
    final class OrderViewHolder extends ViewHolder {
        private ImageView mOrderItemPlotImage;
        private TextView mCropsNoteText;
        private TextView mPriceText;
        private TextView mTotalPriceText;
        private LinearLayout mReawrdRl;
        private TextView mRewardPriceText;
        private TextView mOrderAddressText;
        private TextView mOrderTimeText;
        private TextView mOrderState;
        private TextView mCrop;
        private TextView mTvTitle;
        private TextView mMu;
        private TextView mOrderNumber;
        private ImageView mRateImage;
        private LinearLayout mRateLinearLayout;
        private View mRateUpLine;

        private LinearLayout mRlOrderButtom;
        private View mHorizontalline;

        public OrderViewHolder(View itemView) {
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
            mRateImage = (ImageView) itemView.findViewById(R.id.mRateImage);
            mRateLinearLayout = (LinearLayout) itemView.findViewById(R.id.mRateLinearLayout);
            mRateUpLine = itemView.findViewById(R.id.mRateUpLine);

            mRlOrderButtom = (LinearLayout) itemView.findViewById(R.id.rl_order_buttom);
            mHorizontalline = itemView.findViewById(R.id.horizontal_line);
        }
    }

    /**
     * Holds the single date label of the divider layout.
     */
    final class DateDividerViewHolder extends ViewHolder {
        private TextView mTvDate;

        public DateDividerViewHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Receives the order id, a type code and the position; this adapter always passes type 1.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(String mOrderId, int type, int position);
    }

    /**
     * Hides the rating image, its container and the line above it together, keeping all three in
     * step.
     */
    private void hintRateWidget(OrderViewHolder orderViewHolder) {
        orderViewHolder.mRateImage.setVisibility(View.GONE);
        orderViewHolder.mRateLinearLayout.setVisibility(View.GONE);
        orderViewHolder.mRateUpLine.setVisibility(View.GONE);
    }

}
