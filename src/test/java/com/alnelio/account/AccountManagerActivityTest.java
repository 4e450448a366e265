package com.alnelio.account;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account manager: the profile as the server holds it; a profile it can't read closes the screen.
 */
@RunWith(AppTestRunner.class)
public class AccountManagerActivityTest {

    private static final String USER = "/flyHandApp/api/user/userQuery";

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void showsNameAreaAndDrone() {
        TestServer.put(USER, "{\"errorCode\":0,\"datas\":{\"user\":{\"liable_name\":\"Li Lei\",\"province\":\"Hebei\",\"provinceCode\":\"130000\","
                + "\"city\":\"Shijiazhuang\",\"cityCode\":\"130100\",\"county\":\"Xinhua\",\"countyCode\":\"130105\",\"detailedAddress\":\" No.1\",\"plane\":\"1\"}}}");
        final AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TestServer.await(() -> "Li Lei".equals(activity.mTvName.getText().toString()));
        assertTrue(activity.mTvAddress.getText().toString().startsWith("HebeiShijiazhuangXinhua"));
        assertEquals("\u6709", activity.mTvOwnsPlane.getText().toString());
    }

    @Test
    public void unreadableProfileClosesTheScreen() {
        TestServer.put(USER, "{\"errorCode\":0,\"datas\":{\"user\":{\"liable_name\":\"Li\",\"province\":\"Hebei\",\"provinceCode\":\"x\"}}}");
        final AccountManagerActivity activity = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        TestServer.await(() -> activity.isFinishing());
        assertEquals(activity.getString(com.alnelio.R.string.network_err), ShadowToast.getTextOfLatestToast());
    }
}
