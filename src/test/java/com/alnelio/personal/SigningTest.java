package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing: the upgrade page leads to the cooperation agreement, whose acceptance is sent and
 * leads to the signing progress.
 */
@RunWith(AppTestRunner.class)
public class SigningTest {

    private static final String SIGN = "/flyHandApp/api/user/updateUser";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void upgradeAgreeAndGoToTheProgress() {
        TestServer.put(SIGN, "{\"errorCode\":0,\"info\":\"ok\"}");
        UpgradeSignActivity upgrade = Robolectric.buildActivity(UpgradeSignActivity.class).setup().get();
        click(upgrade.findViewById(R.id.btn_immediately_upgrade));
        Intent agreement = Shadows.shadowOf(upgrade).getNextStartedActivityForResult().intent;
        assertEquals(SignCooperationAgreementActivity.class.getName(), agreement.getComponent().getClassName());

        final SignCooperationAgreementActivity activity = Robolectric.buildActivity(SignCooperationAgreementActivity.class, agreement).setup().get();
        click(activity.mBtnAgree);
        TestServer.await(() -> activity.isFinishing());
        assertEquals("2", TestServer.fields(SIGN).get("type"));
        assertEquals("7", TestServer.fields(SIGN).get("userid"));
        assertEquals(SignedAgreementPragressActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedAgreementClosesTheUpgradePage() {
        UpgradeSignActivity upgrade = Robolectric.buildActivity(UpgradeSignActivity.class).setup().get();
        click(upgrade.findViewById(R.id.btn_immediately_upgrade));
        Intent agreement = Shadows.shadowOf(upgrade).getNextStartedActivityForResult().intent;
        // What the agreement answers after a successful signing; the page has already restarted.
        Shadows.shadowOf(upgrade).receiveResult(agreement, 10, new Intent().putExtra("THE_ORDER_NULL", "10"));
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void refusedSigningShowsTheServersInfo() {
        TestServer.put(SIGN, "{\"errorCode\":5,\"info\":\"not allowed\"}");
        final SignCooperationAgreementActivity activity = Robolectric.buildActivity(SignCooperationAgreementActivity.class).setup().get();
        click(activity.mBtnAgree);
        TestServer.await(() -> ShadowToast.showedToast("not allowed"));
        assertTrue(!activity.isFinishing());
    }
}
