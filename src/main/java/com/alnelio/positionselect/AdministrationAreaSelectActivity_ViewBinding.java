/*
 * Connects the activity's annotated fields to views in the given layout and routes taps on the
 * title's left image to its onClick, which closes the screen. The constructor looks each view up
 * by id and fails if one is missing or of the wrong type. unbind clears every field and the click
 * listener so the views can be released; a second unbind throws because target is already null.
 */
package com.alnelio.positionselect;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

public class AdministrationAreaSelectActivity_ViewBinding<T extends AdministrationAreaSelectActivity> implements Unbinder {
  protected T target;

  private View view2131690199;

  public AdministrationAreaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mPositionProvinceListView = Utils.findRequiredViewAsType(source, R.id.position_province, "field 'mPositionProvinceListView'", ListView.class);
    target.mPositionCityListView = Utils.findRequiredViewAsType(source, R.id.position_city, "field 'mPositionCityListView'", ListView.class);
    target.mPositionCountyListView = Utils.findRequiredViewAsType(source, R.id.position_county, "field 'mPositionCountyListView'", ListView.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider2, "field 'mDivider2'");
    view2131690199 = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so finish is not requested twice from one
    // burst of taps.
    view2131690199.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleText = null;
    target.mPositionProvinceListView = null;
    target.mPositionCityListView = null;
    target.mPositionCountyListView = null;
    target.mDivider1 = null;
    target.mDivider2 = null;

    view2131690199.setOnClickListener(null);
    view2131690199 = null;

    this.target = null;
  }
}
