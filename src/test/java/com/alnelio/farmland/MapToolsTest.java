package com.alnelio.farmland;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.clientmanage.plot.view.PlotInfoOutlineEditorActivity;
import com.alnelio.plot.list.view.PlotDataListActivity;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tools: the measure tool (from the administration tab), drawing a new plot's outline
 * (from the add-plot page) and editing a plot's outline (from the plot's details).
 */
@RunWith(AppTestRunner.class)
public class MapToolsTest {

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    /** The extras the callers put: the map types and the title bar layout. */
    private static <T extends Activity> T open(Class<T> screen, int authenticationState) {
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("optionalMapTypes", mapTypes);
        bundle.putInt("intentLayoutId", R.layout.base_title_layout);
        bundle.putInt("AuthenticationState", authenticationState);
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle)).setup().get();
    }

    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void measureToolSavesOnlyForVerifiedUsersWithAnOutline() {
        AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.NOT_APPLIED);
        MeasureToolActivity activity = open(MeasureToolActivity.class, 1);
        activity.findViewById(R.id.saveFarmland).performClick();
        assertEquals(AuthenticationIndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.AUTHENTICATING);
        activity = open(MeasureToolActivity.class, 2);
        activity.findViewById(R.id.saveFarmland).performClick();
        awaitToast(activity.getString(R.string.un_authentication_state));

        AccountInfo.getInstance().setRealNameAuthenticationState(RealNameAuthenticationStateEnum.PASSED);
        activity = open(MeasureToolActivity.class, 3);
        activity.findViewById(R.id.saveFarmland).performClick();
        awaitToast(activity.getString(R.string.farmland_is_null_not_save));
        assertFalse(activity.isFinishing());

        // The title's right text opens the plot list.
        activity.findViewById(android.R.id.content).findViewWithTag("rightLayout").performClick();
        assertEquals(PlotDataListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void outlineEditorsNeedAnOutlineToSave() {
        AddFarmlandActivity adder = open(AddFarmlandActivity.class, 3);
        adder.findViewById(R.id.saveFarmland).performClick();
        awaitToast(adder.getString(R.string.farmland_is_null_not_save));
        assertFalse(adder.isFinishing());

        PlotInfoOutlineEditorActivity editor = open(PlotInfoOutlineEditorActivity.class, 3);
        ShadowToast.reset();
        editor.findViewById(R.id.saveFarmland).performClick();
        awaitToast(editor.getString(R.string.farmland_is_null_not_save));
        assertFalse(editor.isFinishing());
    }
}
