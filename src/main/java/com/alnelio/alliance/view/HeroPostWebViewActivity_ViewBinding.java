/*
 * Generated binding that, after the parent binding runs, looks up next_textView as a TextView and
 * stores it in mCommitText, and sets that field back to null on unbind.
 */
package com.alnelio.alliance.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alnelio.LinkBroadcastDetailActivity_ViewBinding;
import com.alnelio.R;

public class HeroPostWebViewActivity_ViewBinding<T extends HeroPostWebViewActivity>
        extends LinkBroadcastDetailActivity_ViewBinding<T> {
    public HeroPostWebViewActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mCommitText = Utils.findRequiredViewAsType(source, R.id.next_textView, "field 'mCommitText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mCommitText = null;
    }
}
