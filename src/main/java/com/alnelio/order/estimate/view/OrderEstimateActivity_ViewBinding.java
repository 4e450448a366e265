/*
 * Connects OrderEstimateActivity's annotated fields and its click handler to the views of the
 * inflated layout, under ButterKnife's Unbinder contract. The constructor looks up each required
 * view by id and assigns it to the activity, then routes clicks on the commit button and the back
 * image to the activity's onClick. unbind clears those fields and listeners, and it may be called
 * only once.
 */
package com.alnelio.order.estimate.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnelio.R;
import com.alnelio.widget.HorizontalListView;

/**
 * @param <T> The view type to bind to.
 */
public class OrderEstimateActivity_ViewBinding<T extends OrderEstimateActivity> implements Unbinder {
    protected T target;

    private View mBtnCommitClickView;
    private View mTitleLeftImageClickView;

    public OrderEstimateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is absent or has another type,
        // so a layout mismatch shows up at bind time.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mListViewStars = Utils.findRequiredViewAsType(source, R.id.mListViewStars, "field 'mListViewStars'", HorizontalListView.class);
        target.mTvEstimate = Utils.findRequiredViewAsType(source, R.id.mTvEstimate, "field 'mTvEstimate'", TextView.class);
        target.mGradViewEstimateText = Utils.findRequiredViewAsType(source, R.id.mGradViewEstimateText, "field 'mGradViewEstimateText'", GridView.class);
        target.mRlOther = Utils.findRequiredViewAsType(source, R.id.mRlOther, "field 'mRlOther'", RelativeLayout.class);
        target.mEtOtherText = Utils.findRequiredViewAsType(source, R.id.mEtOtherText, "field 'mEtOtherText'", EditText.class);

        // The commit button is both a bound field and a click source, so it is found once and cast
        // separately. The view is kept so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.mBtnCommit, "field 'mBtnCommit' and method 'onClick'");

        target.mBtnCommit = Utils.castView(view, R.id.mBtnCommit, "field 'mBtnCommit'", TextView.class);
        mBtnCommitClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The back image has no field, only a click route, so its view is kept purely for unbind.
        view = Utils.findRequiredView(source, R.id.titleLeftImage, "method 'onClick'");

        mTitleLeftImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleText = null;
        target.mListViewStars = null;
        target.mTvEstimate = null;
        target.mGradViewEstimateText = null;
        target.mRlOther = null;
        target.mEtOtherText = null;
        target.mBtnCommit = null;

        mBtnCommitClickView.setOnClickListener(null);
        mBtnCommitClickView = null;
        mTitleLeftImageClickView.setOnClickListener(null);
        mTitleLeftImageClickView = null;

        this.target = null;
    }
}
