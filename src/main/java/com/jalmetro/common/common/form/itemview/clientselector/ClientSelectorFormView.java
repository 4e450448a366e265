/*
 * Form item that lets the user pick a client through an activity in another app and shows the
 * chosen name in a text view. initLayout sets the label, hint and default value, and adds a click
 * handler. Based on the item's choice type, that handler starts one of two pickers, each with its
 * own request code. onActivityResult checks the returned extras, builds a ClientFormBean and
 * passes it to setClientValue. The chosen bean is stored as the text view's tag, and
 * getClientValue, isInputValid and getInput all read it back from there, so the tag holds the
 * current selection.
 */
package com.jalmetro.common.common.form.itemview.clientselector;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.ClientSelectorFormItemBean;
import com.jalmetro.common.common.form.itemview.clientselector.bean.ClientBean;
import com.jalmetro.common.common.form.itemview.clientselector.bean.ClientFormBean;
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClientSelectorFormView extends BaseFormItemView<ClientSelectorFormItemBean> {
    private static final String TAG = "ClientSelectorFormView";

    /**
     * The two request codes let onActivityResult tell which picker answered; any other code is
     * ignored.
     */
    private static final int REQUEST_CODE_TEAM_MEMBER = 34;
    private static final int REQUEST_CODE_BD_CLIENT = 35;

    private boolean mIsInputView;
    private boolean mIsNecessary;
    private boolean mEditable;
    private TextView mTvClient;
    private TextView mTvClientLabel;

    private UserInputValueChangeListener mListener;

    /**
     * Defaults to input mode, which shows the hint and keeps the label's normal colour.
     */
    public ClientSelectorFormView(Context context) {
        this(context, true);
    }

    public ClientSelectorFormView(Context context, boolean isInputView) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_client_selector_view, this);
        mTvClient = findViewById(R.id.tv_client);
        mTvClientLabel = findViewById(R.id.tv_client_label);

        mIsInputView = isInputView;
        // In display mode the label is grayed and, in initLayout, no hint is set.
        if (!isInputView) {
            mTvClientLabel.setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    @Override
    protected void initLayout(final ClientSelectorFormItemBean data) {
        // With null data the view keeps its empty layout and gets no click handler.
        if (null != data) {
            if (mIsInputView) {
                mTvClient.setHint(data.getHint());
            }
            mTvClientLabel.setText(data.getLabel());

            ClientFormBean defaultClient = data.getDefaultClient();
            // The default client is only drawn and tagged here; the listener is not notified and
            // no form update is sent.
            updateClientValue(defaultClient);

            mEditable = data.isEditable();
            mIsNecessary = data.isNecessary();

            // A disabled text view does not run its click listener, so the pickers open only when
            // the item is editable.
            mTvClient.setEnabled(mEditable);

            mTvClient.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Choice type 0 opens the team-member picker; any other value opens the client
                    // picker.
                    if (0 == data.getChoiceType()) {
                        gotoChooseTeamMemberActivity();
                    } else {
                        gotoChooseBDClientActivity();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or missing intent falls through silently, leaving the current
        // selection in place.
        if (REQUEST_CODE_TEAM_MEMBER == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            String userName = data.getStringExtra("mInvitePeronalName");
            String userId = data.getStringExtra("mInvitePeronalId");
            int userRoleId = data.getIntExtra("roleId", -1);
            // A missing name or id, or a roleId absent from the extras (read as -1), is rejected
            // with a toast.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userId) || userRoleId == -1) {
                ToastUtil.showToast(R.string.choose_client_error);
                return;
            }
            ClientFormBean client = new ClientFormBean();
            client.setcId(userId);
            client.setcName(userName);
            // The role id is shifted by 4 to form the client type, so role 1 becomes type 5.
            client.setcType(userRoleId + 4);
            setClientValue(client);
        } else if (REQUEST_CODE_BD_CLIENT == requestCode && Activity.RESULT_OK == resultCode && null != data) {
            ClientBean clientBean = (ClientBean) data.getSerializableExtra("selectedCustomer");
            if (null == clientBean) {
                ToastUtil.showToast(R.string.choose_client_error);
                return;
            }

            // The type string is parsed to an int with 0 as fallback, so an unparsable or missing
            // type is rejected below together with an empty id or name.
            int clientType = JavaTypesHelper.toInt(clientBean.getType(), 0);
            if (TextUtils.isEmpty(clientBean.getAccountId()) || TextUtils.isEmpty(clientBean.getName())
                    || clientType == 0) {
                ToastUtil.showToast(R.string.choose_client_error);
                return;
            }

            ClientFormBean client = new ClientFormBean();
            client.setcId(clientBean.getAccountId());
            client.setcName(clientBean.getName());

            // Only these three user types map to client types (agent 2, candidate 1, direct
            // customer 3); any other type shows the error toast.
            if (clientType == UserTypeEnum.AGENT.getValue()) {
                client.setcType(2);
            } else if (clientType == UserTypeEnum.CANDIDATE.getValue()) {
                client.setcType(1);
            } else if (clientType == UserTypeEnum.DIRECT_CUSTOMER.getValue()) {
                client.setcType(3);
            } else {
                ToastUtil.showToast(R.string.choose_client_error);
                return;
            }

            setClientValue(client);
        }
    }

    private void gotoChooseTeamMemberActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.alnelio",
                "com.alnelio.management.invite.view.InviteWorkActivity");
        intent.setComponent(cn);
        // If no installed activity resolves this explicit component, the click only writes a debug
        // log and nothing opens.
        ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
        if (componentName == null) {
            LogUtil.d(TAG, "gotoChooseTeamMemberActivity intent does not exist");
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mMemberWorkingState", false);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_TEAM_MEMBER);
        }
    }

    private void gotoChooseBDClientActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName("com.farmkeeper.business",
                "com.alnelio.salesman.activity.SelectSingleCustomerActivity");
        intent.setComponent(cn);
        ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
        if (componentName == null) {
            LogUtil.d(TAG, "gotoChooseBDClientActivity intent does not exist");
        } else {
            startActivityForResult(intent, REQUEST_CODE_BD_CLIENT);
        }
    }

    /**
     * Null and a value equal to the current selection (by ClientFormBean.equals) are ignored, so
     * repeating a pick causes no update.
     */
    private void setClientValue(final ClientFormBean client) {
        if (client == null || client.equals(getClientValue())) return;

        // The listener is told before the display changes, and it is told even when the later form
        // update fails.
        if (mListener != null) mListener.onInputChange(client);

        // In display mode an editable item first sends the value through updateFormInput, and the
        // text changes only if that succeeds; otherwise the value is shown at once.
        if (!mIsInputView && mEditable) {
            updateFormInput(client, new IUpdateInputListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess) {
                        updateClientValue(client);
                    } else {
                        LogUtil.d(TAG, "updateFormInput fail ; input params is " + client.toString());
                    }
                }
            });
        } else {
            updateClientValue(client);
        }
    }

    private void updateClientValue(ClientFormBean client) {
        // A null client leaves the previous text and tag unchanged.
        if (null != client) {
            mTvClient.setText(client.getcName());
            mTvClient.setTag(client);
        }
    }

    private ClientFormBean getClientValue() {
        Object tag = mTvClient.getTag();
        if (tag == null) return null;

        ClientFormBean client = (ClientFormBean) tag;
        // A tagged bean with an empty id counts as no selection, so a default client without an id
        // shows its name but still fails a required check.
        if (TextUtils.isEmpty(client.getcId())) return null;
        return client;
    }


    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        // Only required items can fail; the toast asks the user to choose a client.
        if (mIsNecessary && getClientValue() == null) {
            ToastUtil.showToast(R.string.choose_client_hint);
            return false;
        }
        return true;
    }

    @Override
    protected ClientFormBean getInput() {
        return getClientValue();
    }
}
