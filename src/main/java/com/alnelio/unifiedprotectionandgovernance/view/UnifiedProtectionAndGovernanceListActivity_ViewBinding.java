package com.alnelio.unifiedprotectionandgovernance.view;

import android.view.View;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import com.alnelio.widget.refreshlayout.RefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Wires UnifiedProtectionAndGovernanceListActivity's fields and click handlers to the views in source; unbind undoes it once.
 */
public class UnifiedProtectionAndGovernanceListActivity_ViewBinding<T extends UnifiedProtectionAndGovernanceListActivity> implements Unbinder {
  protected T target;


  public UnifiedProtectionAndGovernanceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoDataView = null;


    this.target = null;
  }
}
