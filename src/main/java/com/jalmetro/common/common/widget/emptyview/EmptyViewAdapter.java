/*
 * Wraps another RecyclerView adapter so that a list with no items shows one placeholder row
 * instead of nothing. When the wrapped adapter has items, count, view type, holder creation and
 * binding are all passed straight through to it. When it has none, the wrapper reports one item of
 * its own view type and inflates the placeholder layout for it. An observer registered on the
 * wrapped adapter keeps this wrapper's observers in step, so the RecyclerView sees changes whether
 * it is switching to or from the empty state.
 */
package com.jalmetro.common.common.widget.emptyview;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetro.common.R;

/**
 * Description:EmptyViewAdapter是用来给recyclerView提供额外的空布局
 * 1.当原adapter没有数据时，itemCount为1，显示空视图；
 * 2.注意：空视图的类型为VIEW_TYPE_EMPTY_VIEW；
 */
public class EmptyViewAdapter extends RecyclerView.Adapter {

    /**
     * The wrapped adapter; all real data and view holders come from it.
     */
    private RecyclerView.Adapter mAdapter;

    @LayoutRes
    private int mEmptyViewLayoutId;

    /**
     * View type returned for the placeholder row; onCreateViewHolder uses it to choose the
     * placeholder layout.
     */
    private static final int VIEW_TYPE_EMPTY_VIEW = 0x1111;

    public EmptyViewAdapter(@NonNull RecyclerView.Adapter adapter) {
        this(adapter, R.layout.item_empty_view);
    }

    /**
     * A null adapter skips observer registration, but the count and view-type methods call
     * mAdapter without a check.
     */
    public EmptyViewAdapter(@NonNull RecyclerView.Adapter adapter, @LayoutRes int emptyViewLayoutId) {
        mAdapter = adapter;
        mEmptyViewLayoutId = emptyViewLayoutId;
        if (null != mAdapter) {
            // Every notification from the wrapped adapter is relayed as a full data-set change.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty state the only position is 0, so it gets the placeholder type; otherwise
        // the wrapped adapter decides.
        return mAdapter.getItemCount() == 0 ? VIEW_TYPE_EMPTY_VIEW : mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_EMPTY_VIEW ? new EmptyViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(mEmptyViewLayoutId, parent, false)) : mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder has no data, so binding is skipped for it.
        if (!(holder instanceof EmptyViewHolder)) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a wrapped count of 0 yields 1 (the placeholder), and a count of 5 yields 5.
        return mAdapter.getItemCount() == 0 ? 1 : mAdapter.getItemCount();
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        private EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
