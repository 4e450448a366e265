package com.alnelio.farmer;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.farmer.view.BindFarmerActivity;
import com.alnelio.farmer.view.ServiceFarmerActivity;
import com.alnelio.form.ListLayout;
import com.alnelio.testing.TestServer;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 服务农户: an order's farmers (opened from the work confirmation with the order number) and
 * binding one more.
 */
@RunWith(AppTestRunner.class)
public class FarmerTest {
    static final String LIST = "/flyHandApp/api/flyOrderFarmer/queryFarmerList";
    static final String BIND = "/flyHandApp/api/flyOrderFarmer/addFarmer";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static Intent withOrder(Class<?> screen) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", "ORD-88");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
    }

    @Test
    public void listsTheOrdersFarmersAndOpensBinding() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":["
                + "{\"farmerId\":3,\"farmerName\":\"Zhao Liu\",\"phone\":\"13700000001\",\"workArea\":12.5},"
                + "{\"farmerId\":4,\"farmerName\":\"Qian Qi\",\"phone\":\"13700000002\",\"workArea\":30}]}");
        ServiceFarmerActivity activity = Robolectric.buildActivity(ServiceFarmerActivity.class,
                withOrder(ServiceFarmerActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("ORD-88", TestServer.fields(LIST).get("orderNumber"));

        ListLayout.layout(list);
        TextView area = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTvWorkArea);
        assertEquals("12.5", area.getText().toString());
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mTvFarmerName);
        assertEquals("Qian Qi", name.getText().toString());

        activity.findViewById(R.id.mNextTextView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindFarmerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ORD-88", next.getExtras().getString("orderNumber"));
    }

    @Test
    public void theListIsFetchedAgainAfterRotation() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":["
                + "{\"farmerId\":3,\"farmerName\":\"Zhao Liu\",\"phone\":\"13700000001\",\"workArea\":12.5}]}");
        ActivityController<ServiceFarmerActivity> controller = Robolectric.buildActivity(ServiceFarmerActivity.class,
                withOrder(ServiceFarmerActivity.class)).setup();
        TestServer.await(() -> ((RecyclerView) controller.get().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 1);

        controller.recreate();
        final RecyclerView list = controller.get().findViewById(R.id.mRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("ORD-88", TestServer.fields(LIST).get("orderNumber"));
    }

    @Test
    public void bindingAFarmerSendsItAndCloses() {
        TestServer.put(BIND, "{\"errorCode\":0}");
        BindFarmerActivity activity = Robolectric.buildActivity(BindFarmerActivity.class,
                withOrder(BindFarmerActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.mEtName)).setText("Sun Ba");
        ((EditText) activity.findViewById(R.id.mEtPhone)).setText("13700000003");
        ((EditText) activity.findViewById(R.id.mEtWorkArea)).setText("8");
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(activity::isFinishing);

        Map<String, String> fields = TestServer.fields(BIND);
        assertEquals("Sun Ba", fields.get("farmerName"));
        assertEquals("13700000003", fields.get("phone"));
        assertEquals("8.0", fields.get("workArea"));
        assertEquals("ORD-88", fields.get("orderNumber"));
    }

    @Test
    public void bindingWithABadPhoneShowsTheMessage() {
        BindFarmerActivity activity = Robolectric.buildActivity(BindFarmerActivity.class,
                withOrder(BindFarmerActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.mEtName)).setText("Sun Ba");
        ((EditText) activity.findViewById(R.id.mEtPhone)).setText("12345");
        activity.findViewById(R.id.tvComplete).performClick();
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1983)), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(BIND));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindingWithAnUnreadableAreaShowsTheMessage() {
        BindFarmerActivity activity = Robolectric.buildActivity(BindFarmerActivity.class,
                withOrder(BindFarmerActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.mEtName)).setText("Sun Ba");
        ((EditText) activity.findViewById(R.id.mEtPhone)).setText("13700000003");
        ((EditText) activity.findViewById(R.id.mEtWorkArea)).setText(".");
        activity.findViewById(R.id.tvComplete).performClick();
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1985)), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(BIND));
    }

    @Test
    public void deletingAFarmerAsksThenRefreshesTheList() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":[{\"farmerId\":3,\"farmerName\":\"Zhao Liu\",\"phone\":\"13700000001\",\"workArea\":12.5},"
                + "{\"farmerId\":4,\"farmerName\":\"Qian Qi\",\"phone\":\"13700000002\",\"workArea\":30}]}");
        TestServer.put("/flyHandApp/api/flyOrderFarmer/deleteFarmer", "{\"errorCode\":0}");
        ServiceFarmerActivity activity = Robolectric.buildActivity(ServiceFarmerActivity.class,
                withOrder(ServiceFarmerActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ListLayout.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mIvDelete).performClick();
        assertEquals(0, TestServer.count("/flyHandApp/api/flyOrderFarmer/deleteFarmer"));

        TestServer.put(LIST, "{\"errno\":0,\"data\":[{\"farmerId\":4,\"farmerName\":\"Qian Qi\",\"phone\":\"13700000002\",\"workArea\":30}]}");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("3", TestServer.fields("/flyHandApp/api/flyOrderFarmer/deleteFarmer").get("farmerId"));
        assertEquals(2, TestServer.count(LIST));
    }
}
