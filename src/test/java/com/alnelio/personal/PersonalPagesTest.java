package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The personal pages that show what the server holds: the pilot's team and the signing progress.
 */
@RunWith(AppTestRunner.class)
public class PersonalPagesTest {

    private static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void belongPilotTeamShowsTheTeam() {
        TestServer.put(API + "team/userTeamQuery", "{\"errorCode\":0,\"datas\":{\"userTeam\":"
                + "{\"liableName\":\"Zhao\",\"teamName\":\"Sky team\",\"phone\":13800001111}}}");
        final BelongPilotTeamActivity activity = Robolectric.buildActivity(BelongPilotTeamActivity.class).setup().get();
        TestServer.await(() -> "Sky team".equals(activity.mTvTeamName.getText().toString()));
        assertEquals("Zhao", activity.mTvCaptainName.getText().toString());
        assertEquals("13800001111", activity.mTvTeamPhone.getText().toString());
    }

    @Test
    public void signingProgressShowsTheReviewTimeWithoutItsPrefix() {
        TestServer.put(API + "user/userSigningQuery", "{\"errorCode\":0,\"datas\":{\"signing\":"
                + "{\"signCreateTime\":\"2019-03-01\",\"contractReviewTime\":\"x-2019-03-05\"}}}");
        final SignedAgreementPragressActivity activity =
                Robolectric.buildActivity(SignedAgreementPragressActivity.class).setup().get();
        TestServer.await(() -> "2019-03-01".equals(activity.mTvCreateTime.getText().toString()));
        assertEquals("2019-03-05", activity.mTvApplyTime.getText().toString());
        assertEquals("2019-03-05", activity.mTvAcceptTime.getText().toString());
    }

    @Test
    public void signingProgressRefusedShowsTheServersInfo() {
        TestServer.put(API + "user/userSigningQuery", "{\"errorCode\":2,\"info\":\"not signed\"}");
        Robolectric.buildActivity(SignedAgreementPragressActivity.class).setup();
        TestServer.await(() -> ShadowToast.showedToast("not signed"));
    }
}
