/*
 * Binds one UavMapListDigestVoBean into the item_uav_list_map_digest row: start and end dates,
 * four text values, and calendar click hookups on the date views. setItem, or a property change on
 * the bound item, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views whose bits are set. Instances come from the static
 * inflate and bind factories.
 */
package com.alnelio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.DateUtil;
import com.alnelio.BR;
import com.alnelio.R;
import com.alnelio.personal.uav.data.bean.UavMapListDigestVoBean;
import com.alnelio.personal.uav.list.view.UavMapListFragment;

public class ItemUavListMapDigestBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView ivItemMapDigestEndTime;
    public final ImageView ivItemMapDigestStartTime;
    public final TextView tvItemMapDigestEndTime;
    public final TextView tvItemMapDigestStartTime;
    private UavMapListDigestVoBean mItem;
    private final LinearLayout mboundView0;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    /**
     * Bit layout: 0x1 means the item was replaced or all its properties changed, 0x2 means
     * workStartTime changed, 0x4 means workEndTime changed, and 0x8 means full invalidation. It
     * starts as -1 (every bit) until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ItemUavListMapDigestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. The item is local field 0, matching
        // updateRegistration(0, ...) in setItem and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings collects the layout's 9 bound views into an array indexed 0 to 8. There are
        // no included layouts and no id-only views, so both static tables are null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivItemMapDigestEndTime = ((ImageView) bindings[4]);
        this.ivItemMapDigestEndTime.setTag(null);
        this.ivItemMapDigestStartTime = ((ImageView) bindings[2]);
        this.ivItemMapDigestStartTime.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((TextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.tvItemMapDigestEndTime = ((TextView) bindings[3]);
        this.tvItemMapDigestEndTime.setTag(null);
        this.tvItemMapDigestStartTime = ((TextView) bindings[1]);
        this.tvItemMapDigestStartTime.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x8 alone already selects every view: all
                // three masks 0xb, 0xd and 0x9 contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by setItem, a property change or invalidateAll counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller knows the value was
        // not taken.
        boolean variableSet = true;
        switch (variableId) {
            // item
            case BR.item:
                setItem((com.alnelio.personal.uav.data.bean.UavMapListDigestVoBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setItem(UavMapListDigestVoBean Item) {
        // Registers the new item as observed local field 0, so its property-change callbacks reach
        // onFieldChange and then onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects every view group in executeBindings, not just the date views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    public UavMapListDigestVoBean getItem() {
        return mItem;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UavMapListDigestVoBean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeItem(UavMapListDigestVoBean Item, int fieldId) {
        // Returning true marks the change as relevant and leads to a rebind; unlisted field ids
        // return false and leave the views alone. For example, a workStartTime change sets only
        // 0x2, so only the start date text is rewritten.
        switch (fieldId) {
            // whole item changed
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // end time text needs rebinding
            case BR.workEndTime: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // start time text needs rebinding
            case BR.workStartTime: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and zero under the lock, so a change arriving while views are being written
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFreeUAVNum = null;
        long itemWorkEndTime = 0;
        java.lang.String mboundView8AndroidStringMuNullItemAllArea = null;
        java.lang.String itemUnFlowNum = null;
        java.lang.String dateUtilFormatDateYYYYMMDDItemWorkEndTime = null;
        java.lang.String itemAllArea = null;
        com.alnelio.personal.uav.data.bean.UavMapListDigestVoBean item = mItem;
        long itemWorkStartTime = 0;
        java.lang.String itemWorkingUAVNum = null;
        java.lang.String dateUtilFormatDateYYYYMMDDItemWorkStartTime = null;
    
        // 0xf is the union of all four bits. Each inner mask pairs one property bit with 0x1 (item
        // replaced) and 0x8 (invalidate all).
        if ((dirtyFlags & 0xfL) != 0) {
    
    
            // 0xb is 0x1 | 0x2 | 0x8. For example, if only workStartTime changed, the flags are
            // 0x2: 0x2 & 0xb is non-zero so the start date is recomputed, while 0x2 & 0xd and 0x2
            // & 0x9 are both 0 and skip the other work.
            if ((dirtyFlags & 0xbL) != 0) {
    
                    // With a null item the time stays 0 and is still passed to DateUtil, so the
                    // start text receives whatever that call returns for 0.
                    if (item != null) {
                        // read item.workStartTime
                        itemWorkStartTime = item.getWorkStartTime();
                    }
    
                // read DateUtil.formatDateYYYYMMDD(item.workStartTime)
                dateUtilFormatDateYYYYMMDDItemWorkStartTime = DateUtil.formatDateYYYYMMDD(itemWorkStartTime);
            }
            // 0xd is 0x1 | 0x4 | 0x8, the end-date counterpart of the block above.
            if ((dirtyFlags & 0xdL) != 0) {
    
                    if (item != null) {
                        // read item.workEndTime
                        itemWorkEndTime = item.getWorkEndTime();
                    }
    
                // read DateUtil.formatDateYYYYMMDD(item.workEndTime)
                dateUtilFormatDateYYYYMMDDItemWorkEndTime = DateUtil.formatDateYYYYMMDD(itemWorkEndTime);
            }
            // 0x9 is 0x1 | 0x8. The counts and the area are not observed one by one, so they
            // refresh only when the item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x9L) != 0) {
    
                    // With a null item these four stay null, so the count views are cleared and
                    // the area string is formatted with a null argument.
                    if (item != null) {
                        // read item.freeUAVNum
                        itemFreeUAVNum = item.getFreeUAVNum();
                        // read item.all_area
                        itemAllArea = item.getAllArea();
                        // read item.workingUAVNum
                        itemWorkingUAVNum = item.getWorkingUAVNum();
                        // read item.unFlowNum
                        itemUnFlowNum = item.getUnFlowNum();
                    }
    
                    // read @string/mu_null with item.all_area
                    mboundView8AndroidStringMuNullItemAllArea = mboundView8.getResources().getString(R.string.mu_null, itemAllArea);
                }
        }
        // The view writes reuse the masks of the computations above, so each view is set only in a
        // pass where its value was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
    
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMapDigestEndTime, dateUtilFormatDateYYYYMMDDItemWorkEndTime);
        }
        if ((dirtyFlags & 0xbL) != 0) {
    
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMapDigestStartTime, dateUtilFormatDateYYYYMMDDItemWorkStartTime);
        }
        if ((dirtyFlags & 0x9L) != 0) {
    
                    // The static onCalendarClick of UavMapListFragment receives each of the four
                    // date views with the item. It sits under 0x9, so it runs again only when the
                    // item is replaced or all is invalidated, not on a time-property change.
                    com.alnelio.personal.uav.list.view.UavMapListFragment.onCalendarClick(this.ivItemMapDigestEndTime, item);
                    com.alnelio.personal.uav.list.view.UavMapListFragment.onCalendarClick(this.ivItemMapDigestStartTime, item);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemWorkingUAVNum);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemFreeUAVNum);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemUnFlowNum);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringMuNullItemAllArea);
                    com.alnelio.personal.uav.list.view.UavMapListFragment.onCalendarClick(this.tvItemMapDigestEndTime, item);
                    com.alnelio.personal.uav.list.view.UavMapListFragment.onCalendarClick(this.tvItemMapDigestStartTime, item);
        }
    }
    
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ItemUavListMapDigestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemUavListMapDigestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns this binding type.
        return DataBindingUtil.<ItemUavListMapDigestBinding>inflate(inflater, R.layout.item_uav_list_map_digest, root, attachToRoot, bindingComponent);
    }
    
    public static ItemUavListMapDigestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemUavListMapDigestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind, which checks the root's layout tag.
        return bind(inflater.inflate(R.layout.item_uav_list_map_digest, null, false), bindingComponent);
    }
    
    public static ItemUavListMapDigestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static ItemUavListMapDigestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one whose tag is null,
        // makes equals return false and raises a RuntimeException.
        if (!"layout/item_uav_list_map_digest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUavListMapDigestBinding(bindingComponent, view);
    }
}
