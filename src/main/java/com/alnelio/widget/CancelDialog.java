/*
 * A dialog with a title, an editable message and two buttons; setters store the texts and click
 * callbacks. initData copies the stored strings into the views only during onCreate. So setTitle,
 * setMessage and the button texts passed to the listener setters must be set before the dialog is
 * first shown. Listeners are read at click time, so they can be replaced at any point. A click on
 * the no button captures the typed text before the cancel listener runs, and getText always reads
 * the field again.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CancelDialog extends Dialog {
    private TextView mTitleTv;
    /**
     * Despite its name, this is the EditText holding the user's input; getEditText and getText
     * both read it.
     */
    private EditText mMessageTv;
    private Button mCancel;
    private Button mBack;
    private String mTitleStr;
    private String mMessageStr;
    //底部按钮显示内容
    private String mYesStr, mNoStr;
    //底部按钮监听事件
    private OnBackOnclickListener mYesOnclickListener;
    private OnCancelOnclickListener mOnCancelOnclickListener;
    /**
     * The last text read from the message field; it is refreshed by a cancel click, when a
     * listener is set, and by every getText call.
     */
    private String mEditText;

    /**
     * 给No设置自定义方法
     *
     * @param str
     * @param onNoOnclickListener
     */
    public void setCancelOnclickListener(String str, OnCancelOnclickListener onNoOnclickListener) {
        // A null str keeps the earlier or layout text. The listener is replaced even when it is
        // null, and then the button only records the click.
        if (str != null) {
            mNoStr = str;
        }
        this.mOnCancelOnclickListener = onNoOnclickListener;
    }

    /**
     * 给Yes设置自定义方法
     *
     * @param str
     * @param onYesOnclickListener
     */
    public void setBackOnclickListener(String str, OnBackOnclickListener onYesOnclickListener) {
        // Same rules as the cancel setter, applied to the yes/back button.
        if (str != null) {
            mYesStr = str;
        }
        this.mYesOnclickListener = onYesOnclickListener;
    }

    public CancelDialog(Context context) {
        super(context, R.style.CancleDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: setContentView must come before initView looks up the children, and
        // initView must come before initData and initEvent use those fields.
        setContentView(R.layout.cancleorder_dialog);
        //按空白处不能取消对话框
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化按键事件
     */
    private void initEvent() {
        //Yes按钮显示，并设置自定义方法
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after the dialog is shown
                // still fires.
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mOnCancelOnclickListener != null) {
                    // The text is captured only when a cancel listener exists, just before the
                    // callback, so the callback can read it through getText.
                    mEditText = mMessageTv.getText().toString();
                    mOnCancelOnclickListener.onCancelClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 初始化控件数据
     */
    private void initData() {
        //如果用户自定了title和message
        if (mTitleStr != null) {
            mTitleTv.setText(mTitleStr);
        }
        if (mMessageStr != null) {
            mMessageTv.setText(mMessageStr);
        }
        //如果设置按钮的文字
        if (mYesStr != null) {
            mBack.setText(mYesStr);
        }
        if (mNoStr != null) {
            mCancel.setText(mNoStr);
        }
    }

    public EditText getEditText() {
        return this.mMessageTv;
    }

    public Button getBtn() {
        return this.mCancel;
    }

    public String getText() {
        mEditText = mMessageTv.getText().toString();
        // A null or empty input is returned as "", so callers never get null.
        return TextUtils.isEmpty(mEditText) ? "" : mEditText;
    }

    private void initView() {
        mBack = (Button) findViewById(R.id.yes);
        mCancel = (Button) findViewById(R.id.no);
        mTitleTv = (TextView) findViewById(R.id.title);
        mMessageTv = (EditText) findViewById(R.id.message);
    }

    /**
     * The title is only stored here and is shown by initData. Once the dialog has been created,
     * calling this has no visible effect.
     */
    public void setTitle(String title) {
        mTitleStr = title;
    }

    public void setMessage(String message) {
        mMessageStr = message;
    }

    public interface OnBackOnclickListener {
        void onBackClick();
    }

    public interface OnCancelOnclickListener {
        void onCancelClick();
    }
}
