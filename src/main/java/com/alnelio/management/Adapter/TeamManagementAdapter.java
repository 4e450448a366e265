/*
 * Backs a list of team members: setList sorts the given members and triggers a redraw, then
 * getView binds each row with an optional first-letter header, a rounded avatar loaded through
 * Universal Image Loader, a role badge, name, position and working state. A row's header comes
 * from comparing its pinyin initial with the previous row's. It therefore relies on setList's sort
 * having placed members with the same initial next to each other. Each row's help icon opens the
 * private state-tip dialog, which closes from its own close icon. getView, getItem and getCount
 * all read the list reference that setList stores.
 */
package com.alnelio.management.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 飞手管理Adapter
 */

public class TeamManagementAdapter extends BaseAdapter {
    /**
     * Null until setList runs; getCount then reports 0, so the list view asks for no rows and
     * getView is not reached.
     */
    private ArrayList<TeamListBean.MemberInfo> mTeamList;
    private Context mCtx;

    /**
     * The context inflates rows, resolves drawables and strings, and is the parent of each tip
     * dialog, so it must be able to show a dialog, as an Activity can.
     */
    public TeamManagementAdapter(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Sorts the caller's list in place by the members' natural order, keeps that same list object
     * rather than a copy, and redraws. Passing null fails inside the sort.
     */
    public void setList(ArrayList<TeamListBean.MemberInfo> teamList) {
        Collections.sort(teamList);
        mTeamList = teamList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mTeamList == null ? 0 : mTeamList.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list set, getCount is 0, so this is not asked for before setList.
        return mTeamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids name slots, not members, and change meaning after
        // a new setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A recycled row keeps the previous member's state, so every widget below is set on both
        // branches, not only when it is shown.
        if (convertView == null) {
            view = View.inflate(mCtx, R.layout.item_team_management, null);
        }

        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        view.findViewById(R.id.visit_item_checkable).setVisibility(View.GONE);
        ImageView mImageView = (ImageView) view.findViewById(R.id.item_image_head);
        TextView nametext = (TextView) view.findViewById(R.id.name);
        TextView positiontext = (TextView) view.findViewById(R.id.position);
        ImageView mTvPrincipal = (ImageView) view.findViewById(R.id.mTvPrincipal);
        View divider = view.findViewById(R.id.divider);
        ImageView teamMemberStateHelp = (ImageView) view.findViewById(R.id.iv_team_state_help);
        TextView memberState = (TextView) view.findViewById(R.id.tv_member_state);

        TeamListBean.MemberInfo teamBean = mTeamList.get(position);

        // Requires a non-empty pinyin, since charAt(0) throws otherwise.
        String currentStr = teamBean.getPinyin().charAt(0) + "";

        // 仅在首字母变化时显示索引
        String indexStr = null;

        // Example: initials L, L, W give headers L, none, W for rows 0, 1, 2, because a header
        // appears only at the first row or where the initial differs from the row above.
        if (position == 0) {
            indexStr = currentStr;
        } else {
            String previewStr = (mTeamList.get(position - 1).getPinyin().charAt(0)) + "";
            if (!TextUtils.equals(previewStr, currentStr)) {
                indexStr = currentStr;
            }
        }

        if (!TextUtils.isEmpty(indexStr)) {
            tvIndex.setText(indexStr);
        }
        // indexStr is either null or a one-character string, so this null test and the isEmpty
        // tests around it always agree.
        tvIndex.setVisibility(indexStr != null ? View.VISIBLE : View.GONE);

        // Rows that carry a header indent their divider by 15dp; other rows run it full width.
        if (!TextUtils.isEmpty(indexStr)) {
            divider.setPadding(PhoneUtils.dip2px(15), 0, 0, 0);
        } else {
            divider.setPadding(0, 0, 0, 0);
        }

        // Options are rebuilt on each bind. No URL or a failed load shows the default head
        // drawable. Images are cached in memory and on disk, stretched to the view, and rounded
        // with a 45dp corner radius in RGB_565.
        ImageLoader.getInstance().displayImage(teamBean.getHeadUrl(), mImageView,
                new DisplayImageOptions
                        .Builder()
                        .showImageForEmptyUri(R.drawable.team_menber_head_ico)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .showImageOnFail(R.drawable.team_menber_head_ico)
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(45)))
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build(), null);
        // Concatenation turns the role id into text, so it is never empty. It is compared with the
        // boss value first, then the captain value, and any other role hides the badge.
        String idString = teamBean.getRoleId() + "";
        if (!TextUtils.isEmpty(idString)
                && String.valueOf(UserRoleEnum.BOSS_ROLE.getValue()).equals(idString)) {
            mTvPrincipal.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.principal_ico));
            mTvPrincipal.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(idString)
                && String.valueOf(UserRoleEnum.CAPTAIN_ROLE.getValue()).equals(idString)) {
            mTvPrincipal.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.captain_ico));
            mTvPrincipal.setVisibility(View.VISIBLE);
        } else {
            mTvPrincipal.setVisibility(View.GONE);
        }
        nametext.setText(teamBean.getMemberName());
        positiontext.setText(CustomTools.isEmpty(teamBean.getPositionName()));
        teamMemberStateHelp.setVisibility(View.VISIBLE);
        // A new listener replaces the one a recycled row carried. Each tap logs a Baidu event,
        // opens a fresh tip dialog and reports the click to Sensors.
        teamMemberStateHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                BaiDuStatisticsTool.getInstance(mCtx).addEventPoint(mCtx.getResources().getString(R.string.bdstatistics_member_state_help_click));
                MyMemberStateTipDialog dialog = new MyMemberStateTipDialog(mCtx);
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The busy flag is handed to CustomTools, which fills the state text.
        CustomTools.setTeamMemberWorkingStateInTv(teamBean.isbusy(), mCtx, memberState);
        memberState.setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * Tip dialog about member working states, built with the customDialog style.
     */
    private class MyMemberStateTipDialog extends Dialog {
        MyMemberStateTipDialog(Context context) {
            super(context, R.style.customDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_member_state_tip);
            // Touches outside do not close it. The close icon dismisses it, and the back key still
            // cancels it because setCancelable is left at its default.
            setCanceledOnTouchOutside(false);
            findViewById(R.id.iv_member_tip_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
