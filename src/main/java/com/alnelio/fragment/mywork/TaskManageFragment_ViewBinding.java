/*
 * Binds TaskManageFragment's tab strip and pager from the inflated root view, and clears both
 * again in unbind.
 */
package com.alnelio.fragment.mywork;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class TaskManageFragment_ViewBinding<T extends TaskManageFragment> implements Unbinder {
    protected T target;

    public TaskManageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type.
        target.mTabLayoute = Utils.findRequiredViewAsType(source, R.id.order_tab_title, "field 'mTabLayoute'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is nulled last, so this check rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayoute = null;
        target.mViewpager = null;

        this.target = null;
    }
}
