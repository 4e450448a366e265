/*
 * Feeds a list of form item beans into a RecyclerView. It creates one row view per form type
 * through FormItemViewFactory and binds each bean together with the shared update URL. Every
 * created holder is kept in mViewHolders, and both the validity check and the submit payload walk
 * those holders rather than the data list. Binding also marks each holder with a divider type
 * based on whether the next item is in the same group.
 */
package com.jalmetro.common.common.form;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalmetro.common.common.utils.ListUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment form适配器.内含各itemView的绑定方法.
 */
public class FormAdapter extends RecyclerView.Adapter<FormAdapter.FormViewHolder> {

    private List<FormItemDataBean> mItemDatas;
    private String mUpdateUrl;
    private Context mContext;
    /**
     * Grows with every onCreateViewHolder call and is not trimmed here, so it covers only rows
     * that have been created.
     */
    private List<FormViewHolder> mViewHolders;
    private FormConstant.FormPageType mPageType;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param pageType 页面模式,input,或者detail模式,根据大的方向决定不同的View样式
     */
    public FormAdapter(Context context, FormConstant.FormPageType pageType) {
        this.mContext = context;
        this.mPageType = pageType;
        this.mItemDatas = new ArrayList<>();
        this.mViewHolders = new ArrayList<>();
    }

    /**
     * The adapter is not notified of the new list here.
     */
    public void setData(List<FormItemDataBean> datas, String updateUrl) {
        this.mItemDatas = datas;
        this.mUpdateUrl = updateUrl;
    }

    /**
     * 判断用户的输入是不是合法
     *
     * @return 是否合法
     */
    public boolean isInputValid() {
        boolean valid;
        // Stops at the first holder whose view reports invalid input; with no holders the result
        // is true.
        for (FormViewHolder viewHolder : mViewHolders) {
            BaseFormItemView view = (BaseFormItemView) viewHolder.itemView;
            valid = view.isInputValid();
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    /**
     * 返回全部可提交的内容
     */
    public JSONObject getInputForSubmit() {
        try {
            Map<String, Object> formData = new HashMap<>();
            for (FormViewHolder viewHolder : mViewHolders) {
                BaseFormItemView view = (BaseFormItemView) viewHolder.itemView;
                Map<String, Object> inputForSubmit = view.getInputForSubmit();
                // Rows that return null or an empty map are skipped; a later row with the same key
                // overwrites an earlier one.
                if (inputForSubmit != null && !inputForSubmit.isEmpty()) {
                    formData.putAll(inputForSubmit);
                }
            }

            JSONObject jsonObjectData = new JSONObject();
            // The merged map is serialized with Gson and parsed again so it can be nested, giving
            // {"formData": {...}}.
            JSONObject jsonObjectForm = new JSONObject(new Gson().toJson(formData));
            jsonObjectData.put("formData", jsonObjectForm);

            return jsonObjectData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FormItemViewFactory factory = new FormItemViewFactory(mContext);
        BaseFormItemView view = factory.getView(mPageType, viewType);
        FormViewHolder viewHolder = new FormViewHolder(view);
        mViewHolders.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FormViewHolder holder, int position) {
        BaseFormItemView view = (BaseFormItemView) holder.itemView;
        view.init(mItemDatas.get(position), mUpdateUrl);

        /*
         *如果与下一个条目不同,显示分割线
          */
        int groupId = mItemDatas.get(position).getGroupId();
        // Example: group ids 3, 3, 4 give types 2, 1, 1, since only the first row has a next row
        // in the same group; the last row takes the null branch.
        FormItemDataBean next = ListUtils.getItem(mItemDatas, position + 1);
        if (next == null) {
            holder.showLineType = 1;
        } else if (groupId == next.getGroupId()) {
            holder.showLineType = 2;
        } else {
            holder.showLineType = 1;
        }
    }

    @Override
    public int getItemCount() {
        return mItemDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        FormItemDataBean data = ListUtils.getItem(mItemDatas, position);
        // The bean's form type becomes the view type handed to the factory; a missing item maps to
        // 0.
        return data != null ? data.getFormType() : 0;
    }

    /**
     * 表单ViewHolder
     */
    class FormViewHolder extends RecyclerView.ViewHolder {

        /**
         * 分割线类型,1代表与下一条目不同组(或为最后一条),2代表与下一条目同组
         */
        public int showLineType;

        public FormViewHolder(View itemView) {
            super(itemView);
        }
    }
}
