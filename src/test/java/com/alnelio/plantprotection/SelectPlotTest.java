package com.alnelio.plantprotection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 选择作业地块: the customer's plots on a map, opened from the demand form for a result.
 */
@RunWith(AppTestRunner.class)
public class SelectPlotTest {
    static final String PLOTS = "/flyHandApp/api/customerFarmland/customerFarmlandQuery";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void returnsTheChosenPlotsWithTheirArea() {
        TestServer.put(PLOTS, "{\"errorCode\":0,\"datas\":{\"farmlandList\":["
                + "{\"farmlandNumber\":\"FL-1\",\"farmlandname\":\"East field\",\"area\":12.5,\"address\":\"Henan Zhengzhou\",\"latitude\":34.7,\"longitude\":113.6},"
                + "{\"farmlandNumber\":\"FL-2\",\"farmlandname\":\"River field\",\"area\":30,\"address\":\"Henan Kaifeng\",\"latitude\":34.8,\"longitude\":114.3}]}}");
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        Bundle bundle = new Bundle();
        bundle.putSerializable("optionalMapTypes", mapTypes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPlotActivity.class).putExtra("mUserId", "7").putExtras(bundle);
        Activity activity = Robolectric.buildActivity(SelectPlotActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.select_lv);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("7", TestServer.fields(PLOTS).get("customerId"));

        activity.findViewById(R.id.login_bt).performClick();
        TestServer.await(() -> "请先选择作业地块".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("River field", ((TextView) row.findViewById(R.id.plotId)).getText().toString());
        row.findViewById(R.id.select_rl).performClick();
        activity.findViewById(R.id.login_bt).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("114.3 34.8", shadow.getResultIntent().getStringExtra("checkLocation"));
        assertEquals("FL-2", shadow.getResultIntent().getStringArrayListExtra("selectedLists").get(0));
    }
}
