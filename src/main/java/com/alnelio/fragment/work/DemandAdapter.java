/*
 * Shows demand entries from DemandBean in the same main_order_state_item_new row layout as the
 * order and task lists, with "需求编号:" as the title. setList always replaces both the context and
 * the list, then refreshes all rows. onBindViewHolder fills the thumbnail, crop and area summary,
 * number, address, spraying time and a label for states 1 to 13 and 99, and hides the
 * rl_order_buttom row. A row tap goes to the OnItemClickListener given at construction, with the
 * position and the demand entry.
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
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.ViewHolder> {
    /**
     * Binding reads the state label color through this context. Every setList call replaces it.
     */
    private Context mContext;
    /**
     * The caller's list reference, one demand per row. It may be null, in which case getItemCount
     * reports zero rows.
     */
    private ArrayList<DemandBean.DatasEntity.DemandEntity> mList;
    /**
     * Called on each row tap without a null check, so it must be non-null by the time a row is
     * clicked.
     */
    private OnItemClickListener<DemandBean.DatasEntity.DemandEntity> itemClickListener;
    private static final String ZERO = "0.0";
    private static final String ZERO_ = "0.00";
    /**
     * Thumbnail bounds (135 by 100) passed to ImageUtils.getOssImgThumbnailUrl.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    public DemandAdapter(Context context, OnItemClickListener<DemandBean.DatasEntity.DemandEntity> clickListener) {
        mContext = context;
        itemClickListener = clickListener;
    }

    /**
     * Unlike the order and task adapters, this always takes both arguments, does not call size(),
     * and so accepts a null list.
     */
    public void setList(Context c, ArrayList<DemandBean.DatasEntity.DemandEntity> list) {
        mContext = c;
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public DemandAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as the other two adapters; attachToRoot is false so that RecyclerView adds
        // the view itself.
        return new DemandAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final DemandAdapter.ViewHolder holder,final int position) {
        final DemandBean.DatasEntity.DemandEntity myItemBean = mList.get(position);

        holder.mTv_title.setText("需求编号:");
        // Demand rows never show the rl_order_buttom row, and nothing here makes it visible again
        // on a recycled holder.
        holder.rlButtom.setVisibility(View.GONE);
        // null and "" both go to the placeholder branch.
        if (!TextUtils.isEmpty(myItemBean.getPictureUrl())) {
            String url = ImageUtils.getOssImgThumbnailUrl(myItemBean.getPictureUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
            // Shows the placeholder while loading, caches in memory and on disk, and rounds
            // corners with a radius from PhoneUtils.dip2px(4.5f).
            ImageLoader.getInstance().displayImage(url, holder.order_item_plot_image, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_banner_small).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        } else {
            // Stops a load still running for the holder's previous demand so that it cannot
            // overwrite the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }
        // A positive area becomes its decimal text, e.g. 8.0 gives "8.0". Zero or a negative value
        // leaves mu null before CustomTools.checkPrice formats it.
        double area = myItemBean.getArea();
        String mu = null;
        if (area > 0) {
            mu = String.valueOf(area);
        }
        holder.cropsNoteText.setText((myItemBean.getCropsName()) + "/" + CustomTools.checkPrice(mu) + "亩");
        holder.orderNumber.setText(myItemBean.getOrderNumber());
        holder.orderAddressText.setText(myItemBean.getAddress());
        holder.orderTimeText.setText(myItemBean.getSprayingTime());

        // The state is an int. Labels cover 1 through 13 plus 99, and every labelled case also
        // sets the prompt color.
        int state=myItemBean.getState();
        switch (state) {
            case 1:
                holder.orderState.setText("待审核");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 2:
                holder.orderState.setText("待接单");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 3:
                holder.orderState.setText("待作业");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 4:
                holder.orderState.setText("待审核作业");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 5:
                holder.orderState.setText("已结算80%");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 6:
                holder.orderState.setText("待审核效果");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 7:
                holder.orderState.setText("已结算100%");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 8:
                holder.orderState.setText("补喷");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 9:
                holder.orderState.setText("待审核补喷");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 10:
                holder.orderState.setText("补喷通过");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 11:
                holder.orderState.setText("补喷未通过");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 12:
                holder.orderState.setText("需求已取消");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 13:
                holder.orderState.setText("待完善");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
            case 99:
                holder.orderState.setText("已拆单");
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                break;
        }




        // Each bind attaches a new listener holding the position and demand captured at that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v, position,myItemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty mList both give zero rows; otherwise the list size.
        return mList == null || mList.size() == 0 || mList.size() == 0 ? 0
                : mList.size();
    }

    /**
     * Looks up a demand row's views once per inflated layout, so binding does no repeated
     * findViewById calls.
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
