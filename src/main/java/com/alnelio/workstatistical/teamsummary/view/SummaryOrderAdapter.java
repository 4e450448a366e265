package com.alnelio.workstatistical.teamsummary.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 作业汇总中的订单列表: 日期, 工期, 作物和地址, 申报/结算面积.
 */
public class SummaryOrderAdapter extends BaseAdapter {

    private static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+(\\.\\d+)?");

    private Context mCtx;
    private ArrayList<SummaryOrderBean> mList;

    public SummaryOrderAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void setList(ArrayList<SummaryOrderBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public SummaryOrderBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SummaryOrderBean orderBean = mList.get(i);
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
        // 时间戳为秒
        viewHolder.mTvWorkTime.setText(DateUtil.Datalong2MMdd(orderBean.getDateTimeStampSeconds() * 1000L));
        viewHolder.mTvWorkCycle.setText(String.format(mCtx.getString(R.string.work_day), orderBean.getWorkCycle()));
        viewHolder.mTvItemDesc.setText(String.format(mCtx.getString(R.string.personal_rank_statistical_desc), orderBean.getCrops(), orderBean.getAddress()));
        // 申报面积与结算面积不一致时显示两者, 数字标红
        if (!orderBean.isArreaIsEqual()) {
            viewHolder.mTvSettlementArea.setText(String.format(mCtx.getString(R.string.commit_area_err), orderBean.getCommitArea(), orderBean.getSettlementArea()));
            viewHolder.mTvSettlementArea.setVisibility(View.VISIBLE);
            viewHolder.mTvState.setVisibility(View.GONE);
            setTextClorIsRed(viewHolder.mTvSettlementArea, viewHolder.mTvSettlementArea.getText().toString());
        } else {
            viewHolder.mTvState.setText(String.format(mCtx.getString(R.string.commit_work_area), orderBean.getCommitWorkArea()));
            viewHolder.mTvSettlementArea.setVisibility(View.GONE);
            viewHolder.mTvState.setVisibility(View.VISIBLE);
        }
        // 可查看订单详情的行显示箭头
        boolean canOpen = PlatformPermissionsManagementUtil.getInstance().hasPermissionRedAllOrder()
                || AccountInfo.getInstance().getUserId().equals(orderBean.getOrderBelogPersonId());
        viewHolder.mImRight.setVisibility(canOpen ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * 将文字中的数字标为红色, 例如 "申报10亩, 结算8.5亩" 中的 10 和 8.5
     */
    public static void setTextClorIsRed(TextView textView, String text) {
        if (textView == null || text == null) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = NUMBER_PATTERN.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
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
