/*
 * Full-screen popup for inviting players. Building it inflates the layout, fills two labels with
 * the current account's team and user names, and wires two click targets: one only dismisses, and
 * the other builds an invitation link from the account's phone, team and user name, shares it
 * through WXShare and then dismisses. The context must be an Activity, because the host window's
 * alpha is changed through a cast, to 0.5 when the popup is built and back to 1 when it is
 * dismissed.
 */
package com.alnelio.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.utils.CustomTools;

/**
 * 更多弹窗(分享)
 */
public class SharePopupWindow extends PopupWindow {
    private Context mCtx;
    private TextView mTvPilotName,mTvliableName,mTvCancel;
    private RelativeLayout mRlShare;
    private View mView;


    public SharePopupWindow(Context context) {
        super(context);
        mCtx = context;
        initView();

    }


    private void initView() {

        LayoutInflater mInflater = (LayoutInflater) mCtx
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = mInflater.inflate(R.layout.share_wx_layout, null);
        mTvPilotName = (TextView) mView.findViewById(R.id.tv_pilot_name);
        mTvliableName = (TextView) mView.findViewById(R.id.tv_liable_name);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel_share);
        mRlShare = (RelativeLayout) mView.findViewById(R.id.rl_wx_share);

        mTvPilotName.setText(String.format(mCtx.getString(R.string.share_wx_text),AccountInfo.getInstance().getTeamName()));
        mTvliableName.setText(String.format(mCtx.getString(R.string.share_wx_liable_name),AccountInfo.getInstance().getUserName()));
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title is fixed here, at construction, while the link below is rebuilt from the
        // account's current values on every click.
        String title = String.format(mCtx.getString(R.string.share_title),
                CustomTools.isEmpty(AccountInfo.getInstance().getUserName()),
                CustomTools.isEmpty(AccountInfo.getInstance().getTeamName()));
        mRlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IShare mShare = new WXShare(mCtx, "YOUR_WX_APP_ID");
                // Each query value goes through Uri.encode, so spaces, '&' or non-ASCII team names
                // stay inside their own parameter.
                StringBuilder invitationUrl = new StringBuilder("");
                invitationUrl.append("http://api.app.example//front/h5utilpages/#/invite-players");
                //参数
                invitationUrl
                        .append("?phone=").append(Uri.encode(AccountInfo.getInstance().getPhone()))
                        .append("&teamName=").append(Uri.encode(AccountInfo.getInstance().getTeamName()))
                        .append("&liableName=").append(Uri.encode(AccountInfo.getInstance().getUserName()));
                String shareWXUrl = invitationUrl.toString();
                LogUtil.i("shareWXUrl","shareWXUrl:"+shareWXUrl);
                // Shares the link with the construction-time title, the share_desc string and an
                // empty last argument, then dismisses, which restores the host window's alpha.
                mShare.shareWebPageMessage(shareWXUrl,title,mCtx.getString(R.string.share_desc),"");
                dismiss();
            }
        });

        // 设置窗口布局
        this.setContentView(mView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);

        this.setAnimationStyle(R.style.Animation);

        // 设置窗口背景透明
        setBackgroundAlpha(0.5f);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // The dimming to 0.5 happens at construction, not at show time, so the host stays dimmed
        // from the moment the popup is created until this listener runs.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // 从新设置背景透明
                setBackgroundAlpha(1f);

            }
        });
    }


    /**
     * 私有方法：设置窗口背景透明
     *
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha in the window attributes fades the whole Activity window, and setAttributes
        // must be called for the change to apply; a non-Activity context makes the cast throw
        // ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mCtx).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mCtx).getWindow().setAttributes(lp);
    }
}
