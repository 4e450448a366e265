package com.jalmetro.common.common.modification;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.model.MulitLineEditorBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.activity.MultiLineEditorActivity;
import com.jalmetro.common.common.modification.activity.MultiSelectionActivity;
import com.jalmetro.common.common.modification.activity.SingleSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The single and multiple choice editors and the multi-line editor, opened with their callers'
 * extras, hand back what the user chose or typed.
 */
@RunWith(AppTestRunner.class)
public class SelectionEditorsTest extends ScreenTestBase {

    private static Intent titled(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("titleLayout", R.layout.title_bar_layout)
                .putExtra("titleLeftBackId", R.id.titleLeftImage)
                .putExtra("titleRightId", R.id.tvComplete)
                .putExtra("titleNameId", R.id.title_text);
    }

    /** As AccountManagerActivity asks whether the pilot owns a plane (now: yes). */
    private SingleSelectionActivity openOwnPlane() {
        ArrayList<SingleSelectionBean> options = new ArrayList<>(Arrays.asList(
                new SingleSelectionBean("0", "No"), new SingleSelectionBean("1", "Yes")));
        Intent intent = titled(SingleSelectionActivity.class).putExtra("titleName", "Own plane")
                .putExtra("field", "plane").putExtra("updateUrl", UrlUtils.getUpdatePersonalInfoUrl())
                .putExtra("dataList", options).putExtra("defaultCheck", 1);
        return Robolectric.buildActivity(SingleSelectionActivity.class, intent).setup().get();
    }

    private static void tapRow(ListView list, int row) {
        list.getAdapter().getView(row, null, list).performClick();
    }

    @Test
    public void singleSelectionSendsTheNewChoiceAndReturnsIt() throws Exception {
        String path = new URL(UrlUtils.getUpdatePersonalInfoUrl()).getPath();
        TestServer.put(path, "{\"errorCode\":0,\"info\":\"ok\"}");
        SingleSelectionActivity activity = openOwnPlane();
        tapRow(activity.findViewById(R.id.single_lv), 0);
        TestServer.await(activity::isFinishing);

        assertEquals("0", TestServer.fields(path).get("plane"));
        SingleSelectionBean chosen = shadowOf(activity).getResultIntent().getParcelableExtra(SingleSelectionActivity.SELECTION);
        assertEquals("No", chosen.getName());
    }

    @Test
    public void singleSelectionKeepingTheDefaultSendsNothing() throws Exception {
        SingleSelectionActivity activity = openOwnPlane();
        tapRow(activity.findViewById(R.id.single_lv), 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(TestServer.fields(new URL(UrlUtils.getUpdatePersonalInfoUrl()).getPath()));
    }

    @Test
    public void multiSelectionReturnsTheCheckedOptionsAndAsksForOne() {
        ArrayList<SingleSelectionBean> crops = new ArrayList<>(Arrays.asList(new SingleSelectionBean("1", "Rice"),
                new SingleSelectionBean("2", "Wheat"), new SingleSelectionBean("3", "Corn")));
        Intent intent = titled(MultiSelectionActivity.class).putExtra("titleName", "Crops")
                .putExtra("dataList", crops).putExtra("defaultChecks", new HashSet<>(Arrays.asList(0)));
        MultiSelectionActivity activity = Robolectric.buildActivity(MultiSelectionActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvOptions);

        tapRow(list, 0);                                   // unchecks Rice: nothing left
        activity.findViewById(R.id.tvComplete).performClick();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.shownToastCount() > 0);

        tapRow(list, 1);
        tapRow(list, 2);
        activity.findViewById(R.id.tvComplete).performClick();
        List<SingleSelectionBean> chosen = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(MultiSelectionActivity.RESULT_SELECTIONS);
        assertEquals(Arrays.asList("Wheat", "Corn"), Arrays.asList(chosen.get(0).getName(), chosen.get(1).getName()));
    }

    /** Refuses an empty text; anonymous, as AddUavActivity's checkers are. */
    private static LineEditorInputValidityChecker notEmpty() {
        return new LineEditorInputValidityChecker() {
            @Override
            public CheckResult check(String input) {
                return input == null || input.isEmpty() ? new CheckResult(1, "fill in the maker") : new CheckResult(0, null);
            }
        };
    }

    @Test
    public void multiLineEditorReturnsTheTypedRowsAfterTheirChecks() {
        ArrayList<MulitLineEditorBean> rows = new ArrayList<>();
        rows.add(new MulitLineEditorBean("Maker", "maker", "maker", notEmpty(), "", 1, 255, ""));
        rows.add(new MulitLineEditorBean("Brand", "brand", "brand", notEmpty(), "", 1, 255, ""));
        Intent intent = titled(MultiLineEditorActivity.class).putExtra("title_name", "Other plane")
                .putExtra("will_pass_paramenter", new HashMap<String, String>()).putExtra("list", rows);
        MultiLineEditorActivity activity = Robolectric.buildActivity(MultiLineEditorActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.mulit_list_view);
        EditText maker = list.getAdapter().getView(0, null, list).findViewById(R.id.et_text);
        EditText brand = list.getAdapter().getView(1, null, list).findViewById(R.id.et_text);

        maker.setText("Acme");
        activity.findViewById(R.id.tvComplete).performClick();
        assertEquals("fill in the maker", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        brand.setText("A1");
        activity.findViewById(R.id.tvComplete).performClick();
        assertTrue(activity.isFinishing());
        @SuppressWarnings("unchecked")
        List<MulitLineEditorBean> result = (List<MulitLineEditorBean>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(MultiLineEditorActivity.RESULT_KEY_MULTI_LINE_LIST);
        assertEquals("Acme", result.get(0).getEditCurrText());
        assertEquals("A1", result.get(1).getEditCurrText());
    }
}
