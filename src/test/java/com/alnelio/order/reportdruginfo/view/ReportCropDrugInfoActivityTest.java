package com.alnelio.order.reportdruginfo.view;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The plot and pesticide report, opened from the order detail (state "1") with the order number
 * and the assigned members: the reported drugs and the members' states show, and the report is
 * sent back with the order number.
 */
@RunWith(AppTestRunner.class)
public class ReportCropDrugInfoActivityTest {

    private static final String QUERY = "/flyHandApp/api/order/orderConfirmationQuery";
    private static final String REPORT = "/flyHandApp/api/order/addOrderConfirmation";

    @Before
    public void setUp() {
        TestServer.reset();
    }


    private static ReportCropDrugInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportCropDrugInfoActivity.class);
        intent.putExtra("orderNumber", "A100");
        intent.putExtra("isSelfOperating", false);
        intent.putExtra("state", "1");
        intent.putExtra("AssignedTeamMemberInfo", "");
        intent.putExtra("isEnable", true);
        return Robolectric.buildActivity(ReportCropDrugInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReportAndSendsItBack() {
        String content = "{\\\"cropInformation\\\":[{\\\"index\\\":0,\\\"desc\\\":\\\"whole\\\",\\\"url\\\":\\\"http://img.example/a.jpg\\\"}],"
                + "\\\"medicalInformation\\\":[{\\\"drugPositiveUrl\\\":\\\"\\\",\\\"drugReverseUrl\\\":\\\"\\\",\\\"drugNumber\\\":2,\\\"unitMu\\\":0.5},"
                + "{\\\"drugPositiveUrl\\\":\\\"\\\",\\\"drugReverseUrl\\\":\\\"\\\",\\\"drugNumber\\\":1,\\\"unitMu\\\":0.2}]}";
        TestServer.put(QUERY, "{\"errorCode\":0,\"datas\":{\"jsonContent\":\"" + content + "\",\"personnelList\":["
                + "{\"liableName\":\"Wang\",\"state\":\"1\",\"teamId\":\"T1\",\"type\":\"1\"},"
                + "{\"liableName\":\"Zhao\",\"state\":\"0\",\"teamId\":\"T2\",\"type\":\"1\"}]}}");
        TestServer.put(REPORT, "{\"errorCode\":0}");
        final ReportCropDrugInfoActivity activity = open();
        TestServer.await(() -> activity.mDrugListView.getAdapter().getCount() == 2);
        assertEquals("1", TestServer.fields(QUERY).get("state"));
        assertEquals(2, activity.mDrugTeamMemberInfoListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.mIvCropsWhole.getVisibility());
        assertEquals(View.VISIBLE, activity.mLlCropsNearly.getVisibility());
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("A100", TestServer.fields(REPORT).get("orderNumber"));
        assertEquals("2", TestServer.fields(REPORT).get("userOrderType"));
        assertTrue(TestServer.fields(REPORT).get("jsonContent").contains("\"unitMu\":0.5"));
    }

    @Test
    public void aLoneDecimalPointKeepsTheAmount() {
        String content = "{\\\"medicalInformation\\\":[{\\\"drugPositiveUrl\\\":\\\"\\\",\\\"drugReverseUrl\\\":\\\"\\\",\\\"drugNumber\\\":2,\\\"unitMu\\\":0.5}]}";
        TestServer.put(QUERY, "{\"errorCode\":0,\"datas\":{\"jsonContent\":\"" + content + "\",\"personnelList\":[]}}");
        TestServer.put(REPORT, "{\"errorCode\":0}");
        final ReportCropDrugInfoActivity activity = open();
        TestServer.await(() -> activity.mDrugListView.getAdapter().getCount() == 1);
        View row = activity.mDrugListView.getAdapter().getView(0, null, activity.mDrugListView);
        ((EditText) row.findViewById(R.id.mEtUnitBag)).setText(".");
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(activity::isFinishing);
        assertTrue(TestServer.fields(REPORT).get("jsonContent").contains("\"drugNumber\":2.0"));
    }
}
