package com.alnelio.order.cancledetail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds the views and click handlers that CancleDetailActivity declares with @BindView and @OnClick
 * (what ButterKnife's processor would generate).
 */
public class CancleDetailActivity_ViewBinding<T extends CancleDetailActivity> implements Unbinder {
  protected T target;


  public CancleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mContactServiceLinearLayout = Utils.findRequiredViewAsType(source, R.id.mContactServiceLinearLayout, "field 'mContactServiceLinearLayout'", LinearLayout.class);
    target.mCancleListView = Utils.findRequiredViewAsType(source, R.id.mCancleListView, "field 'mCancleListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mContactServiceLinearLayout = null;
    target.mCancleListView = null;


    this.target = null;
  }
}
