/*
 * Shows the cancel-order screen: it reads the order number from the launch extras, asks the
 * presenter for cancel reasons and lists them in a RecyclerView above a free-text field. The
 * submit button is enabled only after a reason has been tapped or some text entered. Submitting
 * opens a confirm popup. On yes the choice goes to the presenter, whose callbacks close the popup
 * and then either show a toast or show a success popup that leads to the cancellation detail
 * screen. Both popups dim the window while shown.
 */
package com.alnelio.order.cancelorder.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.cancelorder.data.CancelOrderRepository;
import com.alnelio.order.cancelorder.presenter.CancelOrderPresenter;
import com.alnelio.order.cancledetail.view.CancleDetailActivity;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CancelOrderConformPopupWindow;
import com.alnelio.widget.CancelOrderSuccessPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class CancelOrderActivity extends BaseActivity implements OnItemClickListener, ICancelOrderView, CancelOrderConformPopupWindow.ICancelOrderConfrimOnClickListener, CancelOrderSuccessPopupWindow.ICancelOrderSuccessOnClickListener {
    /**
     * Extra key for the order number, also reused as the saved-state key.
     */
    public static final String INTETN_PASS_KEY_ORDER_NUMBER = "orderNumber";
    @BindView(R.id.mTvInputTextCurrentNumber)
    protected TextView mTvInputTextCurrentNumber;
    @BindView(R.id.mIvCarIco)
    protected ImageView mIvCarIco;
    @BindView(R.id.mEtOtherText)
    protected EditText mEtOtherText;
    @BindView(R.id.title_text)
    protected TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mTvCancelText)
    protected TextView mTvCancelText;
    @BindView(R.id.mBtnCommit)
    protected TextView mBtnCommit;
    /**
     * Set on any tap on a reason item and never reset here; one of the two flags that enable the
     * submit button.
     */
    private boolean mIsCancelReasonClick;
    /**
     * True while the free-text field holds at least one character; updated by the text watcher.
     */
    private boolean mIsInputTextEmpty;
    private PopupWindow mCancelOrderConfirmPopupWindow, mCancelOrderSuccessPopupWindow;
    private CancelOrderPresenter mPresenter;
    private CancelReasonAdapter mAdapter;
    private String mOrdertNumber;
    /**
     * Text for the success popup, built from the selected reason's description and the typed text
     * when the user confirms.
     */
    private String mCancelReasonStr;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initView() {
        // The presenter constructor also calls setPresenter on this activity, assigning the same
        // object again.
        mPresenter = new CancelOrderPresenter(new CancelOrderRepository(), this);
        mAdapter = new CancelReasonAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mTvTitle.setText(getString(R.string.cancel_order_text));
        startCarAnimation();
        Bundle bundle = getIntent().getExtras();
        // Without extras, or with an empty order number, there is no order to cancel, so the
        // screen closes with the network-error toast.
        if (bundle != null) {
            mOrdertNumber = bundle.getString(INTETN_PASS_KEY_ORDER_NUMBER);
            if (!TextUtils.isEmpty(mOrdertNumber)) {
                mPresenter.getCancelOrderReason(mOrdertNumber);
            } else {
                finishActivity("");
            }
        } else {
            finishActivity("");
        }
        // Sets the initial disabled state, since both flags start false.
        setBtnCommitBackground();
        mEtOtherText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() > 0) {
                        mIsInputTextEmpty = true;
                    } else {
                        mIsInputTextEmpty = false;
                    }
                    // Updates the character counter through the R.string.imput format with the
                    // current length, then re-evaluates the submit button.
                    mTvInputTextCurrentNumber.setText(String.format(getResources().getString(R.string.imput), s.length()));
                    setBtnCommitBackground();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the order number stored by onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            mOrdertNumber = savedInstanceState.getString(INTETN_PASS_KEY_ORDER_NUMBER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel outstanding repository requests when the screen goes away.
        mPresenter.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTETN_PASS_KEY_ORDER_NUMBER, mOrdertNumber);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.cancel_order_activity_layout);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.mTvCancelText, R.id.mBtnCommit})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.mTvCancelText:
                // Opens the cancel rules URL in H5EditorActivity.
                Intent intent = new Intent(this, H5EditorActivity.class);
                intent.putExtra("url", UrlUtils.getCancelOrderRulesUrl());
                intent.putExtra("showSelfTitle", true);
                startActivity(intent);
                break;
            case R.id.mBtnCommit:
                // Submitting only opens the confirm popup; the request is sent from
                // canceOrderYesClick.
                showCancelOrderConfirmPopupWindow();
                break;
            default:
                break;
        }
        // Reports the click to the Sensors Data analytics SDK after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onItemClickLister(View view, int position, Object date) {
        // Any item tap counts as a selection; the clicked position and data are not used here.
        mIsCancelReasonClick = true;
        setBtnCommitBackground();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBtnCommitBackground() {
        // 未选择取消理由且未输入文字时，按钮置灰不可点
        if (mIsCancelReasonClick || mIsInputTextEmpty) {
            mBtnCommit.setBackground(getResources().getDrawable(R.drawable.login_btn));
            mBtnCommit.setEnabled(true);

        } else {
            mBtnCommit.setBackground(getResources().getDrawable(R.drawable.cancel_btn_bg));
            mBtnCommit.setEnabled(false);
        }
    }

    @Override
    public void hideloading() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message is shown as is; otherwise MessageCodeConverter turns the error code
        // into a string resource. For example, a timeout from the repository passes a null
        // message, so the text for ERROR_NET_TIME_OUT is shown.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showCancelReasonList(ArrayList<CancelReasonAdapter.CancelReasonBean> cancelReasonList) {
        mAdapter.setList(cancelReasonList);
    }

    @Override
    public void finishActivity(String errMsg) {
        finish();
        // Code 0 with a non-empty message means the message itself is shown; an empty errMsg is
        // replaced by the network-error string.
        showToast(0, !TextUtils.isEmpty(errMsg) ? errMsg : getString(R.string.network_err));
    }

    @Override
    public void startCarAnimation() {
        mIvCarIco.setImageResource(R.drawable.car_bg_animation);
        // The cast succeeds only if car_bg_animation is an AnimationDrawable; any other type
        // throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIvCarIco.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void showCancelOrderConfirmPopupWindow() {
        // A new confirm popup is built on each submit; it is focusable and closes on an outside
        // touch.
        mCancelOrderConfirmPopupWindow = new CancelOrderConformPopupWindow(this, this);
        mCancelOrderConfirmPopupWindow.setFocusable(true);
        mCancelOrderConfirmPopupWindow.setOutsideTouchable(true);
        setPopupWindowAttribute(mCancelOrderConfirmPopupWindow);
    }

    @Override
    public void hideCancelOrderConfirmPopupWindow() {
        if (mCancelOrderConfirmPopupWindow != null && mCancelOrderConfirmPopupWindow.isShowing())
            mCancelOrderConfirmPopupWindow.dismiss();
    }

    @Override
    public void showCancelOrderSuccessPopupWindow() {
        // Unlike the confirm popup, this one is neither focusable nor dismissed by outside
        // touches.
        mCancelOrderSuccessPopupWindow = new CancelOrderSuccessPopupWindow(this, mCancelReasonStr, this);
        mCancelOrderSuccessPopupWindow.setFocusable(false);
        mCancelOrderSuccessPopupWindow.setOutsideTouchable(false);
        setPopupWindowAttribute(mCancelOrderSuccessPopupWindow);
    }

    @Override
    public void hideCancelOrderSuccessPopupWindow() {
        if (mCancelOrderSuccessPopupWindow != null && mCancelOrderSuccessPopupWindow.isShowing())
            mCancelOrderSuccessPopupWindow.dismiss();
    }

    @Override
    public void stopCarAnimation() {

    }

    @Override
    public void setPresenter(CancelOrderPresenter presenter) {
        // Called from the presenter's constructor.
        this.mPresenter = presenter;
    }

    @Override
    public void cancelOrderconNoClick() {
        hideCancelOrderConfirmPopupWindow();
    }

    @Override
    public void canceOrderYesClick() {
        // The selected bean is null when only free text was entered; then an empty id and name are
        // sent, so the presenter adds only the free-text entry.
        CancelReasonAdapter.CancelReasonBean cancelReasonBean = mAdapter.getSelectCancelReason();
        if (cancelReasonBean != null) {
            mPresenter.commitCancelOrder(mOrdertNumber, cancelReasonBean.getId(), cancelReasonBean.getDesc(), mEtOtherText.getText().toString());
            // The two parts are joined with no separator, so "Wrong address" and "late" give
            // "Wrong addresslate".
            mCancelReasonStr = cancelReasonBean.getDesc() + mEtOtherText.getText().toString();
        } else {
            mPresenter.commitCancelOrder(mOrdertNumber, "", "", mEtOtherText.getText().toString());
            mCancelReasonStr = mEtOtherText.getText().toString();
        }
    }

    @Override
    public void cancelOrderSuccessClick() {
        hideCancelOrderSuccessPopupWindow();
        Intent intent = new Intent(this, CancleDetailActivity.class);
        Bundle bundle = new Bundle();
        // Passes the order number under save_ordernumber to the detail screen through
        // gotoActivity, then closes this one.
        bundle.putString("save_ordernumber", mOrdertNumber);
        intent.putExtras(bundle);
        gotoActivity(CancleDetailActivity.class, bundle);
        finish();
    }

    private void setPopupWindowAttribute(final PopupWindow popupWindow) {
        // Dims the activity window to 70% opacity while a popup is up; the dismiss listener
        // restores full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        // Acts as a toggle: a popup that is already showing is dismissed instead of shown again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchors the popup under the RecyclerView and pulls it up by 50 dp converted to
            // pixels.
            popupWindow.showAsDropDown(findViewById(R.id.mRecyclerView), 0, -PhoneUtils.dip2px(50));
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }
}
