package com.alnelio.clientmanage;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.clientmanage.addclient.view.AddClientActivity;
import com.alnelio.clientmanage.clientdetail.view.ClientDetailInfoActivity;
import com.alnelio.clientmanage.clientlist.view.ClientListActivity;
import com.alnelio.clientmanage.plot.view.PlotListActivity;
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
 * 客户管理: the client list (from the administration tab), a client's details and adding a client.
 */
@RunWith(AppTestRunner.class)
public class ClientManageTest {
    static final String LIST = "/flyHandApp/api/customer/customerQuery";
    static final String DETAIL = "/flyHandApp/api/customer/customerDetailQuery";
    static final String ADD = "/flyHandApp/api/customer/addCustomer";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void listShowsTheClientsAndOpensOne() {
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"customerList\":["
                + "{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"},"
                + "{\"customerId\":9,\"name\":\"Li Si\",\"phone\":\"13800000002\"}]}}");
        ClientListActivity activity = Robolectric.buildActivity(ClientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientListActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("42", TestServer.fields(LIST).get("userId"));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            names.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_client_name)).getText()).append(';');
        }
        // Sorted by the names' pinyin.
        assertEquals("Li Si;Zhang San;", names.toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_client_item).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClientDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getExtras().getInt("clientId"));
    }

    @Test
    public void anEmptyReloadClearsTheList() {
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"customerList\":["
                + "{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}]}}");
        ActivityController<ClientListActivity> controller = Robolectric.buildActivity(ClientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientListActivity.class)).setup();
        final RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        // The last client was deleted elsewhere; coming back reloads the list.
        TestServer.put(LIST, "{\"errorCode\":0,\"datas\":{\"customerList\":[]}}");
        controller.pause().stop().restart().resume();
        TestServer.await(() -> TestServer.count(LIST) == 2 && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void detailShowsTheClientAndOpensItsPlots() {
        TestServer.put(DETAIL, "{\"errorCode\":0,\"datas\":{\"customer\":"
                + "{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}}}");
        Bundle bundle = new Bundle();
        bundle.putInt("clientId", 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientDetailInfoActivity.class).putExtras(bundle);
        ClientDetailInfoActivity activity = Robolectric.buildActivity(ClientDetailInfoActivity.class, intent).setup().get();
        final TextView name = activity.findViewById(R.id.tv_client_info_name);
        TestServer.await(() -> "Zhang San".equals(name.getText().toString()));
        assertEquals("7", TestServer.fields(DETAIL).get("customerId"));
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_client_info_phone)).getText().toString());

        activity.findViewById(R.id.ll_client_info_plot).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlotListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("mUserId"));
    }

    @Test
    public void addingAClientSendsItAndCloses() {
        TestServer.put(ADD, "{\"errorCode\":0,\"info\":\"Client added\"}");
        AddClientActivity activity = Robolectric.buildActivity(AddClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddClientActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_add_client_name)).setText("WangWu");
        ((EditText) activity.findViewById(R.id.et_add_client_phone)).setText("13900000003");
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(activity::isFinishing);

        Map<String, String> fields = TestServer.fields(ADD);
        assertEquals("WangWu", fields.get("name"));
        assertEquals("13900000003", fields.get("phone"));
        assertEquals("Client added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAClientWithoutANameShowsTheMessage() {
        AddClientActivity activity = Robolectric.buildActivity(AddClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddClientActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_add_client_phone)).setText("13900000003");
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(MessageCodeConverter.convertErrorCode2StrResId(1102)), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(ADD));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void listShowsTheServersRefusal() {
        TestServer.put(LIST, "{\"errorCode\":5,\"info\":\"Service busy\"}");
        ClientListActivity activity = Robolectric.buildActivity(ClientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientListActivity.class)).setup().get();
        TestServer.await(() -> "Service busy".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
