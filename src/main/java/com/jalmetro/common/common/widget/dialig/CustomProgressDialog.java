/*
 * A progress dialog with no title bar that shows an optional message and can be told to appear as
 * soon as it is built. The constructor stores the message and cancel flag, and onCreate reads them
 * when the layout is first inflated. The text and container views exist only after that inflation.
 */
package com.jalmetro.common.common.widget.dialig;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;

/**
 * @ClassName:CustomProgressDialog
 * @Description: progress dialog
 */
public class CustomProgressDialog extends CustomPrtDialog {

    //message for show
    private String mMessage = null;
    //whether cancelable when dialog shows.
    private boolean mCancelable = false;
    //UI
    protected TextView mTextView;
    protected Context mContext;
    protected LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        // Tapping outside never dismisses the dialog; the back key dismisses it only when the
        // constructor was given cancelable = true.
        this.setCancelable(mCancelable);
        this.setContentView(R.layout.dialog_progress_layout);
        mTextView = (TextView) findViewById(R.id.dialog_progress_layout_tv_message);
        mLinearLayout = (LinearLayout)findViewById(R.id.dialog_ll);
        // A null or empty message hides the text view, leaving only the progress layout.
        if (!TextUtils.isEmpty(mMessage)) {
            // set view
            mTextView.setText(mMessage);
        } else {
            mTextView.setVisibility(View.GONE);
        }
    }


    /**
     * The fields are assigned before show() because the first show runs onCreate, which reads
     * mMessage and mCancelable.
     */
    public CustomProgressDialog(Context context, String messageToShow, boolean cancelable, boolean isShow) {
        super(context, R.style.CustomProgressDialog);
        mMessage = messageToShow;
        mCancelable = cancelable;
        mContext = context;
        if (isShow) {
            show();
        }
    }
    /**
     * Has an effect only after onCreate has inflated the layout; called before the first show,
     * mLinearLayout is still null and nothing changes.
     */
    public void setBackgroundTransparency(){
        if(mLinearLayout !=null){
            mTextView.setTextColor(Color.BLACK);
            mLinearLayout.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }
}
