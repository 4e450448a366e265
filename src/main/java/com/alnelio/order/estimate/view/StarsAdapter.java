/*
 * Renders a row of star icons for picking a rating and keeps each star's checked flag in step with
 * the last tap. getView draws each star as pressed or normal from its isCheck flag and routes taps
 * to viewOnClick. viewOnClick checks every star up to the tapped one, clears the rest, tells the
 * listener and redraws the row, after which getSelectStarsId can read a star's id by position.
 */
package com.alnelio.order.estimate.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnelio.R;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class StarsAdapter extends BaseAdapter {
    /**
     * Static, so every StarsAdapter instance reads and replaces this one list.
     */
    private static List<EstimateInfoBean.StarsInfoBean> mList = new ArrayList<>();
    private Context mCtx;
    private StarsOnItemClickListener<EstimateInfoBean.StarsInfoBean> mOnItemClickListener;

    public interface StarsOnItemClickListener<T> {
        void starsOnItemClickListnerer(View view, int position, T t);
    }

    public StarsAdapter(Context ctx, StarsOnItemClickListener<EstimateInfoBean.StarsInfoBean> onItemClickListener) {
        mCtx = ctx;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the shared list and redraws; a null list shows zero stars through getCount.
     */
    public void setList(List<EstimateInfoBean.StarsInfoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Position must lie within the list or get throws; a null entry yields id 0.
     */
    public int getSelectStarsId(int checkedPosition) {
        EstimateInfoBean.StarsInfoBean starsBean = mList.get(checkedPosition);
        return starsBean!=null?starsBean.getStarId():0;
    }

    @Override
    public int getCount() {
        // Null and empty lists both count as zero rows, so getView is not called for them.
        return mList ==null ||mList.isEmpty()?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both listeners below capture this position and bean and are set on every call, so a
        // recycled view answers for its current row, not the one it showed before.
        final EstimateInfoBean.StarsInfoBean starsBean = mList.get(position);
        StarsViewHolder starsViewHolder;
        if (convertView == null) {
            // The holder is stored as the view's tag so a recycled convertView reuses the
            // looked-up views instead of searching again.
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_stars_layout, null);
            starsViewHolder = new StarsViewHolder();
            starsViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.mIvStars);
            starsViewHolder.mImageViewParent = (LinearLayout) convertView.findViewById(R.id.mLlStars);
            convertView.setTag(starsViewHolder);
        } else {
            starsViewHolder = (StarsViewHolder) convertView.getTag();
        }
        starsViewHolder.mImageView.setImageDrawable(starsBean.isCheck()
                ? mCtx.getResources().getDrawable(R.drawable.stars_press_ico)
                : mCtx.getResources().getDrawable(R.drawable.stars_normal_ico));
        // Taps on the container and on the icon itself both go through viewOnClick, and each click
        // is also reported to SensorsData tracking.
        starsViewHolder.mImageViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                viewOnClick(view, position, starsBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        starsViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                viewOnClick(view, position, starsBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return convertView;
    }

    private void viewOnClick(View view, int position, EstimateInfoBean.StarsInfoBean starsBean) {
        // Example: with five stars and a tap at position 2, stars 0, 1 and 2 are checked here and
        // the next loop clears stars 3 and 4, giving a rating of three.
        for (int i = 0; i < position + 1; i++) {
            mList.get(i).setCheck(true);
        }
        for (int i = 0; i < mList.size(); i++) {
            EstimateInfoBean.StarsInfoBean starsBeans = mList.get(i);
            if (i > position) {
                if (starsBeans.isCheck()) starsBeans.setCheck(false);
            }
        }
        // The listener sees the flags already updated; notifyDataSetChanged then redraws every
        // star from them.
        mOnItemClickListener.starsOnItemClickListnerer(view, position, starsBean);
        notifyDataSetChanged();
    }

    public class StarsViewHolder {
        private ImageView mImageView;
        private LinearLayout mImageViewParent;
    }
}
