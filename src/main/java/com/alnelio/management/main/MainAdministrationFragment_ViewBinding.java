/*
 * Connects MainAdministrationFragment's five view fields to the views in its layout and releases
 * them again. The constructor looks up each id in the given source view and assigns the matching
 * field. unbind clears the fields and may be called only once.
 */
package com.alnelio.management.main;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MainAdministrationFragment_ViewBinding<T extends MainAdministrationFragment> implements Unbinder {
    protected T target;

    public MainAdministrationFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from source, naming the field through the
        // given description. The AsType variants also cast the view to the stated class.
        target.mMarginView = Utils.findRequiredView(source, R.id.administration_margin_view, "field 'mMarginView'");
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mBottomLine = Utils.findRequiredView(source, R.id.title_bottom_line2, "field 'mBottomLine'");
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGridView'", GridView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind has already run, so a second call fails instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mMarginView = null;
        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mBottomLine = null;
        target.mGridView = null;

        // Dropping the reference lets the fragment be garbage-collected and marks this binding as
        // spent.
        this.target = null;
    }
}
