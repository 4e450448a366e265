/*
 * Backs a picture grid that shows chosen images, each with a delete button, and in add mode a
 * trailing plus cell. getCount decides whether the plus cell exists, and getView draws either the
 * plus cell or an image. Both kinds of click go to the one registered callback with the position
 * and an item: the picture path for a delete, or an empty string for the plus cell. The adapter
 * never alters the list itself; the caller reacts to the callback.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.alnelio.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 选择并删除图片
 */

public class MorePictureAdapter extends BaseAdapter {
    private MorePictureAdapter mAdapter;

    private Context mCtx;
    private ArrayList<String> mPictureList;//图片列表
    private boolean isAdd;

    /**
     * Cap on the number of pictures. The constructor replaces the default of six with the caller's
     * value.
     */
    private int MAX_NUM=6;
    /**
     * 控件事件
     */
    private onItemClickClick mOnItemCheckClick;

    public MorePictureAdapter(Context context, ArrayList<String> selectedPictureList, boolean isAdd, int select_max_image) {
        mCtx = context;
        mPictureList = selectedPictureList;
        this.isAdd = isAdd;
        MAX_NUM=select_max_image;
        this.mAdapter = this;
    }

    public void setOnItemClick(onItemClickClick onItemCheckClick) {
        this.mOnItemCheckClick = onItemCheckClick;
    }

    @Override
    public int getCount() {
        // In add mode one extra slot holds the plus cell until the cap is reached: with a cap of
        // 6, three pictures give 4 rows and six pictures give 6. Add mode reads the list size
        // without a null check, so the list must be non-null there.
        return isAdd ? (mPictureList.size() == MAX_NUM ? mPictureList.size() : mPictureList.size() + 1) :
                (mPictureList == null ? 0 : mPictureList.size());
    }

    @Override
    public Object getItem(int position) {
        return mPictureList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (viewHolder == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mCtx, R.layout.item_visit_record_picture, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.show_image_view);
            viewHolder.removeBtn = (Button) convertView.findViewById(R.id.delete_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MorePictureAdapter.ViewHolder) convertView.getTag();
        }

        //加号展示处理
        if (position == mPictureList.size()) {
            viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(mCtx.getResources(),
                    R.drawable.tianjialan));

            viewHolder.removeBtn.setVisibility(View.GONE);

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mOnItemCheckClick != null) {
                        // The plus cell reports an empty string as its item, so the callback can
                        // tell an add request from a delete.
                        mOnItemCheckClick.onItemClickClick(v, position, "");
                    }
                }
            });

            //达到最大数量时隐藏加号
            if (position == MAX_NUM) {
                viewHolder.imageView.setVisibility(View.GONE);
            }
        } else {
            /*不是+号为，其他图片删除按钮处理*/
            Log.i("AdaptermPictureUrl1:","" + mPictureList.get(position));
            // Loads the stored path into the cell through the shared image loader instance.
            ImageLoader.getInstance().displayImage(mPictureList.get(position), viewHolder.imageView);
            viewHolder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemCheckClick != null) {
                        // Passes the picture's path along with the position, so the callback knows
                        // which entry the delete button belongs to.
                        mOnItemCheckClick.onItemClickClick(v, position, mPictureList.get(position));
                    }
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView;
        public Button removeBtn;
    }


    /**
     * Generic callback; this adapter always passes a String as the item.
     */
    public interface onItemClickClick<T> {
        public void onItemClickClick(View view, int position, T item);
    }
}
