/*
 * Screen where the user picks one or more alliance teams to take over an order and submits them
 * after a confirmation dialog. It reads the alliance id, order number and order type from the
 * launching intent or from saved state, asks the presenter to load the alliance's teams, and shows
 * them in a ListView backed by TeamHeaderInfoAdapter. Tapping a row toggles its check mark in the
 * adapter. The submit button collects the checked team ids from the adapter and, once the user
 * confirms, passes them with the order values to the presenter. On success the presenter sets
 * RESULT_OK and closes the screen.
 */
package com.alnelio.management.selectunionmembers.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.base.BaseActivity;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.selectunionmembers.data.SelectUnionMemberSource;
import com.alnelio.management.selectunionmembers.presenter.ISelectUnionMemberPresenter;
import com.alnelio.management.selectunionmembers.presenter.SelectUnionMemberPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/*
 *加入/选择协同人员
 */
public class SelectUnionMemberActivity extends BaseActivity implements  ISelectUnionMemberActivity,OnItemClickListener<AllianceDetailBean.AllincaeTeamInfo> {

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;

    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.mUnionRecyclerView)
    protected ListView mUnionListView;
    private TeamHeaderInfoAdapter mAdapter;
    @BindView(R.id.tv_submit)
    protected TextView mSubmit;

    private String mAllianceId;
    private String mOrderNumber;
    /**
     * Keys shared by the launching intent extras and the saved instance state, so both paths read
     * the same three values.
     */
    public static final String PASS_INIENT_KEY_ALLIANCE_ID = "allianceId";
    public static final String PASS_INIENT_KEY_ORDER_NUMBER = "orderNumber";
    public static final String PASS_INTENT_ORDER_TYPE = "orderType";
    private String mOrderType;
    private ISelectUnionMemberPresenter mPresenter;
    /**
     * Names of the teams the user has checked, kept in step with row taps; the submit reads ids
     * from the adapter, not from this list.
     */
    private ArrayList<String> mSelectNameList =new ArrayList<>();
    private String mSelectName;
    /**
     * Checked team ids joined by the adapter; set on each submit tap and read later by the
     * dialog's confirm button.
     */
    private String mSelectIdStr;
    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.synergyworkchoose_unionmember));

        //MVP初始化
        new SelectUnionMemberPresenter(this, new AllianceDataSource(),new SelectUnionMemberSource(this));
    }

    private void intentParamError() {
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        finish();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_selectunionmember);
        ButterKnife.bind(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter must already be set here because both branches may call it; it is assigned
        // only through setPresenter, from the presenter built in initView.
        if (savedInstanceState != null) {
            // On recreation the values come from onSaveInstanceState and are not checked again;
            // the detail is reloaded only when the alliance id is non-empty.
            mAllianceId = savedInstanceState.getString(PASS_INIENT_KEY_ALLIANCE_ID);
            mOrderNumber = savedInstanceState.getString(PASS_INIENT_KEY_ORDER_NUMBER);
            mOrderType = savedInstanceState.getString(PASS_INTENT_ORDER_TYPE);
            if (!TextUtils.isEmpty(mAllianceId)) {
                mPresenter.getAllianceDetail(mAllianceId, mOrderNumber);
            }
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mAllianceId = bundle.getString(PASS_INIENT_KEY_ALLIANCE_ID);
                mOrderNumber = bundle.getString(PASS_INIENT_KEY_ORDER_NUMBER);
                mOrderType = bundle.getString(PASS_INTENT_ORDER_TYPE);
                // An empty alliance id leaves nothing to load, so the screen reports a parameter
                // error and finishes.
                if (!TextUtils.isEmpty(mAllianceId)) {
                    mPresenter.getAllianceDetail(mAllianceId, mOrderNumber);
                } else {
                    intentParamError();
                }

                // Order number and type are checked separately because the submit needs them even
                // when the team list loads.
                if (TextUtils.isEmpty(mOrderNumber) || TextUtils.isEmpty(mOrderType)) {
                    intentParamError();
                }

            } else {
                intentParamError();
            }
        }

        // The adapter starts empty; getCount returns 0 until showTeamList passes the loaded teams
        // to setList.
        mAdapter =new TeamHeaderInfoAdapter(this,this);
        mUnionListView.setAdapter(mAdapter);

        //listView的点击事件
        listViewOnItemCliclListener();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the three values under the intent keys so the recreation branch of onCreate can
        // read them back.
        outState.putString(PASS_INIENT_KEY_ALLIANCE_ID, mAllianceId);
        outState.putString(PASS_INIENT_KEY_ORDER_NUMBER, mOrderNumber);
        outState.putString(PASS_INTENT_ORDER_TYPE, mOrderType);
    }

    /**
     * MVP方法
     */
    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public String getShowLoadingInfo() {
        return getString(R.string.loading);
    }

    @Override
    public void showToast(int promptCode, String promptMsg) {
        // A non-empty message wins; otherwise the code is turned into a string resource, as with
        // the null message the presenter sends for a missing team list.
        if (!TextUtils.isEmpty(promptMsg)) {
            CustomTools.showToast(promptMsg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
        }
    }

    @Override
    public void showTeamList(ArrayList<AllianceDetailBean.AllincaeTeamInfo> teamList) {
        mAdapter.setList(teamList);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public Context getViewContect() {
        return this;
    }

    @Override
    public void setResultOK() {
        setResult(Activity.RESULT_OK);
    }

    @Override
    public void setPresenter(ISelectUnionMemberPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onItemClickLister(View view, int position, AllianceDetailBean.AllincaeTeamInfo item) {

    }

    /**
     *点击取消（移除）集合中相对应的值
     */
    private void checkContainStr(String nameStr) {
        // Walks the list by index and removes entries equal to nameStr; called when a row is
        // unchecked.
        for (int i = 0; i < mSelectNameList.size() ; i++) {
            String name = mSelectNameList.get(i);
            if (name.equals(nameStr)){
                    mSelectNameList.remove(i);
            }
        }
    }


    /**
     * 点击事件实现
     *
     */
    @OnClick({R.id.tv_submit, R.id.titleLeftImage})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tv_submit:
                // Returns null when no list was ever set and an empty string when nothing is
                // checked; TextUtils.isEmpty treats both as no selection.
                mSelectIdStr = mAdapter.getTeamCheckableId();
                if (TextUtils.isEmpty(mSelectIdStr)){
                    CustomTools.showToast(getString(R.string.assigend_task_select_null),false);
                    // Tracked here as well because the early return skips the tracking call at the
                    // end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }else {
                    //提示请求
                    confirmDialog();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交前的确认对话框
     */
    private void confirmDialog() {


        // Back and outside taps cannot dismiss the dialog, so the user must pick confirm or
        // cancel; only confirm submits, and cancel just records the click.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setMessage(getResources().getString(R.string.synergyworkchoose_task_dialog_title));
        customDialog.setPositiveButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Uses the ids captured when submit was tapped, with the order number and type
                // read in onCreate.
                mPresenter.commitData(mSelectIdStr,mOrderNumber,mOrderType);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setNegativeButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();


    }

    /**
     * 联盟作业的item条目点击事件
     */
    private void listViewOnItemCliclListener() {

        mUnionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // setPositIsCheck toggles the row before the check below, so isCheck() reports the
                // new state: false means the row was just unchecked and its name is removed, true
                // means it was just checked and its name is added.
                TeamHeaderInfoAdapter.UnionMemberCheckable teanBean = (TeamHeaderInfoAdapter.UnionMemberCheckable) mAdapter.getItem(position);
                mAdapter.setPositIsCheck(position);

                if (!teanBean.isCheck()){
                    checkContainStr(teanBean.getTeamListEntity().getTeamName());
                    SensorsDataAutoTrackHelper.trackListView(adapterView,view,position);
                }else {
                    mSelectName = teanBean.getTeamListEntity().getTeamName();
                    mSelectNameList.add(mSelectName);
                    SensorsDataAutoTrackHelper.trackListView(adapterView,view,position);
                }
            }
        });

    }

}
