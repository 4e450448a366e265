/*
 * Binds the seven views of the text broadcast detail screen, the title bar, title, time, picture,
 * subtitle and HTML content, into the @BindView fields of a TextBroadcastDetailActivity. The
 * constructor sets them, and unbind sets them back to null once. After unbind, that activity's
 * code that touches these views would meet null fields.
 */
package com.alnelio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.widget.htmltext.broadcast.view.HtmlTextForBroadcastView;

public class TextBroadcastDetailActivity_ViewBinding<T extends TextBroadcastDetailActivity> implements Unbinder {
  protected T target;

  public TextBroadcastDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type, such as
    // HtmlTextForBroadcastView for tvContent. The quoted text names the field in the error raised
    // when the id is missing or the type does not match.
    target.mTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleBarTitle'", TextView.class);
    target.mTitleBarBackIcon = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleBarBackIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'mIvPicture'", ImageView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", HtmlTextForBroadcastView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBarTitle = null;
    target.mTitleBarBackIcon = null;
    target.mTvTitle = null;
    target.mTvCreateTime = null;
    target.mIvPicture = null;
    target.mTvSubTitle = null;
    target.mTvContent = null;

    this.target = null;
  }
}
