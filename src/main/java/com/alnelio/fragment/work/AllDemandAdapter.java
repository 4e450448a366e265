/*
 * Binds demand entries into order cards, each with a rounded thumbnail, a crop/area line, the
 * order number, the address, the spraying time and a label for the numeric state, and hides
 * rlButtom. The list stays null until setList supplies it, and getItemCount reports 0 until then.
 * A tap on a card goes to the listener given to the constructor, together with the position and
 * entry that card was bound with.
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

/**
 * 所有需求订单
 */
public class AllDemandAdapter extends RecyclerView.Adapter<AllDemandAdapter.ViewHolder> {

    /**
     * Replaced on each setList call; used to look up the state text color.
     */
    private Context mContext;
    private ArrayList<WorkAllDataBean.DatasEntity.DemandEntity> mList;
    /**
     * Bounds passed to ImageUtils.getOssImgThumbnailUrl when a thumbnail of the picture is
     * requested.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;//地块缩略图宽度最大值
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;//地块缩略图高度最大值
    private static final String ZERO_ = "0.00";
    private static final String ZERO = "0.0";
    private OnItemClickListener<WorkAllDataBean.DatasEntity.DemandEntity> itemClickListener;

    public AllDemandAdapter(Context context, OnItemClickListener<WorkAllDataBean.DatasEntity.DemandEntity> itemClickListener) {
        mContext = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the given list by reference instead of copying it, then redraws every row, so later
     * changes the caller makes to that list show on the next notify.
     */
    public void setList(Context context, ArrayList<WorkAllDataBean.DatasEntity.DemandEntity> list) {
        mContext = context;
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Throws if position is outside mList, so mList must not shrink without a notify.
        final WorkAllDataBean.DatasEntity.DemandEntity myItemBean = mList.get(position);

        holder.mTv_title.setText("需求编号:");
        // Every row gets the demand-number title and hides rlButtom, whatever the entry's state.
        holder.rlButtom.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(myItemBean.getPictureUrl())) {
            String thumbnailUrl = ImageUtils.getOssImgThumbnailUrl(myItemBean.getPictureUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX); // 设置缩略图 标准画质
            // Cached in memory and on disk; the placeholder shows while loading, and the corners
            // are rounded by 4.5 dp converted to pixels.
            ImageLoader.getInstance().displayImage(thumbnailUrl, holder.order_item_plot_image, new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_banner_small).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        } else {
            // Cancels any load still pending for this recycled ImageView, so an image requested
            // for an earlier entry cannot later replace the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(holder.order_item_plot_image);
            holder.order_item_plot_image.setImageResource(R.drawable.default_banner_small);
        }

        // The area in mu. An area of 3.5 becomes "3.5". Zero or negative areas pass null to
        // CustomTools.checkPrice.
        String mu = null;
        double area = myItemBean.getArea();
        if (area > 0) {
            mu = String.valueOf(area);
        }
        String muText = CustomTools.checkPrice(mu);

        // The crop name and the checked area are joined with a slash and followed by the mu unit.
        holder.cropsNoteText.setText(myItemBean.getCropsName() + "/" + muText + "亩");

        holder.orderNumber.setText(myItemBean.getOrderNumber());
        holder.orderAddressText.setText(myItemBean.getAddress());
        holder.orderTimeText.setText(myItemBean.getSprayingTime());

        // States 1 to 13 and 99 each set their own label and the same prompt color. Any other
        // value sets neither, so a recycled holder keeps the text and color of the entry it showed
        // before.
        int orderState = myItemBean.getState();
        switch (orderState) {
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
            default:
                break;
        }

        // A new listener is set on every bind and captures this bind's position and entry. If rows
        // move without a rebind, the position passed on can differ from the entry's current index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClickLister(v, position, myItemBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that is not yet set, or is empty, gives 0 rows.
        if (mList == null || mList.size() == 0) {
            return 0;
        }
        if (mList.size() == 0) {
            return 0;
        }
        return mList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView order_item_plot_image;
        private TextView cropsNoteText;
        private TextView mTv_title;
        private TextView orderAddressText;
        private TextView orderTimeText;
        private TextView orderState;
        private TextView orderNumber;
        private LinearLayout rlButtom;

        public ViewHolder(View itemView) {
            super(itemView);
            order_item_plot_image = (ImageView) itemView.findViewById(R.id.order_item_plot_image);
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
