/*
 * Connects an adapter ViewHolder to its item views. The constructor looks up the icon and the
 * title by id and stores them in the holder's fields, and unbind clears them. Each lookup needs a
 * view of the given type. Calling unbind a second time throws, because target is already null.
 */
package com.alnelio.widget.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

public class SharePopupWindowAdapter$ViewHolder_ViewBinding<T extends SharePopupWindowAdapter.ViewHolder> implements Unbinder {

	protected T target;

	public SharePopupWindowAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'mShareIcon'", ImageView.class);
		target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mShareTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mShareIcon = null;
		target.mShareTitle = null;

		this.target = null;
	}
}
