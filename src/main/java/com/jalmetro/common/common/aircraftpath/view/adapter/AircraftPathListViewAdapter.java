/*
 * List adapter that renders one row per track segment: start and end time, speed, dose, wait time,
 * plot and sprayed area, duration and dose per area. Each row picks between a spraying layout and
 * a harvest layout. The harvest layout hides the dose rows and uses harvest labels and title. A
 * ViewHolder kept in the row's tag caches the child lookups, so recycled rows skip findViewById.
 */
package com.jalmetro.common.common.aircraftpath.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.constants.OrderProductTypeEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.constant.ClientTypeEnum;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AircraftPathListViewAdapter extends ArrayAdapter<AircraftTimeBean> {

    private Context mCtx;
    private LayoutInflater mInflater;
    private ClientTypeEnum mClickType;

    /**
     * Stays 0 when the shorter constructor is used, so the layout choice then rests on the client
     * type unless HARVEST's value happens to be 0.
     */
    private int mOrderProductType;

    /**
     * 作业轨迹的时间列表的适配器 收割农机不需要展示施药量和亩用量这两项数据
     * 收割农机为OrderProductTypeEnum.HARVEST农薪APP为ClientTypeEnum.AGRICULTURE
     *
     * @param context     activity对应的上下文
     * @param resource    addapter适用的页面
     * @param objects     用于展示的数据
     * @param mClickType: 农薪APP 产品设置施药农机轨迹是使用
     */
    public AircraftPathListViewAdapter(Context context, int resource, List<AircraftTimeBean> objects
                                        ,ClientTypeEnum mClickType) {
        super(context, resource, objects);
        // A null client type is rejected here because clientTypeIsHarvest calls name() on it for
        // every row.
        if (mClickType == null) {
            throw new IllegalArgumentException("ClientTypeEnum is Null !!!");
        }
        mCtx = context;
        mInflater = LayoutInflater.from(context);
        this.mClickType = mClickType;
    }

    public AircraftPathListViewAdapter(Context context, int resource, List<AircraftTimeBean> objects
                                       ,ClientTypeEnum mClickType,int mOrderProductType) {
        super(context, resource, objects);
        if (mClickType == null) {
            throw new IllegalArgumentException("ClientTypeEnum is Null !!!");
        }
        mCtx = context;
        mInflater = LayoutInflater.from(context);
        this.mClickType = mClickType;
        this.mOrderProductType = mOrderProductType;
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        // Only freshly inflated rows look up their children; a recycled convertView brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aircraft_path_time_item, null);
            holder = new ViewHolder();
            holder.mAircraftPathTitle = (TextView) convertView.findViewById(R.id.aircraftPathTitle);
            holder.mStarEndTime = (TextView) convertView.findViewById(R.id.starEndTime);

            holder.mAircraftSpeed = (TextView) convertView.findViewById(R.id.aircraftSpeed);
            holder.mSprayingDose = (TextView) convertView.findViewById(R.id.sprayingDose);

            holder.mWaitTime = (TextView) convertView.findViewById(R.id.waitTime);
            holder.mPlotArea = (TextView) convertView.findViewById(R.id.tvPlotArea);

            holder.mSprayArea = (TextView) convertView.findViewById(R.id.sprayArea);
            holder.mSprayTime = (TextView) convertView.findViewById(R.id.sprayTime);

            holder.mSprayingDosePerMu = (TextView) convertView.findViewById(R.id.sprayingDosePerMu);
            holder.mLlSprayingDose = (LinearLayout) convertView.findViewById(R.id.mLlSprayingDose);
            holder.mLlspeed = (LinearLayout) convertView.findViewById(R.id.mLlspeed);
            holder.mTvSpeedTv = (TextView) convertView.findViewById(R.id.mTvSpeedTv);
            holder.mTvTimeUnits = (TextView) convertView.findViewById(R.id.mTvTimeUnits);
            holder.mLlSprayingDosePerMu = (LinearLayout) convertView.findViewById(R.id.mLlSprayingDosePerMu);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Start and end times are each formatted as HH:mm:ss and joined with a dash.
        AircraftTimeBean aircraftTimeBean = getItem(position);

        // 开始时间
        String thisTime = DateUtil.date2HHmmss(new Date(aircraftTimeBean.getStartTime()));

        // 结束时间
        thisTime += "-" + DateUtil.date2HHmmss(new Date(aircraftTimeBean.getEndTime()));

        // 作业轨迹持续时间部分
        holder.mStarEndTime.setText(thisTime);

        // 农机作业速度
        DecimalFormat df = new DecimalFormat("0.00");
        // Speed gets two decimals, but an exact "0.00" is shown as "0": 0.004 becomes "0", while
        // 1.5 becomes "1.50".
        String speed = df.format(aircraftTimeBean.getSpeed());
        holder.mAircraftSpeed.setText(speed.equals("0.00") ? "0" : speed);

        // 施药流量
        holder.mSprayingDose.setText(aircraftTimeBean.getDrugAmount() + "");

        // 施药等待时间
        holder.mWaitTime.setText(aircraftTimeBean.getWaitTime() + "");

        // 地块面积
        holder.mPlotArea.setText(String.format(Locale.CHINA, "%.2f", aircraftTimeBean.getPlotArea()));

        // 施药面积
        holder.mSprayArea.setText(String.format(Locale.CHINA, "%.2f", aircraftTimeBean.getDrugArea()));

        // 施药时长
        holder.mSprayTime.setText(aircraftTimeBean.getDuringTime() + "");

        // Dose per area is forced to 0 when plot area is exactly 0.0, avoiding an infinite or NaN
        // value; for dose 30 over area 2.5 the result 12.0 prints as "12" with no decimals.
        double sprayingDosePerMu;
        if (0.0 == aircraftTimeBean.getPlotArea()) {
            sprayingDosePerMu = 0;
        } else {
            sprayingDosePerMu = aircraftTimeBean.getDrugAmount() / aircraftTimeBean.getPlotArea();
        }

        // 施药亩次
        holder.mSprayingDosePerMu
                .setText(String.format(Locale.CHINA, "%.0f", sprayingDosePerMu));

        // True when the order product type equals the HARVEST value.
        boolean isOrderProductTypeHarvest = mOrderProductType == (OrderProductTypeEnum.HARVEST.getValue()) ? true:false;

        // The spraying layout is used only when neither the client type nor the order product type
        // is harvest; either one alone switches the row to the harvest layout.
        if (!clientTypeIsHarvest() && !isOrderProductTypeHarvest) {
            holder.mLlSprayingDose.setVisibility(View.VISIBLE);
            holder.mLlSprayingDosePerMu.setVisibility(View.VISIBLE);
            holder.mTvSpeedTv.setText(mCtx.getString(R.string.aircraft_speed));
            holder.mTvTimeUnits.setText(R.string.spray_time_time);

            // The row title takes a 1-based index, so position 0 is shown as 1.
            String avioTimeText = String.format(getContext().getString(R.string.aircraft_path_data_pilot_title), (position + 1) + "");
            holder.mAircraftPathTitle.setText(avioTimeText);
        } else {
            holder.mLlSprayingDose.setVisibility(View.GONE);
            holder.mLlSprayingDosePerMu.setVisibility(View.GONE);
            holder.mTvSpeedTv.setText("收割速度");
            holder.mTvTimeUnits.setText("收割时间");
            String avioTimeText = String.format(getContext().getString(R.string.aircraft_path_data_reap_title), (position + 1) + "");
            holder.mAircraftPathTitle.setText(avioTimeText);
        }

        return convertView;
    }

    /**
     * ClientTypeEnum.HARVEST
     * ClientTypeEnum.AGRICULTURE
     *
     * @return 为收割机返回true, 不为收割机返回false
     */
    private boolean clientTypeIsHarvest() {
        // Compares constant names, so only HARVEST counts; any other client type gets the spraying
        // layout unless the product type says harvest.
        return ClientTypeEnum.HARVEST.name().equals(mClickType.name());
    }

    private static class ViewHolder {
        /**
         * 作业轨迹标题
         */
        TextView mAircraftPathTitle;

        /**
         * 作业轨迹持续时间部分
         */
        TextView mStarEndTime;
        /**
         * 作业轨迹农机速度
         */
        TextView mAircraftSpeed;
        /**
         * 作业轨迹施药流量
         */
        TextView mSprayingDose;
        /**
         * 作业轨迹等待时间
         */
        TextView mWaitTime;
        /**
         * 作业轨迹地块面积
         */
        TextView mPlotArea;
        /**
         * 作业轨迹施药面积
         */
        TextView mSprayArea;

        /**
         * 作业轨迹施药时长
         */
        TextView mSprayTime;
        /**
         * 作业轨迹施药亩次
         */
        TextView mSprayingDosePerMu;

        private LinearLayout mLlSprayingDose;

        private LinearLayout mLlSprayingDosePerMu;

        private LinearLayout mLlspeed;

        private TextView mTvSpeedTv;

        private TextView mTvTimeUnits;
    }
}
