/*
 * Headless fragment that receives an activity result for a form row view. It passes the result to
 * the callback given at construction and then removes itself from its activity. The other
 * overrides call the superclass and then report lifecycle and visibility changes to the
 * SensorsData auto-track helper.
 */
package com.jalmetro.common.common.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalmetro.common.common.form.itemview.image.view.ImageFormView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 辅助fragment,目的是为了{@link com.jalmetro.common.common.form.BaseFormItemView}进行请求
 */
public class EmptyFragmentForResult extends Fragment {
    private ImageFormView.OnActivityResult cb;

    public EmptyFragmentForResult(ImageFormView.OnActivityResult cb) {
        this.cb = cb;
    }

    /**
     * Used when the framework recreates the fragment; cb is then null, so results are not
     * forwarded.
     */
    public EmptyFragmentForResult() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (cb != null) {
            cb.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Removing itself after the result means each startActivityForResult call adds and
        // disposes of one proxy fragment.
        getActivity().getSupportFragmentManager().beginTransaction().remove(EmptyFragmentForResult.this).commit();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
