/*
 * Binds cancellation progress entries to a vertical timeline, where each row shows a formatted
 * time, a title and a detail text. The first row is highlighted, and the connecting line is hidden
 * after the last row. The list is given in the constructor or later through setList, which also
 * triggers a redraw. Row views are recycled through a holder stored as the view tag.
 */
package com.alnelio.order.cancledetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.R;
import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;

import java.util.ArrayList;

/***
 * 描述: 取消订单状态适配器
 */
public class CancleOrderStateAdapter extends BaseAdapter {

    /**
     * Rows to show; this stays null when the one-argument constructor is used until setList is
     * called, and getCount reports a null list as zero rows.
     */
    private ArrayList<CancleDetailBean.CancleReasonInfo> mList;

    private Context mContext;

    public CancleOrderStateAdapter(Context ctx, ArrayList<CancleDetailBean.CancleReasonInfo> list) {
        super();
        mContext = ctx;
        mList = list;
    }

    public CancleOrderStateAdapter(Context ctx) {
        super();
        mContext = ctx;
    }

    /**
     * Replaces the list reference without copying it, then asks the attached list view to redraw.
     */
    public void setList(ArrayList<CancleDetailBean.CancleReasonInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero, so no row is requested and getView does
        // not read from a missing list.
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        VewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows get the
        // cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cancle_detail_item_layout, null);
            viewHolder = new VewHolder();
            viewHolder.mLl = (LinearLayout) convertView.findViewById(R.id.ll);
            viewHolder.mVerticalLine = convertView.findViewById(R.id.vertical_line);
            viewHolder.mItemTime = (TextView) convertView.findViewById(R.id.itemTime);
            viewHolder.mProgressImage = (ImageView) convertView.findViewById(R.id.mProgressImage);
            viewHolder.mTvDescText = (TextView) convertView.findViewById(R.id.tvDescText);
            viewHolder.mTvDescValue = (TextView) convertView.findViewById(R.id.tvDescTextValue);
            viewHolder.mRightLinearLayout = (LinearLayout) convertView.findViewById(R.id.mRightLinearLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VewHolder) convertView.getTag();
        }
        // Both branches set padding, color and ring image, because a recycled view may still carry
        // the first row's styling. Position 0 gets extra top padding, the highlight color and the
        // first-ring image.
        if (position == 0) {
            viewHolder.mLl.setPadding(0, 20, 0, 0);
            viewHolder.mRightLinearLayout.setPadding(0, 18, 0, 0);
        } else {
            viewHolder.mLl.setPadding(0, 0, 0, 0);
            viewHolder.mRightLinearLayout.setPadding(0, 0, 0, 0);
        }
        if (position == 0) {
            viewHolder.mTvDescText.setTextColor(mContext.getResources().getColor(R.color.text_e55e17));
            viewHolder.mProgressImage.setImageResource(R.drawable.cancle_detail_item_ring_first);
        } else {
            viewHolder.mTvDescText.setTextColor(mContext.getResources().getColor(R.color.f66666));
            viewHolder.mProgressImage.setImageResource(R.drawable.cancle_detail_item_ring);
        }
        CancleDetailBean.CancleReasonInfo cancleDetailProgressInfo = mList.get(position);
        // The stored time is multiplied by 1000L, so the entry holds seconds while the formatter
        // takes milliseconds; for example, 60 becomes 60000 ms. The long literal keeps the product
        // in long arithmetic.
        viewHolder.mItemTime.setText(DateUtil.dateLong2MMddHHmmss(cancleDetailProgressInfo.getCancleProgressTime() * 1000L));
        viewHolder.mTvDescText.setText(cancleDetailProgressInfo.getCancleProgressTitle());
        viewHolder.mTvDescValue.setText(cancleDetailProgressInfo.getCancleProgressInfo());
        // Hides the connector line below the last row; with three entries, only position 2 hides
        // it.
        viewHolder.mVerticalLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private class VewHolder {
        private LinearLayout mLl;
        private View mVerticalLine;
        private TextView mItemTime;
        private ImageView mProgressImage;
        private TextView mTvDescText;
        private TextView mTvDescValue;
        private LinearLayout mRightLinearLayout;
    }
}
