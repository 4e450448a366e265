/*
 * Team ranking screen: two date fields choose a range, and the refresh button asks the presenter
 * for the ranking. The results fill a list plus a header row for the signed-in user. Each date
 * field keeps its value as a Long millisecond tag, read back by getTextViewTimeInMillis for
 * requests, detail screens and export. initView creates the presenter, sets the default range from
 * the start of the current month to now, and loads without forcing. Picking a date only updates
 * the field and the hosting activity's export time; the list changes on the next refresh.
 */
package com.alnelio.workstatistical.teamrank.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.widget.DatePickerDialog;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.workstatistical.WorkStatiscalActivity;
import com.alnelio.workstatistical.data.TeamStatisticalReposition;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListBean;
import com.alnelio.workstatistical.teamrank.presenter.ITeamRankPresenter;
import com.alnelio.workstatistical.teamrank.presenter.TeamRankPresenter;
import com.alnelio.workstatistical.teamrankdetail.view.TeamRankDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 团队排行列表 接口实现类
 */

public class TeamRankListFragment extends BaseFragment implements ITeamRankListView {

    @BindView(R.id.tv_start_time)           //开始时间
    protected TextView mTvStartTime;

    @BindView(R.id.tv_end_time)             //结束时间
    protected TextView mTvEndTime;

    @BindView(R.id.iv_refresh)              //刷新按钮
    protected TextView mIvRefresh;

    @BindView(R.id.ll_team_rummary)          //团队列表
    protected LinearLayout mLlTeamRank;

    @BindView(R.id.ll_work_summary_is_empty) //列表为空状态显示
    protected ScrollView mLlTeamRankIsEmpty;

    @BindView(R.id.im_head)                 //头像
    protected ImageView mImHead;

    /**
     * Header row for the signed-in user; tapping it opens that user's detail only after a loaded
     * list contained them.
     */
    @BindView(R.id.ll_me_info)              //自己的信息，显示自己再团队中的排行，和在团队中使用数据
    protected LinearLayout mLlMeInfo;

    @BindView(R.id.tv_rank)                 //排行
    protected TextView mTvRank;

    @BindView(R.id.tv_name)                 //飞手名字
    protected TextView mTvName;

    @BindView(R.id.tv_work_area)            //工作面积
    protected TextView mTvWorkArea;

    @BindView(R.id.tv_join_order_sum)       //进入订单数量
    protected TextView mTvJoinOrderSum;

    @BindView(R.id.list)                    //显示团队排行列表
    protected ListView mListView;

    private ITeamRankPresenter mPresenter;
    private TeamRankAdapter mAdapter;
    /**
     * Set by showTeamRankList; null when the user was not in the latest list.
     */
    private TeamRankListBean mMyTeamRankInfo; //自己的数据

    @Override
    protected int getContentView() {
        return R.layout.team_rank_list_layout;
    }

    @Override
    protected String getStatisticsName() {
        return this.getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are usable only after this bind to the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels the running request before the views go away; initView creates a new presenter.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_end_time, R.id.tv_start_time, R.id.iv_refresh, R.id.ll_me_info, R.id.tv_goto_add_demand})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_end_time:       //选择结束时间
                showEndTimePickerDialog();
                break;

            case R.id.tv_start_time:     //选择开始时间
                showStartTimePickerDialog();
                break;

            case R.id.iv_refresh:        //刷新按钮
                // Forced, so the presenter fetches even when the range has not changed since the
                // last load.
                refreshTeamRankData(true);

                BaiDuStatisticsTool.getInstance(getContext())
                        .addEventPoint(getString(R.string.bdstatistics_group_rank_statistical_query_click));
                break;

            case R.id.ll_me_info:        //进入自己的活动详情
                if (mMyTeamRankInfo != null) {
                    gotoTeamRankDetailActivity(mMyTeamRankInfo.getUserId());
                }
                break;

            case R.id.tv_goto_add_demand:
                //发布农事
                Bundle bundle = new Bundle();
                // The launch screen reads this fixed value under the key release_demand_type.
                bundle.putInt("release_demand_type", 1000);
                Intent mIntentRelease = new Intent(getContext(), LaunchPlantProtectionRequirementsActivity.class);
                mIntentRelease.putExtras(bundle);
                startActivity(mIntentRelease);
                break;
            default:
                break;
        }
        // Every click handled here is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 选择开始时间 Dialog
     */
    private void showStartTimePickerDialog() {
        // A one-element array lets the anonymous listener clear the dialog reference after
        // dismissing it, because a captured local must be effectively final.
        final DatePickerDialog[] pickerDialog = {new DatePickerDialog()};
        pickerDialog[0].setTextColor(Color.BLACK);
        pickerDialog[0].setTitleColor(Color.WHITE);
        // Selectable days run from one year before today up to today.
        pickerDialog[0].setMaxDate(new Date());

        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, -1);
        pickerDialog[0].setMinDate(ca.getTime());

        // Opens on the date already shown; with no tag this is 0 ms, the epoch.
        pickerDialog[0].setSelectedDate(new Date(getTextViewTimeInMillis(mTvStartTime)));
        pickerDialog[0].setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }

            @Override
            public void onAcceptClick(Date date) throws ParseException {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Start dates move to 00:00:00 of the picked day so the whole day is inside the
                // range.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                setTextViewTime(mTvStartTime, calendar.getTime());
                //记录导出详情的时间
                WorkStatiscalActivity activity = (WorkStatiscalActivity) getActivity();
                activity.mExprotWorkStatisacalStartTime = getTextViewTimeInMillis(mTvStartTime);
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }
        });
        pickerDialog[0].show(getFragmentManager(), "start");

    }



    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        // The presenter constructor calls setPresenter, which already sets mPresenter; this
        // assignment stores the same object.
        mPresenter = new TeamRankPresenter(this, new TeamStatisticalReposition());
        mAdapter = new TeamRankAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击查看飞手的详细数据
                TeamRankListBean teamRankListBean = mAdapter.getItem(position);
                // Opens the detail screen for the tapped user with the currently shown range.
                gotoTeamRankDetailActivity(teamRankListBean.getUserId());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        //查询默认时间
        setTextViewTime(mTvStartTime, new Date(DateUtil.getMonthBeginMilliSeconds(System.currentTimeMillis())));
        // The default end keeps the current time of day, while a picked end date is set to
        // 23:59:59.
        setTextViewTime(mTvEndTime, new Date());

        // Not forced; the first call still fetches because the presenter's remembered range starts
        // at 0.
        refreshTeamRankData(false);
    }

    private void refreshTeamRankData(boolean isForceRefresh) {
        // Sends whatever the two tags hold; a missing tag sends 0, which the presenter's range
        // checks then judge.
        mPresenter.getTeamRankList(AccountInfo.getInstance().getUserId(), getTextViewTimeInMillis(mTvStartTime),
                getTextViewTimeInMillis(mTvEndTime), isForceRefresh);
    }

    /**
     * 开始加载loading
     */
    @Override
    public void showProgressLoading() {
        showLoading();
    }

    /**
     * 隐藏加载loading
     */
    @Override
    public void hindloading() {
        hindLoading();
        // Also stops any animation running on the refresh button.
        mIvRefresh.animate().cancel();
    }

    /**
     * 显示提示消息
     */
    @Override
    public void showToast(int errorCode, String msg) {
        // The server's message text wins; without one, the error code is mapped to a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public synchronized void showMonthPickerDialog() {

    }



    /**
     * 显示团队排行列表
     *
     * @param teamRankListBean
     */
    @Override
    public void showTeamRankList(ArrayList<TeamRankListBean> teamRankListBean) {
        mLlTeamRank.setVisibility(View.VISIBLE);
        mLlTeamRankIsEmpty.setVisibility(View.GONE);
        //找到用户本身的数据
        final TeamRankListBean mTeamRankListBean = mPresenter.findOneselfData(teamRankListBean);
        mMyTeamRankInfo = mTeamRankListBean;
        if (mTeamRankListBean != null) {
            //显示自己的排行信息
            mAdapter.setRankValue(mTvRank, mTeamRankListBean.getRank());
            mTvName.setText(mTeamRankListBean.getName());
            mTvWorkArea.setText(String.valueOf(mTeamRankListBean.getWorkArea()));
            // The order count is formatted with a string resource and needs a context; while
            // detached it is left unchanged.
            if(getContext() != null){
                mTvJoinOrderSum.setText(String.format(getContext().getString(R.string.one_unit),mTeamRankListBean.getOrderNumber()));
            }
            // With an empty avatar URL the header image is not reset and keeps whatever it showed
            // before.
            if (!TextUtils.isEmpty(mTeamRankListBean.getHeadUrl())) {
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
                ImageLoader.getInstance().displayImage(mTeamRankListBean.getHeadUrl(), mImHead, displayImageOptions, null);
            }
        }
        // The list goes to the adapter as is, which redraws all rows.
        mAdapter.setList(teamRankListBean);

    }


    /**
     * 设置Textview的时间
     *
     * @param textView
     * @param time
     */
    private void setTextViewTime(TextView textView, Date time) {
        // The tag holds the full millisecond time, while the text shows only the day as formatted
        // by DateUtil.date2yyyyMMdd.
        if (textView == null || time == null) return;
        textView.setText(DateUtil.date2yyyyMMdd(time));
        textView.setTag(time.getTime());
    }

    /**
     * 获取Textview中显示的时间
     *
     * @param textView
     * @return
     */
    private long getTextViewTimeInMillis(TextView textView) {
        long result = 0;
        if (textView == null) return result;

        Object obj = textView.getTag();
        // A missing tag, or anything other than a Long, reads as 0.
        if (obj == null || !(obj instanceof Long)) return result;

        result = (Long) obj;
        return result;
    }



    /**
     * 选择结束时间Dialog
     */
    private void showEndTimePickerDialog() {
        final DatePickerDialog[] pickerDialog = {new DatePickerDialog()};
        pickerDialog[0].setTextColor(Color.BLACK);
        pickerDialog[0].setTitleColor(Color.WHITE);
        pickerDialog[0].setMaxDate(new Date());

        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.YEAR, -1);
        pickerDialog[0].setMinDate(ca.getTime());

        pickerDialog[0].setMaxDate(new Date());
        pickerDialog[0].setSelectedDate(new Date(getTextViewTimeInMillis(mTvEndTime)));
        pickerDialog[0].setOnDatePickerClickListener(new DatePickerDialog.OnDatePickerClickListener() {
            @Override
            public void onCancelClick() {
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }

            @Override
            public void onAcceptClick(Date date) throws ParseException {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // End dates move to 23:59:59 of the picked day so the whole day is covered.
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                setTextViewTime(mTvEndTime, calendar.getTime());
                //记录导出详情的时间
                WorkStatiscalActivity activity = (WorkStatiscalActivity) getActivity();
                activity.mExprotWorkStatisacalEndTime = getTextViewTimeInMillis(mTvEndTime);
                pickerDialog[0].dismiss();
                pickerDialog[0] = null;
            }
        });
        pickerDialog[0].show(getFragmentManager(), "end");
    }


    /**
     * 列表为空状态显示
     */
    @Override
    public void showTeamRankListIsEmptyWidget() {
        // The list and the empty state are shown one at a time; showTeamRankList reverses both
        // visibilities.
        mLlTeamRank.setVisibility(View.GONE);
        mLlTeamRankIsEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 进入飞手的详细数据
     * @param userId
     */
    private void gotoTeamRankDetailActivity(String userId){
        Bundle bundle = new Bundle();
        // Both bounds go out in whole seconds despite the key names, e.g. 90,500 ms becomes 90.
        bundle.putLong("monthMillisSecondes",  getTextViewTimeInMillis(mTvStartTime) / 1000);
        bundle.putLong("monthMillisSecondesEnd", getTextViewTimeInMillis(mTvEndTime)/1000);
        bundle.putString("pilotId", userId);
        Intent intent = new Intent(getContext(), TeamRankDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void setPresenter(ITeamRankPresenter presenter) {
        // Called from the presenter's constructor and replaces any earlier presenter, so after
        // initView the fragment holds the newest one.
        this.mPresenter = presenter;
    }

    /**
     * 团队管理 导出数据
     *获取导出时间-开始-日
     */
    public long getExportStatiscalStartTime() {
        // Millisecond start of the shown range, or 0 if the field has no time tag.
        return getTextViewTimeInMillis(mTvStartTime);
    }

    /**
     *获取导出时间-结束-日
     */
    public long getExportStatiscalEndTime() {
        return getTextViewTimeInMillis(mTvEndTime);
    }

}
