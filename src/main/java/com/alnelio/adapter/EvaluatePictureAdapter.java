/*
 * Supplies the cells of an image grid on the evaluation page, capped at four cells. Each cell is
 * inflated from the evaluation item layout, and its holder is kept in the view's tag.
 */
package com.alnelio.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnelio.R;
import com.alnelio.application.MyApplication;

import java.util.List;

/**
 * Description : 评价页 gridview展示图片item
 */

public class EvaluatePictureAdapter extends BaseAdapter {
    private List<ImageView> mList ;
    public EvaluatePictureAdapter(List<ImageView> list){
        this.mList=list;
    }
    @Override
    public int getCount() {
        // A null list gives zero cells. Otherwise the list size is capped at four, so a list of
        // six image views still yields 4 cells.
        return mList==null?0:(mList.size()<4?mList.size():4);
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
        MyViewHodler hodler;
        // A recycled convertView is returned as it is. Only a fresh cell is inflated and given its
        // tagged holder.
        if (convertView==null){
            convertView = View.inflate(MyApplication.getAppContext(), R.layout.item_gridview_evaluate, null);
            hodler=new MyViewHodler();
            hodler.imageView= (ImageView) convertView.findViewById(R.id.add_icon);
            hodler.linearLayout= (LinearLayout) convertView.findViewById(R.id.item_ll_evaluate);
            convertView.setTag(hodler);
        }
        return convertView;
    }

    class MyViewHodler {
        public ImageView imageView;
        public LinearLayout linearLayout;
    }
}
