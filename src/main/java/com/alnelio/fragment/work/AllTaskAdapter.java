/*
 * Shows task entries from WorkAllDataBean in the same main_order_state_item_new row layout as the
 * order list, with "任务编号:" as the title. setList stores the caller's list and refreshes all rows.
 * onBindViewHolder fills the thumbnail, crop and area summary, number, address, time and a label
 * for states 1 to 5, and hides the rl_order_buttom row. The price and reward views are not
 * touched. A row tap goes to the OnItemClickListener given at construction, with the position and
 * the task entry.
 */
package com.alnelio.fragment.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.WorkAllDataBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class AllTaskAdapter extends RecyclerView.Adapter<AllTaskAdapter.ViewHolder> {
    /**
     * Binding reads the state label color through this context. setList replaces it only when the
     * new list is non-empty.
     */
    private Context mContext;
    /**
     * The caller's list reference, one task per row; null until setList is first called.
     */
    private ArrayList<WorkAllDataBean.DatasEntity.TaskListEntity> mList;
    private OnItemClickListener<WorkAllDataBean.DatasEntity.TaskListEntity> itemClickListener;
    private static final String ZERO = "0.0";
    private static final String ZERO_ = "0.00";
    /**
     * Thumbnail bounds (135 by 100) passed to ImageUtils.getOssImgThumbnailUrl.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    public AllTaskAdapter(Context context, OnItemClickListener<WorkAllDataBean.DatasEntity.TaskListEntity> clickListener) {
        mContext = context;
        itemClickListener = clickListener;
    }

    /**
     * list must be non-null because size() is checked first. An empty list is kept and the context
     * argument is ignored; a non-empty list also replaces mContext. Both branches refresh every
     * row.
     */
    public void setList(Context c, ArrayList<WorkAllDataBean.DatasEntity.TaskListEntity> list) {
        if (list.size() == 0) {
            mList = list;
            mList.clear();
            notifyDataSetChanged();
        } else {
            mContext = c;
            mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllTaskAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final AllTaskAdapter.ViewHolder holder,final int position) {
        final WorkAllDataBean.DatasEntity.TaskListEntity myItemBean = mList.get(position);

        holder.mTv_title.setText("任务编号:");
        // Task rows never show the rl_order_buttom row. Since nothing else in this adapter makes
        // it visible, recycled holders keep it hidden too.
        holder.rlButtom.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(myItemBean.getFarmlandUrl())) {
            String url = ImageUtils.getOssImgThumbnailUrl(myItemBean.getFarmlandUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            ImageLoader.getInstance().displayImage(url, holder.order_item_plot_image, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_banner_small).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        } else {
            // Cancels any load still running for the recycled holder's previous entry, so that
            // load cannot replace the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }
        // Only a positive area becomes text, e.g. 12.5 gives "12.5". An area of 0 or below leaves
        // mu null, and null is what goes to CustomTools.checkPrice.
        double area = myItemBean.getArea();
        String mu = null;
        if (area > 0) {
            mu = String.valueOf(area);
        }
        holder.cropsNoteText.setText((myItemBean.getCrops_name()) + "/" + CustomTools.checkPrice(mu) + "亩");
        holder.orderNumber.setText(myItemBean.getOrderNumber());
        holder.orderAddressText.setText(myItemBean.getAddress());
        holder.orderTimeText.setText(myItemBean.getSpraying_time());
        // The state is already an int here, so no parsing is needed. Values 1 to 5 set a label and
        // the prompt color.
        int state=  myItemBean.getState();
        switch (state) {
            case 1:
                holder.orderState.setText("待领取");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));

                break;
            case 2:
                holder.orderState.setText("未完成");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 3:
                holder.orderState.setText("已完成");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 4:
                holder.orderState.setText("已忽略");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 5:
                holder.orderState.setText("已取消");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;

        }

        // Each bind attaches a new listener carrying the position and task captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v, position,myItemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null mList, before the first setList call, counts as zero rows.
        return mList == null || mList.size() == 0 || mList.size() == 0 ? 0
                : mList.size();
    }

    /**
     * Holds only the views a task row fills, plus the bottom row that onBindViewHolder hides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderState, orderAddressText, orderTimeText, orderNumber, cropsNoteText,
                mTv_title;
        private ImageView order_item_plot_image;
        private LinearLayout rlButtom;

        public ViewHolder(View itemView) {
            super(itemView);
            order_item_plot_image = itemView.findViewById(R.id.order_item_plot_image);
            cropsNoteText = itemView.findViewById(R.id.crops_note_text);
            mTv_title = itemView.findViewById(R.id.tv_title);
            orderAddressText = itemView.findViewById(R.id.order_item_address);
            orderTimeText = itemView.findViewById(R.id.order_item_time);
            orderState = itemView.findViewById(R.id.order_item_state);
            orderNumber = itemView.findViewById(R.id.tv_order_number);
            rlButtom=itemView.findViewById(R.id.rl_order_buttom);

        }
    }
}
