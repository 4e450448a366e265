package com.jalmetro.common.common.modification;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.ScreenTestBase;
import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The picture picker as the account screen opens it for the avatar (one picture at most): it lists
 * the app's pictures and returns the one picked.
 */
@RunWith(AppTestRunner.class)
public class ImageSelectorActivityTest extends ScreenTestBase {

    @Test
    public void picksUpToTheAllowedNumberOfPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = FileUtils.getAppSignPictureDirectoryOnExternalStorage();
        dir.mkdirs();
        File a = new File(dir, "a.jpg");
        File b = new File(dir, "b.png");
        Files.write(a.toPath(), new byte[]{1});
        Files.write(b.toPath(), new byte[]{2});
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{3});

        Bundle bundle = new Bundle();                       // AccountManagerActivity's extras
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putStringArrayList("selectedImages", new ArrayList<String>());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class).putExtras(bundle);
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();

        GridView grid = activity.findViewById(R.id.gvImagesGrid);
        assertEquals(3, grid.getAdapter().getCount());       // the camera cell and the two pictures
        View first = grid.getAdapter().getView(1, null, grid);
        first.findViewById(R.id.btnCheckbox).performClick();
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.btnCheckbox).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.common_max_images_to_select)));

        activity.findViewById(R.id.btnComplete).performClick();
        ArrayList<String> picked = shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(ImageSelectorActivity.RESULT_KEY_NEWLY_SELECTED_IMAGES);
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).equals(a.getPath()) || picked.get(0).equals(b.getPath()));
        assertEquals(Collections.emptyList(), shadowOf(activity).getResultIntent()
                .getStringArrayListExtra(ImageSelectorActivity.RESULT_KEY_UNSELECTED_IMAGES));
    }
}
