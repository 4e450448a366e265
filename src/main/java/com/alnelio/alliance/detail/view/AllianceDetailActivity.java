/*
 * Shows one alliance's detail page: it reads the alliance id from the launching intent, asks the
 * presenter for the detail, and renders what the presenter hands back through the view interface.
 * That includes the name, note, number, leader, counts and team list. When the current user id
 * matches the leader id, the name and note rows open a line editor, and the title menu offers
 * dissolving the alliance through a popup and a confirm dialog. Results from the editor and from
 * the team page update the texts or reload the detail, and may set a flag that makes back
 * navigation return RESULT_OK. The alliance id and that flag survive recreation through the saved
 * instance state.
 */
package com.alnelio.alliance.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.detail.preseneter.AllianceDetailPresenter;
import com.alnelio.alliance.detail.preseneter.IAllianceDetailPresenter;
import com.alnelio.alliance.teaminfo.view.TeamInfoActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.OrderItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 联盟详情页
 */
public class AllianceDetailActivity extends BaseActivity implements IAllianceDetailView,OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo>{


    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.title_ivMenu)
    protected ImageView mImTitleIvMenu;

    @BindView(R.id.mTvAllianceName)
    protected  TextView mTvAllianceName;

    @BindView(R.id.ivUpdateTvAllianceName)
    protected ImageView mIvUpdateTvAllianceName;

    @BindView(R.id.mTvChampionsName)
    protected TextView mTvChampionsName;

    @BindView(R.id.mTvAllianceNumber)
    protected TextView mTvAllianceNumber;

    @BindView(R.id.mTvAllianceNote)
    protected TextView mTvAllianceNote;

    @BindView(R.id.ivUpdateTvAllianceNote)
    protected ImageView mIvUpdateTvAllianceNote;

    @BindView(R.id.mTvTeamInfo)
    protected TextView mTvTeamInfo;

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;


    /**
     * Built in initView and refilled by showTeamList each time the detail arrives.
     */
    private TeamInfoAdapter mAdapter;
    /**
     * Assigned only through setPresenter; every presenter call in this class goes through it.
     */
    private IAllianceDetailPresenter mPresenter;
    /**
     * Kept so a later menu tap can tell whether the popup is still open; it is null before the
     * first tap and after a tap that closes it.
     */
    private PopupWindow popupWindow;
    /**
     * Width in pixels of the last built popup, kept for the horizontal offset in onClick.
     */
    private int popWindowWidth;

    /**
     * Binds the ButterKnife fields right after inflating; the required lookups throw if an id is
     * missing, so the view fields are set from here on.
     */
    protected void setContentView() {
        setContentView(R.layout.activity_alliance_detail_layout);
        ButterKnife.bind(this);
    }


    private static final String TAG = AllianceDetailActivity.class.getSimpleName();
    /**
     * Intent key for the alliance id; the saved-state key below uses the same string, but in a
     * separate Bundle.
     */
    public static final String PASS_INIENT_KEY_ALLIANCE_ID = "allianceId";
    private static final String SAVE_INSTANCE_KEY_ALLIANCE_ID = "allianceId";
    private static final String SAVE_KEY_IS_BACK_NEED_REFRESH = "isBackNeedRefresh";
    /**联盟名称修改返回码*/
    private static final int REQUEST_CODE_MODIFY_ALLIANCE_NAME = 2015;
    /** 联盟备注信息修改返回码**/
    private static final int REQUEST_CODE_MODIFY_ALLIANCE_NOTE = 2016;

    /**
     * Comes from the intent or from saved state, and is sent with every detail request and every
     * edit.
     */
    private String mAllianceId;
    private String mAllianceNumber;//用于解散联盟
    private boolean mIsBackNeedRefresh;//标记返回时是否需要让上一页刷新

    /**
     * 限制联盟名称输入的规则
     */
    private static LineEditorInputValidityChecker sAllianceNameInputChecker = new LineEditorInputValidityChecker() {
        @Override
        public CheckResult check(String s) {
            // Trims first, so input of only spaces such as "   " is rejected with code 1 and the
            // prompt, while "A " passes with code 0.
            if (TextUtils.isEmpty(s.trim())) {
                return new CheckResult(1, "请输入联盟名称");
            }
            return new CheckResult(0, 0);
        }
    };

    /**
     * 判断是否显示联盟解散功能
     * @param mChampionsId 盟主id
     * @return 盟主是当前用户时为 true
     */
    private boolean isShowAllianceDissolutionView(String mChampionsId) {
        // An empty leader id never matches, so a detail without a leader id hides the dissolve
        // menu.
        return !TextUtils.isEmpty(mChampionsId) && TextUtils.equals(mChampionsId,AccountInfo.getInstance().getUserId());
    }

    @Override
    protected void initView() {
        // The presenter is not stored here; mPresenter is set only through setPresenter, which
        // must have happened before the detail request below is made.
        new AllianceDetailPresenter(this,new AllianceDataSource());
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // A missing or empty id shows a toast and closes the page instead of requesting the
            // detail.
            mAllianceId = bundle.getString(PASS_INIENT_KEY_ALLIANCE_ID);
            if(!TextUtils.isEmpty(mAllianceId)){
                mPresenter.getAllianceDetail(mAllianceId,null);
            }else{
                intentParamError();
            }
        }else{
            intentParamError();
        }
        mAdapter = new TeamInfoAdapter(this,this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager llm_ItemType = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm_ItemType);
        mRecyclerView.addItemDecoration(new OrderItemDecoration(this, 1, 1, R.drawable.divider_shape));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored after super.onCreate, so a recreated page keeps the alliance to reload and
            // whether back must report RESULT_OK.
            mAllianceId = savedInstanceState.getString(SAVE_INSTANCE_KEY_ALLIANCE_ID);
            mIsBackNeedRefresh = savedInstanceState.getBoolean(SAVE_KEY_IS_BACK_NEED_REFRESH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same two values that onCreate reads back.
        outState.putString(SAVE_INSTANCE_KEY_ALLIANCE_ID, mAllianceId);
        outState.putBoolean(SAVE_KEY_IS_BACK_NEED_REFRESH, mIsBackNeedRefresh);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showToast(int promptCode, String promptMsg) {
        // A non-empty message wins; otherwise the code is mapped to a string resource.
        if(!TextUtils.isEmpty(promptMsg)){
            CustomTools.showToast(promptMsg, false);
        }else{
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
        }
    }

    @Override
    public void showAllianceDetailData(AllianceDetailBean shareData) {
        // Stored for the dissolve request, which is sent with the number rather than with
        // mAllianceId.
        mAllianceNumber = shareData.getAllianceNumber();
        // The dissolve menu shows only to the leader.
        if(isShowAllianceDissolutionView(shareData.getChampionsId())){
            mImTitleIvMenu.setVisibility(View.VISIBLE);
        }else {
            mImTitleIvMenu.setVisibility(View.GONE);
        }
        mTvAllianceName.setText(shareData.getAllianceName());
        // Missing fields show as empty text.
        mTvAllianceNote.setText(TextUtils.isEmpty(shareData.getAllianceNote())?"":shareData.getAllianceNote());
        mTvAllianceNumber.setText(TextUtils.isEmpty(shareData.getAllianceNumber())?"":shareData.getAllianceNumber());
        mTvChampionsName.setText(TextUtils.isEmpty(shareData.getAllianceMasterName())?"":shareData.getAllianceMasterName());
        // The allianceInfo format gets getAllianceTeamPresonCount first and getAallianceUavCount
        // second.
        mTvTeamInfo.setText(String.format(getString(R.string.allianceInfo),shareData.getAllianceTeamPresonCount(),shareData.getAallianceUavCount()));
        mTitleText.setText(R.string.alliance_detail);
        // For the leader, the edit icons appear and both rows become clickable to open the line
        // editor; for anyone else, the rows get no listener from here.
        if (AccountInfo.getInstance().getUserId().equals(shareData.getChampionsId())) {
            mIvUpdateTvAllianceName.setVisibility(View.VISIBLE);
            mIvUpdateTvAllianceNote.setVisibility(View.VISIBLE);

            findViewById(R.id.llAllianceName).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    allianceNameOnClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            findViewById(R.id.llAllianceNote).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    allianceNoteOnClick();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The team list is pushed last, after the header fields.
        showTeamList(shareData.getTeamList());
    }

    @Override
    public void showTeamList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> teamList) {
        // Replaces the adapter's list and redraws all rows.
        mAdapter.setList(teamList);
    }

    @Override
    public void finishCurrentView() {
        // Closes with RESULT_OK so the launching page sees a change.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(IAllianceDetailPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick({R.id.titleLeftImage,R.id.title_ivMenu})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.title_ivMenu:
                // A popup still showing is closed and dropped. Otherwise a new one is built from
                // current screen metrics, also when the last one was closed by its item or a tap
                // outside.
                if (popupWindow != null && popupWindow.isShowing()) {
                    // Dropping the reference makes the next tap build a fresh popup.
                    popupWindow.dismiss();
                    popupWindow = null;
                    // Tracked here because the return skips the tracking call at the end.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                initPopupWindowView();
                // Worked example: on a 1080px-wide screen the popup is 324px wide. With a 96px
                // icon and dip2px(12) returning 36, x is -324 + 60 = -264, so the popup starts
                // 264px left of the icon's left edge, ends 36px short of its right edge, and sits
                // dip2px(6) below it.
                popupWindow.showAsDropDown(view, -popWindowWidth + (mImTitleIvMenu.getWidth() - PhoneUtils.dip2px(12)), PhoneUtils.dip2px(6));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 初始化pop
     */
    private void initPopupWindowView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For a 1080 x 1920 screen this gives 324 x 192 pixels; the casts truncate any fraction.
        popWindowWidth = (int) (dm.widthPixels * 0.3);
        int popWindowheight = (int) (dm.heightPixels * 0.1);
        View customView = getLayoutInflater().inflate(R.layout.popwindow_goto_discount, null,
                false);
        // The shared layout's icon is hidden so only the dissolve label shows.
        customView.findViewById(R.id.iv).setVisibility(View.GONE);
        TextView itemName = (TextView) customView.findViewById(R.id.tv_discount);
        itemName.setText(R.string.alliance_dissolution);
        // 创建PopupWindow实例,宽度为屏幕宽的30%,高度为屏幕高的10%
        popupWindow = new PopupWindow(customView, popWindowWidth, popWindowheight);
        //空白背景可关闭PopupWindow
        popupWindow.setBackgroundDrawable(getResources()
                .getDrawable(R.drawable.touming));
        // 点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        // Focusable, so a tap on the menu icon while the popup shows only closes it and does not
        // reach onClick, which would open it again.
        popupWindow.setFocusable(true);

        customView.findViewById(R.id.rl_goto_discount).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The dialog opens before the popup is dismissed; the field keeps the dismissed
                // popup, which the next menu tap sees as not showing and replaces.
                showDissolveAllianceConfirmDialog();
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 解散联盟确认对话框
     */
    private void showDissolveAllianceConfirmDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setMessage(getString(R.string.dissolve_alliance_confirm_info));
        dialog.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Sends the number saved by showAllianceDetailData; it stays null if no detail has
                // arrived.
                mPresenter.dissolveAlliance(mAllianceNumber);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.show();
    }

    @Override
    public void onItemClickLister(View view, int position, AllianceDetailBean.AllincaeTeamInfo teamInfo) {
        // A null item is ignored.
        if(teamInfo != null){
            Bundle mBundle = new Bundle();
            mBundle.putString("intent_key_alliance_id",teamInfo.getAllianceId());
            mBundle.putString("intent_key_team_id",teamInfo.getTeamId());
            mBundle.putString("intent_key_team_name",teamInfo.getTeamName());
            mBundle.putString("intent_key_team_boss",teamInfo.getTeamBoss());
            // The team page is started for a result, so a RESULT_OK from it reloads this detail in
            // onActivityResult.
            gotoActivityForResult(TeamInfoActivity.class,REQUEST_CODE_EXIT_ALLIANCE,mBundle);
        }
    }

    /**有提交过数据的页面退出情况*/
    private static final int REQUEST_CODE_EXIT_ALLIANCE = 2017;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_MODIFY_ALLIANCE_NAME://联盟名称修改返回码
                // Only a successful name edit marks the previous page for refresh; the note edit
                // just updates its text.
                if (resultCode == RESULT_OK && data != null) {
                    mIsBackNeedRefresh = true;
                    mTvAllianceName.setText(data.getStringExtra("textValue"));
                }
                break;
            case REQUEST_CODE_MODIFY_ALLIANCE_NOTE://联盟备注信息修改返回码
                if (resultCode == RESULT_OK && data != null) {
                    mTvAllianceNote.setText(data.getStringExtra("textValue"));
                }
                break;
            case REQUEST_CODE_EXIT_ALLIANCE:
                if(resultCode == RESULT_OK){
                    mIsBackNeedRefresh = true;
                    // Reloads the whole detail, header and team list, for the same id.
                    mPresenter.getAllianceDetail(mAllianceId,null);
                }
                break;
            default:
                // Request codes not started here are only logged.
                LogUtil.w(TAG, "unknown activity result for request code " + requestCode);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(mIsBackNeedRefresh){
            // Set before super.onBackPressed, which finishes the page, so the result is delivered.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * 参数解析异常的情况
     */
    private void intentParamError(){
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        finish();
    }

    /**
     * 创建一个打开行编辑页的 Intent
     *
     * @param title          页面标题
     * @param postFieldName  提交给接口的字段名
     * @param defaultText    默认文本
     * @return 创建的 Intent
     */
    private Intent createLineEditorIntent(String title, String postFieldName
            , String defaultText) {
        // Packs what the line editor needs: the title bar ids, the update URL, the field name to
        // post and the starting text.
        Intent intent = new Intent(getContext(), LineEditorActivity.class);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("updateUrl", UrlUtils.getUpdateAllianceDetailUrl());
        intent.putExtra("parameterName", postFieldName);
        intent.putExtra("textValue", defaultText);
        intent.putExtra("title_name", title);
        intent.putExtra("titleRightText;", getString(R.string.complete));

        // The alliance id travels as unionId in this map, so every edit posts it next to the
        // edited field.
        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("unionId", mAllianceId);
        intent.putExtra("OtherParameterValue", fields2Post);
        return intent;
    }

    /**
     * 联盟名称编辑
     */
    private void allianceNameOnClick() {
        Intent intent = createLineEditorIntent("修改联盟名称", "name"
                , mTvAllianceName.getText().toString());
        // The name length limit comes from a resource, and the trim check above is attached for
        // the editor to run on the input.
        intent.putExtra("mInputMAX"
                , getResources().getInteger(R.integer.alliance_name_max_length));
        intent.putExtra("inutValidityChecker", sAllianceNameInputChecker);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_ALLIANCE_NAME);
    }

    /**
     * 联盟备注信息编辑
     */
    private void allianceNoteOnClick() {
        Intent intent = createLineEditorIntent("修改联盟备注", "note"
                , mTvAllianceNote.getText().toString());
        // The note gets its own length limit, and no validity checker is passed for it.
        intent.putExtra("mInputMAX", getResources().getInteger(R.integer.alliance_note_max_length));
        startActivityForResult(intent, REQUEST_CODE_MODIFY_ALLIANCE_NOTE);
    }
}
