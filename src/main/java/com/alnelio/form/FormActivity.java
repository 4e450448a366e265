/*
 * Shows a server-defined form in a RecyclerView, either for entry or for viewing, and submits it.
 * onCreate reads the template ID, data ID, page type and optional submit extras from the intent or
 * from saved state, then builds the adapter. After that it either restores the saved page and
 * items or asks the presenter to fetch a blank template or existing data. The presenter answers
 * through the IFormPageView methods, where showPage stores the page data that showListData and
 * submit later read, so showPage must run first. onSaveInstanceState writes the same keys that
 * onCreate restores from.
 */
package com.alnelio.form;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.FormAdapter;
import com.jalmetro.common.common.form.FormConstant;
import com.jalmetro.common.common.form.FormDataBean;
import com.jalmetro.common.common.form.FormDataSource;
import com.jalmetro.common.common.form.FormItemDataBean;
import com.jalmetro.common.common.form.FormItemDecoration;
import com.jalmetro.common.common.form.FormItemNonDataBean;
import com.jalmetro.common.common.form.FormPresenter;
import com.jalmetro.common.common.form.IFormPageView;
import com.jalmetro.common.common.form.IFormPresenter;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明：表单主界面
 */
public class FormActivity extends BaseActivity implements IFormPageView {
    // 传参过来的表单ID
    private String mTemplateId;
    // 传参过来的表单数据ID
    private String mFormDataId;
    //页面做什么用
    private FormConstant.FormPageType mPageType;
    //presenter
    private IFormPresenter mPresenter;
    //页面数据
    private FormItemNonDataBean mPageData;
    //表单数据列表
    private ArrayList<FormItemDataBean> mFormItemDataBeanList;
    /**
     * Receives the page type in setLayout; onClick relies on it to validate input and to build the
     * submit text.
     */
    private FormAdapter mFormAdapter;

    //标题文字
    @BindView(R.id.title_text)
    protected TextView mTitle;
    //表单列表
    @BindView(R.id.rv_form_list)
    protected RecyclerView mRvFormList;
    //底部提交按钮
    @BindView(R.id.tv_form_submit_btn)
    protected TextView mSubmitBtn;

    //意图参数 表单定义ID
    public static final String INTENT_KEY_TEMPLATE_ID = "intent_key_template_id";
    //意图参数 表单数据ID
    public static final String INTENT_KEY_FORM_DATA_ID = "intent_key_form_data_id";
    //意图参数 表单数据 新建或是修改
    public static final String INTENT_KEY_FORM_TYPE = "intent_key_form_type";
    //意图参数 表单提交时需要的额外信息,业务需要 - 比如地块信息中，需要经纬度，名称，id
    public static final String INTENT_KEY_SUBMIT_EXTRA_INFO = "intent_key_submit_extra_info";


    //存储 表单数据 的KEY
    private static final String SAVE_KEY_FORM_DATA = "saveKeyFormData";
    //表单提交时需要额外信息
    private HashMap<String, String> mSubmitExtraInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this activity as its view, so its results arrive through
        // showPage, showListData, showToast and the loading methods.
        mPresenter = new FormPresenter(this, new FormDataSource(UrlUtils.getFormTemplateUrl(),UrlUtils.getFormDataUrl()));
        if (savedInstanceState == null) {
            //从外部进入此页面的
            Bundle extras = getIntent().getExtras();
            // Missing IDs default to an empty string; getExtras() must not return null here, so
            // the launching intent has to carry extras.
            mTemplateId = extras.getString(INTENT_KEY_TEMPLATE_ID, "");
            mFormDataId = extras.getString(INTENT_KEY_FORM_DATA_ID, "");
            mPageType = (FormConstant.FormPageType) extras.getSerializable(INTENT_KEY_FORM_TYPE);
            Serializable submitExtraInfo = extras.getSerializable(INTENT_KEY_SUBMIT_EXTRA_INFO);
            if ((submitExtraInfo != null) && (submitExtraInfo instanceof HashMap)) {
                // Extra info is kept only when it is a HashMap; otherwise mSubmitExtraInfo stays
                // null and submit passes null.
                mSubmitExtraInfo = (HashMap<String, String>) submitExtraInfo;
            }
        } else {
            // No defaults are given on restore, since onSaveInstanceState writes each of these
            // keys.
            mTemplateId = savedInstanceState.getString(INTENT_KEY_TEMPLATE_ID);
            mFormDataId = savedInstanceState.getString(INTENT_KEY_FORM_DATA_ID);
            mPageType = (FormConstant.FormPageType) savedInstanceState.getSerializable(INTENT_KEY_FORM_TYPE);
            Serializable submitExtraInfo = savedInstanceState.getSerializable(INTENT_KEY_SUBMIT_EXTRA_INFO);
            if ((submitExtraInfo != null) && (submitExtraInfo instanceof HashMap)) {
                mSubmitExtraInfo = (HashMap<String, String>) submitExtraInfo;
            }
        }
        // Runs once mPageType is known, because the adapter and the submit button's visibility
        // depend on it, and before any data is shown.
        setLayout();
        if (savedInstanceState != null) {
            //恢复保存的Form
            Serializable formData = savedInstanceState.getSerializable(SAVE_KEY_FORM_DATA);
            // Saved data is shown only when a page bean was saved; when it has none, this branch
            // neither shows nor fetches anything.
            if ((formData != null) && (formData instanceof FormDataBean)
                    && ((FormDataBean) formData).getPageDataBean() != null) {
                //有保存的数据，取出来直接显示
                showPage(((FormDataBean) formData).getPageDataBean());
                // showPage runs first because showListData reads the update URL from mPageData.
                showListData(((FormDataBean) formData).getItemLists());
            }
        } else {
            // Only INPUT loads an empty template; every other page type loads stored data by
            // template and data ID.
            if (mPageType == FormConstant.FormPageType.INPUT) {
                //加载网络数据
                mPresenter.getFormTemplate(mTemplateId);
            } else {
                //从网络获取表单数据
                mPresenter.getFormData(mTemplateId,mFormDataId);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Page data and item list are saved together even while still null, leaving the check in
        // onCreate to decide whether to use them.
        outState.putSerializable(SAVE_KEY_FORM_DATA, new FormDataBean(mPageData, mFormItemDataBeanList));
        outState.putString(INTENT_KEY_TEMPLATE_ID, mTemplateId);
        outState.putString(INTENT_KEY_FORM_DATA_ID, mFormDataId);
        outState.putSerializable(INTENT_KEY_FORM_TYPE, mPageType);
        outState.putSerializable(INTENT_KEY_SUBMIT_EXTRA_INFO, mSubmitExtraInfo);
        super.onSaveInstanceState(outState);
    }

    //创建adapter 给recyclerview 设置adapter
    private void setLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvFormList.setLayoutManager(layoutManager);

        mFormAdapter = new FormAdapter(this, mPageType);
        mRvFormList.setAdapter(mFormAdapter);
        mRvFormList.addItemDecoration(new FormItemDecoration(this));
        // A detail page hides the submit button, so the submit branch in onClick cannot be reached
        // there.
        if(mPageType == FormConstant.FormPageType.DETAIL){
            mSubmitBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.form_activity_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void showPage(FormItemNonDataBean pageData) {
        mPageData = pageData;
        mTitle.setText(pageData.getTitle());
        mSubmitBtn.setText(pageData.getSubmitText());
    }

    @Override
    public void showListData(ArrayList<FormItemDataBean> data) {
        mFormItemDataBeanList = data;
        // The adapter gets the items together with the page's update URL, so mPageData must
        // already be set.
        mFormAdapter.setData(data,mPageData.getUpdateUrl());
        mFormAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(int errorCode, String errorMsg) {
        // A non-empty server message takes priority; otherwise the error code is mapped to a
        // string resource.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil.showToast(errorMsg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    @Override
    public void showLoadingProgress() {
        showLoading();
    }

    @Override
    public void showLoadingProgress(String msg, boolean cancelable) {
        showLoading(msg,cancelable,null);
    }

    @Override
    public void hideLoadingProgress() {
        hideLoading();
    }

    @OnClick({R.id.titleLeftImage, R.id.tv_form_submit_btn})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.tv_form_submit_btn:
                // Submits only after the adapter reports the input valid, sending the page's
                // submit URL, the adapter's input as text and the caller's extra info.
                if(mFormAdapter.isInputValid()){
                    //输入合法性验证通过
                    String submitUrl = mPageData.getSubmitUrl();
                    mPresenter.submitForm(submitUrl,mFormAdapter.getInputForSubmit().toString(),mSubmitExtraInfo);
                }
                break;
            default:
                break;
        }
        // Records the click for SensorsData analytics after either branch has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void closePage() {
        // Lets the presenter end the page through the view interface.
        finish();
    }
}
