package com.alnelio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnelio.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Sideways row of a plot's crop pictures, loaded from their URLs.
 */
public class PlopImageAdapter extends RecyclerView.Adapter<PlopImageAdapter.ViewHolder> {
    private final List<String> mImageUrls;
    private final Context mContext;

    public PlopImageAdapter(List<String> imageUrls, Context context) {
        mImageUrls = imageUrls;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_plop_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(mImageUrls.get(position), holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv_plop_image);
        }
    }
}
