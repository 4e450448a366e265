/*
 * Shows the cities of one province as rows, each with a hot marker and a selected or unselected
 * icon. A row click goes to the listener with the province last given to setProvinceBean and the
 * row position. The listener, not the adapter, flips the selection and must call
 * notifyDataSetChanged to redraw.
 */
package com.alnelio.order.reservation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ReservationOrderCityAdapter extends RecyclerView.Adapter<ReservationOrderCityAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference as given, so the owner can edit it in place and then notify; swapping in
     * another list object would not reach the adapter.
     */
    private List<CityBean> mCityList;
    /**
     * Null until setProvinceBean is called, so clicks before that report a null province.
     */
    private ProvinceBean mProvinceBean;
    private CityClickListener mListener;

    public interface CityClickListener {
        /**
         * 设置点击事件
         */
        public void cityClick(ProvinceBean provinceBean, int position);
    }

    public ReservationOrderCityAdapter(Context context, List<CityBean> cityList, CityClickListener listener) {
        mContext = context;
        mCityList = cityList;
        mListener = listener;
    }

    /**
     * 设置城市依赖的省份
     */
    public void setProvinceBean(ProvinceBean provinceBean) {
        mProvinceBean = provinceBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies default layout parameters for
        // the row root.
        View view = View.inflate(mContext, R.layout.item_activity_reservation_order_work_area_city, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each check sets both states, because a recycled holder keeps whatever the previous row
        // left.
        CityBean cityBean = mCityList.get(position);
        if (cityBean.isHot()) {
            holder.mIvHot.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHot.setVisibility(View.GONE);
        }
        if (cityBean.isSelected()) {
            holder.mIvSelected.setBackgroundResource(R.drawable.item_selter);
        } else {
            holder.mIvSelected.setBackgroundResource(R.drawable.item_not_selter);
        }
        holder.mCityName.setText(cityBean.getCity());
        holder.mCityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Reports the position captured when the row was bound, together with the current
                // province.
                mListener.cityClick(mProvinceBean, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mCityLayout;
        private TextView mCityName;
        private ImageView mIvHot;

        private ImageView mIvSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            mCityLayout = itemView.findViewById(R.id.city_layout);
            mCityName = itemView.findViewById(R.id.city_name);
            mIvHot = itemView.findViewById(R.id.iv_hot);
            mIvSelected = itemView.findViewById(R.id.city_select);
        }
    }
}
