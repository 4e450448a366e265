/*
 * Shows the about screen. setContentView inflates the layout and binds the views with ButterKnife,
 * which must happen before initView writes the title into mTitle. Tapping the left title image
 * closes the screen.
 */
package com.alnelio.personal;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.titleLeftImage)
    ImageView titleLeftImage;
    @BindView(R.id.title_text)
    TextView mTitle;

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.about));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.about_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }
}
