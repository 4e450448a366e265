package com.alnelio.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.broadcast.DatabaseCleanup;
import com.alnelio.main.ScreenHelpers;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 tab of the main screen: its rows open the user's screens; the contact row dials. */
@RunWith(AppTestRunner.class)
public class MainPersonFragmentTest {

    @After
    public void cleanUp() {
        DatabaseCleanup.reset();
    }

    @Before
    public void signIn() {
        TestServer.reset();
        ScreenHelpers.signIn("1102");
        ScreenHelpers.deviceReadyForMain();
    }

    @Test
    public void tappingTheContactRowDialsThePhoneNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_layout_tab_personal).performClick();
        ScreenHelpers.idle(500);
        ScreenHelpers.texts(main);
        RecyclerView list = main.findViewById(R.id.main_person_listview);
        String contact = main.getString(R.string.contact);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_item_name);
            if (contact.contentEquals(name.getText())) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("contact row shown", row);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the screen started on its own
        }

        row.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertTrue(dial.getData().toString(), dial.getData().getSchemeSpecificPart().matches("[0-9-]{7,}"));
    }
}
