/*
 * Binds a list of MulitLineEditorBean items to rows, each showing a name, an editable value and an
 * optional unit. Every edit is written back into its bean, so getList returns the beans holding
 * the user's current text. Rows are recycled through a ViewHolder kept as the row's tag. The
 * EditText's own tag holds the position it currently shows, and one MyTextWatcher per row view
 * reads that tag to pick the bean to update.
 */
package com.jalmetro.common.common.modification.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.model.MulitLineEditorBean;

import java.util.ArrayList;

/**
 *  多行编辑项
 */

public class MulitLineEditorAdapter extends BaseAdapter {
    private ArrayList<MulitLineEditorBean> mList=new ArrayList();
    private Context mCtx;
    public MulitLineEditorAdapter(ArrayList<MulitLineEditorBean> list, Context context){
        this.mList = list;
        this.mCtx = context;
    }

    /**
     * Returns the same list the adapter edits, so callers read the typed values from it.
     */
    public ArrayList<MulitLineEditorBean> getList() {
        return mList;
    }

    @Override

    public  int getCount(){
        if (mList == null || mList.size()==0){
            return 0;
        }
        return mList.size();
    }
    @Override
    public Object getItem(int position){
        return mList.get(position);
    }
    @Override
    public long getItemId(int position){
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        ViewHolder holder;
        MulitLineEditorBean mulitLineEditorBean=mList.get(position);

        if (null == convertView){
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.mulit_line_item, parent, false);
            holder=new ViewHolder();
            holder.mTvName=convertView.findViewById(R.id.et_name);
            holder.mEtValue = convertView.findViewById(R.id.et_text);
            holder.mUnit=convertView.findViewById(R.id.et_unit);
            holder.mDivider=convertView.findViewById(R.id.divider);
            // The tag is set before setText below, so the watcher write that setText triggers
            // lands in this position's bean.
            holder.mEtValue.setTag(Integer.valueOf(position));
            holder.mEtValue.addTextChangedListener(new MyTextWatcher(holder));

        }else{
            holder=(ViewHolder)convertView.getTag();
            // A recycled view gets its new position before its text is replaced; otherwise the
            // previous row's bean would receive this row's text.
            holder.mEtValue.setTag(Integer.valueOf(position));
        }

        // Only the first row shows the divider; the visibility is reset on every bind because
        // views are recycled.
        if (0 == position) {
            holder.mDivider.setVisibility(View.VISIBLE);
        } else {
            holder.mDivider.setVisibility(View.GONE);
        }
        holder.mTvName.setText(emptyIfNull(mulitLineEditorBean.getEditTextName()));//设置名字
        if(TextUtils.isEmpty(mulitLineEditorBean.getEditUnit())){
           holder.mUnit.setVisibility(View.GONE);
        }else{
            holder.mUnit.setVisibility(View.VISIBLE);
            holder.mUnit.setText(mulitLineEditorBean.getEditUnit());
        }

        if(mulitLineEditorBean.getmInputType()>0){
           holder.mEtValue.setInputType(mulitLineEditorBean.getmInputType());
         }
        // Filters are reset to none when there is no maximum, so a recycled view does not keep
        // another row's length limit. Example: a maximum of 10 installs a LengthFilter of 10
        // characters.
        if(mulitLineEditorBean.getmInputMax()>0){
           holder.mEtValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mulitLineEditorBean.getmInputMax())});
         }else{
           holder.mEtValue.setFilters(new InputFilter[0]);
         }

        if(!TextUtils.isEmpty(mulitLineEditorBean.getEditTextHint())) {
            holder.mEtValue.setHint(mulitLineEditorBean.getEditTextHint());
        }
        // A null current text clears the field; otherwise the cursor moves to the end of the
        // restored text.
        if(mulitLineEditorBean.getEditCurrText()!=null){
            holder.mEtValue.setText(mulitLineEditorBean.getEditCurrText());
            holder.mEtValue.setSelection(mulitLineEditorBean.getEditCurrText().length());
        }else{
            holder.mEtValue.setText("");
        }

        convertView.setTag(holder);
        return convertView;
    }
    /**
     * Returns "" for both null and empty input.
     */
    private static String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    private class ViewHolder {
        private TextView mTvName;
        private EditText mEtValue;
        private View mDivider;
        private TextView mUnit;
    }

    private class MyTextWatcher implements TextWatcher {
        private ViewHolder mViewHolder;

        public MyTextWatcher(ViewHolder holder) {
            this.mViewHolder=holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag gives the position this row view is bound to now, and an empty edit is
            // stored as "".
            int position = (int) mViewHolder.mEtValue.getTag();
            MulitLineEditorBean item = mList.get(position);
            String textValue = "";
            if(s!=null && !"".equals(s.toString()) ){
                textValue=s.toString();
            }
            Log.i("afterTextChanged","textValue:"+textValue);
            item.setEditCurrText(textValue);
        }
    }

}
