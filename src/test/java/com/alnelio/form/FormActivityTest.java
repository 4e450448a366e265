package com.alnelio.form;

import com.alnelio.testing.AppTestRunner;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.form.FormConstant;
import com.jalmetro.common.common.utils.Preferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 表单: the complaint form that an order opens (template "2", input mode, the order id as extra).
 */
@RunWith(AppTestRunner.class)
public class FormActivityTest {
    static final String TEMPLATE = "/flyHandApp/api/form/form_template";
    static final String SUBMIT = "/flyHandApp/api/form/submit_complaint";

    @Before
    public void setUp() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
        TestServer.put(TEMPLATE, "{\"errno\":0,\"data\":{\"title\":\"Order complaint\",\"submitText\":\"Send\","
                + "\"submitUrl\":\"http://api.fieldapp.example" + SUBMIT + "\",\"formList\":["
                + "{\"formType\":1,\"label\":\"Name\",\"requestParam\":\"name\",\"editable\":true,\"necessary\":true,\"maxInput\":20,\"groupId\":1},"
                + "{\"formType\":9,\"label\":\"Details\",\"hint\":\"What went wrong\",\"requestParam\":\"details\",\"editable\":true,\"maxInput\":200,\"groupId\":2},"
                + "{\"formType\":77,\"label\":\"Unknown\"}]}}");
        TestServer.put(SUBMIT, "{\"errno\":0,\"errmsg\":\"Received\"}");
    }

    /** The extras an order detail page puts when it opens the complaint form. */
    private FormActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class);
        HashMap<String, String> formData = new HashMap<>();
        formData.put("orderId", "1236644");
        intent.putExtra("intent_key_submit_extra_info", formData);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.INPUT);
        intent.putExtra("intent_key_template_id", "2");
        final FormActivity activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_form_list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static RecyclerView list(FormActivity activity) {
        return activity.findViewById(R.id.rv_form_list);
    }

    /** The input form of template 3, whose one item the test serves. */
    private static FormActivity openOneItemTemplate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.INPUT);
        intent.putExtra("intent_key_template_id", "3");
        FormActivity activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        final RecyclerView list = list(activity);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        ListLayout.layout(list);
        return activity;
    }

    @Test
    public void listsTheTemplatesItemsAndSubmitsTheInput() throws Exception {
        FormActivity activity = open();
        assertEquals("2", TestServer.fields(TEMPLATE).get("templateId"));
        assertEquals("Order complaint", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Send", ((TextView) activity.findViewById(R.id.tv_form_submit_btn)).getText().toString());

        RecyclerView list = list(activity);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.form_singleline_input)).setText("Li Lei");
        ((EditText) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mMultiLineEditText)).setText("Missed a corner");
        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(activity::isFinishing);

        Map<String, String> fields = TestServer.fields(SUBMIT);
        assertEquals("1236644", fields.get("orderId"));
        JSONObject formData = new JSONObject(fields.get("formData"));
        assertEquals("Li Lei", formData.getString("name"));
        assertEquals("Missed a corner", formData.getString("details"));
        // the toast comes from a thread of its own
        TestServer.await(() -> "Received".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyRequiredFieldIsNotSent() {
        FormActivity activity = open();
        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(() -> "请输入Name".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TestServer.fields(SUBMIT));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void serverRefusalKeepsThePageWithItsMessage() {
        TestServer.put(SUBMIT, "{\"errno\":7,\"errmsg\":\"Order already closed\"}");
        FormActivity activity = open();
        ((EditText) list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.form_singleline_input)).setText("Li Lei");
        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(() -> TestServer.fields(SUBMIT) != null && "Order already closed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void detailModeShowsTheFilledFormWithoutSubmit() {
        TestServer.put("/flyHandApp/api/form/form_data", "{\"errno\":0,\"data\":{\"title\":\"Complaint 5\",\"formList\":["
                + "{\"formType\":1,\"label\":\"Name\",\"requestParam\":\"name\",\"defaultInput\":\"Li Lei\",\"groupId\":1},"
                + "{\"formType\":9,\"label\":\"Details\",\"requestParam\":\"details\",\"defaultInput\":\"Missed a corner\",\"maxInput\":200,\"groupId\":1},"
                + "{\"formType\":6,\"label\":\"Crop\",\"requestParam\":\"crop\",\"defaultInput\":{\"id\":3,\"cropName\":\"水稻\"},\"groupId\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class);
        intent.putExtra("intent_key_form_type", FormConstant.FormPageType.DETAIL);
        intent.putExtra("intent_key_form_data_id", "5");
        FormActivity activity = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        final RecyclerView list = list(activity);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        ListLayout.layout(list);
        assertEquals("5", TestServer.fields("/flyHandApp/api/form/form_data").get("formDataId"));
        assertEquals("Li Lei", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.form_singleline_detail_input)).getText().toString());
        assertEquals("Missed a corner", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mMultiLineText)).getText().toString());
        assertEquals("水稻", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mCropDetailInfoText)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.tv_form_submit_btn).getVisibility());
    }

    @Test
    public void theManagementFormDetailItemOpensTheFormInDetailMode() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new com.alnelio.management.main.changeevent.PageChangeEventFactory(host, com.alnelio.management.main.MainAdministrationFragment.class)
                .getPageChangeEvent(com.alnelio.management.main.changeevent.FormDetailChangeEvent.EVENT_ID).onChangeEvent();
        Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FormConstant.FormPageType.DETAIL, next.getSerializableExtra("intent_key_form_type"));
    }

    @Test
    public void addressItemTakesTheRegionPickersCounty() throws Exception {
        TestServer.put(TEMPLATE, "{\"errno\":0,\"data\":{\"title\":\"Site\",\"submitUrl\":\"http://api.fieldapp.example" + SUBMIT + "\",\"formList\":["
                + "{\"formType\":4,\"label\":\"Where\",\"requestParam\":\"site\",\"editable\":true,\"userInteractionMode\":1}]}}");
        FormActivity activity = openOneItemTemplate();
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_location).performClick();

        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity.class.getName(), picker.getComponent().getClassName());
        String county = "{\"mName\":\"Erqi\",\"mCode\":410103,\"mLevel\":8,\"mParentCode\":410100}";
        shadow.receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("county", county));

        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(activity::isFinishing);
        JSONObject site = new JSONObject(TestServer.fields(SUBMIT).get("formData")).getJSONObject("site");
        assertEquals(410103, site.getLong("countyCode"));
        assertEquals("Erqi", site.getString("county"));
    }

    @Test
    public void prefilledRequiredCropIsSent() throws Exception {
        TestServer.put(TEMPLATE, "{\"errno\":0,\"data\":{\"title\":\"Crop\",\"submitUrl\":\"http://api.fieldapp.example" + SUBMIT + "\",\"formList\":["
                + "{\"formType\":6,\"label\":\"Crop\",\"requestParam\":\"crop\",\"editable\":true,\"necessary\":true,"
                + "\"defaultInput\":{\"id\":3,\"cropName\":\"水稻\",\"cropPrice\":11.0,\"plantsSmallUrl\":\"http://img.example/rice.png\"}}]}}");
        FormActivity activity = openOneItemTemplate();

        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals(3, new JSONObject(TestServer.fields(SUBMIT).get("formData")).getJSONObject("crop").getInt("id"));
    }

    @Test
    public void switchSentAsOneIsOnAndSubmittedAsTrue() throws Exception {
        TestServer.put(TEMPLATE, "{\"errno\":0,\"data\":{\"title\":\"Urgent\",\"submitUrl\":\"http://api.fieldapp.example" + SUBMIT + "\",\"formList\":["
                + "{\"formType\":10,\"label\":\"Urgent\",\"requestParam\":\"urgent\",\"editable\":true,\"defaultInput\":1}]}}");
        FormActivity activity = openOneItemTemplate();

        activity.findViewById(R.id.tv_form_submit_btn).performClick();
        TestServer.await(activity::isFinishing);
        assertTrue(new JSONObject(TestServer.fields(SUBMIT).get("formData")).getBoolean("urgent"));
    }
}
