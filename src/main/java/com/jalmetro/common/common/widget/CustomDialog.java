/*
 * Wraps the custom_dialog layout with a title, a message and up to two text buttons. The layout is
 * inflated and installed in the constructor, so every setter can be called before show. Each
 * button stays hidden until its setter runs, and the divider between them appears only once both
 * are visible, which the second setter call detects whichever order they come in. A button tap
 * runs the caller's listener first, then dismisses the dialog, then reports the click to the
 * Sensors Data analytics SDK.
 */
package com.jalmetro.common.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvConfirm; // 确定
    private TextView mTvCancel; // 取消
    private View mBtnsDivider;
    private TextView mDialogMessage;
    private TextView mDialogPositiveText;
    private RelativeLayout mDialogPositiveLayout;
    private TextView mDialogNegativeText;
    private RelativeLayout mDialogNegativeLayout;

    private View.OnClickListener mPosiListener, mNegaListener;

    public CustomDialog(Context context) {
        super(context, R.style.customDialog);
        setCustomView();
    }

    /**
     * Caches the views the setters change, then installs the inflated view as the whole dialog
     * content.
     */
    private void setCustomView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog, null);
        mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mTvMessage = (TextView) view.findViewById(R.id.tvMessage);
        mTvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        mTvCancel = (TextView) view.findViewById(R.id.tvCancel);
        mBtnsDivider = view.findViewById(R.id.btnsDivider);
        super.setContentView(view);
    }

    public void showTitle() {
        mTvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides Dialog's title so the text goes into the layout's own title view, which is made
     * visible first.
     */
    @Override
    public void setTitle(CharSequence title) {
        showTitle();
        mTvTitle.setText(title);
    }
    /**
     * Stretches the title to full width, fixes its height at 200 px and centres it.
     */
    public void setTitileMargn(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvTitle.setLayoutParams(params);
        mTvTitle.setHeight(200);
        mTvTitle.setGravity(Gravity.CENTER);
    }
    public void setMessage(CharSequence msg) {
        mTvMessage.setText(msg);
    }

    /**
     * A null listener still gives a working button that only dismisses the dialog.
     */
    public void setNegativeButton(CharSequence text, final View.OnClickListener clickListener) {
        mTvCancel.setVisibility(View.VISIBLE);
        mTvCancel.setText(text);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(v);
                }

                CustomDialog.this.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Shows the divider only if the confirm button was already set; setPositiveButton does the
        // matching check, so both call orders end with the divider shown.
        if (mTvConfirm.getVisibility() == View.VISIBLE) {
            mBtnsDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButton(CharSequence text, final View.OnClickListener clickListener) {
        // Uses the dialog_positive_text_color resource as the default colour.
        setPositiveButton(R.color.dialog_positive_text_color, text, clickListener);
    }

    public void setPositiveButton(@ColorRes int textColorId, CharSequence text, final View.OnClickListener clickListener) {
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText(text);
        // textColorId is a colour resource id, resolved through the button's own context.
        mTvConfirm.setTextColor(mTvConfirm.getContext().getResources().getColor(textColorId));
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(v);
                }

                CustomDialog.this.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (mTvCancel.getVisibility() == View.VISIBLE) {
            mBtnsDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setmTvMessageGone(){
        mTvMessage.setVisibility(View.GONE);
    }

    /**
     * Replaces any colour set by setPositiveButton with plain red; a later setPositiveButton call
     * resets it to its resource colour.
     */
    public void setPositiveButtonTextColor(){
        mTvConfirm.setTextColor(Color.RED);
    }

    public void setNegativeButtonTextColor(){
        mTvCancel.setTextColor(Color.GRAY);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
