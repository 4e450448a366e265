/*
 * Backs a ListView that lists team members for a task, either to pick members or to show whether
 * each one is busy. setList wraps each MemberInfo in an AssignedTaskCheckable with a selection
 * flag and sorts the wrappers by pinyin. getView relies on that sort to draw a letter header
 * wherever the first pinyin letter changes. When mIsMemberWorkingState is false, each row shows a
 * check icon: setPositIsCheck toggles it and getTeamCheckableId joins the checked members'
 * applicant values. When it is true, the check icon is hidden and a busy or idle label is shown
 * instead.
 */
package com.alnelio.management.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 任务分配--选择成员
 */
public class AssignedTaskAdapter extends BaseAdapter {

    private Context mCtx;
    private ArrayList<AssignedTaskCheckable> mTeamCheckableList;
    /**
     * Fixed at construction; it chooses between selection mode (false) and working-state mode
     * (true) for every row.
     */
    private boolean mIsMemberWorkingState;

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public AssignedTaskAdapter(Context mCtx, Boolean isMemberWorkingState) {

        this.mCtx = mCtx;
        mIsMemberWorkingState = isMemberWorkingState;
    }

    /**
     * Rebuilds all wrappers unchecked, so earlier selections are dropped. For a null or empty list
     * the wrapper list is empty and a notify is still sent.
     */
    public void setList(ArrayList<TeamListBean.MemberInfo> teamList) {

        mTeamCheckableList = new ArrayList<AssignedTaskCheckable>();
        if (teamList != null && !teamList.isEmpty()) {

            int size = teamList.size();
            for (int i = 0; i < size; i++) {
                AssignedTaskCheckable assignedTaskCheckable = new AssignedTaskCheckable();
                assignedTaskCheckable.setTeamListEntity(teamList.get(i));
                assignedTaskCheckable.setCheck(false);
                mTeamCheckableList.add(assignedTaskCheckable);
            }

            // Sorting by pinyin puts members with the same initial next to each other, which the
            // header logic in getView needs; for example "an", "bai", "ao" becomes "an", "ao",
            // "bai". String.compareTo compares char codes, so upper-case initials sort before
            // lower-case ones.
            Collections.sort(mTeamCheckableList, new Comparator<AssignedTaskCheckable>() {
                @Override
                public int compare(AssignedTaskCheckable lhs, AssignedTaskCheckable rhs) {
                    return lhs.getTeamListEntity().getPinyin().compareTo(rhs.getTeamListEntity().getPinyin());
                }
            });

        }
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up in the rows on the
     * next redraw.
     */
    public ArrayList<AssignedTaskCheckable> getList() {

        return mTeamCheckableList;

    }

    /**
     * Flips one member's flag and redraws the whole list; position must be in range.
     */
    public void setPositIsCheck(int position) {

        AssignedTaskCheckable assignedTaskCheckable = mTeamCheckableList.get(position);
        boolean isCheck = !assignedTaskCheckable.isCheck();
        assignedTaskCheckable.setCheck(isCheck);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return (null == mTeamCheckableList || mTeamCheckableList.size() == 0) ? 0 : mTeamCheckableList.size();
    }

    /**
     * Joins the applicant value of each checked member with "、". Example: members with applicants
     * 12 and 34 are checked, so the loop builds "12、34、" and the trim gives "12、34". The result is
     * null before setList is first called, and "" when nothing is checked.
     */
    public String getTeamCheckableId() {

        String idStr = "";
        if (mTeamCheckableList == null) {
            idStr = null;

        } else {
            for (int i = 0; i < mTeamCheckableList.size(); i++) {

                if (mTeamCheckableList.get(i).isCheck()) {

                    idStr += mTeamCheckableList.get(i).getTeamListEntity().getApplicant() + "、";
                }
            }

            if (!TextUtils.isEmpty(idStr) && mTeamCheckableList.size() != 0) {
                // Drops the single trailing "、" left by the loop.
                idStr = idStr.substring(0, idStr.length() - 1);

            }
        }
        return idStr;

    }

    @Override
    public Object getItem(int position) {
        return mTeamCheckableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when setList sorts a new list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view is reused; without a holder, every view lookup below runs again on each
        // call.
        if (convertView == null) {
            convertView = View.inflate(mCtx, R.layout.item_assktask_team_management, null);
        }
        TextView mTvIndex = (TextView) convertView.findViewById(R.id.tv_index);
        CircleImageView mIm_Head = (CircleImageView) convertView.findViewById(R.id.item_image_head);
        TextView mTvName = (TextView) convertView.findViewById(R.id.name);
        TextView mTvPosition = (TextView) convertView.findViewById(R.id.position);
        TextView mTvMenberState = (TextView) convertView.findViewById(R.id.tv_member_state);
        ImageView ivPrincipal = (ImageView) convertView.findViewById(R.id.mTvPrincipal);
        ImageView help = (ImageView) convertView.findViewById(R.id.iv_team_state_help);
        ImageView mImageView = (ImageView) convertView.findViewById(R.id.visit_item_checkable);

        AssignedTaskCheckable teamBean = mTeamCheckableList.get(position);

        View mTvIndexUpLine = convertView.findViewById(R.id.mtv_index_upLine);
        View mTvIndexBottomLine = convertView.findViewById(R.id.mtv_index_bottomLine);
        View mItemBottomLine =  convertView.findViewById(R.id.mItemBottomLine);

        // The check icon appears only in selection mode, and its drawable follows the wrapper's
        // flag, so toggled rows redraw correctly after notifyDataSetChanged.
        if (mIsMemberWorkingState) {

            mImageView.setVisibility(View.GONE);

        } else {

            mImageView.setVisibility(View.VISIBLE);

            if (teamBean.isCheck()) {

                mImageView.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.assignedtask_choose));

            } else {

                mImageView.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.assignedtask_no_choose));
            }

        }

        // In working-state mode the help icon is hidden and the state label shows busy or idle; in
        // selection mode this label is not touched here.
        if (mIsMemberWorkingState) {

            help.setVisibility(View.INVISIBLE);

            if (teamBean.getTeamListEntity().isbusy()) {//忙碌：有任务在执行

                CustomTools.setTeamMemberWorkingStateInTv(true, mCtx, mTvMenberState);

            } else {//空闲

                CustomTools.setTeamMemberWorkingStateInTv(false, mCtx, mTvMenberState);
            }
        }


        mTvPosition.setText(CustomTools.isEmpty(teamBean.getTeamListEntity().getPositionName()));

        // The role id is turned into a string and compared with the enum values as strings: boss
        // gets the principal icon, captain gets the captain icon, and any other role hides it.
        String roleId = teamBean.getTeamListEntity().getRoleId() + "";
        if (!TextUtils.isEmpty(roleId) && String.valueOf(UserRoleEnum.BOSS_ROLE.getValue()).equals(roleId)) {

            ivPrincipal.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.principal_ico));
            ivPrincipal.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(roleId) && String.valueOf(UserRoleEnum.CAPTAIN_ROLE.getValue()).equals(roleId)) {

            ivPrincipal.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.captain_ico));
            ivPrincipal.setVisibility(View.VISIBLE);

        } else {
            ivPrincipal.setVisibility(View.GONE);
        }


        // Takes the first pinyin char as the section letter; an empty pinyin string would throw
        // StringIndexOutOfBoundsException.
        String currentStr = teamBean.getTeamListEntity().getPinyin().charAt(0) + "";

        String lastStr;

        String indexStr = null;
        // A header shows on the first row and wherever the initial differs from the previous
        // row's. Example: pinyin "an", "ao", "bai" gives header "a" at position 0, none at 1 and
        // "b" at 2.
        if (position == 0) {
            indexStr = currentStr;

        } else {
            lastStr = mTeamCheckableList.get(position - 1).getTeamListEntity().getPinyin().charAt(0) + "";
            if (!TextUtils.equals(lastStr, currentStr)) {
                indexStr = currentStr;
            } else {
                indexStr = null;
            }
        }

        if (!TextUtils.isEmpty(indexStr)) {

            mTvIndex.setText(indexStr);

        }
        // indexStr is null exactly when the header must be hidden, so null alone decides
        // visibility.
        mTvIndex.setVisibility(indexStr != null ? View.VISIBLE : View.GONE);

        // The two lines framing the header follow the header's visibility.
        if(mTvIndex.getVisibility()==View.VISIBLE){
            mTvIndexUpLine.setVisibility(View.VISIBLE);
            mTvIndexBottomLine.setVisibility(View.VISIBLE);
            mItemBottomLine.setVisibility(View.VISIBLE);
        } else {
            mTvIndexUpLine.setVisibility(View.GONE);
            mTvIndexBottomLine.setVisibility(View.GONE);
        }

        if (teamBean.getTeamListEntity() != null) {

            // Avatar with a 90 px corner radius; RGB_565 uses 2 bytes per pixel instead of 4, and
            // the same placeholder covers both an empty URL and a failed load.
            ImageLoader.getInstance().displayImage(teamBean.getTeamListEntity().getHeadUrl(), mIm_Head,
                    new DisplayImageOptions.Builder()
                            .showImageForEmptyUri(R.drawable.touxiang)
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                            .showImageOnFail(R.drawable.touxiang)
                            .cacheInMemory(true).cacheOnDisk(true)
                            .displayer(new RoundedBitmapDisplayer(90)).bitmapConfig(Bitmap.Config.RGB_565)
                            .build(), null);
        }
        // The name is cleared explicitly so that a recycled row does not show the previous
        // member's name.
        if (!TextUtils.isEmpty(teamBean.getTeamListEntity().getMemberName())) {
            mTvName.setText(teamBean.getTeamListEntity().getMemberName());
        } else {
            mTvName.setText("");
        }
        return convertView;
    }

    /**
     * Pairs one member with its selection flag; flags live only here and are all reset by the next
     * setList.
     */
    public class AssignedTaskCheckable {

        private TeamListBean.MemberInfo mTeamListEntity;
        private boolean mIsCheck = false;

        public TeamListBean.MemberInfo getTeamListEntity() {
            return mTeamListEntity;
        }

        public void setTeamListEntity(TeamListBean.MemberInfo teamListEntity) {
            mTeamListEntity = teamListEntity;
        }

        public boolean isCheck() {
            return mIsCheck;
        }

        public void setCheck(boolean check) {
            mIsCheck = check;
        }

    }

}
