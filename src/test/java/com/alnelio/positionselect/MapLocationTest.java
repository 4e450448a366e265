package com.alnelio.positionselect;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alnelio.R;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.testing.AppTestRunner;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.address.SearchAddressMap;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import android.widget.TextView;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地图选点: the map position picker that the team pages open.
 */
@RunWith(AppTestRunner.class)
public class MapLocationTest {

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static Activity openMapLocation() {
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AmapLocationActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("optionalMapTypes", mapTypes);
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.next_textView);
        intent.putExtra("mTitleNameId", R.id.title_text);
        intent.putExtra("mTitleRightName", "Done");
        return Robolectric.buildActivity(AmapLocationActivity.class, intent).setup().get();
    }

    @Test
    public void searchNeedsAKeywordAndAnUnresolvedPointKeepsThePage() {
        Activity activity = openMapLocation();

        ((EditText) activity.findViewById(R.id.searchText)).setText("");
        activity.findViewById(R.id.searchLayout).performClick();
        TestServer.await(() -> "查询内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The map's centre has moved from the (empty) starting point, so it is looked up first;
        // without an answer from the geocoder the page stays open with the geocoder's error.
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("错误"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void confirmStillReturnsThePointAfterTheGeocoderFailed() {
        Activity activity = openMapLocation();
        activity.findViewById(R.id.next_textView).performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("错误"));
        activity.findViewById(R.id.next_textView).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void meetingPointSearchNeedsAKeyword() {
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_CMAP);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressMap.class);
        intent.putExtra("AdministrativeAreaProvider", com.jalmetro.common.common.addressselector.data.AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("optionalMapTypes", mapTypes);
        intent.putExtra("intentLayoutId", R.layout.base_title_layout);
        Activity activity = Robolectric.buildActivity(SearchAddressMap.class, intent).setup().get();
        assertEquals("集合地址", ((TextView) activity.findViewById(android.R.id.content).findViewWithTag("titleName")).getText().toString());
        activity.findViewById(R.id.searchLayout).performClick();
        TestServer.await(() -> "查询内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
