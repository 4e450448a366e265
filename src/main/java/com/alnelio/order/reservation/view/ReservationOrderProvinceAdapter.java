/*
 * Shows the province list as rows: the selected province gets a white background and the others a
 * second color, and a hot marker appears on flagged provinces. A row click hands only its position
 * to the listener, which changes the selected flags and triggers the redraw.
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
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ReservationOrderProvinceAdapter extends RecyclerView.Adapter<ReservationOrderProvinceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The same list object the owner fills and edits; its size drives getItemCount, so it must not
     * be null.
     */
    private List<ProvinceBean> mProvinceList;
    private ProvinceClickListener mListener;

    /**
     * 省份点击接口
     */
    public interface ProvinceClickListener {
        /**
         * Receives the adapter position, which the listener uses as an index into its own list, so
         * both must refer to the same list.
         */
        public void provinceClick(int position);
    }

    public ReservationOrderProvinceAdapter(Context context, List<ProvinceBean> provinceList, ProvinceClickListener listener) {
        mContext = context;
        mProvinceList = provinceList;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_activity_reservation_order_work_area_province, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ProvinceBean provinceBean = mProvinceList.get(position);
        holder.mProvince.setText(provinceBean.getProvince());
        // Both branches set a state so a recycled row does not keep the previous province's look.
        if (provinceBean.isSelected()) {
            holder.mProvinceLayout.setBackgroundResource(R.color.white);
        } else {
            holder.mProvinceLayout.setBackgroundResource(R.color.f0f0f0);
        }
        if (provinceBean.isHot()) {
            holder.mIvHot.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHot.setVisibility(View.GONE);
        }
        holder.mProvinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Position is the one captured when the row was bound.
                mListener.provinceClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mProvinceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mProvince;
        private LinearLayout mProvinceLayout;
        private ImageView mIvHot;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when an id is missing from the row layout, so these ids
            // must match it.
            mProvince = (TextView) itemView.findViewById(R.id.province_name);
            mProvinceLayout = (LinearLayout) itemView.findViewById(R.id.province_layout);
            mIvHot = (ImageView) itemView.findViewById(R.id.hot_iv);
        }
    }
}
