package com.alnelio.positionselect;

import com.alnelio.testing.AppTestRunner;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.addressselector.acitivity.AddressSelectorActivity;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地址: the address page that the account page opens with the user's address; it saves the
 * changed address to the server itself.
 */
@RunWith(AppTestRunner.class)
public class AddressSelectorTest {
    static final String UPDATE = "/flyHandApp/api/user/updateProvinceId";

    @Before
    public void signIn() {
        TestServer.reset();
        Preferences.build(RuntimeEnvironment.getApplication()).putString("userId", "42");
    }

    private static AddressSelectorActivity open() {
        return Robolectric.buildActivity(AddressSelectorActivity.class, intent()).setup().get();
    }

    private static Intent intent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectorActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.tvComplete);
        intent.putExtra("mTitleNameId", R.id.title_text);
        intent.putExtra("mTitleName", "Address");
        intent.putExtra("addressDetail", "No. 1 Road");
        intent.putExtra("addressProvince", new AdministrativeArea("Henan", 410000L, 2, "Henan", "henan", 0L, 1, false));
        intent.putExtra("addressCity", new AdministrativeArea("Zhengzhou", 410100L, 4, "Zhengzhou", "zhengzhou", 410000L, 1, false));
        intent.putExtra("addressCounty", new AdministrativeArea("Erqi", 410103L, 8, "Erqi", "erqi", 410100L, 1, false));
        intent.putExtra("mUpdateUrl", "http://api.fieldapp.example" + UPDATE);
        intent.putExtra("mAddressField", "position_county_id");
        intent.putExtra("addressDetailField", "detailedAddress");
        return intent;
    }

    @Test
    public void changedDetailIsSavedWithTheRegion() {
        TestServer.put(UPDATE, "{\"errorCode\":0}");
        AddressSelectorActivity activity = open();
        assertEquals("HenanZhengzhouErqi", ((TextView) activity.findViewById(R.id.address_administration)).getText().toString());
        ((TextView) activity.findViewById(R.id.address_detail)).setText("No. 9 Road");
        activity.findViewById(R.id.tvComplete).performClick();
        TestServer.await(activity::isFinishing);

        Map<String, String> fields = TestServer.fields(UPDATE);
        assertEquals("No. 9 Road", fields.get("detailedAddress"));
        assertEquals("410103", fields.get("countyCode"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("No. 9 Road", shadowOf(activity).getResultIntent().getStringExtra("addressDetail"));
    }

    @Test
    public void turningTheScreenKeepsTheRegion() {
        AddressSelectorActivity activity = Robolectric.buildActivity(AddressSelectorActivity.class, intent())
                .setup().recreate().get();
        assertEquals("HenanZhengzhouErqi", ((TextView) activity.findViewById(R.id.address_administration)).getText().toString());
    }

    @Test
    public void emptyDetailIsRefused() {
        AddressSelectorActivity activity = open();
        ((TextView) activity.findViewById(R.id.address_detail)).setText("");
        activity.findViewById(R.id.tvComplete).performClick();
        assertEquals(activity.getString(R.string.address_detail_empty), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields(UPDATE));
        assertFalse(activity.isFinishing());
    }
}
