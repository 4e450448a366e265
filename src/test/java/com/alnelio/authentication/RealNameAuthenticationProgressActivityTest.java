package com.alnelio.authentication;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Certification under review, opened as the personal page opens it (real-name or pilot).
 */
@RunWith(AppTestRunner.class)
public class RealNameAuthenticationProgressActivityTest {

    private RealNameAuthenticationProgressActivity open(boolean realName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameAuthenticationProgressActivity.class)
                .putExtra("realName", realName);
        return Robolectric.buildActivity(RealNameAuthenticationProgressActivity.class, intent).setup().get();
    }

    @Test
    public void realNameAndPilotReviewsSayWhatIsReviewed() {
        RealNameAuthenticationProgressActivity real = open(true);
        assertEquals(real.getString(R.string.real_name_message), real.mTvMessage.getText().toString());
        assertEquals(real.getString(R.string.authentication), real.mTvTitle.getText().toString());
        RealNameAuthenticationProgressActivity pilot = open(false);
        assertEquals(pilot.getString(R.string.pilot_message), pilot.mTvMessage.getText().toString());
        assertEquals(pilot.getString(R.string.pilot_certification), pilot.mTvTitle.getText().toString());
    }
}
