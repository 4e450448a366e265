package com.alnelio.certificatiion.authentication.index.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.RealNameAuthenticationStateEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certification steps page: what it offers follows the user's real-name and team state.
 */
@RunWith(AppTestRunner.class)
public class AuthenticationIndexActivityTest {

    private static final String STATE = "/flyHandApp/api/user/getFlyUserState";

    @Before
    public void setUp() {
        TestServer.reset();
        com.jalmetro.common.common.utils.Preferences.build(org.robolectric.RuntimeEnvironment.getApplication()).putString("userId", "7");
    }

    @Test
    public void notCertifiedOffersToCertify() {
        TestServer.put(STATE, "{\"errno\":0,\"data\":{\"authState\":1,\"teamState\":1,\"role\":-1}}");
        final AuthenticationIndexActivity activity = Robolectric.buildActivity(AuthenticationIndexActivity.class).setup().get();
        TestServer.await(() -> activity.mContainer.getVisibility() == View.VISIBLE
                && activity.getString(R.string.to_certify).equals(activity.mPersonCertification.getText().toString()));
        assertEquals(View.VISIBLE, activity.mContainer.getVisibility());
        assertEquals(RealNameAuthenticationStateEnum.NOT_APPLIED, AccountInfo.getInstance().getRealNameAuthenticationState());
    }

    @Test
    public void certifiedWithoutTeamOffersToCreateOne() {
        TestServer.put(STATE, "{\"errno\":0,\"data\":{\"authState\":3,\"teamState\":0,\"role\":-1}}");
        final AuthenticationIndexActivity activity = Robolectric.buildActivity(AuthenticationIndexActivity.class).setup().get();
        TestServer.await(() -> activity.mPersonCertification.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.mCertifySuccess.getVisibility());
        assertEquals(View.GONE, activity.mPersonCertification.getVisibility());
        assertEquals(activity.getString(R.string.to_create), activity.mToCreate.getText().toString());
    }
}
