/*
 * Has no layout of its own: it starts the QR capture screen at once and acts on the scanned text.
 * Text that passes the URL check opens H5EditorActivity and closes this screen. Any other text is
 * shown as the title of a dialog with only a cancel button, and the screen stays open. A cancelled
 * scan, any other result, or missing data closes it.
 */
package com.alnelio.qrcode;

import android.content.Intent;
import android.os.Bundle;

import com.jalmetro.common.common.widget.CustomDialog;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.university.H5EditorActivity;
import com.alnelio.utils.CustomTools;

import io.github.xudaojie.qrcodelib.CaptureActivity;

public class QrCodeActivity extends BaseActivity {

    /**
     * Request code that ties the capture result back to this screen.
     */
    public static final int REQUEST_QR_CODE = 0x11;

    @Override
    protected void setContentView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_QR_CODE);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three checks must hold; otherwise the screen just closes.
        if (resultCode == RESULT_OK && requestCode == REQUEST_QR_CODE && data != null) {
            String url = data.getStringExtra("result");
            if (CustomTools.checkUrlValid(url)) {
                Intent intent = new Intent(this, H5EditorActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("showSelfTitle", true);
                startActivity(intent);
                finish();
            } else {
                CustomDialog customDialog = new CustomDialog(this);
                customDialog.setTitle(url);
                customDialog.setNegativeButton(getString(R.string.cancel), null);
                customDialog.show();
            }
        } else {
            finish();
        }
    }
}
