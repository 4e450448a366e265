package com.alnelio.plot;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.clientmanage.plot.AddPlotActivity;
import com.alnelio.clientmanage.plot.view.PlotCropEditorActivity;
import com.alnelio.clientmanage.plot.view.PlotInfoActivity;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import android.app.Activity;
import android.widget.ListView;
import java.util.ArrayList;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 地块: a plot's details (from a plot list) and adding a plot (from a client's plot list).
 */
@RunWith(AppTestRunner.class)
public class PlotTest {
    static final String INFO = "/flyHandApp/api/customerFarmland/farmlandQuery";
    static final String MY_CUSTOMER = "/flyHandApp/api/customer/selfCustomerQuery";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
        AccountInfo.getInstance().setPhone("13800000000");
    }

    @Test
    public void detailShowsThePlot() {
        TestServer.put(INFO, "{\"errorCode\":0,\"datas\":{\"farmland\":{\"farmlandNumber\":\"FL-2\",\"farmlandname\":\"River field\","
                + "\"area\":30,\"address\":\"Henan Kaifeng\",\"farmersPhone\":\"13700000009\",\"plantCrop\":\"Corn\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlotInfoActivity.class).putExtra("plotSerialNumber", "FL-2");
        PlotInfoActivity activity = Robolectric.buildActivity(PlotInfoActivity.class, intent).setup().get();
        final TextView name = activity.findViewById(R.id.tv_plot_name);
        TestServer.await(() -> "River field".equals(name.getText().toString()));
        assertEquals("FL-2", TestServer.fields(INFO).get("farmlandNumber"));
        assertEquals("FL-2", ((TextView) activity.findViewById(R.id.tv_plot_serial_number)).getText().toString());
        assertEquals("Henan Kaifeng", ((TextView) activity.findViewById(R.id.tv_plot_address)).getText().toString());
    }

    @Test
    public void missingDetailClosesWithTheServersMessage() {
        TestServer.put(INFO, "{\"errorCode\":9,\"info\":\"Plot was deleted\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlotInfoActivity.class).putExtra("plotSerialNumber", "FL-9");
        PlotInfoActivity activity = Robolectric.buildActivity(PlotInfoActivity.class, intent).setup().get();
        TestServer.await(() -> TestServer.fields(INFO) != null);
        // a loading dialog may come first: wait for the message dialog
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage);
        assertEquals("Plot was deleted", message.getText().toString());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_plot_name)).getText().toString());
    }

    private static AddPlotActivity openAddPlot() {
        Bundle bundle = new Bundle();
        bundle.putString("userId", "7");
        return Robolectric.buildActivity(AddPlotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPlotActivity.class).putExtras(bundle)).setup().get();
    }

    @Test
    public void addingAPlotNamesItAfterTheCustomerAndNeedsALocation() {
        TestServer.put(MY_CUSTOMER, "{\"errorCode\":0,\"datas\":{\"customerList\":[{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}]}}");
        AddPlotActivity activity = openAddPlot();
        final EditText name = activity.findViewById(R.id.etName);
        String expected = activity.getString(R.string.common_plot_name, "Zhang San");
        TestServer.await(() -> expected.equals(name.getText().toString()));
        assertEquals("13800000000", TestServer.fields(MY_CUSTOMER).get("phone"));

        activity.findViewById(R.id.bt_add_plot_submit).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("地块位置信息不全"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void savingADraftWithALoneDecimalPointAsAreaStillSaves() {
        TestServer.put(MY_CUSTOMER, "{\"errorCode\":0,\"datas\":{\"customerList\":[{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}]}}");
        AddPlotActivity activity = openAddPlot();
        ((EditText) activity.findViewById(R.id.etArea)).setText(".");
        activity.findViewById(R.id.next_textView).performClick();
        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
    }

    private static PlotCropEditorActivity editCrops(int wheatTime) {
        ArrayList<PlotBean.CropBean> crops = new ArrayList<>();
        crops.add(new PlotBean.CropBean(11L, "Wheat", wheatTime));
        crops.add(new PlotBean.CropBean(12L, "Rice", 1600000000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlotCropEditorActivity.class).putExtra("mCrops", crops);
        return Robolectric.buildActivity(PlotCropEditorActivity.class, intent).setup().get();
    }

    @Test
    public void cropEditorSavesOnlyWhenEveryCropHasASeedingTime() {
        PlotCropEditorActivity activity = editCrops(0);
        ListView list = activity.findViewById(R.id.lvCrops);
        assertEquals("Rice", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tvCropName)).getText().toString());
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请填写Wheat的种植时间", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity = editCrops(1500000000);
        activity.findViewById(R.id.tvComplete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<PlotBean.CropBean> saved = (ArrayList<PlotBean.CropBean>) shadowOf(activity).getResultIntent().getSerializableExtra("crops");
        assertEquals(1500000000, saved.get(0).getSeedingTime());
    }
}
