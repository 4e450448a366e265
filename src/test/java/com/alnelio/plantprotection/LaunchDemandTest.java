package com.alnelio.plantprotection;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.view.SelectCropActivity;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发布植保需求: the demand form that the work tab opens (release type 1000); it starts with the
 * user's own customer and checks its fields in order.
 */
@RunWith(AppTestRunner.class)
public class LaunchDemandTest {
    static final String MY_CUSTOMER = "/flyHandApp/api/customer/selfCustomerQuery";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
        AccountInfo.getInstance().setPhone("13800000000");
    }

    private static LaunchPlantProtectionRequirementsActivity open() {
        Bundle bundle = new Bundle();
        bundle.putInt("release_demand_type", 1000);
        return Robolectric.buildActivity(LaunchPlantProtectionRequirementsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchPlantProtectionRequirementsActivity.class).putExtras(bundle)).setup().get();
    }

    @Test
    public void startsWithTheOwnCustomerAndTakesThePickedCrop() {
        TestServer.put(MY_CUSTOMER, "{\"errorCode\":0,\"datas\":{\"customerList\":[{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}]}}");
        LaunchPlantProtectionRequirementsActivity activity = open();
        final TextView customer = activity.findViewById(R.id.tv_chooer_customer);
        TestServer.await(() -> "Zhang San".equals(customer.getText().toString()));
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_contacts_name)).getText().toString());

        // No crop yet.
        activity.findViewById(R.id.commit).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择作物", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_crop).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SelectCropActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("http://api.fieldapp.example/flyHandApp/api/tool/cropsAllQuery", picker.getStringExtra("selectCropUrl"));

        CropInfoBean.LevelCropsListBean rice = new CropInfoBean.LevelCropsListBean();
        rice.setId(12);
        rice.setCropName("Rice");
        rice.setCropPrice(11);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("request_selectcrop", rice));
        assertEquals("Rice", ((TextView) activity.findViewById(R.id.tv_crop)).getText().toString());
        assertEquals("11.0", ((EditText) activity.findViewById(R.id.et_crop_price)).getText().toString());
    }

    @Test
    public void withoutACustomerThePageCloses() {
        TestServer.put(MY_CUSTOMER, "{\"errorCode\":0,\"datas\":{\"customerList\":[]}}");
        LaunchPlantProtectionRequirementsActivity activity = open();
        TestServer.await(activity::isFinishing);
        assertTrue(TestServer.fields(MY_CUSTOMER) != null);
    }

    @Test
    public void theCropHeightRowTakesTheHeightAndSubmitGoesOn() {
        TestServer.put(MY_CUSTOMER, "{\"errorCode\":0,\"datas\":{\"customerList\":[{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"}]}}");
        Bundle bundle = new Bundle();
        bundle.putInt("release_demand_type", 3000);
        LaunchPlantProtectionRequirementsActivity activity = Robolectric.buildActivity(LaunchPlantProtectionRequirementsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchPlantProtectionRequirementsActivity.class).putExtras(bundle)).setup().get();
        final TextView customer = activity.findViewById(R.id.tv_chooer_customer);
        TestServer.await(() -> "Zhang San".equals(customer.getText().toString()));
        ((TextView) activity.findViewById(R.id.tv_crop)).setText("Rice");
        ((TextView) activity.findViewById(R.id.et_crop_price)).setText("11");
        ((TextView) activity.findViewById(R.id.work_address_num)).setText("20");
        ((TextView) activity.findViewById(R.id.tv_worktime_definite)).setText("2026年12月20日");
        ((TextView) activity.findViewById(R.id.et_work_cycle_definite)).setText("2");
        ((TextView) activity.findViewById(R.id.tv_estimate_plane_definite)).setText("1");

        activity.findViewById(R.id.ll_crop_height).performClick();
        android.view.ViewGroup sheet = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ListView heights = (ListView) ((android.view.ViewGroup) sheet.getChildAt(0)).getChildAt(1);
        shadowOf(heights).performItemClick(1);
        assertEquals("20-60cm", ((TextView) activity.findViewById(R.id.tv_height)).getText().toString());

        activity.findViewById(R.id.commit).performClick();
        assertEquals("请输入领路人姓名", ShadowToast.getTextOfLatestToast());
    }
}
