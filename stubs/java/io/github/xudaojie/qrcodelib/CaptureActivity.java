// Stand-in for the QR-code scanner's capture screen: there is no camera, so it closes at once with RESULT_CANCELED and no data.
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
