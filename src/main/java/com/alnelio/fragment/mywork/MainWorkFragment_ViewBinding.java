/*
 * Binds and clears MainWorkFragment's view fields. The constructor finds each id in the given root
 * view and assigns the view to the target's field, and the typed lookups cast it to the named
 * class. unbind nulls the same fields and drops the target, so one instance can unbind only once.
 */
package com.alnelio.fragment.mywork;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MainWorkFragment_ViewBinding<T extends MainWorkFragment> implements Unbinder {
    protected T target;

    public MainWorkFragment_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is absent from the layout, naming the
        // field from the description string; a view of another type fails the cast in the same
        // way.
        target.mLitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mLitleLeftImage'", ImageView.class);
        target.mRadioBtnOrder = Utils.findRequiredViewAsType(source, R.id.radioBtnOrder, "field 'mRadioBtnOrder'", RadioButton.class);
        target.mRadioBtnTask = Utils.findRequiredViewAsType(source, R.id.radioBtnTask, "field 'mRadioBtnTask'", RadioButton.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
        target.mFragmentLayoutContent = Utils.findRequiredViewAsType(source, R.id.main_fragment_layout_content, "field 'mFragmentLayoutContent'", FrameLayout.class);
        // These two fields are plain View, so no cast is made.
        target.mMarginView = Utils.findRequiredView(source, R.id.fragment_work_margin_view, "field 'mMarginView'");
        target.mBottomLine = Utils.findRequiredView(source, R.id.title_bottom_line2, "field 'mBottomLine'");
        target.mImageViewRight = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mImageViewRight'", ImageView.class);
        target.mNextTv = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mNextTv'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLitleLeftImage = null;
        target.mRadioBtnOrder = null;
        target.mRadioBtnTask = null;
        target.mRadioGroup = null;
        target.mFragmentLayoutContent = null;
        target.mMarginView = null;
        target.mBottomLine = null;
        target.mImageViewRight = null;
        target.mNextTv = null;

        this.target = null;
    }
}
