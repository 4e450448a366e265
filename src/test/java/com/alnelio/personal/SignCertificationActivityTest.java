package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The certificate page, opened as the personal page opens it (real-name or pilot certification).
 */
@RunWith(AppTestRunner.class)
public class SignCertificationActivityTest {

    private static final String API = "/flyHandApp/api/user/";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private SignCertificationActivity open(SignCertificationActivity.CertificationType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignCertificationActivity.class)
                .putExtra("intent_param_certification_type", type);
        return Robolectric.buildActivity(SignCertificationActivity.class, intent).setup().get();
    }

    @Test
    public void realNameCertificateMasksTheIdAndName() {
        TestServer.put(API + "userInformationQuery", "{\"errorCode\":0,\"datas\":{\"information\":{\"liableIdentity\":\"110101199001011234\","
                + "\"liableName\":\"Li Lei\",\"authenticationTime\":\"2019-01-02\",\"signingTime\":\"2019-01-03\"}}}");
        final SignCertificationActivity activity = open(SignCertificationActivity.CertificationType.REAL);
        TestServer.await(() -> "11**************34".equals(activity.mCardNumberDefault.getText().toString()));
        assertEquals(View.VISIBLE, activity.mSignContainer.getVisibility());
        assertEquals("*i Lei", activity.mTvRealNameDefault.getText().toString());
        assertEquals("2019-01-02", activity.mThroughTimeDefault.getText().toString());
    }

    @Test
    public void pilotCertificateShowsItsKindAndDate() {
        TestServer.put(API + "getFlyAuth", "{\"errno\":0,\"data\":{\"flyCertificationType\":\"2\",\"certificationTime\":\"2019-02-02\"}}");
        final SignCertificationActivity activity = open(SignCertificationActivity.CertificationType.FLY);
        TestServer.await(() -> activity.getString(R.string.fly_auth_referrer).equals(activity.mIdCard.getText().toString()));
        assertEquals("2019-02-02", activity.mThroughTimeDefault.getText().toString());
        assertEquals(View.GONE, activity.mCertificateNumber.getVisibility());
    }
}
