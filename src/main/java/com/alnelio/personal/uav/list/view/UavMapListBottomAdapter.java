/*
 * RecyclerView adapter in which each row chooses its own data-binding layout. getItemViewType
 * returns the item's view type, and onCreateViewHolder passes that number to
 * DataBindingUtil.inflate as the layout resource, so every view type must be a layout id. Each row
 * receives its item through the item binding variable. A click on a row's root reports the view,
 * position and item to the optional listener. The list is kept as the same reference that was
 * passed in.
 */
package com.alnelio.personal.uav.list.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelio.BR;
import com.alnelio.personal.uav.data.bean.IUavMapListVoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class UavMapListBottomAdapter extends RecyclerView.Adapter<UavMapListBottomAdapter.BindingHolder> {

    private List<IUavMapListVoBean> mItemVoBeanList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, IUavMapListVoBean clickAdapterItem);
    }

    private OnItemClickListener mOnItemClickListener;

    class BindingHolder extends RecyclerView.ViewHolder {

        ViewDataBinding mViewDataBinding;

        public BindingHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            mViewDataBinding = viewDataBinding;
        }

        public void bindData(IUavMapListVoBean itemVoBean) {
            // binding variable id of the item layouts
            mViewDataBinding.setVariable(BR.item, itemVoBean);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public UavMapListBottomAdapter(List<IUavMapListVoBean> itemVoBeanList) {
        mItemVoBeanList = itemVoBeanList;

    }

    @Override
    public int getItemViewType(int position) {
        // The returned value doubles as the layout id that onCreateViewHolder inflates.
        return mItemVoBeanList.get(position).getViewType();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        holder.bindData(mItemVoBeanList.get(position));
        // Binding runs now rather than on the next frame, so a recycled row shows its new item
        // immediately.
        holder.mViewDataBinding.executePendingBindings();

        // The listener is set again on every bind and captures the position from that bind. With
        // no listener set, clicks are only tracked.
        holder.mViewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, mItemVoBeanList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return mItemVoBeanList == null ? 0 : mItemVoBeanList.size();
    }

}
