/*
 * Reuses the common library's feedback screen, unchanged, under this package.
 */
package com.alnelio.personal.setting;

import com.jalmetro.common.common.feedback.FeedBackActivity;

public class FeedBackAppActivity extends FeedBackActivity {
}
