/*
 * Turns the joined orders and tasks of one member into list rows. setList replaces the backing
 * list and triggers a redraw; getView reuses row views through a ViewHolder and fills in the date,
 * work cycle, crop and address, a state label and an arrow icon. The state label depends on the
 * item type: order rows take a name from an order-state enum chosen by whether the order is
 * self-operated, and task rows use fixed joined or submitted labels.
 */
package com.alnelio.management.team.managent.joinorder.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.task.data.TaskEnum;

import java.util.ArrayList;

/**
 * 团队成员列表页中查看加入订单适配
 */

public class JoinOrderAdapter extends BaseAdapter {
    /**
     * Null until setList is called; getCount treats null like empty, so the list shows no rows.
     */
    private ArrayList<JoinOrderBean> mJoinOrderBeanList;
    private Context mCtx;
    /**
     * Viewed member id as a string, compared with the logged-in user id to decide whether the
     * arrow shows.
     */
    private String mBeViewedUserId;
    /**
     * Item type codes shared with JoinOrderActivity, which uses them to choose the detail screen.
     */
    public static final String TYPE_ORDER = "1";
    public static final String TYPE_TASK = "2";
    private static final int TASK_STATE_JOIN = 1;
    private static final int TASK_STATE_COMMIT = 2;
    public JoinOrderAdapter(Context ctx,String beViewedUserId) {
        mCtx = ctx;
        mBeViewedUserId = beViewedUserId;
    }

    public void setList(ArrayList<JoinOrderBean> joinOrderBeanlist) {
        // Keeps the caller's list reference rather than a copy.
        mJoinOrderBeanList = joinOrderBeanlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (null != mJoinOrderBeanList && !mJoinOrderBeanList.isEmpty()) ? mJoinOrderBeanList.size() : 0;
    }

    @Override
    public JoinOrderBean getItem(int position) {
        return mJoinOrderBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JoinOrderBean joinOrderBean = mJoinOrderBeanList.get(position);
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given; its child views are looked up
        // once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_join_order_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvWorkTime = (TextView) convertView.findViewById(R.id.tv_work_time);
            viewHolder.mTvWorkCycle = (TextView) convertView.findViewById(R.id.tv_work_cycle);
            viewHolder.mTvItemDesc = (TextView) convertView.findViewById(R.id.tv_item_desc);
            viewHolder.mTvState = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.mImRight = (ImageView) convertView.findViewById(R.id.im_right);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The timestamp is in seconds; multiplying by 1000L in long arithmetic gives milliseconds,
        // e.g. 86400 becomes 86400000.
        viewHolder.mTvWorkTime.setText(DateUtil.Datalong2MMdd(joinOrderBean.getDateTimeStampSeconds() * 1000L));
        viewHolder.mTvWorkCycle.setText(String.format(mCtx.getString(R.string.work_day), joinOrderBean.getWorkCycle()));
        // An empty crop or address is replaced by an empty string so the formatted text never
        // shows a literal null.
        viewHolder.mTvItemDesc.setText(String.format(mCtx.getString(R.string.work_desc), TextUtils.isEmpty(joinOrderBean.getCrops()) ? "" : joinOrderBean.getCrops(), TextUtils.isEmpty(joinOrderBean.getAddress()) ? "" : joinOrderBean.getAddress()));
        // Reset on every call so a recycled row does not keep an earlier label; unknown types or
        // task states leave it empty.
        String stateStr = "";
        if (TYPE_ORDER.equals(joinOrderBean.getItemType())){//type 1 订单 2 任务
            //自营订单与平台订单的状态名称分开取
            if (joinOrderBean.isSelfOperatingOrder()){
                ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(joinOrderBean.getState());
                stateStr = proprietaryOrderStateEnum.getName();
            }else {
                stateStr = OrderStateHelper.getNameFromPilotPerspetive(OrderStateEnum.getEnum(joinOrderBean.getState()));
            }
        }else if(TYPE_TASK.equals(joinOrderBean.getItemType())){
            int taskState = joinOrderBean.getState();
            // Tasks waiting to be received or completed both show the joined label; completed
            // tasks show the submitted area followed by the mu unit, e.g. area 12 gives the
            // submitted text for 12 mu.
            if (taskState == TaskEnum.WAITING_RECEIVE_TASK.getValue() || taskState == TaskEnum.WAITING_COMPLETE_TASK.getValue()){
                stateStr = "已加入";
            } else if (taskState == TaskEnum.COMPLETED_TASK.getValue()){
                stateStr = "已提交"+joinOrderBean.getCommitArea()+"亩";
            }
        }
        viewHolder.mTvState.setText(stateStr);
        // Visibility is set on every bind because rows are recycled: shown for the member's own
        // list, then forced visible for users with the order-detail permission, the same rule the
        // activity uses for taps.
        viewHolder.mImRight.setVisibility(AccountInfo.getInstance().getUserId().equals(mBeViewedUserId) ? View.VISIBLE : View.GONE);
        if (PlatformPermissionsManagementUtil.getInstance().hasPermission2GoToOrderDetail()){
            viewHolder.mImRight.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView mTvWorkTime;
        private TextView mTvWorkCycle;
        private TextView mTvItemDesc;
        private TextView mTvState;
        private ImageView mImRight;

    }
}
