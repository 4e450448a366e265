/*
 * A clickable span, drawn in blue, that acts on two separate team permissions when tapped. With
 * the invite permission, it shares a web page through WXShare whose query holds the account's
 * phone, team name and user name. With the add-member permission, it opens the team management
 * list. The checks are independent, so a user with both permissions gets both actions from one
 * tap.
 */
package com.alnelio.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalmetro.common.common.share.IShare;
import com.jalmetro.common.common.share.wxshare.WXShare;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClickSpan extends ClickableSpan {

    String mString;
    Context mContext;

    public ClickSpan(String str, Context context) {
        mString = str;
        mContext = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the colour is set; because super is not called, the default link underline is not
        // applied.
        ds.setColor(Color.BLUE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {

        if (PlatformPermissionsManagementUtil.getInstance().hasPermissionInventTeamMember()) {

            // The share_title format receives the user name and then the team name, each passed
            // through CustomTools.isEmpty first.
            String title = String.format(mContext.getString(R.string.share_title), CustomTools.isEmpty(AccountInfo.getInstance().getUserName()), CustomTools.isEmpty(AccountInfo.getInstance().getTeamName()));

            IShare iShare = new WXShare(mContext, "YOUR_WX_APP_ID");
            // Each query value goes through Uri.encode, so spaces, '&' or non-ASCII names cannot
            // break the query string.
            String shareUrlStr = "http://api.share-host.example//front/h5utilpages/#/invite-players?phone="
                    + Uri.encode(AccountInfo.getInstance().getPhone()) + "&teamName=" + Uri.encode(AccountInfo.getInstance().getTeamName())
                    + "&liableName=" + Uri.encode(AccountInfo.getInstance().getUserName());
            iShare.shareWebPageMessage(shareUrlStr, title, mContext.getString(R.string.share_desc), "");
        }
        // This is a separate if, not an else, so it runs after the share whenever both permissions
        // hold.
        if (PlatformPermissionsManagementUtil.getInstance().hasPermissionAddTeamMenber()) {
            Intent intent = new Intent();
            intent.setClass(mContext, TeamManagementListActivity.class);
            mContext.startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
