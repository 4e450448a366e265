/*
 * Feeds a RecyclerView with a list of transaction records, optionally preceded by one header view
 * supplied from outside. When a header is set, adapter position 0 belongs to it and every record
 * shifts down by one. getItemCount, getItemViewType, onCreateViewHolder and getRealPosition all
 * test mHeaderView so they agree on that offset. Each record row shows its remark, date and signed
 * amount.
 */
package com.alnelio.bail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.R;
import com.alnelio.bail.data.bean.TransactionBean;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private Context mContext;
    private List<TransactionBean> mTransactionBeanList;
    private View mHeaderView;

    public TransactionAdapter(Context context, List<TransactionBean> transactionBeanList) {
        mContext = context;
        mTransactionBeanList = transactionBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is wrapped as it is rather than inflated. Rows inflate
        // item_transaction_list_view without attaching it to the parent, leaving RecyclerView to
        // add them.
        return (mHeaderView != null && viewType == TYPE_HEADER) ?
                new ViewHolder(mHeaderView) :
                new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transaction_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header holders have no text views (see ViewHolder), so binding must stop here.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // The record index comes from the holder's layout position, not the position argument;
        // with a header, layout position 2 maps to list index 1.
        int pos = getRealPosition(holder);
        TransactionBean transactionBean = mTransactionBeanList.get(pos);
        // A null or empty remark or date shows as blank text.
        holder.mTransactionRemark.setText(StringUtil.isEmpty(transactionBean.getTransactionRemark()) ? "" : transactionBean.getTransactionRemark());
        holder.mTransactionDate.setText(StringUtil.isEmpty(transactionBean.getTransactionDate()) ? "" : transactionBean.getTransactionDate());
        // Type 0 gets a plus sign and any other value a minus sign, so an amount "12.5" with type
        // 3 reads "-12.5元". An empty amount shows nothing, sign included.
        if (transactionBean.getTransactionType() == 0) {
            holder.mTransactionMoney.setText(StringUtil.isEmpty(transactionBean.getTransactionMoney()) ? "" : "+" + transactionBean.getTransactionMoney() + "元");
        } else {
            holder.mTransactionMoney.setText(StringUtil.isEmpty(transactionBean.getTransactionMoney()) ? "" : "-" + transactionBean.getTransactionMoney() + "元");
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: three records with a header give a count of 4.
        return (mHeaderView == null) ? mTransactionBeanList.size() : mTransactionBeanList.size() + 1;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces the header as a new item at position 0 so the existing rows shift down.
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header view is set.
        return (mHeaderView != null && position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    public void setTransactionBeanList(List<TransactionBean> transactionBeanList) {
        // The list is replaced by reference and the whole view is redrawn.
        mTransactionBeanList = transactionBeanList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTransactionRemark;
        private TextView mTransactionDate;
        private TextView mTransactionMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            // A holder built on the header view skips these lookups, so its three text views stay
            // null.
            if (itemView == mHeaderView) {
                return;
            }
            mTransactionRemark = (TextView) itemView.findViewById(R.id.transaction_remark);
            mTransactionDate = (TextView) itemView.findViewById(R.id.transaction_date);
            mTransactionMoney = (TextView) itemView.findViewById(R.id.transaction_money);
        }
    }
}
