/*
 * Shows the QR code a customer scans to pay an order and waits for the payment to go through. Each
 * start requests the code for the order id taken from the intent or saved state; a valid reply
 * fills the views and starts a background thread that asks the server about the payment every five
 * seconds. A success reply stops that thread, opens the payment-success screen with the same order
 * id, sets RESULT_CODE_PAYMENT_SUCCEED and closes this screen. onStop cancels tagged requests and
 * interrupts the thread, and the next onStart begins again from the QR request.
 */
package com.alnelio.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.qrcodepayment.data.bean.QrCodePaymentBean;
import com.alnelio.payment.qrcodepayment.data.bean.QrCodePaymentNetBean;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

/**
 * 二维码支付界面
 */
public class QrCodePaymentActivity extends BaseActivity implements View.OnClickListener {
    public static final String INTENT_PARAMETERS_ORDER_ID = "orderId";//请求用户传来的单号
    /**
     * Result handed back to the launching screen when the payment succeeds; it is set just before
     * finish.
     */
    public static final int RESULT_CODE_PAYMENT_SUCCEED = 2018;//支付成功
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mSaleTitle;
    @BindView(R.id.next_textView)
    protected TextView mSaleAdd;
    @BindView(R.id.iv_qr_payment_qrCode)
    protected ImageView mIvQrPaymentQrCode;
    @BindView(R.id.tv_qr_payment_orderId)
    protected TextView mTvQrPaymentOderId;
    @BindView(R.id.tv_qr_payment_amount_receivable)
    protected TextView mTvQrPaymentAmountReceivable;
    @BindView(R.id.title_rl)
    protected RelativeLayout mRlSaleTitle;
    private String mOrderId;//请求用户传来的单号
    private List<UUID> mNetRequestTagList;//存放网络请求的列表，当退出页面时取消所有网络请求
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Null until the first valid QR reply; both interrupt calls sit inside a catch that absorbs
     * the null case.
     */
    private Thread mScheduledThread;//定时任务任务线程


    @Override
    protected void initView() {
        mSaleAdd.setVisibility(View.GONE);
        mSaleTitle.setText(R.string.checkout_counter);
        mRlSaleTitle.setBackgroundResource(R.color.payment_bg);
        mTitleLeftImage.setOnClickListener(this);
        findViewById(R.id.title_bottom_line).setVisibility(View.GONE);
        findViewById(R.id.title_bottom_line2).setVisibility(View.GONE);
        // Copy-on-write because the poller and network callbacks add and remove tags while
        // cancelAllRequest may be looping; its iterator works on a snapshot, so removing inside
        // that loop does not throw ConcurrentModificationException.
        mNetRequestTagList = new CopyOnWriteArrayList<>();

        // Caching is off in memory and on disk, so every display of a QR location loads the image
        // again rather than reusing an earlier copy.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .build();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_qr_code_payment);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As on the success screen, saved state wins over the intent extras, and
        // checkIntentParameters throws rather than return false, so mOrderId is non-empty whenever
        // onCreate completes.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            savedInstanceState = intent.getExtras();
        }
        if (checkIntentParameters(savedInstanceState)) {
            mOrderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetched again on each onStart because onStop cancels requests and stops polling.
        // Polling restarts only after a new QR code arrives.
        getQrCodePaymentFromNetAndShow();
    }

    /**
     * 请求网络，获取支付二维码信息
     */
    private void getQrCodePaymentFromNetAndShow() {
        // With no connection only a toast appears; the screen stays open and no polling starts.
        if (NetWorkUtils.isNetworkAvailable(this)) {
            showLoading(getString(R.string.loading));

            UUID tag = UUID.randomUUID();
            mNetRequestTagList.add(tag);
            NetWorkActions.getInstance().getPaymentQrCodeMessage(mOrderId, new BaseRequest.Listener<QrCodePaymentNetBean>() {


                // Polling starts only from the branch where the reply is valid and converted,
                // after the views are filled. A reply that fails the validity check closes the
                // screen 500 ms after its toast; a non-zero error code or a null body only shows a
                // toast and leaves the screen open.
                @Override
                public void onResponse(QrCodePaymentNetBean qrCodePaymentNetBean, boolean isFromCache) {
                    hideLoading();
                    if (qrCodePaymentNetBean != null) {
                        if (qrCodePaymentNetBean.getErrorCode() == 0) {
                            if (checkNetBeanValid(qrCodePaymentNetBean)) {
                                QrCodePaymentBean qrCodePaymentBean = transQrCodePaymentReturnBean2QrCOdePaymentShowBean(qrCodePaymentNetBean);
                                if (qrCodePaymentBean != null) {
                                    setViewValue(qrCodePaymentBean);
                                    startScheduledQueryPaymentState();
                                } else {
                                    CustomTools.showToast(R.string.network_other_err, false);
                                }
                            } else {
                                CustomTools.showToast(R.string.network_other_err, false);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 500);
                            }
                        } else {
                            CustomTools.showToast(qrCodePaymentNetBean.getInfo(), false);
                        }
                    } else {
                        CustomTools.showToast(R.string.network_other_err, false);
                    }
                }

                // Unlike the success screen, every transport failure closes this one 500 ms after
                // its toast.
                @Override
                public void onFailure(int errorCode, Request request) {
                    hideLoading();
                    if (errorCode == BaseRequest.ERROR_TIME_OUT)
                        CustomTools.showToast(R.string.network_timeout, false);
                    else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK)
                        CustomTools.showToast(R.string.network_con_err, false);
                    else
                        CustomTools.showToast(R.string.result_err, false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 500);

                }
            }, tag);
        } else
            CustomTools.showToast(R.string.network_con_err, false);
    }


    /**
     * 检查传入的参数是否有效，无效时抛出异常
     */
    private boolean checkIntentParameters(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }

        if (TextUtils.isEmpty(savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID))) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back image acts; tracking runs for every click.
        switch (v.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理获取二维码返回的bean，将数据转换，提供给展示二维码界面使用
     *
     * @return 二维码支付本地展示bean
     */
    private QrCodePaymentBean transQrCodePaymentReturnBean2QrCOdePaymentShowBean(QrCodePaymentNetBean qrCodePaymentNetBean) {
        // Returns null when the bean, its data or its payment is missing; otherwise copies order
        // number, amount and QR code across as they are, the checks having been made in
        // checkNetBeanValid.
        QrCodePaymentBean returnBean = null;
        if (qrCodePaymentNetBean != null) {
            if (qrCodePaymentNetBean.getData() != null && qrCodePaymentNetBean.getData().getPayment() != null) {
                QrCodePaymentNetBean.DataBean.PaymentBean paySuccessNetBean = qrCodePaymentNetBean.getData().getPayment();
                returnBean = new QrCodePaymentBean(paySuccessNetBean.getOrderNumber(), paySuccessNetBean.getOrderMoney(),
                        paySuccessNetBean.getQrCode());
            }
        }
        return returnBean;
    }


    /**
     * 设置二维码信息界面的数据
     */
    private void setViewValue(QrCodePaymentBean qrCodePaymentBean) {
        if (qrCodePaymentBean != null) {
            mTvQrPaymentOderId.setText(qrCodePaymentBean.getOrderNumber());
            // The QR field is handed to ImageLoader as the image to load into the view, using the
            // no-cache options.
            ImageLoader.getInstance().displayImage(qrCodePaymentBean.getQrCode(), mIvQrPaymentQrCode, mDisplayImageOptions);
            // The amount is turned into text with String.valueOf, not the formatter the success
            // screen uses, before it fills R.string.reward.
            mTvQrPaymentAmountReceivable.setText(getString(R.string.reward, String.valueOf(qrCodePaymentBean.getOrderMoney())));
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stopping also ends polling, so no status query starts while the screen is hidden.
        cancelAllRequest();
    }

    private void cancelAllRequest() {
        // Removing inside the for-each works because the copy-on-write list iterates a snapshot;
        // only tags added during the loop can remain afterwards.
        for (UUID uuid : mNetRequestTagList) {
            NetWorkManager.cancelRequest(uuid);
            mNetRequestTagList.remove(uuid);
        }
        // If no QR reply has arrived yet mScheduledThread is null; the resulting exception is
        // caught and printed.
        try {
            mScheduledThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定时任务线程 每5s查询一次支付状态
     */
    private void startScheduledQueryPaymentState() {
        // One cycle is 50 sleeps of 100 ms, 5 s in all, then one status query. Checking the
        // interrupt flag after each short sleep lets onStop or a success reply end the loop within
        // about 100 ms; an interrupt during a sleep throws InterruptedException instead and also
        // returns.
        mScheduledThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        for (int i = 0; i < 50; i++) {
                            TimeUnit.MILLISECONDS.sleep(100);
                            if (Thread.currentThread().isInterrupted()) {//使用Thread.currentThread().isInterrupted()代替interrupted(),使得线程被中断后，循环会结束
                                return;
                            }
                        }
                        queryPaymentState();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });

        mScheduledThread.start();
    }

    private void queryPaymentState() {
        // Tagged like the other requests, so onStop also cancels a status query that is still in
        // flight.
        final UUID tag = UUID.randomUUID();
        mNetRequestTagList.add(tag);
        // Each query removes its own tag when it replies or fails, so cancelAllRequest is left
        // with only queries still in flight.
        NetWorkActions.getInstance().queryPaymentIsSuccess(mOrderId, new BaseRequest.NetWorkThreadListener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean returnBean) {
                mNetRequestTagList.remove(tag);
                if (returnBean != null) {
                    // Any non-zero code means not paid yet; nothing happens and the next cycle
                    // asks again.
                    if (returnBean.getErrorCode() == 0) {
                        //支付成功，跳转到成功界面
                        try {
                            // Interrupting first stops the poller from sending more queries while
                            // the screen switches.
                            mScheduledThread.interrupt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Navigation is posted through runOnUiThread so it runs on the UI thread,
                        // whatever thread delivered this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Bundle bundle = new Bundle();
                                bundle.putString(PaymentSuccessfulActivity.INTENT_PARAMETERS_ORDER_ID, mOrderId);
                                gotoActivity(PaymentSuccessfulActivity.class, bundle);
                                // setResult comes before finish so the launching screen receives
                                // the success code.
                                setResult(RESULT_CODE_PAYMENT_SUCCEED);
                                finish();

                            }
                        });
                    }
                }
            }

            // A failed query is only untracked; polling carries on and asks again on the next
            // cycle.
            @Override
            public void onFailure(int errorCode, String errMsg) {
                mNetRequestTagList.remove(tag);
            }
        }, tag);
    }

    /**
     * 判断从网络拿到的bean 是否有效
     */
    private boolean checkNetBeanValid(QrCodePaymentNetBean qrCodePaymentNetBean) {
        // Valid means data and payment exist, the QR code and order number are non-empty, and the
        // amount is not negative: an amount of 0 passes, -1 fails.
        boolean isValid = false;// return value
        if (qrCodePaymentNetBean != null) {
            if (qrCodePaymentNetBean.getData() != null && qrCodePaymentNetBean.getData().getPayment() != null) {
                QrCodePaymentNetBean.DataBean.PaymentBean paySuccessNetBean = qrCodePaymentNetBean.getData().getPayment();
                if (!TextUtils.isEmpty(paySuccessNetBean.getQrCode()) &&
                        !TextUtils.isEmpty(paySuccessNetBean.getOrderNumber()) &&
                        !(paySuccessNetBean.getOrderMoney() < 0)) {
                    isValid = true;
                }
            }
        }

        return isValid;
    }
}
