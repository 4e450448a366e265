/*
 * Shows numeric tag codes from a string list as labelled text cells. In getView each string is
 * trimmed and parsed to a code, the code picks a label, and every case uses the same prompt color.
 * An empty list passed to the constructor leaves both the list and the context unset, and getCount
 * turns that into zero rows.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.application.MyApplication;

import java.util.ArrayList;

/**
 * 订单标签适配器
 */
public class OrderTagAdapter extends BaseAdapter {
    private static final String TAG = "OrderTagAdapter";
    private ArrayList<String> mList;
    private Context mCtx;

    public OrderTagAdapter(Context context, ArrayList<String> list) {
        // With an empty list nothing is stored. getView is then never reached, so it never needs
        // the missing context.
        if (list.size() == 0) {
        } else {
            this.mCtx = context;
            this.mList = list;
        }
    }

    @Override
    public int getCount() {
        // Returns 0 for an unset or empty list, else its size.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int tag = 0;
        // Blank or whitespace-only entries count as code 0, and non-numeric text makes parseInt
        // throw NumberFormatException. For example, " 3 " trims to 3.
        if (!TextUtils.isEmpty(mList.get(position).trim())) {
            tag = Integer.parseInt(mList.get(position).trim());
        }
        ViewHolder holder;
        // Reuses a recycled row through its tagged holder. Only new rows are inflated, and they
        // use the application context.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.order_tag_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tagTextView);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.order_tab_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //0 提供饮食 1 提供住宿 2 帮忙配药 3 充电方便 4 价格合理
        //5 帮忙转场 6 起降方便 7 取水方便
        String tagText;
        // Codes outside 0 to 7 fall to the default, which shows the same label as code 0.
        switch (tag) {
            case 0:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "提供饮食";
                break;
            case 1:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "提供住宿";
                break;
            case 2:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "帮忙配药";
                break;
            case 3:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "充电方便";
                break;
            case 4:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "价格合理";
                break;
            case 5:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "帮忙转场";
                break;
            case 6:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "起降方便";
                break;
            case 7:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "取水方便";
                break;
            default:
                holder.textView.setTextColor(ContextCompat.getColor(mCtx, R.color.text_prompt));
                tagText = "提供饮食";
                break;
        }
        // Text is set after the switch, and every branch, including the default, assigns a label
        // first.
        holder.textView.setText(tagText);
        return convertView;
    }

    class ViewHolder {
        private TextView textView;
        private LinearLayout linearLayout;
    }
}
