/*
 * Shows the agreement screen: the layout is inflated and bound, the title is set from a string
 * resource, and tapping the title's left image closes the screen.
 */
package com.alnelio.login;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;

public class AgrementActivity extends BaseActivity{
    private static final String TAG = "AgrementActivity";

    @BindView(R.id.titleLeftImage)
    ImageView titleLeftImage;
    @BindView(R.id.title_text)
    TextView titleText;

    @Override
    protected void initView() {
        titleText.setText(getResources().getString(R.string.login_agreement));
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.agrement_activity);
        // Binding follows setContentView so the title views exist when initView sets the text.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }
}
