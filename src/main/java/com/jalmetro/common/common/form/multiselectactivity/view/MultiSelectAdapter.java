/*
 * Backs a RecyclerView list of options where the user picks one or several entries, and keeps the
 * chosen ones as positions in a set of indexes into the option list rather than as objects.
 * setAllOptionList installs the options and any default indexes. setSelectDefault can then add
 * indexes by matching request ids, taps bound in onBindViewHolder replace or toggle indexes, and
 * getSelectOptionList turns the set back into option objects. Whether the list is single- or
 * multi-select is fixed in the constructor and decides how a tap changes the set.
 */
package com.jalmetro.common.common.form.multiselectactivity.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.form.multiselectactivity.data.bean.MultiSelectOptionsData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashSet;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ViewHolder>{

    private ArrayList<MultiSelectOptionsData.MultiSelectOptions> mAllOptionList;

    /**
     * Positions in mAllOptionList that are selected, kept as a set so a position is stored at most
     * once; they point at the right options only while the list keeps its order.
     */
    private HashSet<Integer> mSelectedOptionsIndex = new HashSet<>();

    private OnItemClickListenerm<MultiSelectOptionsData.MultiSelectOptions> mOnItemClickListener;

    /**
     * True lets taps toggle any number of rows; false leaves exactly one index after each tap.
     */
    private boolean mIsMulitSelect;

    public MultiSelectAdapter(OnItemClickListenerm itemClickListener, boolean isMultiSlect){
        mOnItemClickListener = itemClickListener;
        mIsMulitSelect = isMultiSlect;
    }

    public void setAllOptionList(ArrayList<MultiSelectOptionsData.MultiSelectOptions> allSelectList,
                                 HashSet<Integer> defaultSelectList){
        // The list is kept by reference, so clearing inputs below also changes the caller's option
        // objects.
        mAllOptionList = allSelectList;
        notifyDataSetChanged();

        //add default selected option(make sure setAllOptionList() executed ahead setSelectDefault())
        if (defaultSelectList != null && !defaultSelectList.isEmpty()){
            // Defaults are added to whatever indexes the set already holds; nothing is removed
            // here.
            mSelectedOptionsIndex.addAll(defaultSelectList);
        }
        //clear any existing input of the options
        for (MultiSelectOptionsData.MultiSelectOptions multiSelectOptions : allSelectList){
            // Every option must return a non-null edit attribute, or this loop throws a
            // NullPointerException.
            if (!TextUtils.isEmpty(multiSelectOptions.getEditAttribute().getInput())){
                multiSelectOptions.getEditAttribute().setInput("");
            }
        }
    }

    /**
     * select the option form all option list(selectDefaultList <= allOptionList)
     */
    public void setSelectDefault(ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectDefaultList){
        if (selectDefaultList != null && mSelectedOptionsIndex != null){

            //only applied while nothing is selected yet
            if (mSelectedOptionsIndex.isEmpty()){
                // Compares every option with every default by request id, so setAllOptionList must
                // have run first; e.g. defaults with ids B and D over options A, B, C, D add
                // indexes 1 and 3.
                for (int i = 0; i < mAllOptionList.size(); i++) {
                    MultiSelectOptionsData.MultiSelectOptions allSelectOptionBean = mAllOptionList.get(i);
                    for (int j = 0; j < selectDefaultList.size(); j++) {
                        MultiSelectOptionsData.MultiSelectOptions defaultSelectOptionBean = selectDefaultList.get(j);
                        if (defaultSelectOptionBean.getRequestId().equals(allSelectOptionBean.getRequestId())) {
                            if (!mSelectedOptionsIndex.contains(i)) {
                                //get the selected options' index in allOption list add to mSelectedOptionsIndex(for construct select list)
                                mSelectedOptionsIndex.add(i);

                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * construct the selected option list from mAllOptionList by the check of mSelectedOptionsIndex(value is index)
     * @return the selected options
     */
    public ArrayList<MultiSelectOptionsData.MultiSelectOptions> getSelectOptionList(){

        ArrayList<MultiSelectOptionsData.MultiSelectOptions> selectedOptions = new ArrayList<>();
        // Walks positions rather than the set, so options come back in list order whatever the tap
        // order; e.g. indexes {2, 0} yield option 0, then option 2.
        for (int i = 0; i < mAllOptionList.size(); i++) {
            if (mSelectedOptionsIndex.contains(i)){
                selectedOptions.add(mAllOptionList.get(i));
            }
        }

        return selectedOptions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_select_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bind-time position and option are captured by the click listener below, so a tap
        // reports the row as it was bound.
        final MultiSelectOptionsData.MultiSelectOptions selectOptionsBean = mAllOptionList.get(position);

        holder.mTextView.setText(TextUtils.isEmpty(selectOptionsBean.getShowText()) ? "" : selectOptionsBean.getShowText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Single select clears the set first, so only the tapped position is left.
                if (!mIsMulitSelect){
                    mSelectedOptionsIndex.clear();
                    if (!mSelectedOptionsIndex.contains(position)) {
                        mSelectedOptionsIndex.add(position);
                    }
                }else{
                    if (!mSelectedOptionsIndex.contains(position)) {
                        mSelectedOptionsIndex.add(position);
                        // The icon is flipped on this holder at once, and notifyDataSetChanged
                        // below rebinds every row so all icons match the set.
                        holder.mImageView.setVisibility(View.VISIBLE);
                    } else {
                        mSelectedOptionsIndex.remove(position);
                        holder.mImageView.setVisibility(View.GONE);
                    }
                }
                notifyDataSetChanged();

                // The listener gets the tapped option whether the tap selected or deselected it,
                // and must be non-null.
                mOnItemClickListener.onItemClickListener(selectOptionsBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Set on every bind because recycled holders can still show another row's icon state.
        holder.mImageView.setVisibility(mSelectedOptionsIndex.contains(position)?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until a non-empty list is set, so no row is bound before setAllOptionList.
        return (mAllOptionList != null && !mAllOptionList.isEmpty()) ?  mAllOptionList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mTextView;

        private ImageView mImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.text);
            mImageView = (ImageView) itemView.findViewById(R.id.ico);
        }
    }

    /**
     * Callback the adapter invokes with a row's option after each tap has updated the selection.
     */
    interface OnItemClickListenerm<T> {
        public void onItemClickListener(T t);
    }
}
