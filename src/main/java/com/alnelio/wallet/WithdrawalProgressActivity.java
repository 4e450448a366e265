/*
 * Shows the progress of one withdrawal record. initView reads a withdrawal id from the launching
 * intent and getData requests that record for the current user. On a zero error code the listener
 * stores the returned entity in mWithdrawalEntity, which setNetWorkData, checkState, accountName
 * and getAutidTime then read to fill the bank, amount, time and step views. The step icons, labels
 * and colours depend on the record's numeric state. Leaving through the title back image or the
 * back key reopens MyWalletActivity with clear-top.
 */
package com.alnelio.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.WithdrawalProgressBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.personal.MyWalletActivity;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import okhttp3.Request;

/**
 * 提现记录界面
 */

public class WithdrawalProgressActivity extends BaseActivity {
    /**
     * Passed as the last argument of the withdrawal request in getData.
     */
    private static final String TAG = "WithdrawalProgressActivity";
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.bank_logo_image)
    ImageView mBankLogoImage;
    @BindView(R.id.bank_name_text)
    TextView mBankNameText;
    @BindView(R.id.withdrawal_money_text)
    TextView mWithdrawalMoneyText;
    @BindView(R.id.withdrawal_state_text)
    TextView mWithdrawalStateText;
    @BindView(R.id.create_time_text)
    TextView mCreateTimeText;
    @BindView(R.id.plan02)
    ImageView mPlan02;
    @BindView(R.id.play_monet_text)
    TextView mPlayMonetText;
    @BindView(R.id.play_money_time_text)
    TextView mPlayMoneyTimeText;
    @BindView(R.id.plan03)
    ImageView mPlan03;
    @BindView(R.id.complete_text)
    TextView mCompleteText;
    @BindView(R.id.complete_time_text)
    TextView mCompleteTimeText;
    @BindView(R.id.bank_card_end_text)
    TextView mBankCardEndText;
    @BindView(R.id.arrive_time_text)
    TextView mArriveTimeText;
    @BindView(R.id.create_time_end_text)
    TextView mCreateTimeEndText;
    @BindView(R.id.withdrawal_id_text)
    TextView mWithdrawalIdText;


    /**
     * Stays empty when no id arrives in the intent extras, and getData then sends no request.
     */
    private String mWithdrawalId = ""; // 提现记录编号
    /**
     * Assigned only in the success branch of the listener, so it stays null until a successful
     * response; every fill method reads it.
     */
    WithdrawalProgressBean.DatasEntity.WithdrawalEntity mWithdrawalEntity;//提现记录bean


    /**
     * 提现记录监听
     */
    private BaseRequest.Listener<WithdrawalProgressBean> mWithdrawalProgressBeanListener = new BaseRequest.Listener<WithdrawalProgressBean>() {
        // Both callbacks hide the loading indicator that getData showed before sending the
        // request; the cache flag is not used.
        @Override
        public void onResponse(WithdrawalProgressBean result, boolean IsFromCache) {
            hindLoading();
            // Zero means success; any other code shows the server's info text as a toast and
            // leaves the views unchanged.
            if (result.getErrorCode() == 0) {
                mWithdrawalEntity = result.getDatas().getWithdrawal();
                setNetWorkData();
            } else {
                CustomTools.showToast(result.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            // Transport failure shows the generic result_err toast; the views keep their layout
            // defaults.
            hindLoading();
            CustomTools.showToast(getString(R.string.result_err), false);
        }
    };


    /**
     * 加载网络数据
     */
    private void setNetWorkData() {
        // Guard for a successful response whose data holds no withdrawal; in that case nothing is
        // filled.
        if (mWithdrawalEntity != null) {
            // The logo is loaded only for a non-empty URL. The options show a placeholder while
            // loading and an empty image on failure, cache in memory and on disk, and round the
            // corners with 20 dp converted to pixels.
            if (!TextUtils.isEmpty(mWithdrawalEntity.getBank_url())) {
                ImageLoader.getInstance().displayImage(mWithdrawalEntity.getBank_url(), mBankLogoImage, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loading).showImageOnFail(R.drawable.image_empty).cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(20))).build(), null);
            }


            // An empty bank name falls back to the unknow string, the same fallback accountName
            // uses.
            String banckName = mWithdrawalEntity.getBank_name();
            if (TextUtils.isEmpty(banckName)) {
                banckName = this.getString(R.string.unknow);
            }
            mBankNameText.setText(banckName);
            mWithdrawalMoneyText.setText(mWithdrawalEntity.getWithdrawal_amount());
            // The state arrives as a string and is parsed here to an int to choose the step
            // display.
            checkState(Integer.parseInt(mWithdrawalEntity.getState()));
            // Bank name plus the card's last four characters, for example name "X" with card
            // "00001234" gives "X(1234)".
            mBankCardEndText.setText(accountName());
            // A fixed string resource, not a value from the record.
            mArriveTimeText.setText(R.string.to_account_time);//到账时间
            mCreateTimeEndText.setText(mWithdrawalEntity.getCreation_time());
            mWithdrawalIdText.setText(mWithdrawalEntity.getWithdrawalCode());//提现编号
        }
    }

    /**
     * 检查提现状态
     *
     * @param state 提现状态
     */
    private void checkState(int state) {
        // States 1 and 2 only fill the creation time, and state 1 also fills the audit time.
        // States 3 and 6 do the same work: they highlight the second and third step icons and
        // labels and show the pay time. State 5 highlights step two as apply_succeed, and state 4
        // highlights it as apply_failure. Any other value leaves the step views as the layout
        // defines them.
        switch (state) {
            case 1:
                getAutidTime();
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                break;
            case 2:
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                break;
            case 3:
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                getAutidTime();
                mPlan02.setImageDrawable(getResources().getDrawable(R.drawable.plan02_normal_ico));
                mPlan03.setImageDrawable(getResources().getDrawable(R.drawable.plan03_normal_ico));
                mPlayMonetText.setText(getResources().getString(R.string.apply_succeed));
                mPlayMonetText.setTextColor(getResources().getColor(R.color.text_selected_color));
                mCompleteText.setTextColor(getResources().getColor(R.color.text_selected_color));
                mCompleteText.setText(getResources().getString(R.string.play_money_succed));
                mCompleteTimeText.setText(mWithdrawalEntity.getPayTime());
                break;
            case 4:
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                getAutidTime();
                if (TextUtils.isEmpty(mWithdrawalEntity.getAgainCheckTime())) {
                    if (!TextUtils.isEmpty(mWithdrawalEntity.getCheckTime())) {
                        mPlayMoneyTimeText.setText(mWithdrawalEntity.getCheckTime());
                    }
                }
                mPlayMonetText.setText(getResources().getString(R.string.apply_failure));
                mPlan02.setImageDrawable(getResources().getDrawable(R.drawable.plan02_normal_ico));
                mPlayMonetText.setTextColor(getResources().getColor(R.color.text_selected_color));
                break;
            case 5:
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                getAutidTime();
                mPlayMonetText.setText(getResources().getString(R.string.apply_succeed));
                mPlayMonetText.setTextColor(getResources().getColor(R.color.text_selected_color));
                mPlan02.setImageDrawable(getResources().getDrawable(R.drawable.plan02_normal_ico));
                break;
            case 6:
                mCreateTimeText.setText(mWithdrawalEntity.getCreation_time());
                getAutidTime();
                mPlan02.setImageDrawable(getResources().getDrawable(R.drawable.plan02_normal_ico));
                mPlan03.setImageDrawable(getResources().getDrawable(R.drawable.plan03_normal_ico));
                mPlayMonetText.setText(getResources().getString(R.string.apply_succeed));
                mPlayMonetText.setTextColor(getResources().getColor(R.color.text_selected_color));
                mCompleteText.setTextColor(getResources().getColor(R.color.text_selected_color));
                mCompleteText.setText(getResources().getString(R.string.play_money_succed));
                mCompleteTimeText.setText(mWithdrawalEntity.getPayTime());
                break;
        }
    }


    /**
     * Requires mWithdrawalEntity to be non-null; it is called only from setNetWorkData after its
     * null check.
     */
    private String accountName() {//银行卡名称（卡号）
        String banckName = mWithdrawalEntity.getBank_name();
        if (TextUtils.isEmpty(banckName)) {
            banckName = this.getString(R.string.unknow);
        }
        String banckCard = mWithdrawalEntity.getBank_card();
        // Takes the last four characters of the card string, which end at its length.
        String end = banckCard.substring(banckCard.length() - 4, banckCard.length());
        return banckName + "(" + end + ")";
    }

    /**
     * Picks the time for the audit step: the again-check time if set, otherwise the check time,
     * otherwise an empty string.
     */
    private void getAutidTime() {
        if (!TextUtils.isEmpty(mWithdrawalEntity.getAgainCheckTime())) {
            mPlayMoneyTimeText.setText(mWithdrawalEntity.getAgainCheckTime());
        } else {
            if (!TextUtils.isEmpty(mWithdrawalEntity.getCheckTime())) {
                mPlayMoneyTimeText.setText(mWithdrawalEntity.getCheckTime());
            } else {
                // Clears the text explicitly so that no placeholder text from the layout stays in
                // the audit step when neither time is set.
                mPlayMoneyTimeText.setText("");
            }
        }

    }

    @Override
    protected void initView() {
        // Uses mTitleText, so the views must already be bound by setContentView when this runs.
        mTitleText.setText(this.getResources().getString(R.string.withdrawal_text));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives "", the same value as a missing bundle.
            mWithdrawalId = bundle.getString("withdrawalId", "");
        }
        getData();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.withdrawal_progress_activity);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that call inflated.
        ButterKnife.bind(this);

    }

    /**
     * 返回上一个界面
     */
    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        // gotoMyWalletActivity already finishes this activity.
        gotoMyWalletActivity();
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key reopens the wallet. Every key, back included, still goes on to super
        // for the platform's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoMyWalletActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void gotoMyWalletActivity() {
        Intent intent = new Intent(WithdrawalProgressActivity.this, MyWalletActivity.class);
        // With CLEAR_TOP, an existing MyWalletActivity in the task is brought forward and the
        // activities above it are removed, so no second wallet screen is stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 获取提现记录数据
     */
    private void getData() {
        // With no id nothing happens. With no network only a toast is shown and no loading
        // indicator. Otherwise loading is shown, and the listener later hides it.
        if (!TextUtils.isEmpty(mWithdrawalId)) {
            if (NetWorkUtils.isNetworkAvailable(getContext())) {
                showLoading();
                NetWorkActions.getInstance().getWithdrawalProgress(AccountInfo.getInstance().getUserId(), mWithdrawalId, mWithdrawalProgressBeanListener, TAG);
            } else {
                CustomTools.showToast(getResources().getString(R.string.network_err), false);
            }
        }
    }
}
