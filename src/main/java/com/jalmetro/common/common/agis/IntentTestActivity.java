/*
 * Activity that, when created, fetches the extras bundle from the Intent that launched it.
 */
package com.jalmetro.common.common.agis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取传递的Intent
        Intent intent = getIntent();

        // 从Intent中获取key-value信息
        intent.getExtras();
    }
}
