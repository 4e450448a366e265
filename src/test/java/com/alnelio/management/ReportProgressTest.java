package com.alnelio.management;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.reportingdatasucceed.ReportingDataSucceedActivity;
import com.alnelio.management.reportingprogress.ReportingProgressActivity;
import com.alnelio.management.showreportprogress.view.ShowReportProgressActivity;
import com.alnelio.order.workconfirm.data.bean.WorkConfirmConstructionBean;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Reporting the progress of an order's work, its confirmation page, and a report's detail.
 */
@RunWith(AppTestRunner.class)
public class ReportProgressTest {

    static final String API = "/flyHandApp/api/";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }

    @Test
    public void reportNeedsAnOrderThenSendsTheFilledFields() {
        ReportingProgressActivity empty = Robolectric.buildActivity(ReportingProgressActivity.class).setup().get();
        empty.findViewById(R.id.mSumbitButton).performClick();
        assertEquals("请选择作业订单", ShadowToast.getTextOfLatestToast());

        TestServer.put(API + "order/reportSchedule", "{\"errno\":0}");
        OrderTaskDigestBean order = new OrderTaskDigestBean("O1", 1, 5, "Village 3", false, 30.0, "rice", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportingProgressActivity.class)
                .putExtra("intent_resouce", order).putExtra("isShowBottomButton", true);
        ReportingProgressActivity activity = Robolectric.buildActivity(ReportingProgressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.mWorkMuTextViewInfo)).setText("12.5");
        ((EditText) activity.findViewById(R.id.mPlaneNumberTextViewInfo)).setText("2");
        ((EditText) activity.findViewById(R.id.mWorkPersonNumberTextViewInfo)).setText("3");
        ((EditText) activity.findViewById(R.id.mWorkCarNumberTextViewInfo)).setText("1");
        activity.findViewById(R.id.mSumbitButton).performClick();
        TestServer.await(activity::isFinishing);
        Map<String, String> fields = TestServer.fields(API + "order/reportSchedule");
        assertEquals("O1", fields.get("orderNumber"));
        assertEquals("12.5", fields.get("reportArea"));
        assertEquals("2", fields.get("planeCount"));
        assertEquals("30.0", fields.get("orderArea"));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportingDataSucceedActivity.class.getName(), next.getComponent().getClassName());
        ReportingDataSucceedActivity done = Robolectric.buildActivity(ReportingDataSucceedActivity.class, next).setup().get();
        assertEquals(done.getString(R.string.reporting_data_succeed_order),
                ((TextView) done.findViewById(R.id.mButtomText)).getText().toString());
    }

    @Test
    public void reportOfAPickedOrderOpensTheSuccessPageOfThatOrder() {
        TestServer.put(API + "order/reportSchedule", "{\"errno\":0}");
        ReportingProgressActivity activity = Robolectric.buildActivity(ReportingProgressActivity.class).setup().get();
        activity.findViewById(R.id.mWorkOrderLayout).performClick();
        OrderTaskDigestBean order = new OrderTaskDigestBean("O2", 2, 6, "Village 4", false, 20.0, "corn", "1");
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().putExtra("selectionChoice", order));
        ((EditText) activity.findViewById(R.id.mWorkMuTextViewInfo)).setText("5");
        ((EditText) activity.findViewById(R.id.mPlaneNumberTextViewInfo)).setText("1");
        ((EditText) activity.findViewById(R.id.mWorkPersonNumberTextViewInfo)).setText("2");
        ((EditText) activity.findViewById(R.id.mWorkCarNumberTextViewInfo)).setText("1");
        activity.findViewById(R.id.mSumbitButton).performClick();
        TestServer.await(activity::isFinishing);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("O2", ((WorkConfirmConstructionBean) next.getSerializableExtra(ReportingDataSucceedActivity.INTENT_DATA_BEAN)).getOrderNumber());
    }

    @Test
    public void reportDetailShowsTheReportedNumbers() {
        TestServer.put(API + "order/scheduleDetail", "{\"errno\":0,\"data\":{\"orderNumber\":\"O1\",\"note\":\"ok\",\"carCount\":1,"
                + "\"peopleCount\":3,\"planeCount\":4,\"orderAddress\":\"Village 3\",\"orderArea\":30,\"cropName\":\"rice\","
                + "\"scheduleTime\":\"1600000000\",\"reportArea\":12.5,\"orderForm\":1}}");
        ShowReportProgressActivity activity = Robolectric.buildActivity(ShowReportProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowReportProgressActivity.class)
                        .putExtra("scheduleId", 1).putExtra("editFlag", 1)).setup().get();
        TextView planes = activity.findViewById(R.id.mPlaneNumberTextViewInfo);
        TestServer.await(() -> "4".equals(planes.getText().toString()));
        assertEquals("1", TestServer.fields(API + "order/scheduleDetail").get("scheduleId"));
    }
}
