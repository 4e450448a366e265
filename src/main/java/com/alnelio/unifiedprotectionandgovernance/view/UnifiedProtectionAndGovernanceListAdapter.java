/*
 * Binds each record of a shared list to a row that shows its first image, an unread marker, the
 * project name and the region. Tapping a row marks that record read, opens the detail screen with
 * its msgId and redraws the list so the marker disappears. The list is held by reference, so the
 * activity's appends and clears, and these read flags, are seen on both sides; setBeanList swaps
 * the reference and redraws.
 */
package com.alnelio.unifiedprotectionandgovernance.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * @Description:统防统治列表adapter
 */

public class UnifiedProtectionAndGovernanceListAdapter extends RecyclerView.Adapter<UnifiedProtectionAndGovernanceListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Read by every bind and by getItemCount; it is the caller's list itself, not a copy.
     */
    private List<UnifiedProtectionAndGovernanceBean> mBeans;

    public UnifiedProtectionAndGovernanceListAdapter(Context context, List<UnifiedProtectionAndGovernanceBean> bean) {
        mContext = context;
        mBeans = bean;
    }

    @SuppressLint("InflateParams")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, hence the lint suppression.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_unified_protection_and_governance_list, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UnifiedProtectionAndGovernanceBean bean = mBeans.get(position);
        // Same rule as the detail screen: only the first URL is used, and a null, empty or blank
        // first entry shows the bundled picture, which also clears an image left in a recycled
        // row.
        if (bean.getImg() != null
                && bean.getImg().length != 0
                && !StringUtil.isEmpty(bean.getImg()[0])) {
            ImageLoader.getInstance().displayImage(bean.getImg()[0], holder.mImg,
                    new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.image_loading)
                            .showImageOnFail(R.drawable.image_empty)
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(20)))
                            .build(), null);
        } else {
            holder.mImg.setImageResource(R.drawable.unified_protection_and_governance_img);
        }
        // Both branches are needed because a holder is reused for other records.
        if (bean.isRead()) {
            holder.mUnreadIcon.setVisibility(View.GONE);
        } else {
            holder.mUnreadIcon.setVisibility(View.VISIBLE);
        }
        holder.mTitle.setText(bean.getProjectName());
        holder.mProvince.setText(bean.getRegion());
        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Changes the bean in place, so the activity's list, which is this same list,
                // keeps the read flag and saves it.
                bean.setRead(true);
                Intent intent = new Intent(mContext, UnifiedProtectionAndGovernanceDetailActivity.class);
                intent.putExtra(UnifiedProtectionAndGovernanceDetailActivity.INTENT_KEY_MSG_ID, bean.getMsgId());
                mContext.startActivity(intent);
                // Redraws all rows so this one now hides its unread icon.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Takes the given reference rather than copying it, then redraws every row.
     */
    public void setBeanList(List<UnifiedProtectionAndGovernanceBean> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mUnreadIcon;
        private ImageView mImg;
        private TextView mTitle;
        private TextView mProvince;
        private RelativeLayout mRelativeLayout;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            mUnreadIcon = (ImageView) itemView.findViewById(R.id.unread_icon);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mProvince = (TextView) itemView.findViewById(R.id.province);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_layout);
        }
    }
}
