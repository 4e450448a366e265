/*
 * Shows a fixed sample layout in a dialog with the same style as CustomDialog; its one text button
 * only dismisses it.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 用药摄影照例
 */
public class MedicatPhoneSampleDialog extends Dialog {

    //摄影照例取消按钮
    private TextView mIimageViewCancle;

    public MedicatPhoneSampleDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCustomView();
    }

    /**
     * Runs from the constructor, so the dismiss button is wired before the dialog can be shown.
     */
    private void setCustomView() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.medication_photo_sample_xml, null);
        mIimageViewCancle = (TextView) view.findViewById(R.id.dialog_comfirm);
        mIimageViewCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismisses the dialog itself with no callback to the caller; the analytics call
                // follows.
                MedicatPhoneSampleDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        super.setContentView(view);
    }

}
