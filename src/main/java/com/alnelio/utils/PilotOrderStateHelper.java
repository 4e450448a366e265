/*
 * Chooses the label for the pilot's next action on an order from its state, reading localized
 * strings through the application context. States around effect reviews show a pay percentage
 * instead of a fixed label; structurePayPercentage builds that text.
 */
package com.alnelio.utils;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.alnelio.R;
import com.alnelio.application.MyApplication;

public class PilotOrderStateHelper extends OrderStateHelper{

    @NonNull
    public static String getNextOperationName(OrderStateEnum orderStateEnum, double orderPayPercentage) {
        // Starts empty, so both a null state and any state without a case return "", which keeps
        // the NonNull promise.
        String nextOperationName = "";

        if (orderStateEnum == null) {
            return nextOperationName;
        }

        // Cases use bare constant names, and switching on a null enum would throw, which the check
        // above prevents.
        switch (orderStateEnum){
            case DISPATCHED:
                nextOperationName = getString(R.string.order_state_dispatched_btn_text);
                break;
            case TO_SPRAY:
                nextOperationName = getString(R.string.order_state_to_spray_btn_text);
                break;
            case TO_AUDIT_COMPLETENESS:
                nextOperationName = getString(R.string.order_state_to_audit_completeness_btn_text);
                break;
            case COMPLETENESS_AUDIT_PASS:
                // Four states take this path: completeness passed, spray effect awaiting audit,
                // respray effect awaiting audit and respray effect failed.
                nextOperationName = structurePayPercentage(orderPayPercentage);
                break;
            case TO_AUDIT_SPRAY_EFFECT:
                nextOperationName = structurePayPercentage(orderPayPercentage);
                break;
            case EFFECT_AUDIT_PASS:
                nextOperationName = getString(R.string.order_state_effect_audit_pass_btn_text);
                break;
            case TO_RESPRAY:
                nextOperationName = getString(R.string.order_state_to_respray_btn_text);
                break;
            case TO_AUDIT_RESPRAY_EFFECT:
                nextOperationName = structurePayPercentage(orderPayPercentage);
                break;
            case RESPRAY_EFFECT_AUDIT_PASS:
                nextOperationName = getString(R.string.order_state_respray_effect_audit_pass_btn_text);
                break;
            case RESPRAY_EFFECT_AUDIT_FAIL:
                nextOperationName = structurePayPercentage(orderPayPercentage);
                break;
            case CANCELED:
                nextOperationName = getString(R.string.order_state_canceled_btn_text);
                break;
        }

        return nextOperationName;
    }

    /**
     * Resolves strings through the application-wide context, so callers need not pass a screen's
     * context.
     */
    private static String getString(@StringRes int strId){
        return MyApplication.getAppContext().getString(strId);
    }

    /**
     * String.valueOf formats a double zero as "0.0", which selects the effect_audit string; 12.5
     * becomes "12.5%" followed by the orderPayPercentage string.
     */
    private static String structurePayPercentage(double payPercentage){
        String orderPayPercentageStr;
        String orderPayPercentage = String.valueOf(payPercentage);
        if (TextUtils.isEmpty(orderPayPercentage) || "0".equals(orderPayPercentage) || "0.00".equals(orderPayPercentage) || "0.0".equals(orderPayPercentage)) {
            orderPayPercentageStr = getString(R.string.effect_audit);
        } else {
            orderPayPercentageStr = orderPayPercentage + "%" + getString(R.string.orderPayPercentage);
        }
        return orderPayPercentageStr;
    }
}
