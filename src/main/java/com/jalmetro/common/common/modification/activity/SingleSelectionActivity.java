/*
 * Shows a list of options for the user to pick one, under a title bar layout that the caller
 * passes in through Intent extras. onCreate reads its settings from the launching Intent on a
 * fresh start, or from the saved Bundle after recreation. It then attaches the title bar above the
 * list and builds a SingleSelectionAdapter, which calls onItemClickListener on each tap. A tap on
 * an option other than the preselected one either posts the chosen id to the update URL and
 * finishes with RESULT_OK when the error code is zero, or returns the choice at once when there is
 * no URL. The chosen bean always travels back under the SELECTION key.
 */
package com.jalmetro.common.common.modification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.modification.adapter.SingleSelectionAdapter;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 单选页面
 */
public class SingleSelectionActivity extends BaseActivity implements SingleSelectionAdapter.SingleItemClickListener {

    private static final String TAG = "SingleSelectionActivity";

    /**
     * The list's parent view also receives the inflated title bar, at index 0.
     */
    private ListView mListView;
    /**
     * 单选的数据集合
     */
    public static final String DATA_LIST = "dataList";
    /**
     * TitleLayout ID
     */
    public static final String TITLE_LAYOUT = "titleLayout";
    /**
     * TitleBackId
     */
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    /**
     * TitleRightId
     */
    public static final String TITLE_RIGHT_ID = "titleRightId";
    /**
     * TitleNameId
     */
    public static final String TITLE_NAME_ID = "titleNameId";
    /**
     * 传入数据时使用的key,如果有传入则显示默认选项
     */
    public static final String DEFAULT_SELECTION_INDEX = "defaultCheck";
    /**
     * 其他需要更新的数据的键值对
     */
    public static final String OTHER_FIELD_VALUE = "fieldMap";

    /**
     * 返回的数据
     */
    public static final String SELECTION = "selection";
    /**
     * 网络请求提交的键值对的键
     */
    public static final String FIELD = "field";
    /**
     * 提交地址
     */
    public static final String UPDATE_URL = "updateUrl";

    /**
     * Key for the title text, which is shown in the view whose id arrives under TITLE_NAME_ID.
     */
    public static final String TITLE_NAME = "titleName";

    /**
     * Key for the right-hand title text; it is read and saved, but initView hides the right-hand
     * title view.
     */
    public static final String TITLE_RIGHT_NAME = "titleRightName";

    /**
     * 数据列表
     */
    private ArrayList<SingleSelectionBean> mSingleSelectionBeanArrayList;

    /**
     * 保存选中的数据
     */
    private SingleSelectionBean mSingleSelectionBean;


    /**
     * 提交修改的网络请求回调
     */
    private BaseRequest.Listener<ReturnBean> mUpdateFieldListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean returnBean, boolean isFromCache) {
            // The dialog is dismissed and nulled so that the next updateField creates a fresh one,
            // since updateField only shows a dialog when this field is null.
            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;

            }

            // A zero error code means success: the chosen bean goes back to the caller and the
            // page closes. Any other code shows the server's info message and leaves the page open
            // for another pick.
            if (returnBean.getErrorCode() == 0) {
                Toast.makeText(SingleSelectionActivity.this, R.string.address_commit_success, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra(SELECTION, mSingleSelectionBean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(SingleSelectionActivity.this, returnBean.getInfo(), Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(int errorCode, Request request) {
            if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }

            // Maps failure codes to messages: timeout, no active network, and a generic commit
            // failure for everything else.
            if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                Toast.makeText(SingleSelectionActivity.this, R.string.network_timeout, Toast.LENGTH_SHORT).show();
            } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                Toast.makeText(SingleSelectionActivity.this, R.string.network_con_err, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SingleSelectionActivity.this, R.string.address_commit_fail, Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * 提交修改时的加载框
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Form key under which the chosen bean's id is posted.
     */
    private String mField;
    /**
     * Target of the update POST; when it is null or empty, a pick is returned without any request.
     */
    private String mUrlPath;
    /**
     * 更新数据时需要的其他数据 如 id等
     */
    private HashMap<String, String> mMap;
    /**
     * Index of the preselected option, or -1 when none was passed; picking the same index again
     * finishes without posting.
     */
    private int mDefaultCheckIndex;
    private String mTitleName;
    private String mTitleRightName;
    /**
     * Layout resource for the title bar and ids of views inside it; all come from extras and
     * default to 0.
     */
    private int mTitleLayoutId = 0;
    private int mTitleLeftBackId = 0;
    private int mTitleRightId = 0;
    private int mTitleNameId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_selection);
        mListView = (ListView) findViewById(R.id.single_lv);
        Intent intent;
        // The Bundle is null only on a fresh start, so settings come from the launching Intent;
        // after recreation they come from what onSaveInstanceState stored under the same keys.
        if (null == savedInstanceState) {
            intent = getIntent();
            mSingleSelectionBeanArrayList = intent.getParcelableArrayListExtra(DATA_LIST);
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleLeftBackId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mTitleRightId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mDefaultCheckIndex = intent.getIntExtra(DEFAULT_SELECTION_INDEX, -1);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mField = intent.getStringExtra(FIELD);
            mUrlPath = intent.getStringExtra(UPDATE_URL);
            mTitleRightName = intent.getStringExtra(TITLE_RIGHT_NAME);
            mMap = (HashMap<String, String>) intent.getSerializableExtra(OTHER_FIELD_VALUE);
        } else {
            mSingleSelectionBeanArrayList = savedInstanceState.getParcelableArrayList(DATA_LIST);
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleLeftBackId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mTitleRightId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mDefaultCheckIndex = savedInstanceState.getInt(DEFAULT_SELECTION_INDEX, -1);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mField = savedInstanceState.getString(FIELD);
            mUrlPath = savedInstanceState.getString(UPDATE_URL);
            mTitleRightName = savedInstanceState.getString(TITLE_RIGHT_NAME);
            mMap = (HashMap<String, String>) savedInstanceState.getSerializable(OTHER_FIELD_VALUE);
        }

        // The caller's title layout is inflated and inserted at index 0 of the list's parent,
        // above the list, before initView runs. initView looks up the title views by id, and it
        // can only find them once this layout is attached.
        View titleViewLayout = View.inflate(this,mTitleLayoutId,null);
        if(titleViewLayout == null){
            throw new IllegalArgumentException("SingleSelectionActivity intent lacks title bar!");
        }
        ViewGroup vg = (ViewGroup)mListView.getParent();
        vg.addView(titleViewLayout, 0);
        initView();
        Log.d(TAG, "onCreate: mSingleSelectionBeanArrayList" + mSingleSelectionBeanArrayList.size());
        // The adapter checks the row at mDefaultCheckIndex, and the bean at that index is also
        // kept as the current choice.
        SingleSelectionAdapter singleSelectionAdapter = new SingleSelectionAdapter(mSingleSelectionBeanArrayList, mDefaultCheckIndex, this);
        if (mDefaultCheckIndex >= 0) {
            mSingleSelectionBean = mSingleSelectionBeanArrayList.get(mDefaultCheckIndex);
        }
        mListView.setAdapter(singleSelectionAdapter);
        singleSelectionAdapter.setItemClickListener(this);
    }

    /**
     * Hides the right-hand view, shows the back view, sets the title text and wires the back view
     * to finish. Each id must exist in the inflated title layout, or findViewById returns null.
     */
    private void initView() {
        View rightTxt = findViewById(mTitleRightId);
        View leftImageView = findViewById(mTitleLeftBackId);
        rightTxt.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        TextView titleTxt = findViewById(mTitleNameId);
        titleTxt.setText(mTitleName);
        leftImageView.setOnClickListener(mTitleBackClickListener);
    }

    @Override
    public void onItemClickListener(SingleSelectionBean singleSelectionBean, int position) {
        Log.d(TAG, "onItemClickListener: str" + singleSelectionBean);
        mSingleSelectionBean = singleSelectionBean;
        if (checkValue()) {
            if (!TextUtils.isEmpty(mUrlPath)) {
                //发送网络请求
                updateField(mField, mSingleSelectionBean.getId(), mMap, mUrlPath, mUpdateFieldListener);
            } else {
                Intent intent = new Intent();
                intent.putExtra(SELECTION, mSingleSelectionBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Every value read in onCreate's restore branch is written here under the same key; a new
        // setting needs an entry in both places.
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(DATA_LIST, mSingleSelectionBeanArrayList);
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_LEFT_BACK_ID, mTitleLeftBackId);
        outState.putInt(TITLE_RIGHT_ID, mTitleRightId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putInt(DEFAULT_SELECTION_INDEX, mDefaultCheckIndex);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putString(FIELD, mField);
        outState.putString(UPDATE_URL, mUrlPath);
        outState.putSerializable(OTHER_FIELD_VALUE, mMap);
        outState.putString(TITLE_RIGHT_NAME, mTitleRightName);
    }

    @Override
    protected void onDestroy() {
        // Cancels network requests started with this activity as owner and closes any open dialog
        // before the activity is torn down.
        NetWorkManager.cancelRequest(this);
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();

    }

    /**
     * 设置单选前后对比默认单选数据,比较是否相同
     */
    private boolean checkValue() {
        // Returns true only for a named choice at a position other than the default. A missing
        // choice or an empty name shows a warning and returns false. A choice at the default index
        // is returned with RESULT_OK and the page finishes, also returning false. The adapter
        // hands back beans from this same list, so indexOf locates the tapped one. Example: with
        // default 2, a tap on item 2 finishes at once, while a tap on item 0 returns true so the
        // caller posts.
        boolean flag = false;
        if (mSingleSelectionBean == null || TextUtils.isEmpty(mSingleSelectionBean.getName())) {
            Toast.makeText(this, R.string.modify_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (mDefaultCheckIndex != mSingleSelectionBeanArrayList.indexOf(mSingleSelectionBean)) {
                flag = true;
            } else {
                Intent intent = new Intent();
                intent.putExtra(SELECTION, mSingleSelectionBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        return flag;
    }

    /**
     * Posts field=value plus every map entry as a form body to postUrl, and the response reaches
     * listener. The loading dialog is created only when none exists, so a second call reuses the
     * open one. Example: field "type", value "2" and map {"id": "7"} give a body with type=2 and
     * id=7.
     */
    private void updateField(final String field, final String value, final Map<String, String> map, final String postUrl, final BaseRequest.Listener listener) {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.common_saving), false);
            mLoadingDialog.show();
        }
        try {
            FormBody.Builder builder = new FormBody.Builder();
            builder.add(field, value);
            if (map != null && !map.isEmpty()) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    builder.add(key, map.get(key));
                }
            }
            FormBody requestBody = builder.build();
            BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(postUrl, this, listener, false, ReturnBean.class, ReturnBean.class);
            request.performNetwork(BaseRequest.METHOD_POST, requestBody);
        } catch (Exception e) {

            // Any exception while building or sending the request closes the dialog and reports a
            // connection error, leaving the page open.
            LogUtil.e(TAG, "updateField unexpected exception " + e);
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The back view closes the page without setting a result, then records the click for
     * analytics.
     */
    private View.OnClickListener mTitleBackClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SingleSelectionActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

}
