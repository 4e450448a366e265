package com.alnelio.main;

import android.content.Intent;
import android.widget.RadioButton;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.testing.TestServer;
import com.alnelio.testing.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @Test
    public void signedOutHandsOverToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void broadcastTabShowsTheServersMessages() {
        ScreenHelpers.signIn("1001");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/msgcenter/api/getUserPlatFormMsg", "{\"errno\":0,\"errmsg\":\"\",\"data\":["
                + "{\"id\":7,\"contentype\":\"doc\",\"time\":1700000000,\"readed\":0,"
                + "\"text\":{\"title\":\"Wheat rust warning\",\"digest\":\"Spray before rain\",\"articleid\":31}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> {
            ScreenHelpers.idle(500);
            return ScreenHelpers.texts(main).contains("Wheat rust warning");
        });
        List<String> texts = ScreenHelpers.texts(main);
        assertTrue(texts.toString(), texts.contains("Wheat rust warning"));
        assertEquals("1001", TestServer.fields("/msgcenter/api/getUserPlatFormMsg").get("outer_uid"));
    }

    @Test
    public void aProjectWithoutAPictureShowsTheProjectPicture() {
        ScreenHelpers.signIn("1011");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/msgcenter/api/getUserMsgList", "{\"errno\":0,\"data\":[{\"id\":31,\"contentype\":\"unified\",\"readed\":0,"
                + "\"text\":{\"projectName\":\"Wheat aphid control\",\"region\":\"Henan\",\"digest\":\"\"}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A loaded picture is drawn with rounded corners; the loading and failure images are not.
        TestServer.await(() -> {
            ScreenHelpers.idle(500);
            ScreenHelpers.texts(main);
            android.view.View projects = main.findViewById(R.id.unified_protection_and_governance);
            android.widget.ImageView picture = projects == null ? null : projects.findViewById(R.id.img);
            return picture != null && picture.getDrawable() instanceof com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;
        });
    }

    @Test
    public void theBannerAdvancesToTheNextImageInTurn() {
        ScreenHelpers.signIn("1010");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/flyHandApp/api/tool/getBannerPicUrlList", "{\"errno\":0,\"data\":[{\"picUrl\":\"http://img.example/1.jpg\"},"
                + "{\"picUrl\":\"http://img.example/2.jpg\"},{\"picUrl\":\"http://img.example/3.jpg\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> {
            ScreenHelpers.idle(500);
            ScreenHelpers.texts(main);
            android.view.View banner = main.findViewById(R.id.main_title_banner_view);
            return banner != null && ((android.support.v4.view.ViewPager) banner.findViewById(R.id.pager_banner)).getCurrentItem() != 0;
        });
        android.view.View banner = main.findViewById(R.id.main_title_banner_view);
        assertEquals(1, ((android.support.v4.view.ViewPager) banner.findViewById(R.id.pager_banner)).getCurrentItem());
    }

    @Test
    public void personalTabShowsTheServersUser() {
        ScreenHelpers.signIn("1002");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/flyHandApp/api/user/userQuery", "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"user\":{"
                + "\"liable_name\":\"Zhang Wei\",\"team_name\":\"Green Wings\",\"balance\":\"20.5\",\"userRole\":\"1\","
                + "\"realNameAuthenticationState\":\"3\",\"pilotAuthState\":\"3\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_layout_tab_personal)).setChecked(true);
        TestServer.await(() -> ScreenHelpers.texts(main).contains("Zhang Wei"));
        List<String> texts = ScreenHelpers.texts(main);
        assertTrue(texts.toString(), texts.contains("Zhang Wei"));
        assertTrue(texts.toString(), texts.contains("Green Wings"));
        assertEquals("1002", TestServer.fields("/flyHandApp/api/user/userQuery").get("userid"));
    }

    @Test
    public void expiredTokenSignsOutToTheLoginScreen() {
        ScreenHelpers.signIn("1003");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/msgcenter/api/getUserPlatFormMsg", "{\"errno\":600101,\"errmsg\":\"token expired\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> org.robolectric.shadows.ShadowToast.showedToast("登录过期，请重新登录"));
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(null, com.jalmetro.common.common.utils.Preferences.build(main).getString("userId", null));
    }

    @Test
    public void workTabShowsTheServersOrders() {
        ScreenHelpers.signIn("1004");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/flyHandApp/api/order/orderStateQuery/V1", "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"orderState\":[{"
                + "\"id\":\"88\",\"crops_name\":\"Rice\",\"area\":\"35\",\"unit_prices\":\"8\",\"order_number\":\"NJ20231234\","
                + "\"state\":\"3\",\"total_price\":\"280\",\"snatchTimestamp\":1685577600}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_layout_tab_order)).setChecked(true);
        TestServer.await(() -> {
            ScreenHelpers.idle(500);
            return ScreenHelpers.texts(main).contains("Rice");
        });
        List<String> texts = ScreenHelpers.texts(main);
        assertTrue(texts.toString(), texts.contains("Rice"));
        assertTrue(texts.toString(), texts.contains("35.0亩"));
        assertEquals("1004", TestServer.fields("/flyHandApp/api/order/orderStateQuery/V1").get("userId"));
    }

    @Test
    public void administrationTabOpensForACaptainAndTakesTheServersStates() {
        ScreenHelpers.signIn("1005");
        ScreenHelpers.deviceReadyForMain();
        com.alnelio.application.AccountInfo.getInstance().setRealNameAuthenticationState(com.alnelio.utils.RealNameAuthenticationStateEnum.PASSED);
        com.alnelio.management.PlatformPermissionsManagementUtil.getInstance().setUserRole("1");
        TestServer.put("/flyHandApp/api/user/userQuery", "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"user\":{"
                + "\"realNameAuthenticationState\":\"3\",\"pilotAuthState\":\"3\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_layout_tab_administration)).setChecked(true);
        TestServer.await(() -> com.alnelio.application.AccountInfo.getInstance().getPilotAuthenticationState()
                == com.alnelio.utils.PilotAuthenticationStateEnum.PASSED);
        assertTrue(ScreenHelpers.texts(main).contains(main.getString(R.string.operation_management)));
    }

    @Test
    public void administrationTabNeedsRealNameCertification() {
        ScreenHelpers.signIn("1006");
        ScreenHelpers.deviceReadyForMain();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_layout_tab_administration)).setChecked(true);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(((RadioButton) main.findViewById(R.id.main_layout_tab_task)).isChecked());
    }

    @Test
    public void orderSmsSettingFollowsTheServerWhetherItSaysErrnoOrErrorCode() {
        ScreenHelpers.signIn("1007");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put("/flyHandApp/api/user/getDistrubuteSms", "{\"errno\":0,\"errmsg\":\"\",\"data\":{\"dms\":1}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> !com.alnelio.application.AccountInfo.getInstance().isReceivingSendingOrderMsg());

        TestServer.put("/flyHandApp/api/user/getDistrubuteSms", "{\"errorCode\":0,\"info\":\"\",\"data\":{\"dms\":0}}");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> com.alnelio.application.AccountInfo.getInstance().isReceivingSendingOrderMsg());
        assertEquals(2, TestServer.count("/flyHandApp/api/user/getDistrubuteSms"));
    }

    private static final String UPDATE_PATH = com.alnelio.network.utils.UrlUtils.getUpdateAppUrl().replace("http://api.fieldapp.example", "");

    /** The update prompt among the dialogs shown, or null. */
    private static android.support.v7.app.AlertDialog updatePrompt(MainActivity main) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.support.v7.app.AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                    && "Faster maps".equals(((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString())) {
                return (android.support.v7.app.AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedOnOpening() {
        ScreenHelpers.signIn("1008");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put(UPDATE_PATH, "{\"errorCode\":0,\"datas\":{\"version\":{\"versionNumber\":\"200\","
                + "\"versionName\":\"3.4.0\",\"apkURl\":\"http://api.fieldapp.example/apk/app-3.4.0.apk\","
                + "\"size\":\"1024\",\"type\":\"0\",\"content\":\"Faster maps\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> updatePrompt(main) != null);
        android.support.v7.app.AlertDialog prompt = updatePrompt(main);
        assertEquals(main.getString(R.string.update_dialog_update_now),
                prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(main.getString(R.string.update_dialog_later),
                prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(main.getString(R.string.app_name), TestServer.fields(UPDATE_PATH).get("name"));
    }

    @Test
    public void noPromptWhenTheServerHasNoNewerVersion() {
        ScreenHelpers.signIn("1009");
        ScreenHelpers.deviceReadyForMain();
        TestServer.put(UPDATE_PATH, "{\"errorCode\":0,\"datas\":{\"version\":{\"versionNumber\":\"1\",\"content\":\"Faster maps\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> com.jalmetro.common.common.utils.Preferences.build(main).getInt("serverVersionNumber", -2) == 1);
        ScreenHelpers.idle(500);
        assertEquals(null, updatePrompt(main));
    }

    @Test
    public void anUpdateCheckThatFindsNoNetworkTellsSoInsteadOfCrashing() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final Throwable[] thrown = new Throwable[1];
        Thread check = new Thread(() -> {
            try {
                com.alnelio.updates.HttpUtils.getUpdateInfo(app, com.alnelio.network.utils.UrlUtils.getUpdateAppUrl());
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        check.start();
        check.join();
        ScreenHelpers.idle(100);
        assertEquals(null, thrown[0]);
        assertEquals("请检查网络状态", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpdateAnswerThatIsNotJsonIsIgnoredInsteadOfCrashing() {
        TestServer.put("/flyHandApp/api/tool/versionQuery", "<html>busy</html>");
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The check runs on this thread, so what its background step throws reaches the test.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.alnelio.updates.CheckUpdate.init(app, com.alnelio.network.utils.UrlUtils.getUpdateAppUrl(), app.getCacheDir().getPath() + "/update/");
        ScreenHelpers.idle(100);
        assertEquals(1, TestServer.count("/flyHandApp/api/tool/versionQuery"));
    }
}
