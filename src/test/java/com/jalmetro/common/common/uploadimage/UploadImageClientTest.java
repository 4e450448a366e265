package com.jalmetro.common.common.uploadimage;

import com.alnelio.testing.AppTestRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.model.UploadImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Image uploads: one multipart POST per file to the upload URL, results in the submitted order.
 */
@RunWith(AppTestRunner.class)
public class UploadImageClientTest {

    private static final String UPLOAD = "/flyHandApp/api/tool/uploadFile";

    private final List<String> mSuccess = new ArrayList<>();
    private final List<UploadImage> mFail = new ArrayList<>();
    private final List<Integer> mProgress = new ArrayList<>();
    private boolean mDone;

    @Before
    public void setUp() {
        TestServer.reset();
    }

    private File photo(String name) throws Exception {
        File f = File.createTempFile("photo-" + name, ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    private void upload(List<String> paths) {
        UploadImageClient.getInstance(RuntimeEnvironment.getApplication()).uploadImage(paths,
                new UIUploadImageCallBack() {
                    @Override
                    public void onUiUploadImageFinish(List<String> successList, List<UploadImage> failList) {
                        mSuccess.addAll(successList);
                        mFail.addAll(failList);
                        mDone = true;
                    }
                }, new UploadImageHelper.ProgressListener() {
                    @Override
                    public void onProgress(int currentLength, int contentLength) {
                        mProgress.add(currentLength + 1 == contentLength ? -1 : currentLength);
                    }
                });
        TestServer.await(() -> mDone);
    }

    @Test
    public void uploadsEachFileAndReturnsServerUrls() throws Exception {
        TestServer.put(UPLOAD, "{\"errorCode\":0,\"info\":\"ok\",\"data\":{\"url\":\"http://img.example/a.jpg\"}}");
        upload(Arrays.asList(photo("a").getPath(), photo("b").getPath()));
        assertEquals(Arrays.asList("http://img.example/a.jpg", "http://img.example/a.jpg"), mSuccess);
        assertTrue(mFail.isEmpty());
        assertEquals(2, TestServer.count(UPLOAD));
        assertTrue(TestServer.fields(UPLOAD).get("(body)").startsWith("multipart/form-data"));
        // the last progress call tells the callers that every file is done
        assertEquals(Arrays.asList(0, -1), mProgress);
    }

    @Test
    public void missingFileOrServerErrorIsReportedAsFailure() throws Exception {
        TestServer.put(UPLOAD, "{\"errorCode\":1,\"info\":\"too big\"}");
        String missing = new File("/nonexistent/x.jpg").getPath();
        upload(Arrays.asList(photo("c").getPath(), missing));
        assertTrue(mSuccess.isEmpty());
        assertEquals(2, mFail.size());
        assertEquals(missing, mFail.get(1).getLocalPath());
        assertEquals("too big", mFail.get(0).getReason());
        // the missing file never reached the server
        assertEquals(1, TestServer.count(UPLOAD));
    }
}
