/*
 * Shows the order evaluation page: the user picks a star level, may check markers from that level
 * and type extra text, then submits through the presenter. initView reads the order number from
 * the intent, builds the presenter and both adapters, and starts the star-level fetch; the input
 * area and commit button stay hidden until a star is tapped. Star, marker and text events each
 * update the flags and ask the presenter whether the commit button is enabled, and the last star
 * level always enables it. A successful submission opens a dialog that leads on to another page or
 * closes this one.
 */
package com.alnelio.order.estimate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.main.bean.AuthStateUtil;
import com.alnelio.order.estimate.data.OrderEstimateRepositiory;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.alnelio.order.estimate.presenter.OrderEstimatePresenter;
import com.alnelio.reservation.view.WorkCarListActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.HorizontalListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价界面
 */

public class OrderEstimateActivity extends BaseActivity implements IOrderEstimateView, StarsAdapter.StarsOnItemClickListener<EstimateInfoBean.StarsInfoBean>, OrderEstimateMarkerAdapter.MarkerOnItemClickListener {

    public static final String INTENT_PASS_KEY_ORDER_NUMBER = "orderNumber";
    public static final String INTENT_PASS_KEY_IS_FROM_ORDER_LIST = "isFromOrderList";

    /**
     * Index of the last star level, reset from the loaded list's size (five levels give 4). It is
     * static, and the presenter reads it directly to relax validation.
     */
    public static int lastStars = 4;//星级列表最后一个位置

    @BindView(R.id.title_text)
    protected TextView mTitleText;

    @BindView(R.id.mListViewStars)
    protected HorizontalListView mListViewStars;

    @BindView(R.id.mTvEstimate)
    protected TextView mTvEstimate;

    /**
     * 评价标签列表Grid
     */
    @BindView(R.id.mGradViewEstimateText)
    protected GridView mGradViewEstimateText;

    /**
     * 输入框列表Layout
     */
    @BindView(R.id.mRlOther)
    protected RelativeLayout mRlOther;

    /**
     * 输入框
     */
    @BindView(R.id.mEtOtherText)
    protected EditText mEtOtherText;

    /**
     * 提交按钮
     */
    @BindView(R.id.mBtnCommit)
    protected TextView mBtnCommit;

    private boolean mIsMarkerClick;//是否有标签被点击
    /**
     * True when the other-text box holds at least one character, as set in afterTextChanged.
     */
    private boolean mIsOtherInputEmpty;//输入框是否为空
    private String mOrderNumber;//订单号
    private StarsAdapter mStarsAdapter;//评价星级列表adapter
    private OrderEstimateMarkerAdapter mEstimateMarkAdapter;
    private OrderEstimatePresenter mPresenter;
    /**
     * Position tapped in the star list, compared against lastStars.
     */
    private int mSelectStarsPosition;//选中的星级位置
    /**
     * Selected marker ids with the trailing comma removed, in the form sent with the submission.
     */
    private String mSelectMarkerId;
    /**
     * Read from the intent; decides the back-navigation result and whether the success event is
     * posted.
     */
    private boolean mIsFromOrderList;

    @Override
    protected void initView() {
        //获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or an empty order number shows an error toast and finishes the page,
        // but the setup below still runs in the same call.
        if (null != bundle) {
            mOrderNumber = bundle.getString(INTENT_PASS_KEY_ORDER_NUMBER);
            mIsFromOrderList = bundle.getBoolean(INTENT_PASS_KEY_IS_FROM_ORDER_LIST);
            if (TextUtils.isEmpty(mOrderNumber)) {
                quitCurrentPage(getString(R.string.illegalargumentexception));
            }
        } else {
            quitCurrentPage(getString(R.string.illegalargumentexception));
        }
        // The presenter constructor also calls setPresenter, so mPresenter ends up holding this
        // same instance either way.
        mPresenter = new OrderEstimatePresenter(new OrderEstimateRepositiory(), this);
        mStarsAdapter = new StarsAdapter(this, this);
        mEstimateMarkAdapter = new OrderEstimateMarkerAdapter(this, this);
        mListViewStars.setAdapter(mStarsAdapter);
        mGradViewEstimateText.setAdapter(mEstimateMarkAdapter);
        // Starts the asynchronous star-level load; results arrive in showStarsLevelList or as a
        // toast.
        mPresenter.getOrderEstimateInfo();
        mTitleText.setText(getString(R.string.order_estimate_title));
        // Hides the input area and the commit button until a star level is chosen.
        innerHideOtherInputBoxWidget();
        setOtherAddTextChangedListener();
    }

    @Override
    public void onBackPressed() {
        // From the order list the caller gets RESULT_OK, and MainActivity is started when it is
        // not already running.
        if (mIsFromOrderList) {
            setResult(Activity.RESULT_OK);
            // MainActivity不存在时重新启动MainActivity
            if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
                gotoActivity(MainActivity.class);
            }
            super.onBackPressed();
        } else {
            this.finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_estimate_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.mBtnCommit})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.mBtnCommit:
                // The raw id string still ends with a comma (e.g. "3,7,"). Validation only checks
                // whether it is empty, while the trimmed "3,7" is what gets sent.
                String markerId = mEstimateMarkAdapter.getSelectMarkerId();
                mSelectMarkerId = mPresenter.getMarkerStrSubstringLastComma(markerId);
                if (mPresenter.checkCommitValue(mSelectStarsPosition, markerId, mEtOtherText.getText().toString())) {
                    // The stars adapter maps the selected position to the level id sent with the
                    // order number.
                    mPresenter.commitOrderEstimate(mOrderNumber, mStarsAdapter.getSelectStarsId(mSelectStarsPosition), mSelectMarkerId, mEtOtherText.getText().toString());
                }
                break;
            default:
                break;
        }
        // Reports the click to the Sensors Data analytics SDK for both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message is shown as it is; otherwise the code is mapped to a string
        // resource, as in the presenter's malformed-data case.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void quitCurrentPage(String errorCode) {
        // The parameter is used as message text. An empty value falls back to the network error
        // string, so the 0 code is never used for lookup.
        showToast(0, TextUtils.isEmpty(errorCode) ? getString(R.string.network_err) : errorCode);
        OrderEstimateActivity.this.finish();
    }

    @Override
    public void showOtherInputBoxWidget() {
        innerShowOtherInputBoxWidget();
    }

    private void innerShowOtherInputBoxWidget() {
        mEtOtherText.setVisibility(View.VISIBLE);
        mTvEstimate.setText(getString(R.string.order_evaluation_help));
        mRlOther.setVisibility(View.VISIBLE);
        mBtnCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOtherInputBoxWidget() {
        innerHideOtherInputBoxWidget();
    }

    private void innerHideOtherInputBoxWidget() {
        mEtOtherText.setVisibility(View.GONE);
        mTvEstimate.setText(getString(R.string.order_evaluation_help));
        mRlOther.setVisibility(View.GONE);
        mBtnCommit.setVisibility(View.GONE);
    }

    @Override
    public void showStarsLevelList(List<EstimateInfoBean.StarsInfoBean> infoBeanList) {
        mStarsAdapter.setList(infoBeanList);
        // Keeps lastStars in step with the loaded levels, e.g. five levels set it to 4; a null
        // list leaves it as it was.
        lastStars = infoBeanList != null ? (infoBeanList.size() - 1) : lastStars;
    }

    @Override
    public void showStarsMarkerInfoList(List<EstimateInfoBean.StarsInfoBean.MarkInfoBean> infoBeanList) {
        mEstimateMarkAdapter.setList(infoBeanList);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void commitBtnIsEnabled() {
        // Background, enabled and clickable are set together; commitBtnUnEnabled reverses all
        // three.
        mBtnCommit.setBackground(getResources().getDrawable(R.drawable.login_btn));
        mBtnCommit.setEnabled(true);
        mBtnCommit.setClickable(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void commitBtnUnEnabled() {
        mBtnCommit.setBackground(getResources().getDrawable(R.drawable.cancel_btn_bg));
        mBtnCommit.setEnabled(false);
        mBtnCommit.setClickable(false);
    }


    @Override
    public void showEstimateSucceedDialig() {
        if (mIsFromOrderList) {
            // When the page was opened from the order list, posts an event-bus event with this
            // code before the dialog shows.
            EventBusUtil.sendEvent(new Event<>(65541));
        }
        CustomDialog customDialog = new CustomDialog(OrderEstimateActivity.this);
        customDialog.setMessage(getString(R.string.order_evaluation_succeed));
        customDialog.setPositiveButton(-1, getString(R.string.convent_order), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Personal-role users go to the authentication page. Other users go on to the work
                // car list only if the auth state check passes; otherwise nothing further happens
                // here and this page stays open.
                if (PlatformPermissionsManagementUtil.getInstance().isPersonalRole()) {
                    gotoActivity(AuthenticationIndexActivity.class);
                    finish();
                } else {
                    if (new AuthStateUtil(OrderEstimateActivity.this).checkAuthStatePassAndShowDialog()) {
                        Bundle bundle = new Bundle();
                        ArrayList<MapTypeEnum> optionalMapTypes = new ArrayList<>();
                        optionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
                        // The car list receives a list of allowed map types that holds only the
                        // AMap type.
                        bundle.putSerializable("optionalMapTypes", optionalMapTypes);
                        Intent intent = new Intent(getContext(), WorkCarListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        customDialog.setNegativeButton(-1, getString(R.string.cancel), new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancel closes this page.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Touching outside dismisses only the dialog, leaving this page open.
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.show();
    }


    @Override
    public void setPresenter(OrderEstimatePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void markerOnItemClickListener() {
        // A marker counts as clicked when at least one marker is still checked after the tap,
        // because the adapter flips the check before it calls back.
        mIsMarkerClick = !TextUtils.isEmpty(mPresenter.getMarkerStrSubstringLastComma(mEstimateMarkAdapter.getSelectMarkerId()));
        mPresenter.commitBtnIsEnabled(mIsMarkerClick, mIsOtherInputEmpty);
        // The last star level needs no marker or text, so it overrides the presenter's decision
        // and enables the button, in line with checkCommitValue.
        if (mSelectStarsPosition == lastStars) {
            commitBtnIsEnabled();
        }
    }

    /**
     * 输入框内容改变时 监听器
     */
    private void setOtherAddTextChangedListener() {
        mEtOtherText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text sets the flag to true, and each edit re-evaluates the button.
                mIsOtherInputEmpty = s.length() != 0;
                mPresenter.commitBtnIsEnabled(mIsMarkerClick, mIsOtherInputEmpty);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the repository to cancel any request still running when the page is destroyed.
        mPresenter.cancelOrderEstimateRequest();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void starsOnItemClickListnerer(View view, int position, EstimateInfoBean.StarsInfoBean bean) {
        // Shows the input area, replaces its help text with the star's name and loads that star's
        // markers into the grid. It then recomputes the button from the flags as last set by
        // marker and text events.
        mSelectStarsPosition = position;
        innerShowOtherInputBoxWidget();
        mTvEstimate.setText(bean.getStarName());
        showStarsMarkerInfoList(bean.getMarkList());
        mPresenter.commitBtnIsEnabled(mIsMarkerClick, mIsOtherInputEmpty);
        if (mSelectStarsPosition == lastStars) {
            commitBtnIsEnabled();
        }
    }
}
