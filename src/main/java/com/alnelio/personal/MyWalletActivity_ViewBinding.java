/*
 * Connects MyWalletActivity's annotated fields and click method to views of the given root. The
 * constructor looks up each view and assigns it to the target, and gives the withdrawal and back
 * views a listener that calls target.onClick. unbind reverses all of this, and a second call
 * throws because the target has already been cleared.
 */
package com.alnelio.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove this view's click listener; view2131690199 does the same for
   * the back view.
   */
  private View view2131691775;

  private View view2131690199;

  /**
   * Each required lookup throws, quoting the field description, when the view is absent or of the
   * wrong type.
   */
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mywallet_listview, "field 'mListView'", ListView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'mTvBalance'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_textView, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.next_textView, "field 'mTvWithdrawal'", TextView.class);
    view2131691775 = view;
    // The debouncing listener keeps rapid repeated taps from calling onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'mActivityReturn' and method 'onClick'");
    target.mActivityReturn = Utils.castView(view, R.id.titleLeftImage, "field 'mActivityReturn'", ImageView.class);
    view2131690199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWalletTablayout = Utils.findRequiredViewAsType(source, R.id.wallet_tablayout, "field 'mWalletTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mywalletPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mTvBalance = null;
    target.mTitle = null;
    target.mTvWithdrawal = null;
    target.mActivityReturn = null;
    target.mWalletTablayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    view2131691775.setOnClickListener(null);
    view2131691775 = null;
    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
