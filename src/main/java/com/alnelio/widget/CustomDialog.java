/*
 * Builds a two-button dialog from one inflated layout; setters fill in or reveal its title,
 * message, rule text, checkbox and buttons. Each button setter shows its button and wraps the
 * caller's listener so that the dialog dismisses after it runs. The divider is shown once both
 * buttons are visible. The optional checkbox gates the confirm button, recolouring it and toggling
 * its clickability as the box changes. setMessages tints the end of the message and makes the
 * whole message open a detail page.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 自定义dialog
 */
public class CustomDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    private TextView mRule;
    private CheckBox mCheckBox;
    private View mBtnsDivider;
    /**
     * Used to start the detail activity and to resolve the confirm button's colour resource.
     */
    private Context mCtx;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
        mCtx = context;
        setCustomView();
    }

    /**
     * Called once from the constructor, so every view field is set before any public setter can
     * run; the content view is set through super.
     */
    private void setCustomView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_layout,
                null);
        mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
        mTvMessage = (TextView) view.findViewById(R.id.tvMessage);
        mTvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        mTvCancel = (TextView) view.findViewById(R.id.tvCancel);
        mBtnsDivider = view.findViewById(R.id.btnsDivider);
        mRule = (TextView) view.findViewById(R.id.rule);
        mCheckBox = (CheckBox) view.findViewById(R.id.check_box);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when setCheckBox changes the state. It does not fire
                // when setChecked passes the state the box already has, so the confirm button
                // keeps its current colour then.
                if (isChecked) {
                    setPositiveButtonColor(R.color.dialog_positive_text_color);
                    setPositiveButtonClickable(true);
                } else {
                    setPositiveButtonColor(R.color.dialog_tv_gray);
                    setPositiveButtonClickable(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        super.setContentView(view);
    }

    public void hintTvCancel() {
        mTvCancel.setVisibility(View.GONE);
        mBtnsDivider.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence msg) {
        mTvMessage.setText(msg);
    }

    public void setMessages(CharSequence msg) {
        // The tinted span runs from length - 6 up to, but not including, length - 1: for a
        // 20-character message, characters 14 to 18 are coloured and the last one is not.
        int sqlitStart = 6;
        // Messages shorter than six characters are rejected with the same exception as null.
        if (msg == null || msg.length() < sqlitStart) {
            throw new IllegalArgumentException("message is null !!!");
        }
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#007ae2")),
                msg.length() - sqlitStart, msg.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMessage.setText(spannableString);
        // The whole message view, not only the tinted span, starts the detail activity.
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, LinkBroadcastDetailActivity.class);
                intent.putExtra("showSelfTitle", true);
                intent.putExtra("url", UrlUtils.getFlowMeterDescUrl());
                mCtx.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setNegativeButton(int negativeButtonIco, CharSequence text,
                                  final View.OnClickListener clickListener) {
        mTvCancel.setVisibility(View.VISIBLE);
        mTvCancel.setText(text);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                // Dismissal follows the caller's listener, so that listener runs while the dialog
                // is still showing.
                CustomDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The divider shows only once both buttons are visible; whichever button setter is called
        // second turns it on.
        if (mTvConfirm.getVisibility() == View.VISIBLE) {
            mBtnsDivider.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButton(int positiveButtonIco, CharSequence text,
                                  final View.OnClickListener clickListener) {
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText(text);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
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

    public void setCheckBox(boolean isSelect) {
        mCheckBox.setVisibility(View.VISIBLE);
        mCheckBox.setChecked(isSelect);
    }

    public void setPositiveButtonColor(int color) {
        // Takes a colour resource id, not a colour value, and resolves it through mCtx.
        mTvConfirm.setTextColor(mCtx.getResources().getColor(color));
    }

    /**
     * setOnClickListener makes a view clickable again, so calling setPositiveButton after passing
     * false here re-enables the confirm button.
     */
    public void setPositiveButtonClickable(boolean clickable) {
        mTvConfirm.setClickable(clickable);
    }

    public void setRule(String rule) {
        mRule.setVisibility(View.VISIBLE);
        mRule.setText(rule);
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
