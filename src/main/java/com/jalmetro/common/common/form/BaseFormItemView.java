/*
 * Base class for one form row view. Subclasses build their UI in initLayout and report their value
 * through getInput, while this class holds the row's data bean and the update URL set by init.
 * updateFormInput posts a single edited value to that URL and reports success or failure through a
 * listener. startActivityForResult sends an activity result back to this view through a temporary
 * headless fragment.
 */
package com.jalmetro.common.common.form;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.form.itemview.image.view.ImageFormView;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 自定义基本表单view,使用时要继承这个类,实现抽象方法.
 */
public abstract class BaseFormItemView<T extends FormItemDataBean> extends LinearLayout {

    /**
     * Set after the first initLayout call so that later init calls skip rebuilding the layout.
     */
    protected boolean isInit = false;
    private static final String TAG = "BaseFormItemView";
    protected T mData;
    private String mUpdateUrl;

    public BaseFormItemView(Context context) {
        super(context);
    }

    /**
     * 自定义ui初始化函数;
     *
     * @param data 初始化属性;
     */
    protected abstract void initLayout(T data);

    /**
     * Prefers the given text; only when it is empty is the error code mapped to a string resource.
     */
    private void showToast(int errorCode, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    /**
     * 输入框输入完毕之后,提交修改内容.
     *
     * @param updateValue    需要修改的值
     * @param listener 接口,通知修改结果.
     */
    protected final void updateFormInput(Object updateValue, final IUpdateInputListener listener) {
        // Strings pass through and Integers become decimal text, for example 42 becomes "42"; any
        // other object is serialized to JSON with Gson.
        String value;
        if (updateValue instanceof String) {
            value = (String) updateValue;
        } else if (updateValue instanceof Integer) {
            value = String.valueOf(updateValue);
        } else {
            value = new Gson().toJson(updateValue);
        }
        // The value is sent as one form field named by the bean's request parameter, so mData must
        // already be set by init.
        RequestBody requestBody = new FormBody.Builder()
                .add(mData.getRequestParam(), value)
                .build();
        showLoadingProgress("正在修改");
        new BaseTransRequest<ReturnBean, ReturnBean>(mUpdateUrl, this, new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                hideLoadingProgress();
                // Error code 0 means success; otherwise the server's info text is shown if
                // non-empty, else the message mapped from the code.
                if (result.getErrorCode() == 0) {
                    listener.onResult(true);
                    showToast(0, "修改成功");
                } else {
                    showToast(result.getErrorCode(), result.getInfo());
                    listener.onResult(false);
                }
            }

            @Override
            public void onFailure(int errorCode, Request request) {
                // Transport failures pass an empty message, so showToast falls back to the message
                // mapped from errorCode.
                hideLoadingProgress();
                listener.onResult(false);
                showToast(errorCode, "");
            }
        }, true, ReturnBean.class, ReturnBean.class).performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 中转函数,用于内部获取onActivityResult事件,请不要重写或直接使用
     */
    public final void startActivityForResult(Intent intent, int requestCode) {
        // The view's context must be a FragmentActivity, or this cast throws.
        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment proxyFragment = new EmptyFragmentForResult(new ImageFormView.OnActivityResult() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                BaseFormItemView.this.onActivityResult(requestCode, resultCode, data);
            }
        });

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(proxyFragment, "FRAGMENT_TAG").commit();
        // Executing the pending commit right away attaches the fragment before it starts the
        // activity.
        fm.executePendingTransactions();

        // Starting from the fragment delivers the result to its onActivityResult, which forwards
        // it to this view's onActivityResult.
        proxyFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示loading
     *
     * @param msg msg
     */
    protected final void showLoadingProgress(String msg) {
        // Loading state is signalled over the event bus: id 5 carries the message here, and
        // hideLoadingProgress sends id 6.
        EventBusUtil.sendEvent(new Event<>(5, msg));
    }

    /**
     * 隐藏loading
     */
    protected final void hideLoadingProgress() {
        EventBusUtil.sendEvent(new Event<>(6));
    }

    /**
     * 保留方法,不要重写,不要使用!!!
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 初始化方法,不允许重写.
     *
     * @param data 各业务子类初始化该表单view时传入的model.
     */
    void init(T data, String updateUrl) {
        this.mData = data;
        this.mUpdateUrl = updateUrl;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The layout is built once per view instance; init on a recycled view only swaps the bean
        // and the URL.
        if (!isInit) {
            initLayout(data);
            isInit = true;
        }
    }

    /**
     * 外部调用,用于获取当前input内容,以及筛选不可提交的itemview
     *
     * @return 当前可提交的itemview的内容...
     */
    Map<String, Object> getInputForSubmit() {
        Map<String, Object> result = new HashMap<>();
        try {
            // Null means nothing to submit, either because there is no request parameter or
            // because there is no input value; if reading the input throws, the empty map is
            // returned instead.
            if (TextUtils.isEmpty(mData.getRequestParam()) || getInput() == null) {
                return null;
            } else {
                result.put(mData.getRequestParam(), getInput());
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "getInputForSubmit>>" + e.getMessage());
            return result;
        }
    }

    protected abstract Object getInput();

    /**
     * 该方法只能判断是否输入了，给了空，无法判断日期、地址等必须录入的内容是否未填
     *
     * @return 是否合法
     */
    protected abstract boolean isInputValid();

    protected abstract void setUserInputValueChangeListener(UserInputValueChangeListener listener);

    /**
     * 输入值改变监听
     */
    public interface UserInputValueChangeListener<U> {

        void onInputChange(U input);
    }

    public interface IUpdateInputListener {
        void onResult(boolean isSuccess);
    }
}
