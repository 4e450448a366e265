package com.alnelio.order.memberstate.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds the views and click handlers that MemberStateActivity declares with @BindView and @OnClick
 * (what ButterKnife's processor would generate).
 */
public class MemberStateActivity_ViewBinding<T extends MemberStateActivity> implements Unbinder {
  protected T target;

  private View viewim_gotoPhone;
  private View viewtitleLeftImage;
  private View viewtitle_ivMenu;

  public MemberStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_ivMenu, "field 'mIvMenu' and method 'onClick'");
    target.mIvMenu = Utils.castView(view, R.id.title_ivMenu, "field 'mIvMenu'", ImageView.class);
    viewtitle_ivMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mMemberStateNodataLinearLayout = Utils.findRequiredViewAsType(source, R.id.mMemberStateNodataLinearLayout, "field 'mMemberStateNodataLinearLayout'", LinearLayout.class);
    target.mMemberStateNodataText = Utils.findRequiredViewAsType(source, R.id.mMemberStateNodataText, "field 'mMemberStateNodataText'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_gotoPhone, "method 'onClick'");
    viewim_gotoPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvMenu = null;
    target.mListView = null;
    target.mMemberStateNodataLinearLayout = null;
    target.mMemberStateNodataText = null;
    target.mTvTitle = null;

    viewim_gotoPhone.setOnClickListener(null);
    viewim_gotoPhone = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewtitle_ivMenu.setOnClickListener(null);
    viewtitle_ivMenu = null;

    this.target = null;
  }
}
