package com.alnelio.broadcast.list.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelio.R;

/**
 * Row of a text broadcast (article, link, system, university, subscription or hero link): logo, title, digest, time and the "new" mark.
 */
public class ItemBroadcastTextHolder extends RecyclerView.ViewHolder {
    private LinearLayout mLlTextBroadcastContainer;
    private ImageView mIvBroadcastTextLogo;
    private ImageView mIvBroadcastTextNew;
    private TextView mTvBroadcastTextTitle;
    private TextView mTvBroadcastOrderTextDigest;
    private TextView mTvBroadcastOrderTime;
    private TextView mTvHeroInvitationText;

    public ItemBroadcastTextHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        this(inflater.inflate(R.layout.item_broadcast_text, parent, false));
    }

    private ItemBroadcastTextHolder(View view) {
        super(view);
        mLlTextBroadcastContainer = (LinearLayout) view.findViewById(R.id.ll_text_broadcast_container);
        mIvBroadcastTextLogo = (ImageView) view.findViewById(R.id.iv_broadcast_text_logo);
        mIvBroadcastTextNew = (ImageView) view.findViewById(R.id.iv_broadcast_text_new);
        mTvBroadcastTextTitle = (TextView) view.findViewById(R.id.tv_broadcast_text_title);
        mTvBroadcastOrderTextDigest = (TextView) view.findViewById(R.id.tv_broadcast_order_text_digest);
        mTvBroadcastOrderTime = (TextView) view.findViewById(R.id.tv_broadcast_order_time);
        mTvHeroInvitationText = (TextView) view.findViewById(R.id.tv_hero_invitation_text);
    }

    public LinearLayout getLlTextBroadcastContainer() {
        return mLlTextBroadcastContainer;
    }

    public ImageView getIvBroadcastTextLogo() {
        return mIvBroadcastTextLogo;
    }

    public ImageView getIvBroadcastTextNew() {
        return mIvBroadcastTextNew;
    }

    public TextView getTvBroadcastTextTitle() {
        return mTvBroadcastTextTitle;
    }

    public TextView getTvBroadcastOrderTextDigest() {
        return mTvBroadcastOrderTextDigest;
    }

    public TextView getTvBroadcastOrderTime() {
        return mTvBroadcastOrderTime;
    }

    public TextView getTvHeroInvitationText() {
        return mTvHeroInvitationText;
    }
}
