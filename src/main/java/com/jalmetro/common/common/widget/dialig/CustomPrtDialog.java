/*
 * A base dialog that attaches to the top-level activity, sets a window background, and can take a
 * caller-supplied content view. The one-argument constructor uses the black_30 colour and the
 * themed one uses blank.
 */
package com.jalmetro.common.common.widget.dialig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.jalmetro.common.R;

public class CustomPrtDialog extends Dialog {

    private View mView = null;

    public CustomPrtDialog(Context cxt) {
        super(getParent(cxt));
        getWindow().setBackgroundDrawableResource(R.color.black_30);
    }

    public CustomPrtDialog(Context cxt, int theme) {
        super(getParent(cxt), theme);
        getWindow().setBackgroundDrawableResource(R.color.blank);
    }

    /**
     * Walks up nested activities: a child activity is replaced by its parent, recursively, until
     * an activity that is not a child is reached. Any context that is not an Activity is returned
     * unchanged.
     */
    private static Context getParent(Context cxt) {

        Context re = cxt;
        if (cxt instanceof Activity) {
            Activity activity = (Activity) cxt;
            if (activity.isChild()) {
                activity = (Activity) getParent(activity.getParent());
            }
            re = activity;
        }
        return re;
    }

    /**
     * Must be called before the first show, because onCreate runs only then and is the only place
     * the view is installed.
     */
    public void setView(View view){
        this.mView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(mView != null){
            this.setContentView(mView);
        }
    }

}
