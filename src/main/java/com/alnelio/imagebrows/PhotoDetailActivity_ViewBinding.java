package com.alnelio.imagebrows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alnelio.R;
import com.jalmetro.common.common.phone.detail.MyViewPager;

/**
 * Binds PhotoDetailActivity's views into the target's fields. unbind() reverses this and may run only once.
 */
public class PhotoDetailActivity_ViewBinding<T extends PhotoDetailActivity> implements Unbinder {
  protected T target;

  public PhotoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", TextView.class);
    target.tvImgCurrentIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_current_index, "field 'tvImgCurrentIndex'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.vdiLlProgress = Utils.findRequiredViewAsType(source, R.id.vdi_ll_progress, "field 'vdiLlProgress'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLoadingmsg = Utils.findRequiredViewAsType(source, R.id.tv_loadingmsg, "field 'tvLoadingmsg'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvImgCount = null;
    target.tvImgCurrentIndex = null;
    target.viewPager = null;
    target.progressBar = null;
    target.vdiLlProgress = null;
    target.tvContent = null;
    target.tvLoadingmsg = null;

    this.target = null;
  }
}
