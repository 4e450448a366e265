/*
 * Displays the shop chosen for a form item as a title row showing the shop name. What a tap does
 * depends on the bean's editability at click time. Editable items launch a shop list in another
 * package in select mode, and a returned shop is passed to the listener and then applied through
 * updateFormInput. Read-only items open a register, shop or clue detail screen picked by the
 * stored shop's type. Each launch first resolves its explicit component and does nothing if no
 * activity matches. mSelectStore holds the current choice for isInputValid and getInput.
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
import com.jalmetro.common.common.utils.JavaTypesHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 门店选择FormItem的展示组件
 */
public class StoresSelectFormDetailView extends BaseFormItemView<StoresFormItemBean> {
    /**
     * Same value as Activity.RESULT_OK (-1). It is compared against result codes and is also
     * passed as the request code when opening detail screens.
     */
    public static final int RESULT_OK = -1;
    private Context mCtx;
    private TextView mTvTitle;
    private TextView mTvSelectValue;
    private ImageView mIvRightArrow;

    /**
     * 是否展示线索列表
     */
    private boolean isShowCluesList;
    private BaseFormItemView.UserInputValueChangeListener mDataChangeListener;
    /**
     * Request code 8192, the only code onActivityResult acts on.
     */
    private static final int REQUEST_CODE_STORES_SELECT = 0x2000;
    /**
     * Seeded from the bean's default shop, and replaced only after updateFormInput reports
     * success.
     */
    private ShopRelateResultBean mSelectStore;

    public StoresSelectFormDetailView(Context context) {
        super(context);
        mCtx = context;
    }

    @Override
    protected void initLayout(StoresFormItemBean data) {
        LayoutInflater.from(mCtx).inflate(R.layout.stores_select_layout, this);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvSelectValue = (TextView) findViewById(R.id.mTvSelectValue);
        mIvRightArrow = (ImageView) findViewById(R.id.mIvRightArrow);

        mTvTitle.setText(TextUtils.isEmpty(data.getLabel()) ? "" : data.getLabel());
        ShopRelateResultBean storesInfoBean = null;
        if (data.getDefaultInput() != null) {
            storesInfoBean = data.getDefaultInput();
            mSelectStore = storesInfoBean;
            mTvSelectValue.setText(TextUtils.isEmpty(storesInfoBean.getShopName()) ? "" : storesInfoBean.getShopName());
        }
        // Captured at layout time, so the read-only branch always navigates to the store that was
        // present when the row was built.
        final ShopRelateResultBean bean = storesInfoBean;
        isShowCluesList = data.isShowCluesList();
        findViewById(R.id.mLlParentLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mData.isEditable()) {//可编辑
                    gotoStoresSelectActivity();
                } else {
                    // Without a default shop, or with a type other than "1", "2" or "3", the tap
                    // does nothing. Clue ids are converted to long with -1 as the fallback.
                    if (bean != null) {
                        String storeType = bean.getType();//1.门店报备 2.门店 3.线索
                        if ("1".equals(storeType)) {
                            gotoShopRegisterDetailActivity(bean.getShopId());
                        } else if ("2".equals(storeType)) {
                            gotoShopDetailActivity(bean.getShopId());
                        } else if ("3".equals(storeType)) {
                            gotoClueDetailActivity(JavaTypesHelper.toLong(bean.getShopId(), -1));
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void setUserInputValueChangeListener(BaseFormItemView.UserInputValueChangeListener listener) {
        mDataChangeListener = listener;
    }

    @Override
    protected boolean isInputValid() {
        // Unlike the input view, this check does not consult isNecessary. A store with a non-empty
        // id and a non-empty name is always required.
        if (mSelectStore == null || TextUtils.isEmpty(mSelectStore.getShopId()) || TextUtils.isEmpty
                (mSelectStore.getShopName())) {
            ToastUtil.showToast(mCtx.getString(R.string.store_isempty));
            return false;
        }
        return true;
    }

    @Override
    protected Object getInput() {
        return mSelectStore;
    }

    /**
     * The shop list lives in another package. resolveActivity returns null when that component
     * cannot be resolved, and then the tap does nothing. The extras ask for select mode and say
     * whether to include the clue page.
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

    private void gotoShopDetailActivity(String shopId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName("com.farmkeeper.business",
                "com.alnelio.salesman.activity.shop.detail.view.ShopDetailActivity");
        intent.setComponent(componentName);
        ComponentName cn = intent.resolveActivity(getContext().getPackageManager());
        if (cn != null) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_shop_id", shopId);
            intent.putExtras(bundle);
            // The detail screens are started with RESULT_OK as their request code.
            // onActivityResult only handles REQUEST_CODE_STORES_SELECT, so anything coming back
            // from them falls into the default branch.
            startActivityForResult(intent, RESULT_OK);
        }
    }

    private void gotoShopRegisterDetailActivity(String shopId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName("com.farmkeeper.business",
                "com.alnelio.salesman.activity.shop.detail.view.ShopRegisterDetailActivity");
        intent.setComponent(componentName);
        ComponentName cn = intent.resolveActivity(getContext().getPackageManager());
        if (cn != null) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_shop_id", shopId);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_OK);
        }
    }

    private void gotoClueDetailActivity(long clueId) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName componentName = new ComponentName("com.farmkeeper.business",
                "com.alnelio.salesman.activity.clue.detail.view.ClueDetailActivity");
        intent.setComponent(componentName);
        ComponentName cn = intent.resolveActivity(getContext().getPackageManager());
        if (cn != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("clueId", clueId);
            intent.putExtras(bundle);
            startActivityForResult(intent, RESULT_OK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection, or one without data, leaves the current choice untouched. The
        // shop arrives as a Serializable under "intent_shop_result_data".
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_STORES_SELECT:
                    final ShopRelateResultBean selectStore = (ShopRelateResultBean) data.getSerializableExtra
                            ("intent_shop_result_data");
                    if (selectStore != null) {
                        updateData(selectStore);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The listener is told about the new shop before updateFormInput runs, so it hears about the
     * selection even if the update later fails. The label and mSelectStore change only on success.
     */
    private void updateData(final ShopRelateResultBean selectStore) {
        if (selectStore != null) {
            if (mDataChangeListener != null) {
                mDataChangeListener.onInputChange(selectStore);
            }
            updateFormInput(selectStore, new BaseFormItemView.IUpdateInputListener() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        mSelectStore = selectStore;
                        mTvSelectValue.setText(TextUtils.isEmpty(selectStore.getShopName()) ? "" : selectStore
                                .getShopName());
                    }
                }
            });
        }
    }
}
