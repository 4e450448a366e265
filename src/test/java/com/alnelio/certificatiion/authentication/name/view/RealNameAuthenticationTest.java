package com.alnelio.certificatiion.authentication.name.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alnelio.R;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.certificatiion.authentication.identity.AuthenticationIdentityActivity;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name certification: chosen as "no pilot identity" it opens the real-name form alone, whose
 * fields are checked in order before anything is sent.
 */
@RunWith(AppTestRunner.class)
public class RealNameAuthenticationTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void realNameOnlyFormChecksItsFieldsInOrder() {
        AuthenticationSelectionActivity selection = Robolectric.buildActivity(AuthenticationSelectionActivity.class).setup().get();
        click(selection.findViewById(R.id.rl_no_fly_identity));
        Intent intent = Shadows.shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals(AuthenticationIdentityActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(AuthenticationIdentityActivity.INTENT_KEY_ONLY_REAL_NAME_AUTH, false));

        AuthenticationIdentityActivity identity = Robolectric.buildActivity(AuthenticationIdentityActivity.class, intent).setup().get();
        RealNameAuthenticationFragment form = null;
        for (Fragment f : identity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RealNameAuthenticationFragment) {
                form = (RealNameAuthenticationFragment) f;
            }
        }
        assertEquals(identity.getString(R.string.complete), form.mTvCommit.getText().toString());
        click(form.mTvCommit);
        assertEquals(identity.getString(MessageCodeConverter.convertErrorCode2StrResId(1900)), ShadowToast.getTextOfLatestToast());
        form.mEtAuthenticationName.setText("Li Lei");
        click(form.mTvCommit);
        assertEquals(identity.getString(MessageCodeConverter.convertErrorCode2StrResId(1901)), ShadowToast.getTextOfLatestToast());
        form.mEtAuthenticationIdCard.setText("1234");
        click(form.mTvCommit);
        assertEquals(identity.getString(MessageCodeConverter.convertErrorCode2StrResId(1907)), ShadowToast.getTextOfLatestToast());
        form.mEtAuthenticationIdCard.setText("110101199001011234");
        click(form.mTvCommit);
        assertEquals(identity.getString(MessageCodeConverter.convertErrorCode2StrResId(1904)), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yesForUavAndWorkCarIsSent() throws Exception {
        com.alnelio.application.AccountInfo.getInstance().setPhone("13800001111");
        TestServer.put("/flyHandApp/api/tool/uploadFile", "{\"errorCode\":0,\"data\":{\"url\":\"http://img.example/id.jpg\"}}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AuthenticationIdentityActivity.class)
                .putExtra(AuthenticationIdentityActivity.INTENT_KEY_ONLY_REAL_NAME_AUTH, true);
        AuthenticationIdentityActivity identity = Robolectric.buildActivity(AuthenticationIdentityActivity.class, intent).setup().get();
        java.io.File photo = java.io.File.createTempFile("idcard", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getPath());
        for (int slot : new int[]{R.id.iv_authentication_id_card_positive, R.id.iv_authentication_id_card_reverse}) {
            final android.view.View view = identity.findViewById(slot);
            assertTrue(view.getHeight() > 0);
            click(view);
            Intent selector = Shadows.shadowOf(identity).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(identity).receiveResult(selector, android.app.Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("newlySelectedImages", picked));
            TestServer.await(() -> view.getTag() != null);
        }
        ((android.widget.EditText) identity.findViewById(R.id.et_authentication_name)).setText("Li Lei");
        ((android.widget.EditText) identity.findViewById(R.id.et_authentication_id_card)).setText("110101199001011234");
        click(identity.findViewById(R.id.rb_authentication_uav_yes));
        click(identity.findViewById(R.id.rb_authentication_work_car_yes));
        click(identity.findViewById(R.id.cb_authentication_read_state));
        click(identity.findViewById(R.id.tv_commit));
        TestServer.await(() -> TestServer.fields("/flyHandApp/api/user/authInfoUpload/V1") != null);
        assertEquals("1", TestServer.fields("/flyHandApp/api/user/authInfoUpload/V1").get("plane"));
        assertEquals("1", TestServer.fields("/flyHandApp/api/user/authInfoUpload/V1").get("carTotalType"));
    }
}
