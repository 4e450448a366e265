/*
 * Shows a list of FarmerBean rows with name, phone and work area. Each row has a delete area that
 * reports the row's farmer id to a listener. The caller supplies the rows through setList and the
 * listener through the constructor. The adapter never removes a row itself; what a delete click
 * does is left to the listener.
 */
package com.alnelio.farmer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.farmer.data.bean.FarmerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 服务员列表适配器
 */
public class FarmerAdapter extends RecyclerView.Adapter<FarmerAdapter.ViewHolder> {
    private Context mContext;
    private List<FarmerBean> mList;
    private DeleteViewOnClickListener mDeleteViewOnClickListener;

    public FarmerAdapter(DeleteViewOnClickListener deleteViewOnClickListener, Context context) {
        mDeleteViewOnClickListener = deleteViewOnClickListener;
        mContext = context;
    }

    /**
     * A null list is ignored, so the previous rows stay on screen. A non-null list replaces the
     * reference and redraws all rows.
     */
    public void setList(List<FarmerBean> list) {
        if (list != null) {
            mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_farmer_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The final local lets the click listener capture this row's bean. Each bind sets a new
        // listener, so a recycled holder reports the id of the row it now shows.
        final FarmerBean farmerBean = mList.get(position);
        holder.mTvName.setText(farmerBean.getFarmerName());
        holder.mTvPhone.setText(farmerBean.getFarmerPhone());
        // Appending an empty string makes setText receive a String, whatever type the work area
        // value has.
        holder.mTvWorkArea.setText(farmerBean.getAlreadyWorkArea() + "");
        holder.mLlImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mDeleteViewOnClickListener.onClickListener(farmerBean.getFarmerId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Stays zero until the first non-null list arrives, so onBindViewHolder is not asked for
        // rows before then.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvWorkArea;
        private LinearLayout mLlImage;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.mTvFarmerName);
            mTvPhone = (TextView) itemView.findViewById(R.id.mTvFarmerPhone);
            mTvWorkArea = (TextView) itemView.findViewById(R.id.mTvWorkArea);
            mLlImage = (LinearLayout) itemView.findViewById(R.id.mIvDelete);
        }
    }

    /**
     * Implemented by the host screen, which decides what a delete request for a farmer id leads
     * to.
     */
    public interface DeleteViewOnClickListener {
        void onClickListener(String farmerId);
    }
}
