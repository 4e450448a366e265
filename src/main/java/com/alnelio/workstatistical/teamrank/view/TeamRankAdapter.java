/*
 * Binds a list of team ranking entries to rows showing rank, name, work area, order count and a
 * round avatar. setList swaps the backing list and asks the list view to redraw. getView recycles
 * rows through a ViewHolder stored in each row's tag. setRankValue turns ranks 1 to 3 into medal
 * icons and other ranks into plain numbers, and it is public so the fragment can style the user's
 * own row the same way.
 */
package com.alnelio.workstatistical.teamrank.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class TeamRankAdapter extends BaseAdapter {
    /**
     * Null until setList is first called; getCount then reports 0, so no row is requested.
     */
    private ArrayList<TeamRankListBean> mList;
    private Context mCtx;

    public TeamRankAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Stores the given list reference as is, so later changes to that list appear on the next
     * redraw.
     */
    public void setList(ArrayList<TeamRankListBean> teamRankListBean) {
        mList = teamRankListBean;
        notifyDataSetChanged();
        Log.i("TeamRankAdapter:",mList.size() + "");
    }

    @Override
    public int getCount() {
        return mList == null || mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public TeamRankListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamRankListBean teamRankListBean = mList.get(position);
        ViewHolder mViewHolder;
        // On first use of a row view, its children are looked up once and cached in a holder on
        // the tag; recycled views reuse that holder.
        if (null == convertView) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_team_rank_layout, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mTvTeamRank = (TextView) convertView.findViewById(R.id.tv_rank);
            mViewHolder.mImHeader = (ImageView) convertView.findViewById(R.id.im_head);
            mViewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            mViewHolder.mTvWorkArea = (TextView) convertView.findViewById(R.id.tv_work_area);
            mViewHolder.mTvJoinOrder = (TextView) convertView.findViewById(R.id.tv_join_order_sum);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        //排名
        int rank = teamRankListBean.getRank();
        setRankValue(mViewHolder.mTvTeamRank, rank);

        mViewHolder.mTvName.setText(teamRankListBean.getName());
        mViewHolder.mTvWorkArea.setText(String.valueOf(teamRankListBean.getWorkArea()));
        mViewHolder.mTvJoinOrder.setText(String.valueOf(teamRankListBean.getOrderNumber()));
        // Loads asynchronously with memory and disk caching; the placeholder covers an empty or
        // failed URL, and RoundedBitmapDisplayer rounds the corners by 90 px.
        if (!TextUtils.isEmpty(teamRankListBean.getHeadUrl())){
            //显示头像
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.head_round_bg)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnFail(R.drawable.head_round_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(90))
                    .build();
            ImageLoader.getInstance().displayImage(teamRankListBean.getHeadUrl(), mViewHolder.mImHeader, displayImageOptions, null);
        } else {
            // Cancels any load still pending for this recycled ImageView, so an earlier row's
            // avatar cannot arrive after the placeholder is set.
            ImageLoader.getInstance().cancelDisplayTask(mViewHolder.mImHeader);
            mViewHolder.mImHeader.setImageResource(R.drawable.head_round_bg);
        }
        return convertView;
    }

    /**
     * 显示排行对应的位置
     * @param rankTextValue
     * @param rank
     */
    public void setRankValue(TextView rankTextValue, int rank){
        // setCompoundDrawables draws with the bounds already on the drawable, so each medal gets
        // explicit bounds of 15 by 25 dp; the text is cleared so only the icon shows.
        if(rank == 1){
            Drawable drawable= mCtx.getResources().getDrawable(R.drawable.rank_first_logo);
            drawable.setBounds(0,0, PhoneUtils.dip2px(15),PhoneUtils.dip2px(25));
            rankTextValue.setCompoundDrawables(drawable,null,null,null);
            rankTextValue.setText(null);
        }else if (rank == 2){
            Drawable drawable= mCtx.getResources().getDrawable(R.drawable.rank_second_logo);
            drawable.setBounds(0,0,PhoneUtils.dip2px(15),PhoneUtils.dip2px(25));
            rankTextValue.setCompoundDrawables(drawable,null,null,null);
            rankTextValue.setText(null);
        }else if (rank == 3){
            Drawable drawable= mCtx.getResources().getDrawable(R.drawable.rank_third_logo);
            drawable.setBounds(0,0,PhoneUtils.dip2px(15),PhoneUtils.dip2px(25));
            rankTextValue.setCompoundDrawables(drawable,null,null,null);
            rankTextValue.setText(null);
        }else{
            // Clearing the drawable matters because a recycled row may still carry a medal from a
            // top-three entry; e.g. rank 4 shows the text "4" with no icon.
            rankTextValue.setCompoundDrawables(null,null,null,null);
            rankTextValue.setText(String.valueOf(rank));
        }
    }

    private class ViewHolder {
        private TextView mTvTeamRank;
        private ImageView mImHeader;
        private TextView mTvName;
        private TextView mTvWorkArea;
        private TextView mTvJoinOrder;
    }


}
