/*
 * Fills a list of flight-path records, one row per AircraftTimeBean. Each row shows a numbered
 * title, start and end time, speed, dose, wait time, flow rate, sprayed area and spray duration.
 * Rows are recycled through a tagged holder, so subviews are looked up once per inflated view. The
 * times are formatted by DateUtil and the speed is rounded to two decimals; the other values are
 * plain string conversions.
 */
package com.jalmetro.common.common.agis.aircraftpath.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

public class AircraftPathListViewAdapter extends ArrayAdapter<AircraftTimeBean> {
    /**
     * Built once from the construction context and reused for every new row.
     */
    private LayoutInflater mInflater;

    private static class ViewHolder {
        TextView mAircraftPathTitle;//数据标题
        TextView mStarEndTime;//飞行时间
        TextView mAircraftSpeed;//飞行速度
        TextView mSprayingDose;//打药药量
        TextView mWaitTime;//等待时长
        TextView mFlowText;//药量流速
        TextView mSprayArea;//覆盖面积
        TextView mSprayTime;//喷洒时间
    }

    public AircraftPathListViewAdapter(Context context, int resource, List<AircraftTimeBean> objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent, so the layout attributes of the item's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.aircraft_path_time_item, null);
            holder = new ViewHolder();

            holder.mAircraftPathTitle = (TextView) convertView.findViewById(R.id.aircraftPathTitle);
            holder.mStarEndTime = (TextView) convertView.findViewById(R.id.starEndTime);
            holder.mAircraftSpeed = (TextView) convertView.findViewById(R.id.aircraftSpeed);
            holder.mSprayingDose = (TextView) convertView.findViewById(R.id.sprayingDose);
            holder.mWaitTime = (TextView) convertView.findViewById(R.id.waitTime);

            holder.mFlowText = (TextView) convertView.findViewById(R.id.flowText);
            holder.mSprayArea = (TextView) convertView.findViewById(R.id.sprayArea);
            holder.mSprayTime = (TextView) convertView.findViewById(R.id.sprayTime);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AircraftTimeBean aircraftTimeBean = getItem(position);
        // Titles count from 1: position 0 is shown as number 1 in the title format string.
        holder.mAircraftPathTitle.setText(String.format(getContext().getString(R.string.aircraft_path_data_title), "" + (position + 1)));
        // Start and end are epoch-millisecond values, turned into Dates and shown as HH:mm:ss
        // joined by a dash.
        holder.mStarEndTime.setText(DateUtil.date2HHmmss(new Date(aircraftTimeBean.getStartTime())) + "-" + DateUtil.date2HHmmss(new Date(aircraftTimeBean.getEndTime())));
        DecimalFormat df;
        // Two-decimal rounding turns 3.456 into 3.46. A speed that rounds to 0.00, such as 0.004,
        // is shown as 0.
        df = new DecimalFormat("0.00");
        String speed = df.format(aircraftTimeBean.getSpeed());
        holder.mAircraftSpeed.setText(speed.equals("0.00") ? "0" : speed);
        // The remaining values use Java's default string conversion, with no unit and no rounding.
        holder.mSprayingDose.setText(aircraftTimeBean.getDrugAmount() + "");
        holder.mWaitTime.setText("" + aircraftTimeBean.getWaitTime());

        holder.mFlowText.setText("" + aircraftTimeBean.getCurflowPerSeconds());
        holder.mSprayArea.setText("" + aircraftTimeBean.getDrugArea());
        holder.mSprayTime.setText("" + aircraftTimeBean.getDuringTime());

        return convertView;
    }


}
