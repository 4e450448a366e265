/*
 * A RecyclerView adapter that lists tool entries, each row showing an image, a type label and the
 * model. Row taps go to the listener given at construction. The delete icon on each row opens a
 * confirmation dialog that is configured not to close on back press or outside taps. A request
 * listener field handles a removal response. It hides a progress dialog, shows the server message
 * and, on error code 0, drops the entry at mPosition from the list.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.bean.ToolListBean;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomDialog;
import com.alnelio.widget.CustomProgressdialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import okhttp3.Request;

public class MyToolAdapter extends RecyclerView.Adapter<MyToolAdapter.ViewHolder> {

    /**
     * Held by reference from setList and null until then. getItemCount treats null as zero rows.
     */
    private ArrayList<ToolListBean.DatasEntity.ToolListEntity> mList;
    private OnItemClickListener<ToolListBean.DatasEntity.ToolListEntity> mOnItemClickListener;
    private Context mContext;
    private CustomProgressdialog mDialog;
    private static final String TAG = "MyToolAdapter";
    /**
     * The index that mRemoveListener removes on a successful response. It has to hold the intended
     * row's position by the time the response arrives.
     */
    private int mPosition;
    /**
     * Callback for a removal request. It reports through a toast and changes the list only on
     * success.
     */
    private BaseRequest.Listener<ReturnBean> mRemoveListener = new BaseRequest.Listener<ReturnBean>() {

        @Override
        public void onResponse(ReturnBean result, boolean fromCache) {
            mDialog.hide();

            // The server's info message is shown whether or not the removal succeeded.
            CustomTools.showToast(result.getInfo(), false);
            // Only error code 0 counts as success. Any other code leaves the list unchanged.
            if (result.getErrorCode() == 0) {

                remove(mPosition);
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            // On failure only the progress dialog is hidden. No message is shown and the list
            // stays as it was.
            mDialog.hide();
        }
    };

    public MyToolAdapter(Context context, OnItemClickListener<ToolListBean.DatasEntity.ToolListEntity> itemClick) {
        mOnItemClickListener = itemClick;
        mContext = context;
    }

    /**
     * A null or empty list is stored with a change notification. The list is kept by reference,
     * not copied.
     */
    public void setList(ArrayList<ToolListBean.DatasEntity.ToolListEntity> list) {
        this.mList = list;
        // Both branches notify, so every call redraws all rows.
        if (mList == null || mList.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * In this class it is reached only from mRemoveListener. The position must be a valid index,
     * or List.remove throws.
     */
    private void remove(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_tool_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ToolListBean.DatasEntity.ToolListEntity toolBean = mList.get(position);
        // The image is requested only when the tool has a URL, with corners rounded by 5 dp.
        if (!TextUtils.isEmpty(toolBean.getToolUrl())) {
            ImageLoader.getInstance().displayImage(toolBean.getToolUrl(), holder.mImageView, new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.image_loading)
                    .showImageOnFail(R.drawable.image_empty)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(5)))
                    .build(), null);
        }
        // Only the exact string "1" selects the uva label. Every other type value gets the spray
        // label.
        if (toolBean.getToolType().equals("1")) {
            holder.mTextType.setText(mContext.getString(R.string.uva));
        } else {
            holder.mTextType.setText(mContext.getString(R.string.spray));
        }
        holder.mTextModel.setText(toolBean.getToolModel());
        // The tap listener captures the position and entry at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mOnItemClickListener.onItemClickLister(v, position, toolBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A new confirmation dialog is built on each tap. Its negative button only reports
                // the tap to analytics.
                CustomDialog customDialog = new CustomDialog(mContext);
                customDialog.setMessage(mContext.getResources().getString(R.string.delete_tool));
                customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mContext.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Both calls configure the dialog so that neither an outside touch nor back press
                // dismisses it.
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.setCancelable(false);
                customDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A static nested holder, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTextType;
        TextView mTextModel;
        ImageView mDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.tool_image);
            mTextType = (TextView) itemView.findViewById(R.id.tool_item_type_text);
            mTextModel = (TextView) itemView.findViewById(R.id.tool_item_model_text);
            mDelete = (ImageView) itemView.findViewById(R.id.tool_item_delete);
        }
    }
}
