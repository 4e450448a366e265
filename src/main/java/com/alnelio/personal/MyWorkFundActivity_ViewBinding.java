package com.alnelio.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alnelio.R;

/**
 * Binds MyWorkFundActivity's views into the target's fields and sends their clicks to the target. unbind() reverses this and may run only once.
 */
public class MyWorkFundActivity_ViewBinding<T extends MyWorkFundActivity> implements Unbinder {
  protected T target;

  private View viewtitleLeftImage;

  private View viewbtn_add_detail_fund;

  private View viewbtn_expend_detail_fund;

  public MyWorkFundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'activity_return' and method 'onClick'");
    target.activity_return = Utils.castView(view, R.id.titleLeftImage, "field 'activity_return'", ImageView.class);
    viewtitleLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_detail_fund, "field 'btn_add_detail' and method 'onClick'");
    target.btn_add_detail = Utils.castView(view, R.id.btn_add_detail_fund, "field 'btn_add_detail'", Button.class);
    viewbtn_add_detail_fund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expend_detail_fund, "field 'btn_expend_detail' and method 'onClick'");
    target.btn_expend_detail = Utils.castView(view, R.id.btn_expend_detail_fund, "field 'btn_expend_detail'", Button.class);
    viewbtn_expend_detail_fund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fundBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'fundBalanceText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mywallet_listview, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.activity_return = null;
    target.btn_add_detail = null;
    target.btn_expend_detail = null;
    target.fundBalanceText = null;
    target.mListView = null;

    viewtitleLeftImage.setOnClickListener(null);
    viewtitleLeftImage = null;
    viewbtn_add_detail_fund.setOnClickListener(null);
    viewbtn_add_detail_fund = null;
    viewbtn_expend_detail_fund.setOnClickListener(null);
    viewbtn_expend_detail_fund = null;

    this.target = null;
  }
}
