package com.alnelio.bail.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Paying bail from the wallet: a wrong SMS code shows the error under the code boxes. */
@RunWith(AppTestRunner.class)
public class BailWalletPaymentActivityTest {

    private static EditText codeInput(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = codeInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongCodeShowsTheError() {
        TestServer.reset();
        TestServer.put("/flyHandApp/api/bail/walletChargeBail", "{\"errorCode\":1,\"info\":\"wrong code\"}");
        AccountInfo.getInstance().setPhone("13800001111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BailWalletPaymentActivity.class)
                .putExtra(BailWalletPaymentActivity.INTENT_KEY_RECHARGE_MONEY, "200");
        BailWalletPaymentActivity activity = Robolectric.buildActivity(BailWalletPaymentActivity.class, intent).setup().get();
        final TextView error = activity.findViewById(R.id.verify_error);
        assertFalse(error.isShown());
        codeInput(activity.findViewById(R.id.input_verify_code)).setText("1234");
        TestServer.await(() -> error.isShown());
        assertFalse(error.getText().toString().isEmpty());
        assertEquals("1234", TestServer.fields("/flyHandApp/api/bail/walletChargeBail").get("code"));
    }
}
