/*
 * Shows a text broadcast or article and, when asked, opens another screen named by its full class
 * name. The article and broadcast IDs come from the launching intent or the saved state, are
 * written back on save, and reach the base view through the getters. A presenter built in
 * initPresenter drives loading, error toasts and navigation through this view's overrides.
 * gotoSpecificPage picks the extras to attach from the target class and the field map, and
 * showLoading and hideLoading share one loading dialog.
 */
package com.alnelio.broadcast.text.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.broadcast.view.TextBroadcastView;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.broadcast.data.BroadcastDataRepository;
import com.alnelio.broadcast.data.HtmlTextForBroadcastEnum;
import com.alnelio.broadcast.text.presenter.TextBroadcastDetailPresenter;
import com.alnelio.listener.MainItemClickListener;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.main.bean.AuthStateUtil;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomProgressdialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * <p>
 * 播报、投诉等纯文本展示的详情页面，可根据页面名称跳转到指定页面。
 * </p>
 */

public class TextBroadcastDetailActivity extends TextBroadcastView {

    private static final String TAG = TextBroadcastDetailActivity.class.getSimpleName();
    /**
     * This key is used for the intent extra and the saved state bundle, and also as the broadcast
     * ID extra sent to the order and plant protection detail pages.
     */
    public static final String INTENT_KEY_BROADCAST_ID = "mBroadcastId";
    public static final String INTENT_KEY_ARTICLE_ID = "mArticleId";
    /**
     * Both IDs are 0 when the launching intent carried no such extra.
     */
    private long mArticleId;
    private long mBroadcastId;
    /**
     * This is null until the first showLoading call and again after hideLoading dismisses it, so
     * each loading period after a hide builds a new dialog.
     */
    private CustomProgressdialog mLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch reads the IDs from the intent. A recreated activity restores the values
        // that onSaveInstanceState wrote under the same keys, so the intent is not read again.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            mArticleId = intent.getLongExtra(INTENT_KEY_ARTICLE_ID, 0);
            mBroadcastId = intent.getLongExtra(INTENT_KEY_BROADCAST_ID, 0);
        } else {
            mArticleId = savedInstanceState.getLong(INTENT_KEY_ARTICLE_ID);
            mBroadcastId = savedInstanceState.getLong(INTENT_KEY_BROADCAST_ID);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(INTENT_KEY_ARTICLE_ID, mArticleId);
        outState.putLong(INTENT_KEY_BROADCAST_ID, mBroadcastId);
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A null or empty message falls back to the string resource mapped from the error code.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public long getBroadcastId() {
        return mBroadcastId;
    }

    @Override
    public long getArticleId() {
        return mArticleId;
    }

    @Override
    public void gotoSpecificPage(String specificPageName, Map<String, String> fieldMap) {
        Intent intent = new Intent();
        // specificPageName is used as the target class name within this app's package, and it is
        // compared below against each enum entry's class name.
        intent.setClassName(getContext(), specificPageName);
        // Every branch except the work car list one needs a fieldMap that is not null and not
        // empty. If a known page arrives without fields, it drops through to the last branch and
        // starts with no extras.
        if (HtmlTextForBroadcastEnum.OrderDetailApplication.getClassFullName().equals(specificPageName)
                && null != fieldMap && !fieldMap.isEmpty()) {// 订单详情
            Bundle bundle = new Bundle();
            long broadcastId;
            // The map value wins when it parses, so "42" gives 42. A missing or empty value falls
            // back to this screen's own mBroadcastId, and so does a value like "abc" that throws
            // NumberFormatException.
            if (TextUtils.isEmpty(fieldMap.get("broadcastId"))) {
                broadcastId = mBroadcastId;
            } else {
                try {
                    broadcastId = Long.parseLong(fieldMap.get("broadcastId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    broadcastId = mBroadcastId;
                }
            }
            bundle.putLong(INTENT_KEY_BROADCAST_ID, broadcastId);
            bundle.putString("order_id", fieldMap.get("orderId"));
            // The order detail page always gets isProprietary as false, and its msg_type extra is
            // taken from the map's editable entry.
            bundle.putBoolean("isProprietary", false);
            bundle.putString("msg_type", fieldMap.get("editable"));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (HtmlTextForBroadcastEnum.AuditJoinAllianceApplication.getClassFullName().equals(specificPageName)
                && null != fieldMap && !fieldMap.isEmpty()) {// 联盟审核
            Bundle bundle = new Bundle();
            bundle.putString("allianceId", fieldMap.get("allianceId"));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (HtmlTextForBroadcastEnum.PlantProtectionRequirementsDetailsApplication.getClassFullName().equals(specificPageName)
                && null != fieldMap && !fieldMap.isEmpty()) {// 植保详情
            Bundle bundle = new Bundle();
            bundle.putString("order_id", fieldMap.get("orderId"));
            long broadcastId;
            // This uses the same broadcast ID fallback as the order detail branch.
            if (TextUtils.isEmpty(fieldMap.get("broadcastId"))) {
                broadcastId = mBroadcastId;
            } else {
                try {
                    broadcastId = Long.parseLong(fieldMap.get("broadcastId"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    broadcastId = mBroadcastId;
                }
            }
            bundle.putLong(INTENT_KEY_BROADCAST_ID, broadcastId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (HtmlTextForBroadcastEnum.H5Application.getClassFullName().equals(specificPageName)
                && null != fieldMap && !fieldMap.isEmpty()) {// H5页面
            Bundle bundle = new Bundle();
            bundle.putString("url", fieldMap.get("url"));
            bundle.putBoolean("showSelfTitle", true);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (HtmlTextForBroadcastEnum.WorkCarListActivityApplication.getClassFullName().equals(specificPageName)) {// 作业车辆列表
            // Users with a personal role get the create team dialog instead of navigation.
            // Otherwise the page opens only when the auth state check returns true, and nothing
            // starts here when it returns false.
            if (PlatformPermissionsManagementUtil.getInstance().isPersonalRole()) {// 没有团队身份，显示创建团队dialog
                new MainItemClickListener(this, TextBroadcastDetailActivity.class).showCreateTeamDialog();
            } else if (new AuthStateUtil(this).checkAuthStatePassAndShowDialog()) {// 认证已通过，跳转到作业车辆列表
                Bundle bundle = new Bundle();
                // The list offered to the work car page holds a single map type, AMAP.
                ArrayList<MapTypeEnum> optionalMapTypes = new ArrayList<>();
                optionalMapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
                bundle.putSerializable("optionalMapTypes", optionalMapTypes);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (HtmlTextForBroadcastEnum.TaskDetailApplication.getClassFullName().equals(specificPageName)
                && null != fieldMap && !fieldMap.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("taskId", fieldMap.get("taskId"));
            bundle.putString("isSelfOperatingOrder", fieldMap.get("isSelfOperatingOrder"));
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // Pages not matched above, and known pages that lack fields, open with no extras.
            startActivity(intent);// 直接跳转
        }
    }

    /**
     * These are the resource IDs given to the base view for its title bar: the layout first, then
     * the back, title and right menu views within it.
     */
    @Override
    public int getTitleBarLayoutId() {
        return R.layout.title_bar_layout;
    }

    @Override
    public int getTitleBarBackId() {
        return R.id.titleLeftImage;
    }

    @Override
    public int getTitleBarTitleId() {
        return R.id.title_text;
    }

    @Override
    public int getTitleBarRightMenuId() {
        return R.id.tv_add;
    }

    @Override
    public Class getMainPageClass() {
        return MainActivity.class;
    }

    /**
     * This pairs this view with a BroadcastDataRepository as its data source; the presenter object
     * is not kept in a field here.
     */
    @Override
    public void initPresenter() {
        new TextBroadcastDetailPresenter(this,
                new BroadcastDataRepository());
    }

    /**
     * 显示进度条
     *
     */
    private synchronized void showLoading(String... msg) {
        // Both loading methods lock on the activity, so a show and a hide cannot interleave.
        // Called with no arguments, as showLoadingProgress does, msg is an empty array and the
        // default loading text is used; any argument selects a dialog with a null message.
        if (mLoading == null) {
            if(null != msg && msg.length !=0){
                mLoading = new CustomProgressdialog(this, null, true, true);
            }else{
                mLoading = new CustomProgressdialog(this, getString(R.string.loading), true, true);
            }
        } else if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * 隐藏后台数据加载提示
     */
    private synchronized void hideLoading() {
        // Dismissing also drops the reference. A dialog that exists but is already hidden is kept,
        // and the next showLoading reuses it.
        if (null != mLoading && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }
}
