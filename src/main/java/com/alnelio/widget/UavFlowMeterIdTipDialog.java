/*
 * A tip dialog about the flow meter ID, shown with a custom style. With no tip text it shows its
 * layout as inflated; with a non-empty tip it hides five guidance views and puts the tip in the
 * info line. Touching outside does not close it, and the close icon dismisses it.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UavFlowMeterIdTipDialog extends Dialog {
    /**
     * Empty by default, which keeps the full guidance layout; the second constructor replaces it.
     */
    private String mUavCodingTip = "";

    public UavFlowMeterIdTipDialog(Context context) {
        super(context, R.style.customDialog);
    }

    public UavFlowMeterIdTipDialog(Context context, String uavCodingTip){
        this(context);
        this.mUavCodingTip = uavCodingTip;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uav_flow_meter_tip);
        // Keeps the dialog open when the user touches outside it.
        setCanceledOnTouchOutside(false);
        // A non-empty tip switches the dialog to the short form, which shows only the tip text and
        // the close icon.
        if (!TextUtils.isEmpty(mUavCodingTip)){
            findViewById(R.id.tv_uav_flow_meter_how_get).setVisibility(View.GONE);
            findViewById(R.id.tv_uav_flow_meter_not_have).setVisibility(View.GONE);
            findViewById(R.id.tv_uav_flow_meter_what).setVisibility(View.GONE);
            findViewById(R.id.imageView).setVisibility(View.GONE);
            findViewById(R.id.tv_uav_flow_meter_position).setVisibility(View.GONE);
            TextView tvInfo = (TextView)findViewById(R.id.tv_uav_flow_meter_info);
            tvInfo.setText(mUavCodingTip);
        }
        findViewById(R.id.iv_uav_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



}
