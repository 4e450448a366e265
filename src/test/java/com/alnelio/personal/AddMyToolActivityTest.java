package com.alnelio.personal;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;

import com.alnelio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The older add-machine form: the model and then its photo are asked for.
 */
@RunWith(AppTestRunner.class)
public class AddMyToolActivityTest {

    private static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void modelThenPhotoAreRequired() {
        AddMyToolActivity activity = Robolectric.buildActivity(AddMyToolActivity.class).setup().get();
        click(activity.findViewById(R.id.next_textView));
        assertEquals(activity.getString(R.string.model_null), ShadowToast.getTextOfLatestToast());
        activity.mModelEdit.setText("MG-1");
        click(activity.findViewById(R.id.next_textView));
        assertEquals(activity.getString(R.string.toolImg_null), ShadowToast.getTextOfLatestToast());
    }
}
