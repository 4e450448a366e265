package com.alnelio.wallet;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alnelio.R;
import com.alnelio.testing.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The older add-account form: the card number (its bank is read from it) and the opening branch address are asked for before anything is sent.
 */
@RunWith(AppTestRunner.class)
public class AddAccountActivityTest {

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cardNumberThenOpeningAddressAreRequired() {
        AddAccountActivity activity = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        click(activity.mNextTextView);
        assertEquals(activity.getString(R.string.bank_card_hint), ShadowToast.getTextOfLatestToast());
        activity.mBankCardEdit.setText("6222020012345678");
        click(activity.mNextTextView);
        assertEquals(activity.getString(R.string.open_account_address_info), ShadowToast.getTextOfLatestToast());
        assertNull(TestServer.fields("/flyHandApp/api/flyuserwallet/addAccount"));
    }
}
