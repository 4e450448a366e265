/*
 * Binds the views of a LeaderOrderListActivity layout into its fields, then clears them again. The
 * constructor looks up each id under the given source view and stores the result in the matching
 * target field. unbind nulls those same fields and drops its own target reference, so the binding
 * can be undone once; a second call throws.
 */
package com.alnelio.order.leaderorderlist.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnelio.R;

/**
 * 领航订单
 */
public class LeaderOrderListActivity_ViewBinding<T extends LeaderOrderListActivity> implements Unbinder {

    /**
     * Set by the constructor and reset to null by unbind; null is how unbind detects that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Each required lookup throws, with a message naming the field, if source has no view with
     * that id or the view is not of the requested type, so the layout must contain every id listed
     * here.
     */
    public LeaderOrderListActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.titleLeftImage, "field 'mTitleLeftImage'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        target.mLeadListPagerNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mLeadListPagerNoDataLayout, "field 'mLeadListPagerNoDataLayout'", LinearLayout.class);
        target.mLeaderOrderListPlantRequestImage = Utils.findRequiredViewAsType(source, R.id.leader_order_list_plant_requestImage, "field 'mLeaderOrderListPlantRequestImage'", ImageView.class);
        target.mPlantRequest = Utils.findRequiredViewAsType(source, R.id.mPlantRequest, "field 'mPlantRequest'", TextView.class);
        target.mCognateOrder = Utils.findRequiredViewAsType(source, R.id.mCognateOrder, "field 'mCognateOrder'", TextView.class);
        target.mPlantRequestRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mPlantRequestRelativeLayout, "field 'mPlantRequestRelativeLayout'", RelativeLayout.class);
        target.mCognateOrderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mCognateOrderRelativeLayout, "field 'mCognateOrderRelativeLayout'", RelativeLayout.class);
        target.mBottomButtonLinearLayout = Utils.findRequiredViewAsType(source, R.id.mBottomButtonLinearLayout, "field 'mBottomButtonLinearLayout'", LinearLayout.class);
        target.mOrderListPagerNoDataLayout = Utils.findRequiredViewAsType(source, R.id.mOrderListPagerNoDataLayout, "field 'mOrderListPagerNoDataLayout'", LinearLayout.class);
        // Looked up as a plain View with no type check, so any view kind with this id is accepted.
        target.mBottomButtonLinearLayoutUpLine = Utils.findRequiredView(source, R.id.mBottomButtonLinearLayoutUpLine, "field 'mBottomButtonLinearLayoutUpLine'");
        // The id name differs from the field name; the layout's mLeadListPagerRecyclerView is what
        // lands in mOrderRecyclerview.
        target.mOrderRecyclerview=Utils.findRequiredViewAsType(source,R.id.mLeadListPagerRecyclerView,"field 'mOrderRecyclerview'",RecyclerView.class);
        target.mLeaderDataTitle=Utils.findRequiredViewAsType(source,R.id.mLeaderDataTitle,"field 'mLeaderDataTitle'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reading the field into a local first lets the null check and the clearing below work on
        // one consistent reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleLeftImage = null;
        target.mTitleText = null;
        target.mLeadListPagerNoDataLayout = null;
        target.mLeaderOrderListPlantRequestImage = null;
        target.mPlantRequest = null;
        target.mCognateOrder = null;
        target.mPlantRequestRelativeLayout = null;
        target.mCognateOrderRelativeLayout = null;
        target.mBottomButtonLinearLayout = null;
        target.mOrderListPagerNoDataLayout = null;
        target.mBottomButtonLinearLayoutUpLine = null;
        target.mOrderRecyclerview=null;
        target.mLeaderDataTitle=null;

        // Clearing the reference last makes any later unbind hit the IllegalStateException above.
        this.target = null;
    }
}
