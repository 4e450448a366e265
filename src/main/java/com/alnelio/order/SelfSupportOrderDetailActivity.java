/*
 * Empty order detail screen: both base-class setup hooks do nothing.
 */
package com.alnelio.order;

import com.alnelio.base.BaseActivity;

public class SelfSupportOrderDetailActivity extends BaseActivity {
    @Override
    protected void setContentView() {

    }

    @Override
    protected void initView() {
    }
}
