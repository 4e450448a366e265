package com.alnelio.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Assigns the annotated fields of the target from the given view and clears them again in unbind.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    private View view_guide_bt;

    public GuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.guide_bt, "field 'mGuideBt' and method 'onClick'");
        target.mGuideBt = Utils.castView(view, R.id.guide_bt, "field 'mGuideBt'", Button.class);
        view_guide_bt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
        target.mGuidePoint = Utils.findRequiredViewAsType(source, R.id.guide_point, "field 'mGuidePoint'", ImageView.class);
        target.mLlGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'mLlGuide'", LinearLayout.class);
        target.mRlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'mRlGuide'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGuideBt = null;
        target.mVpGuide = null;
        target.mGuidePoint = null;
        target.mLlGuide = null;
        target.mRlGuide = null;

        view_guide_bt.setOnClickListener(null);
        view_guide_bt = null;

        this.target = null;
    }
}
