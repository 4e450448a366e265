package com.alnelio.plot;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.clientmanage.plot.view.PlotInfoActivity;
import com.alnelio.clientmanage.plot.view.PlotListActivity;
import com.alnelio.form.ListLayout;
import com.alnelio.plot.list.view.PlotDataListActivity;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地块列表: a client's plots (from the client's details) and all plots (from the measure tool).
 */
@RunWith(AppTestRunner.class)
public class PlotListsTest {
    static final String PLOTS = "/flyHandApp/api/customerFarmland/customerFarmlandQuery";
    static final String TWO_PLOTS = "{\"errorCode\":0,\"datas\":{\"farmlandList\":["
            + "{\"farmlandNumber\":\"FL-1\",\"farmlandname\":\"East field\",\"area\":12.5,\"address\":\"Henan Zhengzhou\",\"plantCrop\":\"Wheat\"},"
            + "{\"farmlandNumber\":\"FL-2\",\"farmlandname\":\"River field\",\"area\":30,\"address\":\"Henan Kaifeng\",\"plantCrop\":\"Corn\"}]}}";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
        TestServer.put(PLOTS, TWO_PLOTS);
    }

    @Test
    public void clientsPlotsAreListedAndOpenTheirDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlotListActivity.class).putExtra("mUserId", "7");
        PlotListActivity activity = Robolectric.buildActivity(PlotListActivity.class, intent).setup().get();
        final ListView list = activity.findViewById(R.id.lvPlots);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("7", TestServer.fields(PLOTS).get("customerId"));

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("River field", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("FL-2", ((TextView) row.findViewById(R.id.tvId)).getText().toString());
        assertEquals("Henan Kaifeng", ((TextView) row.findViewById(R.id.tvAddr)).getText().toString());

        list.performItemClick(row, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlotInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FL-2", next.getStringExtra("plotSerialNumber"));
    }

    @Test
    public void allPlotsAreListedAndOpenTheirDetails() {
        PlotDataListActivity activity = Robolectric.buildActivity(PlotDataListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlotDataListActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.plot_recyclerview);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ListLayout.layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("East field", ((TextView) row.findViewById(R.id.plotName)).getText().toString());
        assertEquals("12.5亩", ((TextView) row.findViewById(R.id.plotCropInfo)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlotInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FL-1", next.getStringExtra("plotSerialNumber"));
    }
}
