/*
 * Adapter that lists the orders a pilot joined, one row per SummaryOrderBean, showing date, work
 * cycle, crop and address. setList swaps the list and redraws, and a null or empty list shows no
 * rows. Each row shows either the committed work area or, when the bean reports unequal areas, a
 * red mismatch line with the committed and settled areas. The arrow leading to order detail
 * appears when the platform permission allows it; otherwise it appears only on orders that belong
 * to the signed-in user.
 */
package com.alnelio.workstatistical.teamrankdetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.workstatistical.data.bean.SummaryOrderBean;
import com.alnelio.workstatistical.teamsummary.view.SummaryOrderAdapter;

import java.util.ArrayList;

public class RankListDetailOrderAdapter extends BaseAdapter {

    private Context mCtx;
    private ArrayList<SummaryOrderBean> mJoinOrderBeanList;

    public RankListDetailOrderAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void setList(ArrayList<SummaryOrderBean> joinOrderBeanlist) {
        this.mJoinOrderBeanList = joinOrderBeanlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mJoinOrderBeanList != null && !mJoinOrderBeanList.isEmpty() ? mJoinOrderBeanList.size() : 0;
    }

    @Override
    public SummaryOrderBean getItem(int i) {
        // The caller must keep i below getCount; there is no null or bounds check here.
        return mJoinOrderBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        SummaryOrderBean joinOrderBean = mJoinOrderBeanList.get(i);
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.item_join_order_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvWorkTime = (TextView) view.findViewById(R.id.tv_work_time);
            viewHolder.mTvWorkCycle = (TextView) view.findViewById(R.id.tv_work_cycle);
            viewHolder.mTvItemDesc = (TextView) view.findViewById(R.id.tv_item_desc);
            viewHolder.mTvState = (TextView) view.findViewById(R.id.tv_state);
            viewHolder.mTvSettlementArea = (TextView) view.findViewById(R.id.tv_work_area);
            viewHolder.mImRight = (ImageView) view.findViewById(R.id.im_right);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The bean stores seconds but the date helper takes milliseconds, so the value is
        // multiplied by the long literal 1000L to stay in long arithmetic; for example, 1500000000
        // seconds becomes 1500000000000 ms.
        viewHolder.mTvWorkTime.setText(DateUtil.Datalong2MMdd(joinOrderBean.getDateTimeStampSeconds() * 1000L));
        viewHolder.mTvWorkCycle.setText(String.format(mCtx.getString(R.string.work_day), joinOrderBean.getWorkCycle()));
        viewHolder.mTvItemDesc.setText(String.format(mCtx.getString(R.string.personal_rank_statistical_desc), joinOrderBean.getCrops(), joinOrderBean.getAddress()));

        // Both branches set the visibility of both views, so each row shows exactly one of the two
        // area views.
        if (!joinOrderBean.isArreaIsEqual()) {
            viewHolder.mTvSettlementArea.setText(String.format(mCtx.getString(R.string.commit_area_err), joinOrderBean.getCommitArea(), joinOrderBean.getSettlementArea()));
            viewHolder.mTvSettlementArea.setVisibility(View.VISIBLE);
            viewHolder.mTvState.setVisibility(View.GONE);
            // The red colour is applied to the text just set, so this call must stay after the
            // setText above.
            SummaryOrderAdapter.setTextClorIsRed(viewHolder.mTvSettlementArea, viewHolder.mTvSettlementArea.getText().toString());
        } else {
            viewHolder.mTvState.setText(String.format(mCtx.getString(R.string.commit_work_area), joinOrderBean.getCommitWorkArea()));
            // a recycled row may still have the mismatch layout applied
            viewHolder.mTvSettlementArea.setVisibility(View.GONE);
            viewHolder.mTvState.setVisibility(View.VISIBLE);
        }

        // Both paths set the arrow's visibility explicitly, so a recycled row never keeps an arrow
        // left over from a different order.
        if (PlatformPermissionsManagementUtil.getInstance().hasPermission2GoToOrderDetail()) {
            viewHolder.mImRight.setVisibility(View.VISIBLE);
        } else {
            // equals is called on the account's user id, so that id must not be null; an order
            // whose owner id is null simply hides the arrow.
            viewHolder.mImRight.setVisibility(AccountInfo.getInstance().getUserId().equals(joinOrderBean.getOrderBelogPersonId()) ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        private TextView mTvWorkTime;
        private TextView mTvWorkCycle;
        private TextView mTvItemDesc;
        private TextView mTvState;
        private ImageView mImRight;
        private TextView mTvSettlementArea;
    }
}
