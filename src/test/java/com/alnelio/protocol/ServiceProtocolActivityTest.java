package com.alnelio.protocol;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alnelio.LinkBroadcastDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Service agreements: the two agreements, the user agreement opening its page.
 */
@RunWith(AppTestRunner.class)
public class ServiceProtocolActivityTest {

    @Test
    public void listsBothAgreementsAndOpensTheUserAgreement() {
        ServiceProtocolActivity activity = Robolectric.buildActivity(ServiceProtocolActivity.class).setup().get();
        RecyclerView list = activity.mRecyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkBroadcastDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("showSelfTitle", false));
    }
}
