/*
 * Screen that collects an email address and asks the backend, through NetWorkActions, to send the
 * confirmation sheet to it. initView reads fields that are only set once setContentView has
 * inflated the layout and bound them. A tap on the confirm text checks the input, shows a loading
 * state and sends the request. A response with error code 0 closes the screen, while other codes
 * and transport failures are routed to showToast. The back image closes the screen without
 * sending.
 */
package com.alnelio.order.workconfirm.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.CustomTools;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

public class DownloadConfirmSheetActivity extends BaseActivity {
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.tvComplete)
    protected TextView mConfirmBtn;
    @BindView(R.id.et_download_confirm_email)
    protected EditText mEtInputEmail;

    @Override
    protected void initView() {
        mTitle.setText(R.string.download_sheet_title);
        // The confirm text is made VISIBLE explicitly, because the send branch of onClick can only
        // be reached by tapping it.
        mConfirmBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.download_confirm_sheet_activity);
        // Binding has to follow the inflation above so that the three fields can be found in the
        // new layout; until then they are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvComplete, R.id.titleLeftImage})
    @SensorsDataInstrumented
    public void onClick(View v){
        switch (v.getId()){
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tvComplete:
                // isEmpty rejects a null or zero-length Editable only, so a value made of spaces
                // still goes on to the pattern check below.
                if (TextUtils.isEmpty(mEtInputEmail.getText())){
                    ToastUtil.showToast(R.string.download_sheet_input_email);
                    // Each early return reports the click itself, because returning skips the
                    // tracking call at the end of the method.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!CustomTools.isValidEmail(mEtInputEmail.getText().toString())) {
                    ToastUtil.showToast(R.string.download_sheet_email_pattern_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The loading state is cleared in both callbacks below, so neither a response nor
                // a failure leaves it showing.
                showLoading();
                NetWorkActions.getInstance().sendNeedConfirmSheetEmail(mEtInputEmail.getText().toString(), new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean response, boolean fromCache) {
                        hideLoading();
                        // Error code 0 counts as success: the screen closes and a success toast
                        // follows. Any other code shows the server's info text, or the message
                        // mapped from the code.
                        if (response.getErrorCode() == 0){
                            finish();
                            ToastUtil.showToast(R.string.download_sheet_send_success);
                        } else {
                            showToast(response.getErrorCode(), response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        hideLoading();
                        // A transport failure carries no info text, so the empty string forces
                        // showToast to fall back to the error-code message.
                        showToast(errorCode, "");
                    }
                }, this);
                break;
        }
        // Both switch cases reach this single tracking call, so each click is reported exactly
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Prefers the server-supplied text. Only when info is null or empty is errorCode turned into a
     * string resource through MessageCodeConverter; for example, every onFailure call passes ""
     * and always takes the second branch.
     */
    private void showToast(int errorCode, String info) {
        if (!TextUtils.isEmpty(info)){
            com.alnelio.utils.CustomTools.showToast(info, false);
        } else {
            com.alnelio.utils.CustomTools.showToast(getString(MessageCodeConverter.convertErrorCode2StrResId(errorCode)), false);
        }

    }
}
