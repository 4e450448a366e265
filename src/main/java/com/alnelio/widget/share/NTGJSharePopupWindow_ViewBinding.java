package com.alnelio.widget.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Fills and clears the share pop-up's view fields; each binding can be unbound only once.
 */
public class NTGJSharePopupWindow_ViewBinding<T extends NTGJSharePopupWindow> implements Unbinder {

	protected T target;

	public NTGJSharePopupWindow_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if share_popup_window lacks this id or the view has a
		// different type.
		target.mCancelView = Utils.findRequiredViewAsType(source, R.id.tv_share_cancel, "field 'mCancelView'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_share_container, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// The target is nulled below, so a second unbind fails here.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mCancelView = null;
		target.mRecyclerView = null;

		this.target = null;
	}
}
