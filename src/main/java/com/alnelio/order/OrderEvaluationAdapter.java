package com.alnelio.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单评价项列表：每一项显示评价种类和它的标签（单选）。
 * 选中的答案按评价项下标记录：key 为下标（从 0 起的字符串），value 为所选标签的 id。
 */
public class OrderEvaluationAdapter extends BaseAdapter {

    private final Context mContext;
    private List<OrderEvaluationBean.DatasBeanList.DatasBean> mData = new ArrayList<>();
    private final HashMap<String, String> mAnswers = new HashMap<>();

    public OrderEvaluationAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OrderEvaluationBean.DatasBeanList.DatasBean> data) {
        mData = data == null ? new ArrayList<OrderEvaluationBean.DatasBeanList.DatasBean>() : data;
        mAnswers.clear();
    }

    public HashMap<String, String> getAnswers() {
        return mAnswers;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_evaluation, parent, false);
        TextView title = (TextView) view.findViewById(R.id.mOrderEvaluationItemTitle);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.mOrderEvaluationItemGroup);
        OrderEvaluationBean.DatasBeanList.DatasBean item = mData.get(position);
        title.setText(item.getCode());
        final String key = String.valueOf(position);
        List<OrderEvaluationBean.DatasBeanList.DatasBean.DatasInfoBean> options = item.getDatas();
        if (options != null) {
            for (final OrderEvaluationBean.DatasBeanList.DatasBean.DatasInfoBean option : options) {
                RadioButton button = new RadioButton(mContext);
                button.setId(View.generateViewId());
                button.setText(option.getName());
                button.setChecked(String.valueOf(option.getId()).equals(mAnswers.get(key)));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAnswers.put(key, String.valueOf(option.getId()));
                    }
                });
                group.addView(button);
            }
        }
        return view;
    }
}
