package com.alnelio.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;
import com.alnelio.widget.MyGridView;
import com.alnelio.widget.SwitchView;

/**
 * Binds the views and click handlers that OrderWorkConfirmActivity declares with @BindView and @OnClick
 * (what ButterKnife's processor would generate).
 */
public class OrderWorkConfirmActivity_ViewBinding<T extends OrderWorkConfirmActivity> implements Unbinder {
  protected T target;

  private View viewbtn_submit;
  private View viewtv_pictures_methods;
  private View viewtitleLeftImage;

  public OrderWorkConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mTitleLeftImage' and method 'onClick'");
    target.mTitleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'mTvOrderArea'", TextView.class);
    target.mSwitchOrderArea = Utils.findRequiredViewAsType(source, R.id.switch_order_area, "field 'mSwitchOrderArea'", SwitchView.class);
    target.mEditActualArea = Utils.findRequiredViewAsType(source, R.id.ed_actual_area, "field 'mEditActualArea'", EditText.class);
    target.mEditDrugAmount = Utils.findRequiredViewAsType(source, R.id.ed_drug_dose_amount, "field 'mEditDrugAmount'", EditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mGridview'", MyGridView.class);
    target.mTvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'mTvOrderTotalPrice'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mLlSwitvhHindview = Utils.findRequiredViewAsType(source, R.id.hindview_rl, "field 'mLlSwitvhHindview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewbtn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pictures_methods, "method 'onClick'");
    viewtv_pictures_methods = view;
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

    target.mTitleLeftImage = null;
    target.mTitleText = null;
    target.mTvOrderNumber = null;
    target.mTvOrderPrice = null;
    target.mTvOrderArea = null;
    target.mSwitchOrderArea = null;
    target.mEditActualArea = null;
    target.mEditDrugAmount = null;
    target.mGridview = null;
    target.mTvOrderTotalPrice = null;
    target.mTvTotalPrice = null;
    target.mLlSwitvhHindview = null;

    viewbtn_submit.setOnClickListener(null);
    viewbtn_submit = null;
    viewtv_pictures_methods.setOnClickListener(null);
    viewtv_pictures_methods = null;
    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;

    this.target = null;
  }
}
