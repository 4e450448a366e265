/*
 * Backs the client RecyclerView with the adapter's own sorted copy of the beans. Each row shows an
 * avatar, a name and a dial button, plus a letter header when the row starts a new initial. All
 * three data methods replace or merge into mClientBeanList, sort it by ClientBean's natural order
 * and redraw every row. Because of that, onBindViewHolder can compare each row with the one before
 * it to decide whether the header shows. Taps go to a single IOnClientListItemClickListener, which
 * may be unset.
 */
package com.alnelio.clientmanage.clientlist.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.utils.ImageUtils;
import com.alnelio.R;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter owns this list. Callers' beans are copied into it, so later changes to a
     * caller's list do not change the rows.
     */
    private List<ClientBean> mClientBeanList = new ArrayList<>();
    private IOnClientListItemClickListener mOnClientListItemClickListener;

    private DisplayImageOptions mDisplayImageOptions;

    public ClientListAdapter(Context context){
        mContext = context;
        // These options are shared by every row. A missing or failing avatar shows the default
        // drawable. Images get a 10-pixel corner radius, are cached in memory and on disk, and are
        // decoded as RGB_565, which uses two bytes per pixel instead of four.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.touxiang)
                .displayer(new RoundedBitmapDisplayer(10))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.touxiang)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * 外部替换所有数据
     */
    public void replaceAllData(List<ClientBean> clientBeanList) {
        // A null list returns without touching the current rows, so the previous data is
        // kept.
        if (clientBeanList == null) {
            return;
        }
        // An empty list is not null, so it gets past the check and clears every row.
        mClientBeanList.clear();
        mClientBeanList.addAll(clientBeanList);
        // 对集合按拼音排序
        Collections.sort(mClientBeanList);
        // A full redraw is needed because sorting can move any row, and a row's header visibility
        // depends on the row above it.
        notifyDataSetChanged();

    }

    /**
     * 刷新最新数据
     */
    public void addDataToTop(List<ClientBean> clientBeanList) {
        if (clientBeanList == null || clientBeanList.isEmpty()) {
            return;
        }
        // Collections.sort is stable. So the only lasting effect of inserting at index 0 is that
        // new beans that compare equal to existing ones end up before them.
        mClientBeanList.addAll(0,clientBeanList);
        // 对集合按拼音排序
        Collections.sort(mClientBeanList);
        notifyDataSetChanged();
    }

    /**
     * 上拉刷新加载更多数据
     */
    public void addDataToBottom(List<ClientBean> clientBeanList) {
        if (clientBeanList == null || clientBeanList.isEmpty()) {
            return;
        }
        // Works the same as addDataToTop, except that new beans comparing equal to existing ones
        // end up after them.
        mClientBeanList.addAll(mClientBeanList.size(),clientBeanList);
        Collections.sort(mClientBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        final ClientBean clientBean = mClientBeanList.get(position);

        // 首字母
        String currentInitials = String.valueOf(clientBean.getPinyin().charAt(0));
        String lastInitials = null;
        String clientIndex = null; //首字母TextView
        // A header shows on the first row and wherever the first pinyin letter changes. For
        // example, pinyin "li", "liu", "wang" gives headers "l" at row 0 and "w" at row 2, with
        // none at row 1. Each bean needs a non-empty pinyin, because charAt(0) is read for this
        // row and the row before it.
        if (position == 0) {
            clientIndex = currentInitials;
        } else {
            lastInitials = String.valueOf(mClientBeanList.get(position - 1).getPinyin().charAt(0));
            if (!TextUtils.equals(lastInitials, currentInitials)){
                clientIndex = currentInitials;
            }
        }
        // 头像
        ImageLoader.getInstance().displayImage(ImageUtils.getOssImgThumbnailUrl(clientBean.getAvatar(), 300, 300),
                myViewHolder.mIvAvatar, mDisplayImageOptions);
        // 显示首字母
        myViewHolder.mTvClientIndex.setVisibility(clientIndex != null ? View.VISIBLE : View.GONE);
        // The letter is set even when the header is hidden, so a recycled view always holds this
        // row's initial.
        myViewHolder.mTvClientIndex.setText(currentInitials);
        // 名称
        myViewHolder.mTvName.setText(clientBean.getName());
        // 拨打电话按钮
        myViewHolder.mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is optional. With none set, a tap only reaches the analytics call.
                if (mOnClientListItemClickListener != null){
                    mOnClientListItemClickListener.onClientPhoneClick(clientBean.getPhone());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // item
        myViewHolder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mOnClientListItemClickListener != null) {
                    // Passes the position this row had when it was bound, together with its bean.
                    mOnClientListItemClickListener.onClientListItemClick(position, clientBean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnClientListItemClickListener(IOnClientListItemClickListener onClientListItemClickListener) {
        mOnClientListItemClickListener = onClientListItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mClientBeanList.size();
    }

    /**
     * 客户列表Item_ViewHolder
     */
    private class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvClientIndex;
        private ImageView mIvAvatar;
        private TextView mTvName;
        private ImageView mIvPhone;
        private LinearLayout mLlItem;

        private MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to its parent itself.
            // The parent is passed so that the layout's parameters are resolved against it.
            this(inflater.inflate(R.layout.client_list_item, parent, false));
        }

        private MyViewHolder(View itemView) {
            super(itemView);
            mTvClientIndex = (TextView) itemView.findViewById(R.id.tv_client_index);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_client_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_client_name);
            mIvPhone = (ImageView) itemView.findViewById(R.id.iv_client_phone);
            mLlItem = (LinearLayout) itemView.findViewById(R.id.ll_client_item);
        }
    }

    /**
     * 客户列表Item_OnClickListener
     */
    interface IOnClientListItemClickListener{

        void onClientListItemClick(int position, ClientBean clientBean);

        /**
         * 点击拨打电话按钮
         */
        void onClientPhoneClick(String phoneNum);
    }

}
