/*
 * Binds weather day entries to grid cells. The activity supplies the list through setList and the
 * mode in the constructor. For each cell, getView picks a background by position, then applies
 * mode-specific highlights. It also formats the date, temperatures and wind, using empty text for
 * missing fields. Views are recycled through a ViewHolder stored in each cell's tag.
 */
package com.jalmetro.common.common.weather.weather.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.weather.data.bean.WeatherBean;
import com.jalmetro.common.common.widget.calendar.CalendarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WeatherCaledarAdapter extends BaseAdapter {

    /**
     * Length of a yyyyMMdd date string; only strings of exactly this length are reformatted.
     */
    private final int mWeatheRdataLength = 8;
    private Context mCtx;
    private ArrayList<WeatherBean.WeatherDataInfo> mList;
    private int mType;

    public WeatherCaledarAdapter(Context context, int type) {
        this.mCtx = context;
        this.mType = type;
    }

    public void setList(ArrayList<WeatherBean.WeatherDataInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no items before the first setList.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Only called for positions below getCount, so mList is non-null here.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * View.setBackground(Drawable) exists only from API 16, which this annotation records.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeatherBean.WeatherDataInfo bean = mList.get(position);
        ViewHolder viewHolder;
        // The holder caches the five child views so recycled cells skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_weather_caledar_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.mItemDate = (TextView) convertView.findViewById(R.id.item_date);
            viewHolder.mItemWeather = (TextView) convertView.findViewById(R.id.item_weather);
            viewHolder.mItemTemperature = (TextView) convertView.findViewById(R.id.item_temperature);
            viewHolder.mItemWind = (TextView) convertView.findViewById(R.id.item_wind);
            viewHolder.mLinearLayout = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Background is reset on every bind, so a recycled cell never keeps a previous row's
        // highlight: positions 0 to 3 use one drawable, 4 another, and 5 and above a third.
        if (position >= 0 && position <= 3) {
            viewHolder.mLinearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.weather_item_right_bottom_top));
        } else if (position == 4) {
            viewHolder.mLinearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.weather_item_bottom_top));
        } else {
            viewHolder.mLinearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.weather_item_right_bottom));
        }
        structureWeatherTime(bean.getCurrentDate(), viewHolder.mItemDate);
        // Applied after the position background so it overrides it: in order-placing mode the
        // first cell is always highlighted.
        if (mType == WeatherCaledarActivity.sDownOrder && position == 0)
            viewHolder.mLinearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.weather_selected_bg));

        // Runs after structureWeatherTime so that today's cell shows the today label instead of
        // the formatted date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String nowTime = dateFormat.format(new Date());
        if (nowTime.equals(bean.getCurrentDate()))
            viewHolder.mItemDate.setText(mCtx.getString(R.string.today));

        // Missing values become empty strings inside each format, so the unit text still appears.
        String maxTemperature = String.format(mCtx.getString(R.string.max_temperature_du), TextUtils.isEmpty(bean.getMaxTemperature()) ? "" : bean.getMaxTemperature());
        String minTemperature = String.format(mCtx.getString(R.string.min_temperature_du), TextUtils.isEmpty(bean.getMinTemperature()) ? "" : bean.getMinTemperature());

        viewHolder.mItemTemperature.setText(maxTemperature + minTemperature);
        String windDegree;
        if (TextUtils.isEmpty(bean.getWindDirection())) {
            windDegree = "";
        } else {
            windDegree = bean.getWindDirection();
        }
        viewHolder.mItemWeather.setText(TextUtils.isEmpty(bean.getWeatherInfo()) ? "" : bean.getWeatherInfo());
        // Concatenation binds before the conditional, so an empty speed blanks the whole wind text
        // even when a direction exists; otherwise speed is followed by direction.
        viewHolder.mItemWind.setText(TextUtils.isEmpty(bean.getWindSpeed()) ? "" : bean.getWindSpeed() + windDegree);

        // In order-detail mode, entries whose show flag equals "0" get the highlight, overriding
        // the position background.
        if (mType == WeatherCaledarActivity.sOrderDetail && bean.getShowFlag() != null && bean.getShowFlag().equals("0"))
            viewHolder.mLinearLayout.setBackground(mCtx.getResources().getDrawable(R.drawable.weather_selected_bg));
        return convertView;
    }

    private void structureWeatherTime(String dataTime, TextView textView) {
        if (!TextUtils.isEmpty(dataTime)) {
            // Strings of any other length are shown unchanged, and empty or null input clears the
            // text.
            if (dataTime.length() != mWeatheRdataLength) {
                textView.setText(dataTime);
            } else {
                // Characters 4 and 5 form the month and 6 and 7 the day. Both go through
                // CalendarUtil.replaceData before filling the weather_data format.
                String moth = CalendarUtil.replaceData(dataTime.substring(4, 6));
                String day = CalendarUtil.replaceData(dataTime.substring(6, dataTime.length()));
                textView.setText(String.format(mCtx.getString(R.string.weather_data), moth, day));
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * Static holder with no outer reference; one instance is stored in each inflated cell's tag.
     */
    private static class ViewHolder {
        TextView mItemDate;
        TextView mItemWeather;
        TextView mItemTemperature;
        TextView mItemWind;
        LinearLayout mLinearLayout;
    }
}
