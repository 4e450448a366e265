package com.alnelio.plantprotection;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.form.ListLayout;
import com.alnelio.plantprotection.bean.ClientBean;
import com.alnelio.testing.TestServer;
import com.google.gson.Gson;
import com.jalmetro.common.common.form.databean.MultiSelectFormItemBean;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.jalmetro.common.common.form.multiselectactivity.view.FormMultiSelectActivity;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.view.SelectCropActivity;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers that the demand and form pages open for a result: a customer, a crop, options.
 */
@RunWith(AppTestRunner.class)
public class PickersTest {
    static final String CUSTOMERS = "/flyHandApp/api/customer/customerQuery";
    static final String CROPS = "/flyHandApp/api/tool/cropsAllQuery";
    static final String OPTIONS = "/flyHandApp/api/form/options_pests";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    @Test
    public void customerPickerReturnsTheChosenCustomer() {
        TestServer.put(CUSTOMERS, "{\"errorCode\":0,\"datas\":{\"customerList\":["
                + "{\"customerId\":7,\"name\":\"Zhang San\",\"phone\":\"13800000001\"},"
                + "{\"customerId\":9,\"name\":\"Li Si\",\"phone\":\"13800000002\"}]}}");
        Activity activity = Robolectric.buildActivity(SelectSingleCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSingleCustomerActivity.class)).setup().get();
        final ListView list = activity.findViewById(R.id.lvCustomers);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Sorted by pinyin: Li Si comes first; choose Zhang San.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        activity.findViewById(R.id.commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ClientBean chosen = (ClientBean) shadow.getResultIntent().getSerializableExtra("selectedCustomer");
        assertEquals("7", chosen.getAccountId());
        assertEquals("13800000001", chosen.getPhoneNumber());
    }

    @Test
    public void customerPickerNeedsAChoice() {
        TestServer.put(CUSTOMERS, "{\"errorCode\":0,\"datas\":{\"customerList\":[]}}");
        Activity activity = Robolectric.buildActivity(SelectSingleCustomerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectSingleCustomerActivity.class)).setup().get();
        activity.findViewById(R.id.commit).performClick();
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cropPickerReturnsTheCropOfTheFirstGroup() {
        TestServer.put(CROPS, "{\"errorCode\":0,\"datas\":{\"crops\":["
                + "{\"levelName\":\"Grain\",\"levelCropsList\":[{\"id\":11,\"cropName\":\"Wheat\",\"cropPrice\":9.5,\"plantsSmallUrl\":\"http://img.example/w.png\"},"
                + "{\"id\":12,\"cropName\":\"Rice\",\"cropPrice\":11}]},"
                + "{\"levelName\":\"Fruit\",\"levelCropsList\":[{\"id\":21,\"cropName\":\"Apple\",\"cropPrice\":20}]}]}}");
        // The extras of the demand page's crop row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCropActivity.class);
        intent.putExtra("title_name", "Crop");
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("selectCropUrl", "http://api.fieldapp.example" + CROPS);
        Activity activity = Robolectric.buildActivity(SelectCropActivity.class, intent).setup().get();
        final ListView second = activity.findViewById(R.id.mSelectCropSecondListView);
        TestServer.await(() -> second.getAdapter() != null && second.getAdapter().getCount() == 2);

        second.getAdapter().getView(1, null, second).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CropInfoBean.LevelCropsListBean crop = (CropInfoBean.LevelCropsListBean) shadow.getResultIntent().getSerializableExtra("request_selectcrop");
        assertEquals("Rice", crop.getCropName());
        assertEquals(12, crop.getId());
        assertEquals(11.0, crop.getCropPrice(), 0.001);
    }

    private Activity openOptions(String item) {
        TestServer.put(OPTIONS, "{\"errno\":0,\"choiceTitle\":\"Pests\",\"data\":["
                + "{\"requestId\":\"p1\",\"showText\":\"Aphids\",\"editAttribute\":{}},"
                + "{\"requestId\":\"p2\",\"showText\":\"Borers\",\"editAttribute\":{}},"
                + "{\"requestId\":\"p3\",\"showText\":\"Mites\",\"editAttribute\":{}}]}");
        Bundle bundle = new Bundle();
        bundle.putSerializable("multiSelectFormItemBean", new Gson().fromJson(item, MultiSelectFormItemBean.class));
        Activity activity = Robolectric.buildActivity(FormMultiSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormMultiSelectActivity.class).putExtras(bundle)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        ListLayout.layout(list);
        return activity;
    }

    @Test
    public void optionsPickerReturnsTheChosenOptions() {
        Activity activity = openOptions("{\"formType\":2,\"label\":\"Pests\",\"choiceType\":2,\"minSelect\":2,"
                + "\"choiceUrl\":\"http://api.fieldapp.example" + OPTIONS + "\"}");
        assertEquals("Pests", ((TextView) activity.findViewById(R.id.mTitleText)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.mSubmitBtn).performClick();
        // One of at least two.
        assertEquals(String.format(activity.getString(R.string.min_select_prompt), 2), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ListLayout.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.mSubmitBtn).performClick();
        ArrayList<MultiSelectOptionsData.MultiSelectOptions> chosen = (ArrayList<MultiSelectOptionsData.MultiSelectOptions>)
                shadowOf(activity).getResultIntent().getSerializableExtra("selectOptionList");
        assertEquals(2, chosen.size());
        assertEquals("p1", chosen.get(0).getRequestId());
        assertEquals("Mites", chosen.get(1).getShowText());
    }
}
