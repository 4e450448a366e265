/*
 * Shows a non-titled, progress-style dialog that cannot be dismissed by an outside touch and whose
 * back-key cancelling is set by the caller. A view passed to setView replaces the default layout.
 * Otherwise the default layout shows the message, or hides the message text when it is empty. The
 * dialog is always attached to the top-level Activity of any nested Activity chain.
 */
package com.jalmetro.common.common.modification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jalmetro.common.R;

/**
 * 加载Dialog
 */

public class LoadingDialog extends Dialog {

    private View mView;
    private String mMessage;
    private boolean mCancelable;

    public LoadingDialog(Context context, String message, boolean cancelable) {
        // The window is built on the outermost Activity, because the static helper resolves child
        // Activities before the superclass constructor runs.
        super(getParent(context), R.style.loading_dialog);
        getWindow().setBackgroundDrawableResource(R.color.loading_dialog_bg_color);
        this.mMessage = message;
        this.mCancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(mCancelable);
        // A custom view wins outright, so the message is ignored in that case; setView only takes
        // effect if it is called before the dialog is first created.
        if (mView != null) {
            setContentView(mView);
            return;
        }
        setContentView(R.layout.loading_dialog_layout);
        TextView tvLoadingMessage = (TextView) findViewById(R.id.tvLoadingMessage);
        if (!TextUtils.isEmpty(mMessage)) {
            tvLoadingMessage.setText(mMessage);
        } else {
            // A null or empty message collapses the text view instead of leaving a blank line.
            tvLoadingMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Non-Activity contexts pass through unchanged; for a child Activity, the lookup recurses
     * through getParent until it reaches one that is not a child.
     */
    private static Context getParent(Context context) {
        if (!(context instanceof Activity)) {
            return context;
        }
        Activity activity = (Activity) context;
        if (activity.isChild()) {
            return getParent(activity.getParent());
        }
        return activity;
    }

    public void setView(View view) {
        this.mView = view;
    }
}
