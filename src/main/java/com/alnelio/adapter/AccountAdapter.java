/*
 * A RecyclerView adapter that shows payment accounts, one row per entry. Each row shows the bank
 * name, a background colour chosen by matching that name against bank string resources, the last
 * four characters of the account, a bank icon loaded through Universal Image Loader, and the real
 * name. The list comes from setList and is held by reference. getItemCount and onBindViewHolder
 * read it, and remoceAccount removes from it. Taps and long presses go to the two listeners given
 * at construction, each with the row position and its entry.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.AccountListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.listener.OnItemLongClickListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    /**
     * Receives row taps with the bound position and entry. Each tap is then reported to Sensors
     * Data analytics.
     */
    private OnItemClickListener<AccountListBean.DatasEntity.AccountListEntity> mOnItemClickListener;
    /**
     * Receives row long presses with the bound position and entry.
     */
    private OnItemLongClickListener<AccountListBean.DatasEntity.AccountListEntity> mOnItenLongListener;
    /**
     * Null until setList is called. getItemCount treats null as zero rows, so no row is bound
     * before then.
     */
    private List<AccountListBean.DatasEntity.AccountListEntity> mList;
    /**
     * Used during binding to resolve the bank name strings, the unknown label and drawables.
     */
    private Context mCtx;
    private static final java.lang.String TAG = "AccountAdapter";

    /**
     * No list is set here, so the adapter reports zero rows until setList is called.
     */
    public AccountAdapter(Context context, OnItemClickListener<AccountListBean.DatasEntity.AccountListEntity> itemClick,
                          OnItemLongClickListener<AccountListBean.DatasEntity.AccountListEntity> ItenLongClick) {

        mOnItemClickListener = itemClick;
        mOnItenLongListener = ItenLongClick;
        mCtx = context;
    }

    /**
     * A null or empty list is stored with a change notification. getItemCount then reports 0
     * rows.
     */
    public void setList(List<AccountListBean.DatasEntity.AccountListEntity> list) {

        this.mList = list;
        // Both branches call notifyDataSetChanged, so every call redraws all rows whatever the
        // list holds.
        if (mList == null || mList.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Removes from the list passed to setList, since it is held by reference. The position must be
     * in 0..size-1, or List.remove throws IndexOutOfBoundsException. All rows are then redrawn.
     */
    public void remoceAccount(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_account_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The adapter position indexes the list directly, with no header or footer offset.
        final AccountListBean.DatasEntity.AccountListEntity accountBean = mList.get(position);
        String bankName = accountBean.getBankName();
        String bankCard = accountBean.getAccount();
        String realName = accountBean.getRealName();
        if (!TextUtils.isEmpty(bankName)) {
            holder.mAccountTypeName.setText(bankName);
            // The groups are checked in order green, then red, then blue, using substring matches.
            // A name containing strings from two groups gets the first group that matches. A name
            // matching none gets the default background.
            if (bankName.contains(mCtx.getString(R.string.bank_abc)) || bankName.contains(mCtx.getString(R.string.bank_psbc)) ||
                    bankName.contains(mCtx.getString(R.string.bank_rcc))) {
                holder.mAccountRl.setBackgroundResource(R.drawable.account_item_bg_green);
            } else if (bankName.contains(mCtx.getString(R.string.bank_boc)) || bankName.contains(mCtx.getString(R.string.bank_icbc))) {
                Log.i(TAG, "+++red account background");
                holder.mAccountRl.setBackgroundResource(R.drawable.account_item_bg_red);
            } else if (bankName.contains(mCtx.getString(R.string.bank_ccb))) {
                holder.mAccountRl.setBackgroundResource(R.drawable.account_item_bg_blue);
            } else {
                holder.mAccountRl.setBackgroundResource(R.drawable.account_item_default_bg);
            }
        } else {
            // An empty or null bank name shows the unknown label and the default background.
            holder.mAccountTypeName.setText(mCtx.getString(R.string.unknow));
            holder.mAccountRl.setBackgroundResource(R.drawable.account_item_default_bg);
        }
        // Keeps only the last four characters, e.g. "6222021234567890" becomes "7890". A value of
        // four or fewer characters, or an empty or null one, is shown as it is.
        if (!TextUtils.isEmpty(bankCard) && bankCard.length() > 4) {
            bankCard = bankCard.substring(bankCard.length() - 4, bankCard.length());
        }
        holder.mAccountId.setText(bankCard);
        // Both branches set the icon, so a recycled row never keeps the previous row's icon.
        // Remote icons get a loading placeholder, a failure image, memory and disk caching, and
        // corners rounded by 20 dp.
        if (!TextUtils.isEmpty(accountBean.getBankUrl())) {
            ImageLoader.getInstance().displayImage(accountBean.getBankUrl(), holder.mIcoImage, new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading)
                    .showImageOnFail(R.drawable.image_empty)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(20)))
                    .build(), null);
        } else {
            holder.mIcoImage.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.blank_default_ico));
        }

        if (!TextUtils.isEmpty(realName)) {
            holder.mAccountName.setText(realName);
        } else {
            // The name is cleared explicitly so a recycled row does not show the previous
            // account's name.
            holder.mAccountName.setText("");
        }
        // The listener captures the position and entry at bind time, not at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLister(v, position, accountBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Returning true consumes the long press, so the click listener does not fire when the
        // finger lifts.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                mOnItenLongListener.onItemLongClickLister(v, position, accountBean);
                // Returning true consumes the event, so the long-press listener's result is the
                // only handling.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's views once per inflated item so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcoImage;
        TextView mAccountTypeName;
        TextView mBankCard;
        TextView mAccountId;
        TextView mAccountName;
        RelativeLayout mAccountRl;

        public ViewHolder(View itemView) {
            super(itemView);
            mIcoImage = (ImageView) itemView.findViewById(R.id.bank_log_image);
            mAccountTypeName = (TextView) itemView.findViewById(R.id.account_type_name);
            mBankCard = (TextView) itemView.findViewById(R.id.bankCard_text);
            mAccountId = (TextView) itemView.findViewById(R.id.account_id);
            mAccountName = (TextView) itemView.findViewById(R.id.account_name);
            mAccountRl = (RelativeLayout) itemView.findViewById(R.id.account_rl);
        }
    }
}
