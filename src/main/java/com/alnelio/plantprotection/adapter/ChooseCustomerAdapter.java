/*
 * Binds a list of ClientBean records to list rows showing each client's name, address, an optional
 * customer-type label, a check mark and an index letter. The index letter is shown only on the
 * first row of each run of clients whose pinyin starts with the same character, so the list is
 * expected to arrive sorted by pinyin. The adapter keeps the caller's list by reference. It writes
 * "#" into any bean whose pinyin is empty while binding it.
 */
package com.alnelio.plantprotection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.plantprotection.bean.ClientBean;

import java.util.ArrayList;

public class ChooseCustomerAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The initial empty list is replaced by whatever the constructor receives, which may be null;
     * getCount treats null as zero rows.
     */
    private ArrayList<ClientBean> mPersons = new ArrayList<>();

    public ChooseCustomerAdapter(ArrayList<ClientBean> persons, Context ctx) {
        this.mPersons = persons;
        this.mContext = ctx;

    }


    @Override
    public int getCount() {
        return mPersons != null ? mPersons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final ClientBean bean = mPersons.get(position);
        // A recycled row already carries its ViewHolder in its tag, so its views are not looked up
        // again.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_choose_customer_listview, null);
            holder = new ViewHolder();
            holder.mTvIndex = (TextView) convertView.findViewById(R.id.tv_index);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mTvCustomerType = (TextView) convertView.findViewById(R.id.tvCustomerType);
            holder.mTvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.mImageButton = (ImageView) convertView.findViewById(R.id.btn_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The "#" is written back into the bean, so later binds and the next row's neighbour
        // comparison see "#" instead of an empty value.
        if (TextUtils.isEmpty(bean.getPinyin())) {
            bean.setPinyin("#");
        }
        // Only the first character is used, e.g. pinyin "zhang" gives "z".
        String str = "" + bean.getPinyin().charAt(0);
        String lastStr = null;
        String targetStr = null;
        // A non-null lastStr marks the row as the first of its letter group; position 0 always
        // starts a group, and other rows compare with the previous row's initial.
        if (position == 0) {
            lastStr = str;
        } else {
            targetStr = "" + mPersons.get(position - 1).getPinyin().charAt(0);
        }
        // Example: pinyins "li", "liu", "wang" show the header "l" on row 0, hide it on row 1, and
        // show "w" on row 2.
        if (!TextUtils.equals(targetStr, str)) {
            lastStr = str;
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the row text does not shift when
        // the check state changes.
        if (!bean.getIscheck()) {
            holder.mImageButton.setVisibility(View.INVISIBLE);
        } else {
            holder.mImageButton.setVisibility(View.VISIBLE);
        }

        if (lastStr != null) {
            holder.mTvIndex.setVisibility(View.VISIBLE);
        } else {
            holder.mTvIndex.setVisibility(View.GONE);
        }
        holder.mTvIndex.setText(str);
        holder.mTvName.setText(bean.getName());
        // Any non-null type shows the same fixed label; the type value itself is never displayed.
        if(bean.getType()==null){
            holder.mTvCustomerType.setVisibility(View.GONE);
        }else{
            holder.mTvCustomerType.setVisibility(View.VISIBLE);
            holder.mTvCustomerType.setText(mContext.getString(R.string.plant_protection_client));
        }
        holder.mTvAddress.setText(bean.getAddress());
        return convertView;
    }


    class ViewHolder {
        TextView mTvIndex;
        TextView mTvName;
        TextView mTvCustomerType;
        TextView mTvAddress;
        ImageView mImageButton;
    }
}
