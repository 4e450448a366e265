/*
 * Supplies picture cells for a grid of image URLs. In add mode it can append one extra cell
 * showing an add icon. Clicks on the add cell and on each picture's delete button go to one
 * OnItemClickClick listener set through setOnItemClick, with the position and either an empty
 * string or the picture URL. The adapter never edits the list itself: the caller changes the
 * shared mPictureList and refreshes the adapter.
 */
package com.alnelio.plantprotection.adapter;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 描述：农药图片适配器
 */

public class PesticidesPictureAdapter extends BaseAdapter {
    private Context mCtx;
    private ArrayList<String> mPictureList;
    private boolean mIsAdd;
    private PesticidesPictureAdapter mAdapter;
    /**
     * The constructor always overwrites this default with selectMaxImage.
     */
    private int mMaxNum = 6;//可选中的图片总数

    /**
     * The picture list is kept by reference, so the caller's later edits show up after
     * notifyDataSetChanged.
     */
    public PesticidesPictureAdapter(Context context, ArrayList<String> selectedPictureList, boolean isAdd,int selectMaxImage) {
        mCtx = context;
        mPictureList = selectedPictureList;
        mIsAdd = isAdd;
        mMaxNum = selectMaxImage;
        mAdapter = this;
    }

    public void setOnItemClick(OnItemClickClick onItemClickClick) {
        mOnItemCheckClick = onItemClickClick;
    }

    @Override
    public int getCount() {
        // In add mode one add cell follows the pictures until the limit is reached. With a limit
        // of 6, three pictures give 4 cells and six pictures give 6 cells. Outside add mode the
        // count is just the number of pictures.
        return mIsAdd ? (mPictureList.size() == mMaxNum ? mPictureList.size() : mPictureList.size() + 1) : (mPictureList == null ? 0 : mPictureList.size());
    }

    @Override
    public Object getItem(int position) {
        return mPictureList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // always inflate a new view so visibility changes do not carry over to recycled views
        if (true) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mCtx, R.layout.item_visit_record_picture, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.show_image_view);
            viewHolder.removeBtn = (Button) convertView.findViewById(R.id.delete_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A position equal to the list size exists only in add mode, as the trailing add cell.
        if (position == mPictureList.size()) {

            viewHolder.imageView.setImageBitmap(BitmapFactory.decodeResource(
                    mCtx.getResources(), R.drawable.tianjialan));
            // The add cell has nothing to delete, so its delete button is hidden.
            viewHolder.removeBtn.setVisibility(View.GONE);
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnItemCheckClick != null) {
                        // An empty string is the payload for the add cell, which is how the
                        // listener tells an add click from a delete click.
                        mOnItemCheckClick.onItemClickClick(v, position, "");
                    }
                    // The analytics helper records the click after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            if (position == mMaxNum) {
                viewHolder.imageView.setVisibility(View.GONE);

            }

        } else {
            Log.i("AdaptermPictureUrl1:", "" + mPictureList.get(position));
            // The ImageLoader singleton loads the URL into the cell's image view.
            ImageLoader.getInstance().displayImage(mPictureList.get(position), viewHolder.imageView);
            // Delete only reports the position and URL to the listener; removal and refresh are
            // left to the caller.
            viewHolder.removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnItemCheckClick != null) {
                        mOnItemCheckClick.onItemClickClick(v, position, mPictureList.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    /**
     * The adapter itself only ever passes a String payload: either "" or a picture URL.
     */
    public static interface OnItemClickClick<T> {
        void onItemClickClick(View v, int position, T locationDataBean);
    }

    /**
     * This is a raw-typed field filled by setOnItemClick; while it is null, clicks are only
     * recorded by the analytics helper.
     */
    private PesticidesPictureAdapter.OnItemClickClick mOnItemCheckClick;

    public class ViewHolder {
        public ImageView imageView;
        public Button removeBtn;

    }
}
