package com.alnelio.broadcast.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;

/**
 * Row of an order, task or proprietary order broadcast: logo, time, area, crop, price, reward, work info, address, signer, distance and the "new" mark.
 */
public class ItemBroadcastOrderHolder extends RecyclerView.ViewHolder {
    private LinearLayout mLlBroadcastOrderContainer;
    private ImageView mIvBroadcastOrderLogo;
    private ImageView mIvBroadcastOrderNew;
    private TextView mTvBroadcastOrderTime;
    private TextView mTvBroadcastOrderArea;
    private TextView mTvBroadcastOrderCrop;
    private TextView mTvBroadcastOrderPrice;
    private TextView mTvBroadcastOrderAward;
    private TextView mTvBroadcastOrderWorkInfo;
    private TextView mTvBroadcastOrderAddress;
    private TextView mTvAssignPerson;
    private TextView mTvDemonstrationIcon;
    private TextView mSubscribeLabelText;
    private View mViewBroadcastDivider1;
    private View mViewBroadcastDivider2;
    private LinearLayout mLocationTextLinearLayout;
    private TextView mLocationText;
    /**
     * Id of the order or task the row shows.
     */
    private String mOrderTaskId;

    public ItemBroadcastOrderHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        this(inflater.inflate(R.layout.item_broadcast_order, parent, false));
    }

    private ItemBroadcastOrderHolder(View view) {
        super(view);
        mLlBroadcastOrderContainer = (LinearLayout) view.findViewById(R.id.ll_broadcast_order_container);
        mIvBroadcastOrderLogo = (ImageView) view.findViewById(R.id.iv_broadcast_order_logo);
        mIvBroadcastOrderNew = (ImageView) view.findViewById(R.id.iv_broadcast_order_new);
        mTvBroadcastOrderTime = (TextView) view.findViewById(R.id.tv_broadcast_order_time);
        mTvBroadcastOrderArea = (TextView) view.findViewById(R.id.tv_broadcast_order_area);
        mTvBroadcastOrderCrop = (TextView) view.findViewById(R.id.tv_broadcast_order_crop);
        mTvBroadcastOrderPrice = (TextView) view.findViewById(R.id.tv_broadcast_order_price);
        mTvBroadcastOrderAward = (TextView) view.findViewById(R.id.tv_broadcast_order_award);
        mTvBroadcastOrderWorkInfo = (TextView) view.findViewById(R.id.tv_broadcast_order_work_info);
        mTvBroadcastOrderAddress = (TextView) view.findViewById(R.id.tv_broadcast_order_address);
        mTvAssignPerson = (TextView) view.findViewById(R.id.tv_assign_person);
        mTvDemonstrationIcon = (TextView) view.findViewById(R.id.tv_demonstration_icon);
        mSubscribeLabelText = (TextView) view.findViewById(R.id.tv_subscribe_label);
        mViewBroadcastDivider1 = view.findViewById(R.id.view_broadcast_divider1);
        mViewBroadcastDivider2 = view.findViewById(R.id.view_broadcast_divider2);
        mLocationTextLinearLayout = (LinearLayout) view.findViewById(R.id.ll_location_text);
        mLocationText = (TextView) view.findViewById(R.id.tv_location_text);
    }

    public LinearLayout getLlBroadcastOrderContainer() {
        return mLlBroadcastOrderContainer;
    }

    public ImageView getIvBroadcastOrderLogo() {
        return mIvBroadcastOrderLogo;
    }

    public ImageView getIvBroadcastOrderNew() {
        return mIvBroadcastOrderNew;
    }

    public TextView getTvBroadcastOrderTime() {
        return mTvBroadcastOrderTime;
    }

    public TextView getTvBroadcastOrderArea() {
        return mTvBroadcastOrderArea;
    }

    public TextView getTvBroadcastOrderCrop() {
        return mTvBroadcastOrderCrop;
    }

    public TextView getTvBroadcastOrderPrice() {
        return mTvBroadcastOrderPrice;
    }

    public TextView getTvBroadcastOrderAward() {
        return mTvBroadcastOrderAward;
    }

    public TextView getTvBroadcastOrderWorkInfo() {
        return mTvBroadcastOrderWorkInfo;
    }

    public TextView getTvBroadcastOrderAddress() {
        return mTvBroadcastOrderAddress;
    }

    public TextView getTvAssignPerson() {
        return mTvAssignPerson;
    }

    public TextView getTvDemonstrationIcon() {
        return mTvDemonstrationIcon;
    }

    public TextView getSubscribeLabelText() {
        return mSubscribeLabelText;
    }

    public View getViewBroadcastDivider1() {
        return mViewBroadcastDivider1;
    }

    public View getViewBroadcastDivider2() {
        return mViewBroadcastDivider2;
    }

    public LinearLayout getLocationTextLinearLayout() {
        return mLocationTextLinearLayout;
    }

    public TextView getLocationText() {
        return mLocationText;
    }

    public void setOrderTaskId(String orderTaskId) {
        mOrderTaskId = orderTaskId;
    }
}
