/*
 * Supplies the share popup's grid. Each ShareInfoDataBean becomes one cell showing its icon and
 * title, and the bean's click listener is attached to the icon. The list is held by reference.
 * setData does not notify, so the caller has to call notifyDataSetChanged, as
 * NTGJSharePopupWindow.setShareData does.
 */
package com.alnelio.widget.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.utils.ListUtils;
import com.alnelio.R;

import java.util.List;

public class SharePopupWindowAdapter extends RecyclerView.Adapter<SharePopupWindowAdapter.ViewHolder> {
    private Context mContext;
    private List<ShareInfoDataBean> mDatas;

    public SharePopupWindowAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores only the reference, so later edits to the caller's list appear only after the next
     * notify.
     */
    public void setData(List<ShareInfoDataBean> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.share_popup_window_item, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position always comes from RecyclerView within the range given by getItemCount, and
        // both read the same mDatas.
        ShareInfoDataBean data = ListUtils.getItem(mDatas, position);
        holder.mShareIcon.setImageDrawable(mContext.getResources().getDrawable(data.getShareIconResId()));
        // Only the icon is clickable. Rebinding a recycled holder replaces the previous item's
        // listener, so a stale target is never triggered.
        holder.mShareIcon.setOnClickListener(data.getClickListener());
        holder.mShareTitle.setText(data.getShareTitle());
    }

    @Override
    public int getItemCount() {
        return ListUtils.getCount(mDatas);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_share_icon)
        protected ImageView mShareIcon;
        @BindView(R.id.tv_share_title)
        protected TextView mShareTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mShareIcon and mShareTitle before onBindViewHolder first uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
