/*
 * Binds a list of CouponBean objects to RecyclerView rows inflated from coupon_item_layout. Each
 * row shows the price, name, type and a date range, plus a state label. The coupon state decides
 * that label's text and visibility and the selected flag of seven views. A tap on the label goes
 * to the listener given at construction with the coupon state and id, and is then reported to the
 * Sensors Data tracker.
 */
package com.alnelio.coupon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.R;
import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.utils.CouponStateEnum;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    private CouponStateLayoutOnClickListener mCouponStateLayoutClickListener;
    private List<CouponBean> mList;
    private Context mCtx;

    /**
     * Both arguments are required; a null context or a null listener throws NullPointerException
     * at construction.
     */
    public CouponAdapter(Context ctx, CouponStateLayoutOnClickListener listener) {
        if(ctx == null || listener == null) {
            throw new NullPointerException("CouponAdapter Context or OnItemClickListener is null");
        }
        mCtx = ctx;
        mCouponStateLayoutClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item_layout, parent, false));
    }

    /**
     * Stores the given list reference and redraws every row; passing null leaves zero rows,
     * because getItemCount treats null as empty.
     */
    public void setList(List<CouponBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CouponBean couponBean = mList.get(position);

        holder.mTvCouponPrice.setText(couponBean.getCouponPrice() + "");
        holder.mTvCouponName.setText(couponBean.getCouponName());
        // This text is replaced further down by the formatted date range, which is what the row
        // finally shows.
        holder.mTvCouponTime.setText(couponBean.getCouponStartTime() + "");
        // The state text is the unused string for unreceived or unused coupons and the use string
        // for any other state.
        holder.mTvCouponState.setText(mCtx.getString(isCouponStateIncludeUnUse(couponBean.getCouponState()) ? R.string.unused : R.string.use));
        // Type 1, which the converter sets when the state is 1, shows the vouchers string; any
        // other type shows cash_coupon.
        holder.mTvCouponType.setText(mCtx.getString(couponBean.getCouponType() == 1 ? R.string.vouchers : R.string.cash_coupon));
        // 优惠券过期状态需要把遮罩置于领取、使用之上
        if (couponBean.getCouponState() == CouponStateEnum.COUPON_OVER_DUE.getValue()) {
            holder.mIvCouponOverDue.setVisibility(View.VISIBLE);
            holder.mTvCouponState.setVisibility(View.GONE);
        } else {
            holder.mIvCouponOverDue.setVisibility(View.GONE);
            holder.mTvCouponState.setVisibility(View.VISIBLE);
        }

        // todo-- 改成通过遍历view tree设置
        holder.mFlLeftLayout.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mTvCouponType.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mTvCouponState.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mTvCouponPrice.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mTvCouponName.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mTvCouponTime.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));
        holder.mRlRightLayout.setSelected(isCouponStateIncludeUnUse(couponBean.getCouponState()));

        // bringToFront moves the date view to the top of its parent's drawing order.
        holder.mTvCouponTime.bringToFront();
        // The format string takes a start date and an end date, each converted by DateUtil from
        // the bean's millisecond times.
        holder.mTvCouponTime.setText(String.format(mCtx.getString(R.string.coupon_time), DateUtil.dateLongToyyyyMMdd(couponBean.getCouponStartTime()), DateUtil.dateLongToyyyyMMdd(couponBean.getCouponEndTime())));
        // A new listener is attached on every bind, so it captures the bean for this position and
        // not one left from a recycled row.
        holder.mTvCouponState.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // 按照优惠券的优惠券状态分类处理，优惠券状态详见CouponStateEnum 文件
                mCouponStateLayoutClickListener.onClickListener(couponBean.getCouponState(), couponBean.getCouponId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCouponPrice;
        private TextView mTvCouponName;
        private TextView mTvCouponTime;
        private TextView mTvCouponType;
        private TextView mTvCouponState;
        private ImageView mIvCouponOverDue;
        private FrameLayout mFlLeftLayout;
        private RelativeLayout mRlRightLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvCouponPrice = (TextView) itemView.findViewById(R.id.mTvCouponPrice);
            mTvCouponName = (TextView) itemView.findViewById(R.id.mTvCouponName);
            mTvCouponTime = (TextView) itemView.findViewById(R.id.mTvCouponTime);
            mTvCouponType = (TextView) itemView.findViewById(R.id.mTvCouponType);
            mTvCouponState = (TextView) itemView.findViewById(R.id.mTvCouponState);
            mIvCouponOverDue = (ImageView) itemView.findViewById(R.id.mIvOverdue);
            mFlLeftLayout = (FrameLayout) itemView.findViewById(R.id.mFlLeftLayout);
            mRlRightLayout = (RelativeLayout) itemView.findViewById(R.id.mRlRightLayout);
        }
    }

    public interface CouponStateLayoutOnClickListener {
        void onClickListener(int couponState, String couponId);
    }

    /**
     * True only for the COUPON_UN_RECEIVE and COUPON_UN_USE values of CouponStateEnum.
     */
    private boolean isCouponStateIncludeUnUse(int couponState) {
        return couponState == CouponStateEnum.COUPON_UN_RECEIVE.getValue() || couponState == CouponStateEnum.COUPON_UN_USE.getValue();
    }

}
