/*
 * Input-mode counterpart of the store picker. It shows the hint, the label and any default shop
 * name, and shows the arrow only for editable items. Tapping an editable row launches the other
 * package's shop list in select mode, but only if the component resolves. A returned shop replaces
 * mSelectStore and the shown name directly, without updateFormInput or any listener call, because
 * the listener setter ignores its argument. Validation applies only to required items, and
 * getInput returns whatever mSelectStore holds.
 */
package com.jalmetro.common.common.form.itemview.storesselect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.ShopRelateResultBean;
import com.jalmetro.common.common.form.databean.StoresFormItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 门店选择FormItem的输入组件
 */
public class StoresSelectFormInputView extends BaseFormItemView<StoresFormItemBean> {
    public static final int RESULT_OK = -1;
    private Context mCtx;
    private TextView mTvTitle;
    private TextView mTvSelectValue;
    private ImageView mIvRightArrow;

    /**
     * 是否展示线索列表
     */
    private boolean isShowCluesList;
    /**
     * Request code 8192; onActivityResult ignores results for any other code.
     */
    private static final int REQUEST_CODE_STORES_SELECT = 0x2000;
    private ShopRelateResultBean mSelectStore;

    public StoresSelectFormInputView(Context context) {
        super(context);
        mCtx = context;
    }

    @Override
    protected void initLayout(StoresFormItemBean data) {
        LayoutInflater.from(mCtx).inflate(R.layout.stores_select_layout, this);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvSelectValue = (TextView) findViewById(R.id.mTvSelectValue);
        mIvRightArrow = (ImageView) findViewById(R.id.mIvRightArrow);
        mTvSelectValue.setHint(TextUtils.isEmpty(data.getHint()) ? "" : data.getHint());
        mTvTitle.setText(TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel());
        if (data != null && data.getDefaultInput() != null) {
            ShopRelateResultBean storesInfoBean = data.getDefaultInput();
            mTvSelectValue.setText(TextUtils.isEmpty(storesInfoBean.getShopName()) ? "" :
                    storesInfoBean.getShopName());
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the row looks the same whether or
        // not it is editable.
        mIvRightArrow.setVisibility(mData.isEditable() ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.mLlParentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mData.isEditable()) {//可编辑
                    gotoStoresSelectActivity();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        isShowCluesList = data.isShowCluesList();
        // Seeding from the bean's default lets a preset shop pass isInputValid and be returned by
        // getInput without the user choosing again.
        mSelectStore = data.getDefaultInput();
    }

    @Override
    protected void setUserInputValueChangeListener(BaseFormItemView.UserInputValueChangeListener listener) {

    }

    @Override
    protected boolean isInputValid() {
        // For optional items any choice passes, including none, and getInput then returns null.
        if (mData.isNecessary()) {
            if (mSelectStore == null || TextUtils.isEmpty(mSelectStore.getShopId()) || TextUtils.isEmpty
                    (mSelectStore.getShopName())) {
                ToastUtil.showToast(mCtx.getString(R.string.store_isempty));
                return false;
            }
        }
        return true;
    }

    @Override
    protected Object getInput() {
        return mSelectStore;
    }

    /**
     * Builds the same explicit launch as the detail view. The extras ask for select mode and say
     * whether the clue page should be shown.
     */
    private void gotoStoresSelectActivity() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName("com.farmkeeper.business",
                "com.alnelio.salesman.activity.shop.detail.view.ShopListActivity");
        intent.setComponent(componentName);
        ComponentName cn = intent.resolveActivity(getContext().getPackageManager());
        if (cn != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("intent_if_select_mode", true);
            //是否展示线索列表
            bundle.putBoolean("intent_if_show_clue_page", isShowCluesList);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_STORES_SELECT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null Intent is handled; cancelling keeps the previous choice.
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_STORES_SELECT:
                    final ShopRelateResultBean selectStore = (ShopRelateResultBean) data.getSerializableExtra
                            ("intent_shop_result_data");
                    // The assignment comes before the null check, so a result without the extra
                    // clears the choice, while the label is rewritten only when a shop came back.
                    mSelectStore = selectStore;
                    if (mSelectStore != null) {
                        mTvSelectValue.setText(TextUtils.isEmpty(mSelectStore.getShopName()) ? "" :
                                mSelectStore.getShopName());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
