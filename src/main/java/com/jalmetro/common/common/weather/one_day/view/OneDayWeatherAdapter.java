/*
 * Binds display beans to a grid, one item layout per bean, and reuses each item's views through a
 * holder stored as the view tag. Each cell shows the time, the weather, the temperature with a ℃
 * suffix, the wind direction, the wind speed and the humidity. Its background depends on its
 * position.
 */
package com.jalmetro.common.common.weather.one_day.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataBean;

import java.util.ArrayList;

/**
 * 24小时天气的Adapter
 *
 */
public class OneDayWeatherAdapter extends BaseAdapter {

    private ArrayList<OneDayDataBean.DatasBean> mList;
    private Context mContext;


    public ArrayList<OneDayDataBean.DatasBean> getList() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged,
     * as the activity does.
     */
    public void setList(ArrayList<OneDayDataBean.DatasBean> mList) {
        this.mList = mList;
    }

    /**
     * Leaves the context and list null, so getCount reports zero items.
     */
    public OneDayWeatherAdapter() {

    }

    public OneDayWeatherAdapter(Context context, ArrayList<OneDayDataBean.DatasBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Treats a null list like an empty one: null gives 0, while a list of 24 gives 24.
        return (mList != null && !mList.isEmpty()) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes mList is non-null and position is below its size, which getCount ensures for the
        // grid's own calls.
        OneDayDataBean.DatasBean bean = mList.get(position);
        ViewHoilder hodlder;
        // Inflation and view lookups run only for new cells; recycled cells reuse the holder
        // stored in their tag.
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.one_day_weather_item, null);
            hodlder = new ViewHoilder();
            //初始化
            hodlder.mItemDate = (TextView) convertView.findViewById(R.id.item_date);
            hodlder.mItemWeather = (TextView) convertView.findViewById(R.id.item_weather);
            hodlder.mItemTemperature = (TextView) convertView.findViewById(R.id.item_temperature);
            hodlder.mItemWind = (TextView) convertView.findViewById(R.id.item_wind);
            hodlder.mItemWindpower = (TextView) convertView.findViewById(R.id.item_windpower);
            hodlder.mItemHumiditypercent = (TextView) convertView.findViewById(R.id.item_humiditypercent);
            hodlder.mItemHumidity = (TextView) convertView.findViewById(R.id.item_humidity);

            hodlder.mOneDayItemLinearlayout = (LinearLayout) convertView.findViewById(R.id.mOneDayItemLinearlayout);
            convertView.setTag(hodlder);
        }else{
            hodlder = (ViewHoilder) convertView.getTag();
        }

        hodlder.mItemDate.setText(bean.getTime());
        hodlder.mItemWeather.setText(bean.getWeather());
        hodlder.mItemTemperature.setText(bean.getTemperature()+"℃");
        hodlder.mItemWind.setText(bean.getWindDegree());
        hodlder.mItemWindpower.setText(bean.getWindSpeed());
        hodlder.mItemHumiditypercent.setText(bean.getRh());
        // The humidity label is fixed text; the percentage comes from the rh field above.
        hodlder.mItemHumidity.setText("湿度");

        //设置背景
        if (position>=0&&position<3) {
            // Positions 0 to 2 use weather_item_right_bottom_top, position 3 uses
            // weather_item_bottom_top and later positions use one_day_weather_right_bottom. The
            // background is set on every bind, so a recycled cell never keeps another position's
            // drawable.
            hodlder.mOneDayItemLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.weather_item_right_bottom_top));
        } else if (position==3) {
            hodlder.mOneDayItemLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.weather_item_bottom_top));
        } else {
            hodlder.mOneDayItemLinearlayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.one_day_weather_right_bottom));
        }

        return convertView;
    }

    /**
     * Holds the looked-up views of one cell, so a recycled cell skips findViewById.
     */
    class ViewHoilder {
        private TextView mItemDate;
        private TextView mItemWeather;
        private TextView mItemTemperature;
        private TextView mItemWind;
        private TextView mItemWindpower;
        private TextView mItemHumiditypercent;
        private TextView mItemHumidity;
        private LinearLayout mOneDayItemLinearlayout;
    }


}
