package com.alnelio.alliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.alliance.join.view.AllianceApplyActivity;
import com.alnelio.alliance.recruitment.view.AllianceRecruitmentActivity;
import com.alnelio.alliance.selection.view.SingleOrderTaskSelectionActivity;
import com.alnelio.alliance.view.HeroPostWebViewActivity;
import com.alnelio.alliance.statistical.view.AllianceWorkStatisticalActivity;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An alliance's recruitment post and work statistics, opened from the alliance list with the
 * alliance number.
 */
@RunWith(AppTestRunner.class)
public class AllianceWorkTest {

    static final String API = "/flyHandApp/api/union/";

    @Before
    public void setUp() {
        TestServer.reset();
        AccountInfo.getInstance().setUserId("900");
        PlatformPermissionsManagementUtil.getInstance().setUserRole("0");
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("allianceNumber", "7007");
    }

    @Test
    public void statisticsShowTheMonthOfTheAlliance() {
        TestServer.put(API + "unionStatisticDetail", "{\"errno\":0,\"data\":{\"isChampions\":\"1\",\"orderCount\":3,"
                + "\"submitOrderAllArea\":120,\"finalOrderAllArea\":100,\"workMoney\":800,\"cropAreaList\":[],\"orderList\":[]}}");
        AllianceWorkStatisticalActivity activity = Robolectric.buildActivity(AllianceWorkStatisticalActivity.class,
                intent(AllianceWorkStatisticalActivity.class)).setup().get();
        TextView total = activity.findViewById(R.id.tv_total_order);
        String expected = String.format(activity.getString(R.string.one_unit), 3);
        TestServer.await(() -> expected.equals(total.getText().toString()));
        assertEquals("7007", TestServer.fields(API + "unionStatisticDetail").get("unionNumber"));
    }

    @Test
    public void recruitmentPostsTheChosenOrderAndOpensItsPreview() {
        AllianceRecruitmentActivity activity = Robolectric.buildActivity(AllianceRecruitmentActivity.class,
                intent(AllianceRecruitmentActivity.class)).setup().get();
        activity.findViewById(R.id.ll_alliance_recruitment_order).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("7007", pick.getStringExtra("allianceNumber"));

        TestServer.put(API + "queryUnionOrder", "{\"errno\":0,\"data\":[{\"orderId\":\"O1\",\"state\":\"3\",\"cropsName\":\"rice\","
                + "\"area\":\"12.5\",\"userOrderType\":\"2\",\"addOrderPersonAddress\":\"Village 3\"},"
                + "{\"orderId\":\"O2\",\"state\":\"3\",\"cropsName\":\"corn\",\"area\":\"x\",\"userOrderType\":\"1\"}]}");
        SingleOrderTaskSelectionActivity select = Robolectric.buildActivity(SingleOrderTaskSelectionActivity.class, pick).setup().get();
        android.support.v7.widget.RecyclerView list = select.findViewById(R.id.rv);
        // the order whose area is not a number is left out
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mTotalFrameLayout).performClick();
        assertTrue(select.isFinishing());
        Intent chosen = org.robolectric.Shadows.shadowOf(select).getResultIntent();

        TestServer.put(API + "createHeroPost", "{\"errno\":0,\"data\":{\"postId\":\"9\",\"heroPostUrl\":\"http://h5.example/hero/9\"}}");
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, chosen);
        ((android.widget.EditText) activity.findViewById(R.id.et_alliance_recruitment_note)).setText("two days");
        activity.findViewById(R.id.ll_alliance_recruitment_create).performClick();
        TestServer.await(() -> TestServer.fields(API + "createHeroPost") != null);
        java.util.Map<String, String> fields = TestServer.fields(API + "createHeroPost");
        assertEquals("O1", fields.get("orderNumber"));
        assertEquals("2", fields.get("userOrderType"));
        assertEquals("two days", fields.get("Remark"));
        TestServer.await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent preview = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HeroPostWebViewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("9", preview.getStringExtra("postId"));
    }

    @Test
    public void recruitmentNeedsAnOrderBeforeItIsPosted() {
        AllianceRecruitmentActivity activity = Robolectric.buildActivity(AllianceRecruitmentActivity.class,
                intent(AllianceRecruitmentActivity.class)).setup().get();
        activity.findViewById(R.id.ll_alliance_recruitment_create).performClick();
        assertEquals(activity.getString(R.string.alliance_recruitment_order_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestServer.count(API + "createHeroPost"));
    }

    @Test
    public void applyingToAnInquiryAsksForPriceAndNeedsPlanes() {
        AllianceApplyActivity activity = Robolectric.buildActivity(AllianceApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllianceApplyActivity.class).putExtra("intent_alliance_id", "7")
                        .putExtra("intent_order_number", "O1").putExtra("inquiryType", "1")).setup().get();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.price_layout).getVisibility());
        activity.findViewById(R.id.tv_apply_confirm).performClick();
        String expected = activity.getString(R.string.apply_join_select_planes_toast);
        TestServer.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestServer.count(API + "joinUnion"));
    }

    @Test
    public void applyingSendsTheAreaAsHomeworkAreaAndThePriceAsExpectedPrice() {
        AllianceApplyActivity activity = Robolectric.buildActivity(AllianceApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllianceApplyActivity.class).putExtra("intent_alliance_id", "7")
                        .putExtra("intent_order_number", "O1").putExtra("inquiryType", "1")).setup().get();
        activity.findViewById(R.id.rl_apply_plane).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        com.jalmetro.common.common.aircraft.data.bean.UavBean uav = new com.jalmetro.common.common.aircraft.data.bean.UavBean(null, "U1", null, null, null);
        uav.setId(3);
        java.util.ArrayList<com.jalmetro.common.common.aircraft.data.bean.UavBean> planes = new java.util.ArrayList<>();
        planes.add(uav);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("selectUavList", planes));
        ((android.widget.EditText) activity.findViewById(R.id.mEtWorkArea)).setText("300");
        ((android.widget.EditText) activity.findViewById(R.id.mEtWorkPrice)).setText("8.5");
        TestServer.put(API + "joinUnion", "{\"errno\":0}");
        activity.findViewById(R.id.tv_apply_confirm).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> TestServer.fields(API + "joinUnion") != null);
        java.util.Map<String, String> fields = TestServer.fields(API + "joinUnion");
        assertEquals("300", fields.get("homeworkArea"));
        assertEquals("8.5", fields.get("expectedPrice"));
    }

    @Test
    public void heroPostPreviewOffersItsSendButton() {
        HeroPostWebViewActivity activity = Robolectric.buildActivity(HeroPostWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeroPostWebViewActivity.class)
                        .putExtra("url", "http://h5.example/hero/9").putExtra("postId", "9")
                        .putExtra("title", "Hero").putExtra("titleMenu", false)).setup().get();
        TextView send = activity.findViewById(R.id.next_textView);
        assertEquals(android.view.View.VISIBLE, send.getVisibility());
        assertEquals(activity.getString(R.string.alliance_hero_post_send), send.getText().toString());
    }

    @Test
    public void sendingAHeroPostShowsTheSharePopUp() {
        HeroPostWebViewActivity activity = Robolectric.buildActivity(HeroPostWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HeroPostWebViewActivity.class)
                        .putExtra("url", "http://h5.example/hero/9").putExtra("postId", "9")
                        .putExtra("title", "Hero").putExtra("titleMenu", false)).setup().get();
        activity.findViewById(R.id.next_textView).performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.support.v7.widget.RecyclerView targets = popup.getContentView().findViewById(R.id.rv_share_container);
        assertEquals(3, targets.getAdapter().getItemCount());
    }
}
