/*
 * Binds a list of DayReportProgressDataBean items to rows inflated from day_progress_item, one row
 * per item. setList swaps in the list and redraws every row. onBindViewHolder fills four text
 * views from the item: the fly user name, the report date formatted as a day, the reported work
 * area and a combined order summary. A row click passes the view, position and item to the
 * listener given at construction, then reports the click to the Sensors analytics helper.
 */
package com.alnelio.management.dayreport.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.dayreport.data.DayReportProgressDataBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DayReportProgressListAdapter extends RecyclerView.Adapter<DayReportProgressListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * 入口类型，从日报待办进来，还是有订单列表进来*
     */
    private static final String ENTRANCE_ORDERLIST = "1";


    private OnItemClickListener<DayReportProgressDataBean> mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    private ArrayList<DayReportProgressDataBean> mList;
    public DayReportProgressListAdapter(Context context,
                                        OnItemClickListener<DayReportProgressDataBean> itemClickListener) {
        mContext = context;
        mItemClickListener = itemClickListener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list appear on the next bind; notifyDataSetChanged redraws all rows, not just the
     * changed ones.
     */
    public void setList(Context context,ArrayList<DayReportProgressDataBean> list){
        mContext = context;
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<DayReportProgressDataBean> getList(){
        return mList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView mFlyUserName;
        private TextView mReportTime;
        private TextView mOrderInfo;
        private TextView mOrderWorkArea;
        public ViewHolder(View view) {
            super(view);
            mFlyUserName = (TextView) view.findViewById(R.id.mFlyUserName);
            mReportTime = (TextView) view.findViewById(R.id.mReportTime);
            mOrderInfo = (TextView)view.findViewById(R.id.mOrderInfo);
            mOrderWorkArea = (TextView)view.findViewById(R.id.mOrderWorkArea);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row layout params from the parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.day_progress_item, parent, false));
    }

    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DayReportProgressDataBean  reportProgressDataBean = mList.get(position);
        // Every view gets text in both branches, so a recycled holder never shows a field left
        // over from an earlier row.
        if(!TextUtils.isEmpty(reportProgressDataBean.getFlyUserName())){//飞手姓名
            holder.mFlyUserName.setText(reportProgressDataBean.getFlyUserName());
        }else{
            holder.mFlyUserName.setText("");
        }if(!TextUtils.isEmpty(reportProgressDataBean.getReportDate())){//上报时间
            try {
                String reportDate = reportProgressDataBean.getReportDate();
                // The report date is read as whole seconds since the epoch; text that is not a
                // plain int, or is out of int range, throws NumberFormatException and the catch
                // below leaves the date blank.
                int  reportTime = Integer.parseInt(reportDate);
                // Casting to long before multiplying keeps the milliseconds from overflowing int:
                // 1,700,000,000 seconds times 1000 is far above Integer.MAX_VALUE. 86400 becomes
                // 86400000 ms, one day after the epoch, and the format uses the device's default
                // time zone.
                long dataTime = (long)reportTime*1000;
                Date date = new Date(dataTime);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                String showTime = sdf.format(date);
                holder.mReportTime.setText(showTime);
            }catch (Exception e){
                holder.mReportTime.setText("");
            }

            holder.mFlyUserName.setText(reportProgressDataBean.getFlyUserName());
        }else{
            holder.mReportTime.setText("");
        }if(reportProgressDataBean.getReportArea() >= 0){//上报作业面积
            holder.mOrderWorkArea.setText(String.format("%.1f",reportProgressDataBean.getReportArea())+"亩");
        }else{
            holder.mOrderWorkArea.setText("");
        }if(!TextUtils.isEmpty(reportProgressDataBean.getCropName()) && !TextUtils.isEmpty(reportProgressDataBean.getOrderAddress()) && reportProgressDataBean.getOrderArea() >=0){//订单信息
            holder.mOrderInfo.setText(reportProgressDataBean.getCropName()+"/"+reportProgressDataBean.getOrderArea()+"亩"+"/"+reportProgressDataBean.getOrderAddress());
        }else{
            holder.mOrderInfo.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position and the item are the ones captured when this row was bound.
                mItemClickListener.onItemClickLister(v,position,reportProgressDataBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Returns 0 while setList has not yet been called and mList is still null, so the list
        // draws empty instead of failing.
        if (mList == null || mList.size() == 0 || mList.size() == 0)
            return 0;
        return mList.size();
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(String favoritePoi, int longitude, int latitude);
    }
}
