package com.alnelio.positionselect;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.db.DbUtil;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.utils.Preferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 行政区域选择: the region picker that the team pages open, fed by the region server.
 */
@RunWith(AppTestRunner.class)
public class RegionSelectTest {
    static final String REGIONS = "/configserver/api/region/query_regional_byparent";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    /** The region store that a picker fills is closed, so the next test's application opens its own. */
    @After
    public void closeDb() {
        DbUtil.resetDb();
    }

    /** The extras of the add-team page, plus those that a picker passes on to the next level. */
    private static Intent picker(long parentCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdministrationAreaSelectActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.next_textView);
        intent.putExtra("mTitleNameId", R.id.title_text);
        if (parentCode != 0) {
            intent.putExtra("parentCode", parentCode);
            intent.putExtra("targeLevel", 8);
        }
        return intent;
    }

    private static ListView loaded(Activity activity) {
        final ListView list = activity.findViewById(R.id.position_province);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void provincesAreListedAndOneOpensItsCities() {
        TestServer.put(REGIONS, "{\"errno\":0,\"data\":["
                + "{\"code\":\"410000\",\"regioname\":\"Henan\",\"shortname\":\"Henan\",\"pinyin\":\"henan\",\"level\":2,\"timestamp\":1,\"state\":0},"
                + "{\"code\":\"430000\",\"regioname\":\"Hunan\",\"shortname\":\"Hunan\",\"pinyin\":\"hunan\",\"level\":2,\"timestamp\":1,\"state\":0}]}");
        Activity activity = Robolectric.buildActivity(AdministrationAreaSelectActivity.class, picker(0)).setup().get();
        ListView list = loaded(activity);
        Map<String, String> fields = TestServer.fields(REGIONS);
        assertEquals("2", fields.get("level"));

        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Hunan", ((TextView) second.findViewById(R.id.select_name)).getText().toString());
        second.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdministrationAreaSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(430000L, next.getLongExtra("parentCode", 0));
    }

    @Test
    public void choosingACountyReturnsIt() throws Exception {
        TestServer.put(REGIONS, "{\"errno\":0,\"data\":["
                + "{\"code\":\"410102\",\"regioname\":\"Zhongyuan\",\"shortname\":\"Zhongyuan\",\"pinyin\":\"zhongyuan\",\"level\":8,\"parentcode\":410100,\"timestamp\":1,\"state\":0},"
                + "{\"code\":\"410103\",\"regioname\":\"Erqi\",\"shortname\":\"Erqi\",\"pinyin\":\"erqi\",\"level\":8,\"parentcode\":410100,\"timestamp\":1,\"state\":0}]}");
        Activity activity = Robolectric.buildActivity(AdministrationAreaSelectActivity.class, picker(410100)).setup().get();
        ListView list = loaded(activity);
        assertEquals("410100", TestServer.fields(REGIONS).get("parentcode"));

        list.getAdapter().getView(1, null, list).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        JSONObject county = new JSONObject(shadow.getResultIntent().getStringExtra("county"));
        assertEquals(410103, county.getLong("mCode"));
        assertEquals("Erqi", county.getString("mName"));
    }

    @Test
    public void aTurnedPickerStillListsTheCountiesAndReturnsOne() {
        TestServer.put(REGIONS, "{\"errno\":0,\"data\":["
                + "{\"code\":\"410102\",\"regioname\":\"Zhongyuan\",\"shortname\":\"Zhongyuan\",\"pinyin\":\"zhongyuan\",\"level\":8,\"parentcode\":410100,\"timestamp\":1,\"state\":0},"
                + "{\"code\":\"410103\",\"regioname\":\"Erqi\",\"shortname\":\"Erqi\",\"pinyin\":\"erqi\",\"level\":8,\"parentcode\":410100,\"timestamp\":1,\"state\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.alnelio.positionselect.AdministrationAreaSelectActivity.class);
        intent.putExtra("parentCode", 410100L);
        intent.putExtra("targeLevel", 8);
        Activity activity = Robolectric.buildActivity(com.alnelio.positionselect.AdministrationAreaSelectActivity.class, intent)
                .setup().recreate().get();
        ListView list = loaded(activity);
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
