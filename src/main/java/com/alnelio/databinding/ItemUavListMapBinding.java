/*
 * Binds one UavMapListVoBean to the ten views of the item_uav_list_map layout: a root LinearLayout
 * and nine TextViews for work date, name with module id, speed, plot area, spraying area, dose,
 * dose unit, spraying time and fly times. setItem or setVariable stores the bean, marks it dirty
 * and requests a rebind. executeBindings later reads the flags, pulls every getter and fills
 * string resources with the values. It then passes most views, with their text and an integer
 * resource, to UavMapListFragment.formatListItem. The static inflate and bind methods create the
 * binding after bind checks the root view's layout tag.
 */
package com.alnelio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.BR;
import com.alnelio.R;
import com.alnelio.personal.uav.data.bean.UavMapListVoBean;

public class ItemUavListMapBinding extends ViewDataBinding {
   public final TextView tvUavListItemArea;
   
   public final TextView tvUavListItemName;
   
   public final TextView tvUavListItemSpeed;
   
   public final TextView tvUavListItemSprayingDose;
   
   public final TextView tvUavListItemSprayingDosePerMu;
   
   public final TextView tvUavListItemSprayingTime;
   
   public final TextView tvUavListItemSprayingUavCount;
   
   public final TextView tvUavListItemTime;
   
   private UavMapListVoBean mItem;
   
   /**
    * Bit 0x1 marks a new item and bit 0x2 a full invalidation. executeBindings tests both with
    * mask 0x3 and resets the field to 0 under the lock.
    */
   private long mDirtyFlags;
   
   /**
    * These views are reached only through their index in the mapped bindings array, 0 and 5.
    */
   private final LinearLayout mboundView0;
   
   private final TextView mboundView5;
   
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   
   private static final SparseIntArray sViewsWithIds = null;
   
   public ItemUavListMapBinding(DataBindingComponent bindingComponent, View root) {
      // The 0 is the count of observable local fields. None are tracked, which matches
      // onFieldChange returning false every time.
      super(bindingComponent, root, 0);
      // -1L sets every bit, and invalidateAll at the end of the constructor narrows it to 0x2.
      this.mDirtyFlags = -1L;
      // The array has ten slots, indices 0 to 9. Each view's tag is cleared right after it is
      // fetched.
      Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
      this.mboundView0 = (LinearLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView5 = (TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.tvUavListItemArea = (TextView) bindings[4];
      this.tvUavListItemArea.setTag(null);
      this.tvUavListItemName = (TextView) bindings[2];
      this.tvUavListItemName.setTag(null);
      this.tvUavListItemSpeed = (TextView) bindings[3];
      this.tvUavListItemSpeed.setTag(null);
      this.tvUavListItemSprayingDose = (TextView) bindings[6];
      this.tvUavListItemSprayingDose.setTag(null);
      this.tvUavListItemSprayingDosePerMu = (TextView) bindings[9];
      this.tvUavListItemSprayingDosePerMu.setTag(null);
      this.tvUavListItemSprayingTime = (TextView) bindings[7];
      this.tvUavListItemSprayingTime.setTag(null);
      this.tvUavListItemSprayingUavCount = (TextView) bindings[8];
      this.tvUavListItemSprayingUavCount.setTag(null);
      this.tvUavListItemTime = (TextView) bindings[1];
      this.tvUavListItemTime.setTag(null);
      this.setRootTag(root);
      // Schedules the first bind, so a new binding fills its views even before setItem is called.
      // With no item, all texts come from null values.
      this.invalidateAll();
   }
   
   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so a pending 0x1 is folded into 0x2. Either bit makes
         // executeBindings rebind every view.
         this.mDirtyFlags = 0x2;
      }
      this.requestRebind();
   }
   
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      return false;
   }
   
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only BR.item is handled and goes to setItem. Other ids return false so the caller
      // knows nothing was set.
      if (BR.item == variableId) {
         this.setItem((UavMapListVoBean) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }
   
   public void setItem(UavMapListVoBean Item) {
      this.mItem = Item;
      synchronized (this) {
         // ORed under the lock so that a concurrent invalidateAll or executeBindings sees a
         // consistent set of flags.
         this.mDirtyFlags |= 0x1L;
      }
      // Same id as in setVariable.
      this.notifyPropertyChanged(BR.item);
      super.requestRebind();
   }
   
   public UavMapListVoBean getItem() {
      return this.mItem;
   }
   
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
   
   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         // Flags are copied and cleared in one synchronized step. A setItem arriving during the
         // bind sets a fresh bit and requests another pass, so its change is not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }
      com.alnelio.personal.uav.data.bean.UavMapListVoBean item = mItem;
      java.lang.String stringUavMapListNameItemNameItemModuleId = null;
      java.lang.String stringMuNullItemPlotArea = null;
      java.lang.String stringMuNullItemSprayingArea = null;
      java.lang.String itemSprayingArea = null;
      java.lang.String itemWorkDate = null;
      java.lang.String itemModuleId = null;
      java.lang.String itemPlotArea = null;
      java.lang.String stringUavMapListSprayingDoseItemSprayingDose = null;
      java.lang.String stringUavMapListSprayingTimeItemSprayingTime = null;
      java.lang.String itemSprayingDose = null;
      java.lang.String stringUavMapListPrayingSpeedItemSprayingSpeed = null;
      java.lang.String itemSprayingTime = null;
      java.lang.String stringUavMapListSprayingDosePerMuItemSprayingDoseUnit = null;
      java.lang.String itemName = null;
      java.lang.String stringUavMapListFlyTimeItemFlyTimes = null;
      java.lang.String itemSprayingSpeed = null;
      java.lang.String itemSprayingDoseUnit = null;
      java.lang.String itemFlyTimes = null;
      
      if ((dirtyFlags & 0x3L) != 0) {
      
      
         // With a null item every getter is skipped and all values stay null. The formatted
         // strings below are still built, with null arguments.
         if (item != null) {
            itemSprayingArea = item.getSprayingArea();
            itemWorkDate = item.getWorkDate();
            itemModuleId = item.getModuleId();
            itemPlotArea = item.getPlotArea();
            itemSprayingDose = item.getSprayingDose();
            itemSprayingTime = item.getSprayingTime();
            itemSprayingSpeed = item.getSprayingSpeed();
            itemFlyTimes = item.getFlyTimes();
            itemName = item.getName();
            itemSprayingDoseUnit = item.getSprayingDoseUnit();
         }
         if ((dirtyFlags & 0x3L) != 0) {
            // Each getString fills a string resource with the raw value. The name line takes two
            // arguments, the name and the module id.
            stringMuNullItemSprayingArea = mboundView5.getResources().getString(R.string.mu_null, itemSprayingArea);
            stringMuNullItemPlotArea = tvUavListItemArea.getResources().getString(R.string.mu_null, itemPlotArea);
            stringUavMapListSprayingDoseItemSprayingDose = tvUavListItemSprayingDose.getResources().getString(R.string.uav_map_list_spraying_dose, itemSprayingDose);
            stringUavMapListSprayingTimeItemSprayingTime = tvUavListItemSprayingTime.getResources().getString(R.string.uav_map_list_spraying_time, itemSprayingTime);
            stringUavMapListPrayingSpeedItemSprayingSpeed = tvUavListItemSpeed.getResources().getString(R.string.uav_map_list_praying_speed, itemSprayingSpeed);
            stringUavMapListFlyTimeItemFlyTimes = tvUavListItemSprayingUavCount.getResources().getString(R.string.uav_map_list_fly_time, itemFlyTimes);
            stringUavMapListNameItemNameItemModuleId = tvUavListItemName.getResources().getString(R.string.uav_map_list_name, itemName, itemModuleId);
            stringUavMapListSprayingDosePerMuItemSprayingDoseUnit = tvUavListItemSprayingDosePerMu.getResources().getString(R.string.uav_map_list_spraying_dose_per_mu, itemSprayingDoseUnit);
         }
      }
      if ((dirtyFlags & 0x3L) != 0) {
      
         // Spraying area, dose, dose unit, spraying time and fly times first get their raw value
         // through setText. formatListItem then receives the view, the formatted string and a
         // per-field integer resource. Plot area and speed get only the formatListItem call.
         this.mboundView5.setText(itemSprayingArea);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.mboundView5, stringMuNullItemSprayingArea, this.mboundView5.getResources().getInteger(R.integer.uav_list_item_area_format_count));
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemArea, stringMuNullItemPlotArea, this.tvUavListItemArea.getResources().getInteger(R.integer.uav_list_item_area_format_count));
         // Name and work date go through TextViewBindingAdapter.setText instead of formatListItem.
         android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUavListItemName, stringUavMapListNameItemNameItemModuleId);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemSpeed, stringUavMapListPrayingSpeedItemSprayingSpeed, this.tvUavListItemSpeed.getResources().getInteger(R.integer.uav_list_item_speed_format_count));
         this.tvUavListItemSprayingDose.setText(itemSprayingDose);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemSprayingDose, stringUavMapListSprayingDoseItemSprayingDose, this.tvUavListItemSprayingDose.getResources().getInteger(R.integer.uav_list_item_spraying_dose_format_count));
         this.tvUavListItemSprayingDosePerMu.setText(itemSprayingDoseUnit);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemSprayingDosePerMu, stringUavMapListSprayingDosePerMuItemSprayingDoseUnit, this.tvUavListItemSprayingDosePerMu.getResources().getInteger(R.integer.uav_list_item_spraying_dose_per_mu_format_count));
         this.tvUavListItemSprayingTime.setText(itemSprayingTime);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemSprayingTime, stringUavMapListSprayingTimeItemSprayingTime, this.tvUavListItemSprayingTime.getResources().getInteger(R.integer.uav_list_item_spraying_time_format_count));
         this.tvUavListItemSprayingUavCount.setText(itemFlyTimes);
         com.alnelio.personal.uav.list.view.UavMapListFragment.formatListItem(this.tvUavListItemSprayingUavCount, stringUavMapListFlyTimeItemFlyTimes, this.tvUavListItemSprayingUavCount.getResources().getInteger(R.integer.uav_list_item_fly_time_format_count));
         android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUavListItemTime, itemWorkDate);
      }
   }
   public static ItemUavListMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component. The four-argument overload defers to DataBindingUtil,
      // which inflates this layout and returns this binding type.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
   public static ItemUavListMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemUavListMapBinding>inflate(inflater, com.alnelio.R.layout.item_uav_list_map, root, attachToRoot, bindingComponent);
   }
   public static ItemUavListMapBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
   public static ItemUavListMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
      // Inflates with no parent and without attaching, then binds the detached root through the
      // tag-checking bind.
      return bind(inflater.inflate(com.alnelio.R.layout.item_uav_list_map, null, false), bindingComponent);
   }
   public static ItemUavListMapBinding bind(android.view.View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }
   public static ItemUavListMapBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
      // The root must carry the layout tag written for this layout. A view from any other layout
      // is rejected with a RuntimeException before a binding is built.
      if (!"layout/item_uav_list_map_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ItemUavListMapBinding(bindingComponent, view);
   }
}
