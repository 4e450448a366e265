/*
 * Connects MyTool's view fields and click handler to the inflated layout, and disconnects them
 * again. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the target. The title back image and the add text view each get a
 * DebouncingOnClickListener that forwards to MyTool.onClick. unbind clears those fields and
 * listeners and can succeed only once per binding.
 */
package com.alnelio.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.refreshlayout.RefreshLayout;

public class MyTool_ViewBinding<T extends MyTool> implements Unbinder  {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View titleLeftImageView;
    private View nextTextView;

    public MyTool_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
        target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        titleLeftImageView = view;
        // The debouncing listener drops rapid repeated taps before calling MyTool.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_textView, "field 'mTitleTextAdd' and method 'onClick'");
        target.mTitleTextAdd = Utils.castView(view, R.id.next_textView, "field 'mTitleTextAdd'", TextView.class);
        nextTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolRecyclerView = Utils.findRequiredViewAsType(source, R.id.myToolRecyclerView, "field 'toolRecyclerView'", RecyclerView.class);
        target.mToolRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tool_swipeRefreshLayout, "field 'mToolRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitle = null;
        target.mTitleTextAdd = null;
        target.toolRecyclerView = null;
        target.mToolRefreshLayout = null;

        // Listeners are detached before the view references are dropped; afterwards these views no
        // longer call back into MyTool.
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
        nextTextView.setOnClickListener(null);
        nextTextView = null;

        this.target = null;
    }
}
