/*
 * Fills a RecyclerView with task rows and date-divider rows, using the same wrapper and view-type
 * scheme as the order list. TaskListVo subclasses carry type 1 for tasks and 2 for dividers, and
 * onBindViewHolder casts both the wrapper and the holder back by that type. Task rows reuse the
 * order row layout but hide its bottom bar. They show a farmland thumbnail, crop and area, the
 * order number, the address, the spraying time and a label for a numeric state from 1 to 5. Taps
 * and optional long presses go to listeners held by the adapter; divider rows show a formatted
 * pickup date.
 */
package com.alnelio.fragment.mywork.adapter;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    /**
     * 列表视图中重写条目显示的最大尺寸界限
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    /**
     * Bounds of the farmland thumbnail, 135 wide by 100 high, used when the thumbnail URL is
     * built.
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    private Context mContext;
    private List<TaskListVo> mList;
    private OnItemClickListener<TaskBean.DatasEntity.TaskListEntity> mItemClickListener;
    /**
     * Optional; bind attaches a long-press handler only when this is non-null at that time.
     */
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    /**
     * This adapter always passes type 3, with the task's order number and the row position.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(String orderNumber, int type, int positon);
    }

    /**
     * The click listener is called on tap without a null check, so it must not be null.
     */
    public TaskAdapter(final Context context, OnItemClickListener<TaskBean.DatasEntity.TaskListEntity> onItemClickListener) {
        mContext = context;
        mItemClickListener = onItemClickListener;
    }

    public List<TaskListVo> getList() {
        return mList;
    }

    /**
     * A null list throws at size(). An empty list is kept and cleared in place, so it must be
     * mutable, and that branch leaves mContext unchanged. A non-empty list replaces both context
     * and data.
     */
    public void setList(final Context context, final List<TaskListVo> list) {
        if (list.size() == 0) {
            this.mList = list;
            mList.clear();
            notifyDataSetChanged();
        } else {
            this.mContext = context;
            this.mList = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields -1, which maps to the divider layout.
        return mList != null && !mList.isEmpty() ? mList.get(position).getVoType() : -1;
    }

    @Override
    public TaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VO_TYPE_TASK gets the row layout; every other type gets the divider layout.
        return (TaskListVo.VO_TYPE_TASK == viewType)
                ? new TaskAdapter.TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false))
                : new TaskAdapter.DateDividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item_date_divider, parent, false));
    }

    @Override
    public void onBindViewHolder(final TaskAdapter.ViewHolder vh, final int position) {
        final TaskListVo vo = mList.get(position);

        if (TaskListVo.VO_TYPE_DATE_DIVIDER == vo.getVoType()) {
            final TaskListVoDateDivider dateDivider = (TaskListVoDateDivider) vo;
            final TaskAdapter.DateDividerViewHolder holder = (TaskAdapter.DateDividerViewHolder) vh;

            // The pattern gives year, month and day followed by 领取, formatted with the China
            // locale.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日领取", Locale.CHINA);
            // The timestamp is in seconds; multiplying by the long 1000L keeps values past 2,147,483
            // seconds from overflowing int.
            holder.mTvDate.setText(dateFormat.format(dateDivider.getTimestamp() * 1000L));
        } else {
            final TaskBean.DatasEntity.TaskListEntity myItemBean = ((TaskListVoTask) vo).getTask();
            final TaskAdapter.TaskViewHolder holder = (TaskAdapter.TaskViewHolder) vh;

            // Relabels the shared row layout for tasks and hides its bottom bar on every bind.
            holder.mTvTitle.setText("任务编号:");
            holder.mRlButtom.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(myItemBean.getFarmlandUrl())) {
                final String thumbnailUrl = ImageUtils.getOssImgThumbnailUrl(myItemBean.getFarmlandUrl(), PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                ImageLoader.getInstance().displayImage(thumbnailUrl,
                        holder.mOrderItemPlotImage,
                        new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .cacheInMemory(true).cacheOnDisk(true)
                                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                        .build(),
                        null
                );
            } else {
                // Cancels any pending load for the recycled holder and clears the image, with no
                // placeholder in this case.
                ImageLoader.getInstance().cancelDisplayTask(holder.mOrderItemPlotImage);
                holder.mOrderItemPlotImage.setImageDrawable(null);
            }

            // A zero or negative area passes null to checkPrice instead of the number.
            String area = null;
            if (myItemBean.getArea() > 0) {
                area = String.valueOf(myItemBean.getArea());
            }
            holder.mCropsNoteText.setText(myItemBean.getCrops_name() + "/" + CustomTools.checkPrice(area) + "亩");
            holder.mOrderNumber.setText(myItemBean.getOrderNumber());
            holder.mOrderAddressText.setText(myItemBean.getAddress());
            String timeStr = myItemBean.getSpraying_time() + " " + myItemBean.getSpraying_date() + "至" + myItemBean.getEnd_time();
            holder.mOrderTimeText.setText(CustomTools.isEmpty(myItemBean.getSpraying_time()));
            // Codes 1 to 5 map to pending pickup, pending work, completed, ignored and cancelled.
            // Any other code leaves the label as the recycled holder had it.
            switch (myItemBean.getState()) {
                case 1:
                    holder.mOrderState.setText("待领取");
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                case 2:
                    holder.mOrderState.setText("待作业");
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                case 3:
                    holder.mOrderState.setText("已完成");
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                case 4:
                    holder.mOrderState.setText("已忽略");
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                case 5:
                    holder.mOrderState.setText("已取消");
                    holder.mOrderState.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
                    break;
                default:
                    break;
            }

            // Passes the row view, the position captured at bind time and the bound task to the
            // click listener, then records the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mItemClickListener.onItemClickLister(v,position,myItemBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Attached only when a long-press listener is set, passing the task's order number
            // with type 3.
            if(mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemLongClickListener.onItemLongClick(myItemBean.getOrderNumber(),3,position);
                        // Returning true consumes the long press, so the row's click listener
                        // does not also fire.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        return (mList == null || mList.size() == 0 || mList.size() == 0) ? 0 : mList.size();
    }

    /**
     * Base wrapper whose fixed type picks the layout and the binding path; callers build rows
     * through the two subclasses.
     */
    public static class TaskListVo {
        public static final int VO_TYPE_TASK = 1;
        public static final int VO_TYPE_DATE_DIVIDER = 2;

        private int mVoType;

        TaskListVo(int voType) {
            mVoType = voType;
        }

        public int getVoType() {
            return mVoType;
        }
    }

    /**
     * Task row wrapper; always carries VO_TYPE_TASK.
     */
    public static final class TaskListVoTask extends TaskListVo {
        private TaskBean.DatasEntity.TaskListEntity mTask;

        public TaskListVoTask(TaskBean.DatasEntity.TaskListEntity task) {
            super(VO_TYPE_TASK);
            mTask = task;
        }

        public TaskBean.DatasEntity.TaskListEntity getTask() {
            return mTask;
        }
    }

    /**
     * Divider row wrapper; the timestamp is in seconds.
     */
    public static final class TaskListVoDateDivider extends TaskListVo {
        private int mTimestamp;

        public TaskListVoDateDivider(int timestamp) {
            super(VO_TYPE_DATE_DIVIDER);
            mTimestamp = timestamp;
        }

        public int getTimestamp() {
            return mTimestamp;
        }
    }

    /**
     * Shared holder type, so the adapter's generic parameter covers both row kinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up only the views of the shared row layout that task rows fill in.
     */
    public class TaskViewHolder extends ViewHolder {
        private ImageView mOrderItemPlotImage;
        private TextView mCropsNoteText;
        private TextView mTvTitle;
        private TextView mOrderAddressText;
        private TextView mOrderTimeText;
        private TextView mOrderState;
        private TextView mOrderNumber;
        private LinearLayout mRlButtom;

        public TaskViewHolder(View itemView) {
            super(itemView);
            mOrderItemPlotImage = (ImageView) itemView.findViewById(R.id.order_item_plot_image);
            mCropsNoteText = (TextView) itemView.findViewById(R.id.crops_note_text);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mOrderAddressText = (TextView) itemView.findViewById(R.id.order_item_address);
            mOrderTimeText = (TextView) itemView.findViewById(R.id.order_item_time);
            mOrderState = (TextView) itemView.findViewById(R.id.order_item_state);
            mOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            mRlButtom = (LinearLayout) itemView.findViewById(R.id.rl_order_buttom);
        }
    }

    /**
     * Holds the single date label of the divider layout.
     */
    final class DateDividerViewHolder extends ViewHolder {
        private TextView mTvDate;

        public DateDividerViewHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }
}
