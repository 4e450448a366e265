/*
 * Backs the team list with one wrapper per team that holds a check flag. The wrappers are sorted
 * by pinyin, so a row shows a letter header when its first pinyin character differs from the row
 * above. setList rebuilds the wrappers, all unchecked, whenever the view supplies a new list, and
 * setPositIsCheck flips one row and redraws. getTeamCheckableId walks the wrappers in display
 * order and joins the ids of the checked teams for the submit. Rows are drawn from
 * mTeamCheckableList, so ListView positions index that sorted list.
 */
package com.alnelio.management.selectunionmembers.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 加入协同人员的Adapter类
 */
public class TeamHeaderInfoAdapter extends BaseAdapter {

    private Context mCtx;

    private OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo> mOnItemClickListener;

    private ArrayList<TeamHeaderInfoAdapter.UnionMemberCheckable> mTeamCheckableList;

    private ArrayList<AllianceDetailBean.AllincaeTeamInfo> mList;

    /**
     * 设置adapter列表
     */
    public void setList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> list) {
        //一开始加载
        //创建新的列表来管理数据
        mTeamCheckableList = new ArrayList<>();
        // A new list always replaces the old one, so earlier checks are cleared; a null or empty
        // input leaves zero rows.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                TeamHeaderInfoAdapter.UnionMemberCheckable unionMemberCheckable = new UnionMemberCheckable();
                unionMemberCheckable.setTeamListEntity(list.get(i));
                //设置boolean值，证明未被选中
                unionMemberCheckable.mIsCheck = false;
                mTeamCheckableList.add(unionMemberCheckable);
            }
            //联系人排序
            Collections.sort(mTeamCheckableList,new Comparator<TeamHeaderInfoAdapter.UnionMemberCheckable>() {
                @Override
                public int compare(TeamHeaderInfoAdapter.UnionMemberCheckable lhs, TeamHeaderInfoAdapter.UnionMemberCheckable rhs) {
                    // Sorts in ascending order by String.compareTo on pinyin, so each team's
                    // pinyin must be non-null; getView also needs at least one character.
                    return lhs.getTeamListEntity().getPinyin().compareTo(rhs.getTeamListEntity().getPinyin());
                }
            });
            TeamHeaderInfoAdapter.this.notifyDataSetChanged();
        }

        // A null input keeps the previous mList, while the rows are still replaced by the empty
        // list.
        if (list != null) {
            mList = list;
        }
        TeamHeaderInfoAdapter.this.notifyDataSetChanged();
    }
    /**
     * 获取listView的值，也就是选中的值
     * 取得ID 集合
     */
    public String getTeamCheckableId() {
        // Example: with checked team ids 12 and 34 the loop builds "12、34、" and the trailing
        // separator is cut, giving "12、34"; with nothing checked the result stays an empty string.
        String idStr ="";
        // Null signals that setList has never run.
        if (mTeamCheckableList == null){
            idStr = null;
        }else {

            for (int i = 0; i < mTeamCheckableList.size(); i++) {
                if (mTeamCheckableList.get(i).isCheck()){
                    idStr = idStr + mTeamCheckableList.get(i).getTeamListEntity().getTeamId() + "、";
                }
            }
            if (!TextUtils.isEmpty(idStr)){
                if (mTeamCheckableList.size() != 0){
                    idStr = idStr.substring(0,idStr.length()-1);
                }
            }
        }

        return idStr;
    }

    public TeamHeaderInfoAdapter(OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo> onItemClickListener,Context ctx) {
        super();
        this.mOnItemClickListener = onItemClickListener;
        this.mCtx = ctx;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TeamHeaderInfoAdapter.ViewHolder holder;
        // Row views are reused: the holder is built once per inflated view and stored in its tag,
        // so each call must set every field, including the index visibility.
        if (convertView == null) {
            holder = new TeamHeaderInfoAdapter.ViewHolder();
            convertView = View.inflate(mCtx, R.layout.item_team_header_info, null);
            holder.mTvTeamName = (TextView) convertView.findViewById(R.id.team_name);
            holder.mTvBossName = (TextView) convertView.findViewById(R.id.boss_name);
            holder.mSynergyWorkchooseImage = (ImageView) convertView.findViewById(R.id.mSynergyWorkchooseImage);
            holder.mItemRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.mItemRelativeLayout);
            /** 新增的索引字符串 **/
            holder.mTvIndex = (TextView) convertView.findViewById(R.id.tv_index);

            convertView.setTag(holder);
        } else {
            holder = (TeamHeaderInfoAdapter.ViewHolder) convertView.getTag();
        }
        final TeamHeaderInfoAdapter.UnionMemberCheckable teamBean = mTeamCheckableList.get(position);

        if (teamBean.isCheck()){

            holder.mSynergyWorkchooseImage.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.selectunion_xuanzhong));
        }else {
            holder.mSynergyWorkchooseImage.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.selectunion_weizhong));
        }

        //显示对应的字符串用于排序索引
        String currentStr = "" + teamBean.getTeamListEntity().getPinyin().charAt(0);
        String indexStr = null;

        // Example: pinyin values an, ba and bo in sorted order give the headers a, b and none,
        // because only the third row's first letter matches the row above.
        if(position == 0){
            //首先字符串为第一个字符串
            indexStr = currentStr;
        }else{
            //上一个字符串
            String lastStr = "" +  mTeamCheckableList.get(position - 1).getTeamListEntity().getPinyin().charAt(0);
            if(!TextUtils.equals(lastStr, currentStr)){
                //如果两个字符串不相等，则显示排序索引
                indexStr = currentStr;
            }
        }
        if(!TextUtils.isEmpty(indexStr))
            holder.mTvIndex.setText(indexStr);

        // Visibility is reset on every call so that a reused view from a header row does not keep
        // showing its header.
        holder.mTvIndex.setVisibility(indexStr != null ? View.VISIBLE : View.GONE);

        LogUtil.i("545454",teamBean.toString());
        // A null or empty boss name is formatted into the boss_name template as an empty string
        // rather than as null.
        String bossName = String.format(mCtx.getString(R.string.boss_name), TextUtils.isEmpty(teamBean.getTeamListEntity().getTeamBoss()) ? "" : teamBean.getTeamListEntity().getTeamBoss());
        holder.mTvBossName.setText(bossName);
        holder.mTvTeamName.setText(TextUtils.isEmpty(teamBean.getTeamListEntity().getTeamName()) ? "" : teamBean.getTeamListEntity().getTeamName());
        return convertView;
    }
    /**
     * 切换 position 位置的选中状态
     * @param position
     */
    public void setPositIsCheck(int position) {
        // Flips the flag and redraws; callers read isCheck() afterwards to learn the new state.
        TeamHeaderInfoAdapter.UnionMemberCheckable unionMemberCheckable = mTeamCheckableList.get(position);
        unionMemberCheckable.setCheck(!unionMemberCheckable.isCheck());
        TeamHeaderInfoAdapter.this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list, as before the first setList, counts as zero rows.
        return (mTeamCheckableList == null || mTeamCheckableList.size() == 0) ? 0 : mTeamCheckableList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTeamCheckableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions in the current sorted list.
        return position;
    }

    /**
     * ViewHolder
     */
    public class ViewHolder {
        private TextView mTvTeamName;
        private TextView mTvBossName;
        private ImageView mSynergyWorkchooseImage;
        private RelativeLayout mItemRelativeLayout;
        /** 索引 **/
        private TextView mTvIndex;
    }

    /**
     * 内部类实体存放
     */
    public class UnionMemberCheckable{
        /**
         * Wraps one team with its check state; setList creates these with the flag set to false.
         */
        private   AllianceDetailBean.AllincaeTeamInfo mTeamListEntity;
        private boolean mIsCheck = false;

        public AllianceDetailBean.AllincaeTeamInfo getTeamListEntity() {
            return mTeamListEntity;
        }

        public void setTeamListEntity(AllianceDetailBean.AllincaeTeamInfo teamListEntity) {
            this.mTeamListEntity = teamListEntity;
        }

        public boolean isCheck() {
            return mIsCheck;
        }

        public void setCheck(boolean check) {
            this.mIsCheck = check;
        }
    }
}
