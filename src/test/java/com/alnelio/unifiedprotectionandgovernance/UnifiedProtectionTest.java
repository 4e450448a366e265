package com.alnelio.unifiedprotectionandgovernance;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.form.ListLayout;
import com.alnelio.testing.TestServer;
import com.alnelio.unifiedprotectionandgovernance.view.UnifiedProtectionAndGovernanceDetailActivity;
import com.alnelio.unifiedprotectionandgovernance.view.UnifiedProtectionAndGovernanceListActivity;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 统防统治: the list of unified protection projects (from the main page) and one project's details.
 */
@RunWith(AppTestRunner.class)
public class UnifiedProtectionTest {
    static final String LIST = "/msgcenter/api/getUserMsgList";
    static final String INFO = "/msgcenter/api/getUserMsgInfo";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void listShowsTheProjectsAndOpensOne() {
        TestServer.put(LIST, "{\"errno\":0,\"data\":["
                + "{\"id\":31,\"contentype\":\"unified\",\"readed\":0,\"text\":{\"projectName\":\"Wheat aphid control\",\"region\":\"Henan\"}},"
                + "{\"id\":30,\"contentype\":\"unified\",\"readed\":1,\"text\":{\"projectName\":\"Rice blast control\",\"region\":\"Hunan\"}}]}");
        UnifiedProtectionAndGovernanceListActivity activity = Robolectric.buildActivity(UnifiedProtectionAndGovernanceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnifiedProtectionAndGovernanceListActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("42", TestServer.fields(LIST).get("outer_uid"));
        assertEquals("513", TestServer.fields(LIST).get("type"));

        ListLayout.layout(list);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Rice blast control", ((TextView) second.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("Hunan", ((TextView) second.itemView.findViewById(R.id.province)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnifiedProtectionAndGovernanceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31L, next.getLongExtra("msg_id", 0));
    }

    @Test
    public void detailShowsTheProjectWithUnits() {
        TestServer.put(INFO, "{\"errno\":0,\"data\":{\"text\":{\"id\":31,\"projectName\":\"Wheat aphid control\","
                + "\"region\":\"Henan\",\"workPrice\":\"8\",\"gmv\":\"24000\",\"linkMan\":\"Zhou\",\"linkPhone\":\"13600000000\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnifiedProtectionAndGovernanceDetailActivity.class)
                .putExtra("msg_id", 31L);
        UnifiedProtectionAndGovernanceDetailActivity activity = Robolectric.buildActivity(UnifiedProtectionAndGovernanceDetailActivity.class, intent).setup().get();
        final TextView region = activity.findViewById(R.id.region);
        TestServer.await(() -> "Henan".equals(region.getText().toString()));
        assertEquals("31", TestServer.fields(INFO).get("msgId"));
        assertEquals("8元/亩", ((TextView) activity.findViewById(R.id.crop_price)).getText().toString());
        assertEquals("24000元", ((TextView) activity.findViewById(R.id.exchange_price)).getText().toString());
        // No area was sent: a dash with the unit.
        assertEquals("-亩", ((TextView) activity.findViewById(R.id.area)).getText().toString());
    }
}
