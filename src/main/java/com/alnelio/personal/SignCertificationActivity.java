/*
 * Shows one certification record for the signed-in user, either the real-name record or the flight
 * record, chosen by a CertificationType passed in the launching Intent. onCreate reads the type,
 * from the Intent on first start and from the saved state after recreation, and then calls
 * setLayout. setLayout sets the title and sends one network query for the user's id, and the
 * matching listener fills the views when the response arrives. The two listeners share the bound
 * views, and each one makes mSignContainer visible only after a successful reply that carries
 * data. The back button closes the screen.
 */
package com.alnelio.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.FlyCertificationInfoBean;
import com.alnelio.bean.QueryCertificationInfoBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;

import okhttp3.Request;

public class SignCertificationActivity extends BaseActivity {
    private static final String TAG = "SignCertificationActivity";
    /** 认证类型 */
    public static final String INTENT_PARAM_CERTIFICATION_TYPE = "intent_param_certification_type";
    /**
     * The signed-in user's id as a string, set in setLayout before either query is sent.
     */
    private String mUserId;
    /**
     * Decides which query runs and which title is shown; it is written back in onSaveInstanceState
     * so it survives recreation.
     */
    private CertificationType mCertificationType;
    @BindView(R.id.titleLeftImage)
    ImageView mBack;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.next_textView)
    TextView mNextTextView;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.tv_certification_type)
    TextView mTvCertificationType;
    @BindView(R.id.id_card)
    TextView mIdCard;
    @BindView(R.id.certificate_number)
    TextView mCertificateNumber;
    @BindView(R.id.card_number_default)
    TextView mCardNumberDefault;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_real_name_default)
    TextView mTvRealNameDefault;
    @BindView(R.id.tv_certification_resault)
    TextView mTvCertificationResault;
    @BindView(R.id.tv_certification)
    TextView mTvCertification;
    @BindView(R.id.through_time_default)
    TextView mThroughTimeDefault;
    @BindView(R.id.congratulations)
    TextView mCongratulations;
    @BindView(R.id.tv_feishou_certification_type)
    TextView mTvFeishouCertificationType;
    @BindView(R.id.sgin_farmer)
    TextView mSginFarmer;
    @BindView(R.id.feishou_certificate_number)
    TextView mFeishouCertificateNumber;
    @BindView(R.id.feishou_card_number_default)
    TextView mFeishouCardNumberDefault;
    @BindView(R.id.tv_feishou_real_name)
    TextView mTvFeishouRealName;
    @BindView(R.id.tv_feishou_real_name_default)
    TextView mTvFeishouRealNameDefault;
    @BindView(R.id.tv_feishou_certification_resault)
    TextView mTvFeishouCertificationResault;
    @BindView(R.id.tv_feishou_certification)
    TextView mTvFeishouCertification;
    @BindView(R.id.feishou_through_time_default)
    TextView mFeishouThroughTimeDefault;
    @BindView(R.id.feishou_congratulations)
    TextView mFeishouCongratulations;
    @BindView(R.id.sing_pilot_rl)
    protected RelativeLayout mRlSingPilot;
    @BindView(R.id.iv_certification_icon)
    protected ImageView mCerficationIcon;
    @BindView(R.id.rl_sign_page_container)
    protected View mSignContainer;

    /**
     * Handles the real-name query and writes each value into both the real and the feishou sets of
     * views.
     */
    private BaseRequest.Listener<QueryCertificationInfoBean> mRealCertificationListener =
            new BaseRequest.Listener<QueryCertificationInfoBean>() {

                @Override
                public void onResponse(QueryCertificationInfoBean result, boolean bIsHit) {
                    // Zero means success; any other code shows the server's info text as a toast,
                    // and the views stay as they were.
                    if (result.getErrorCode() == 0) {
                        LogUtil.i(TAG, "+++smsSucceed");
                        // A successful reply with no information block leaves the container
                        // hidden.
                        if (result.getDatas().getInformation() != null) {
                            mSignContainer.setVisibility(View.VISIBLE);
                            String cardNumber = result.getDatas().getInformation().getLiableIdentity();
                            // Only ids longer than 14 characters are masked, and a shorter or
                            // empty id leaves both id views untouched.
                            if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 14) {
                                String front = cardNumber.substring(0, 2);
                                // The first two and last two characters stay visible and only the
                                // middle is masked, so 18 characters become the two leading ones,
                                // 14 stars, then the two trailing ones.
                                String middle = cardNumber.substring(2, cardNumber.length() - 2);
                                String affter = cardNumber.substring(cardNumber.length() - 2, cardNumber.length());
                                String redex = "[0-9a-zA-Z]";
                                // Each letter or digit in the middle becomes '*', while any other
                                // character, such as a space, is kept.
                                String newMiddle = middle.replaceAll(redex, "*");
                                String idCard = front + newMiddle + affter;
                                mCardNumberDefault.setText(idCard);
                                mFeishouCardNumberDefault.setText(idCard);
                            }
                            String name = result.getDatas().getInformation().getLiableName();
                            // The first character of a longer name is replaced by '*', so "Wang"
                            // shows as "*ang". A one-character name is shown as is, and an empty
                            // name leaves the views unchanged.
                            if (!TextUtils.isEmpty(name) && name.length() > 1) {
                                String affterName = name.substring(1);
                                mTvFeishouRealNameDefault.setText("*" + affterName);
                                mTvRealNameDefault.setText("*" + affterName);
                            } else if (!TextUtils.isEmpty(name)) {
                                mTvFeishouRealNameDefault.setText(name);
                                mTvRealNameDefault.setText(name);
                            }
                            mThroughTimeDefault.setText(result.getDatas().getInformation().getAuthenticationTime());
                            LogUtil.d(TAG,
                                    "实名认证通过时间" + result.getDatas().getInformation().getAuthenticationTime());
                            // The real time view gets the authentication time, while the feishou
                            // time view gets the signing time.
                            mFeishouThroughTimeDefault.setText(result.getDatas().getInformation().getSigningTime());
                        }
                    } else {
                        CustomTools.showToast(result.getInfo(), false);
                        LogUtil.i(TAG, "+++" + result.getInfo());
                    }
                }

                @Override
                public void onFailure(int code, Request request) {
                    // The same network-error toast is used in both listeners when the request
                    // itself fails.
                    CustomTools.showToast(getResources().getString(R.string.network_err),
                            false);
                }
            };

    /**
     * Handles the flight query and reworks the shared layout for a flight record: it changes the
     * label, hides the id rows, swaps the icon and moves the icon and the congratulation text.
     */
    private BaseRequest.Listener<FlyCertificationInfoBean> mFlyCertificationListener =
            new BaseRequest.Listener<FlyCertificationInfoBean>() {

                @Override
                public void onResponse(FlyCertificationInfoBean result, boolean bIsHit) {
                    // This reply reports success through errno rather than errorCode, and a
                    // non-zero value shows its info text as a toast.
                    if (result.getErrno() == 0) {
                        FlyCertificationInfoBean.DataBean data = result.getData();
                        if (data != null) {
                            mSignContainer.setVisibility(View.VISIBLE);
                            // Adds a 3dp top padding that the real-name path does not set.
                            mSignContainer.setPadding(0, PhoneUtils.dip2px(3), 0, 0);
                            // Type codes "1", "2" and "3" each pick a label, and any other value
                            // leaves mIdCard showing its layout text.
                            if ("1".equals(data.getFlyCertificationType())) {
                                mIdCard.setText(R.string.fly_auth);
                            } else if ("2".equals(data.getFlyCertificationType())) {
                                mIdCard.setText(R.string.fly_auth_referrer);
                            } else if ("3".equals(data.getFlyCertificationType())) {
                                mIdCard.setText(R.string.fly_auth_history);
                            }
                            // The flight record shows no certificate number, so both the label and
                            // the value are hidden.
                            mCertificateNumber.setVisibility(View.GONE);
                            mCardNumberDefault.setVisibility(View.GONE);
                            mThroughTimeDefault.setText(data.getCertificationTime());
                            mCerficationIcon.setImageResource(R.drawable.fly_auth);
                            // New layout params replace the ones from the XML, so the icon keeps
                            // only these rules: aligned to the parent's right, with a 23dp top
                            // margin and a 17dp right margin.
                            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            rl.setMargins(0, PhoneUtils.dip2px(23), PhoneUtils.dip2px(17), 0);
                            rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            mCerficationIcon.setLayoutParams(rl);
                            // Places the congratulation text below the through_time view, with a
                            // 65dp left margin and a 28dp top margin.
                            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            rl2.setMargins(PhoneUtils.dip2px(65), PhoneUtils.dip2px(28), 0, 0);
                            rl2.addRule(RelativeLayout.BELOW, R.id.through_time);
                            mCongratulations.setLayoutParams(rl2);
                            mCongratulations.setText(R.string.congratulations_fly_auth);
                        }
                    } else {
                        CustomTools.showToast(result.getInfo(), false);
                    }
                }

                @Override
                public void onFailure(int code, Request request) {
                    CustomTools.showToast(getResources().getString(R.string.network_err),
                            false);
                }
            };


    /**
     * Left empty; setContentView and setLayout do the view setup.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // On a first start the type comes from the Intent extras.
            mCertificationType = (CertificationType) getIntent().getExtras().getSerializable(INTENT_PARAM_CERTIFICATION_TYPE);
        } else {
            // After recreation the type comes from the bundle written in onSaveInstanceState, not
            // from the Intent.
            mCertificationType = (CertificationType) savedInstanceState.getSerializable(INTENT_PARAM_CERTIFICATION_TYPE);
        }
        // setLayout writes to mTitleText, so the views must already be bound by setContentView()
        // before this call.
        setLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(INTENT_PARAM_CERTIFICATION_TYPE, mCertificationType);
    }

    /**
     * Reads the user id, sets the title and starts exactly one query. REAL selects the real-name
     * path, and any other value, FLY included, selects the flight path.
     */
    private void setLayout() {
        mUserId = String.valueOf(AccountInfo.getInstance().getUserId());
        if (mCertificationType == CertificationType.REAL) {
            mTitleText.setText(getString(R.string.authentication));
            getQuerycertificationinfo();
        } else {
            mTitleText.setText(getString(R.string.fly_authentication));
            queryFlyCertificationInfo();
        }
    }

    @Override
    protected void setContentView() {
        // ButterKnife.bind must follow setContentView, because it looks the views up in the layout
        // that was just set.
        setContentView(R.layout.activity_sign_certification_finish);
        ButterKnife.bind(this);
    }

    /**
     * Both the back image and next_textView route their clicks here, but only the back image has a
     * case.
     */
    @OnClick({R.id.titleLeftImage, R.id.next_textView})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                // Closes this screen; next_textView clicks skip the switch and are only tracked.
                finish();
                break;
        }
        // Reports every click, handled or not, to the Sensors Data analytics SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getQuerycertificationinfo() {
        // TAG is passed along with the listener; the result comes back through
        // mRealCertificationListener.
        NetWorkActions.getInstance().getQuerycertificationinfo(mUserId,
                mRealCertificationListener, TAG);
    }

    public void queryFlyCertificationInfo() {
        // The result comes back through mFlyCertificationListener, which reworks the layout for a
        // flight record.
        NetWorkActions.getInstance().queryFlyCertificationInfo(mUserId,
                mFlyCertificationListener, TAG);
    }

    /**
     * Serializable so it can be stored in Intent extras and in the saved-state Bundle under the
     * same key.
     */
    public enum CertificationType implements Serializable {
        REAL, FLY
    }
}
