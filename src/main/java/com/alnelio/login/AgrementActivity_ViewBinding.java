package com.alnelio.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * Assigns the annotated fields of the target from the given view and clears them again in unbind.
 */
public class AgrementActivity_ViewBinding<T extends AgrementActivity> implements Unbinder {
    protected T target;

    private View view_titleLeftImage;

    public AgrementActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "field 'titleLeftImage' and method 'onClick'");
        target.titleLeftImage = Utils.castView(view, R.id.titleLeftImage, "field 'titleLeftImage'", ImageView.class);
        view_titleLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftImage = null;
        target.titleText = null;

        view_titleLeftImage.setOnClickListener(null);
        view_titleLeftImage = null;

        this.target = null;
    }
}
