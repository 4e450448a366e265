package com.alnelio.main;

import android.content.Intent;
import android.widget.RadioButton;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.PartAReset;
import com.alnelio.login.view.LoginActivity;
import com.alnelio.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    @After
    public void tearDown() {
        PartAReset.reset();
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
        PartAScreens.signIn("1001");
        PartAScreens.deviceReadyForMain();
        TestServer.put("/msgcenter/api/getUserPlatFormMsg", "{\"errno\":0,\"errmsg\":\"\",\"data\":["
                + "{\"id\":7,\"contentype\":\"doc\",\"time\":1700000000,\"readed\":0,"
                + "\"text\":{\"title\":\"Wheat rust warning\",\"digest\":\"Spray before rain\",\"articleid\":31}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> TestServer.count("/msgcenter/api/getUserPlatFormMsg") > 0);
        PartAScreens.idle(3000);
        List<String> texts = PartAScreens.texts(main);
        assertTrue(texts.toString(), texts.contains("Wheat rust warning"));
        assertEquals("1001", TestServer.fields("/msgcenter/api/getUserPlatFormMsg").get("outer_uid"));
    }

    @Test
    public void personalTabShowsTheServersUser() {
        PartAScreens.signIn("1002");
        PartAScreens.deviceReadyForMain();
        TestServer.put("/flyHandApp/api/user/userQuery", "{\"errorCode\":0,\"info\":\"\",\"datas\":{\"user\":{"
                + "\"liable_name\":\"Zhang Wei\",\"team_name\":\"Green Wings\",\"balance\":\"20.5\",\"userRole\":\"1\","
                + "\"realNameAuthenticationState\":\"3\",\"pilotAuthState\":\"3\"}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_layout_tab_personal)).setChecked(true);
        TestServer.await(() -> TestServer.count("/flyHandApp/api/user/userQuery") > 0);
        PartAScreens.idle(1000);
        List<String> texts = PartAScreens.texts(main);
        assertTrue(texts.toString(), texts.contains("Zhang Wei"));
        assertTrue(texts.toString(), texts.contains("Green Wings"));
        assertEquals("1002", TestServer.fields("/flyHandApp/api/user/userQuery").get("userid"));
    }
}
