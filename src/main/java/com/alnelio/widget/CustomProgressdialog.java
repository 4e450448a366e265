/*
 * A progress dialog whose layout is built in onCreate on first show, using the message and cancel
 * flag captured by the constructor; it can also show itself straight from the constructor.
 */
package com.alnelio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.jalmetro.common.common.widget.dialig.CustomPrtDialog;

public class CustomProgressdialog extends CustomPrtDialog {
    private String mMessage = null;
    private boolean mCancelable = false;
    protected Context mContext;
    protected TextView mTextView;
    protected LinearLayout mLinearLayout;

    public CustomProgressdialog(Context context, String message, boolean isCancel, boolean isShow) {
        super(context, R.style.CustomProgressDialog);
        mMessage = message;
        mCancelable = isCancel;
        mContext = context;
        if (isShow) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before content is set, as the window feature API requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Touching outside never dismisses; only the back key can, and only when isCancel was
        // true.
        setCanceledOnTouchOutside(false);
        setCancelable(mCancelable);
        setContentView(R.layout.dialog_progress_layout);
        mTextView = (TextView) findViewById(R.id.dialog_progress_layout_tv_message);

        mLinearLayout = (LinearLayout) findViewById(R.id.dialog_ll);
        // An empty or null message hides the text view entirely.
        if (!TextUtils.isEmpty(mMessage)) {
            mTextView.setText(mMessage);
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }

    public void setBackgroundTransparency() {
        // The views exist only after onCreate, so calling this before the first show does nothing.
        if (null != mLinearLayout) {
            mTextView.setTextColor(Color.BLACK);
            mLinearLayout.setBackgroundColor(getContext().getResources().
                    getColor(android.R.color.transparent));
        }
    }
}
