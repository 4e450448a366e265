/*
 * Shows a list of task entries in RecyclerView rows that reuse the order item layout. The layout's
 * bottom section is hidden, and the title, thumbnail, crop and area, task number, address, time
 * and status are filled for each task. setList supplies the list and triggers a full rebind;
 * binding reads the state as an int and maps states 1 to 5 to labels. Row clicks go to the
 * listener passed to the constructor, with the position and entry of that bind.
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
import com.alnelio.bean.TaskBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    private static final String ZERO = "0.0";
    private static final String ZERO_ = "0.00";
    private Context mContext;
    private ArrayList<TaskBean.DatasEntity.TaskListEntity> mList;
    private OnItemClickListener<TaskBean.DatasEntity.TaskListEntity> itemClickListener;


    public TaskAdapter(Context context,
                        OnItemClickListener<TaskBean.DatasEntity.TaskListEntity> listener) {
        this.mContext = context;
        this.itemClickListener = listener;
    }

    /**
     * list must not be null, since its size is read first. Only a non-empty list replaces the
     * context; an empty one is still stored and the view told to rebind, which gives zero rows.
     */
    public void setList(Context context,
                        ArrayList<TaskBean.DatasEntity.TaskListEntity> list) {
        if(list.size() == 0){
            mList = list;
            mList.clear();
            notifyDataSetChanged();
        }else {
            mContext = context;
            mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_order_state_item_new, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final TaskBean.DatasEntity.TaskListEntity myItemBean = mList.get(position);

        holder.mTv_title.setText("任务编号:");

        // The shared layout's bottom section is hidden on every task row, so nothing here fills
        // its contents.
        holder.rlButtom.setVisibility(View.GONE);

         // Same image path as for orders: a thumbnail load when a farmland URL exists, otherwise
         // any pending load is cancelled so a recycled row cannot receive the previous task's
         // image.
         if (!TextUtils.isEmpty(myItemBean.getFarmlandUrl())) {
            String imgThumbnailUrl = ImageUtils.getOssImgThumbnailUrl(
                    myItemBean.getFarmlandUrl(), PLOT_THUMBNAIL_WIDTH_MAX,
                    PLOT_THUMBNAIL_HEIGHT_MAX);
            ImageLoader.getInstance().displayImage(imgThumbnailUrl, holder.order_item_plot_image,
                    new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_banner_small)
                            .cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);

        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }


        double area ;

        // Area is a double: a positive value goes to checkPrice as text, so 2.5 becomes "2.5",
        // while zero or a negative value passes null and whatever checkPrice returns for null is
        // shown.
        if ((area = myItemBean.getArea())>0){
            holder.cropsNoteText.setText(myItemBean.getCrops_name() + "/" + CustomTools.checkPrice(String.valueOf(area)) + "亩");
        }else {
            holder.cropsNoteText.setText(myItemBean.getCrops_name() + "/" + CustomTools.checkPrice(null) + "亩");
        }


        holder.orderNumber.setText(myItemBean.getOrderNumber());


        holder.orderAddressText.setText(myItemBean.getAddress());

        holder.orderTimeText.setText(myItemBean.getSpraying_time());



        // State is already an int here, unlike orders, so this step has no parsing that could
        // throw.
        int state = myItemBean.getState();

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
            // A state outside 1 to 5 leaves the label's text and colour as they were.
            default:
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v,position,myItemBean);
            }
        });


    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows, which also keeps onBindViewHolder from running
        // against a null list.
        if(mList == null || mList.size() == 0||mList==null||mList.size()==0){
            return 0;
        }else {
            return mList.size();
        }
    }


    /**
     * Holds only the views task rows use; rlButtom is looked up just so it can be hidden.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView order_item_plot_image;
        private TextView cropsNoteText;
        private TextView orderAddressText;
        private TextView orderTimeText;
        private TextView orderState;
        private TextView mTv_title;
        private TextView orderNumber;
        private LinearLayout rlButtom;

        public ViewHolder(View itemView) {
            super(itemView);
            order_item_plot_image= (ImageView) itemView.findViewById(R.id.order_item_plot_image);
            cropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
            mTv_title = (TextView) itemView.findViewById(R.id.tv_title);
            orderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
            orderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
            orderState = (TextView) itemView.findViewById(R.id.order_item_state);
            orderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            rlButtom = (LinearLayout) itemView.findViewById(R.id.rl_order_buttom);

        }
    }
}
