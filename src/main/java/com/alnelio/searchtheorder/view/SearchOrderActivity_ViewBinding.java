/*
 * Binds and releases the activity's three view fields. The constructor looks each one up in the
 * given root view by id and type, and unbind sets them back to null.
 */
package com.alnelio.searchtheorder.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetro.common.common.widget.search.SearchView;
import com.alnelio.R;

public class SearchOrderActivity_ViewBinding<T extends SearchOrderActivity> implements Unbinder {
    protected T target;

    public SearchOrderActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the string names the field in that error.
        target.mSearchOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSearchOrderRecyclerView, "field 'mSearchOrderRecyclerView'", RecyclerView.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.mNoDataView, "field 'mNoDataView'", LinearLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.mSearchView, "field 'mSearchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchOrderRecyclerView = null;
        target.mNoDataView = null;
        target.mSearchView = null;
        this.target = null;
    }
}
