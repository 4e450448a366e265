/*
 * Shows an editable list of lines passed in by the caller and lets the user edit, validate and
 * save them. Settings and the list arrive as Intent extras on first launch or are restored from
 * the saved-state Bundle after recreation, and both paths use the same keys. A JSON snapshot of
 * the list as first received is kept so that the complete button can tell whether anything
 * changed. Valid, changed data is either POSTed as a form to the given URL and returned once the
 * server reports success, or returned directly. onCreate must read the settings and build the
 * adapter before initView runs, because initView attaches the adapter and looks up the ids.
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
import com.jalmetro.common.common.model.MulitLineEditorBean;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.LineEditorInputValidityChecker;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.modification.adapter.MulitLineEditorAdapter;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 用于序列化和还原的要注意
 */
public class MultiLineEditorActivity extends BaseActivity {

    /**
     * These keys are used both as Intent extra names and as keys in the saved-state Bundle, so
     * renaming one affects both paths.
     */
    public static final String INTENT_KEY_MULIT_LINE_LIST = "list";//约定需要序列化的list的key
    /**
     * The caller reads the edited list back under this key from the result Intent set in
     * setActivityResult.
     */
    public static final String RESULT_KEY_MULTI_LINE_LIST = "resultKeyList";//还原key
    public static final String INTENT_KEY_TITLE_LAYOUT = "titleLayout";//约定标题Bar的ID属性
    public static final String INTENT_KEY_TITLE_RIGHT_ID = "titleRightId";//约定标题Bar上完成按钮的ID属性
    public static final String INTENT_KEY_TITLE_NAME_ID = "titleNameId";//约定标题Bar上标题名称的ID属性
    public static final String INTENT_KEY_TITLE_NAME = "title_name"; //约定标题Bar上的名称
    private static final String TAG = MultiLineEditorActivity.class.getSimpleName();
    /**
     * Only used in the saved-state Bundle. It is never read from the Intent.
     */
    private static final String STATE_KEY_COPY_DATA = "copyData";//备份序列化数据的保存key
    public static final String INTENT_KEY_IS_NEDD_NETWORK_INTERACT = "isNeedNetInteract";//约定标记是否需要提交到服务器
    public static final String INTENT_KEY_TITLE_LEFT_BACK_ID = "titleLeftBackId"; //约定标题Bar上左按钮的ID属性
    public static final String INTENT_KEY_UPDATE_URL = "updateUrl";//约定服务器地址
    /**
     * Expected to hold a Serializable HashMap of fixed fields that are added to the submitted form
     * after the edited values.
     */
    public static final String INTENT_KEY_WILL_PASS_PARAMETER = "will_pass_paramenter";//约定需要一并提交到服务器地址的字段

    private MulitLineEditorAdapter mMulitLineEditorAdapter;
    private ListView mListView;
    private int mTitleLayoutId;
    private String mTitleName;//标题名称
    private int mTitleCompleteButtonId;//标题右边完成按钮
    private int mTitleNameId; //标题名称的控件ID属性
    private boolean mIsNeddNetInteract; //约定是否需要提交到服务器
    private String mUpdateUrl; //约定保存的地址
    private ArrayList<MulitLineEditorBean> mMulitLineEditorList; //需要编辑的多行数据列表
    /**
     * The empty list is replaced in both branches of onCreate by the list Gson parses from
     * mCopyData.
     */
    private ArrayList<MulitLineEditorBean> mMulitLineEditorListCopy = new ArrayList<>();//初始数据的备份，用于与后续修改的数据进行比较
    /**
     * Kept as JSON text so that after recreation the snapshot still reflects the data at first
     * launch, not the user's edits.
     */
    private String mCopyData;//备份序列化数据
    private int mBackButtonId; //返回按钮ID属性
    private LoadingDialog mLoadingDialog;
    /**
     * Must be non-null even when nothing is submitted, because initView throws if it is missing.
     */
    private HashMap<String,String> mWillPassParameterMap; //需要一并提交到服务器的不可修改参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_line_layout);
        // A null state means a fresh launch, so values come from the Intent. Otherwise they are
        // restored from the Bundle written in onSaveInstanceState.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            // Missing ids default to 0. initView then checks the views found for those ids.
            mTitleLayoutId = intent.getIntExtra(INTENT_KEY_TITLE_LAYOUT,0);
            mTitleCompleteButtonId = intent.getIntExtra(INTENT_KEY_TITLE_RIGHT_ID,0);
            mTitleNameId = intent.getIntExtra(INTENT_KEY_TITLE_NAME_ID,0);
            mTitleName = intent.getStringExtra(INTENT_KEY_TITLE_NAME);
            mIsNeddNetInteract = intent.getBooleanExtra(INTENT_KEY_IS_NEDD_NETWORK_INTERACT,false);
            mBackButtonId = intent.getIntExtra(INTENT_KEY_TITLE_LEFT_BACK_ID,0);
            mWillPassParameterMap = (HashMap)intent.getSerializableExtra(INTENT_KEY_WILL_PASS_PARAMETER);
            mUpdateUrl = intent.getStringExtra(INTENT_KEY_UPDATE_URL);
            mMulitLineEditorList = (ArrayList<MulitLineEditorBean>) intent.getSerializableExtra(INTENT_KEY_MULIT_LINE_LIST);

            Gson gson = new Gson();
            // The JSON round trip yields new bean objects, separate from the beans the adapter
            // edits, so edits cannot alter the snapshot.
            mCopyData = gson.toJson(mMulitLineEditorList);
            mMulitLineEditorListCopy = gson.fromJson(mCopyData,new TypeToken<ArrayList<MulitLineEditorBean>>(){}.getType());
            Log.i(TAG,"++++onCreate mulitListStr:"+mCopyData);
        }else{
            //数据的还原
            mTitleLayoutId = savedInstanceState.getInt(INTENT_KEY_TITLE_LAYOUT, 0);
            mTitleCompleteButtonId = savedInstanceState.getInt(INTENT_KEY_TITLE_RIGHT_ID, 0);
            mTitleNameId = savedInstanceState.getInt(INTENT_KEY_TITLE_NAME_ID, 0);
            mTitleName = savedInstanceState.getString(INTENT_KEY_TITLE_NAME);
            // getInt without a default also yields 0 when the key is absent.
            mBackButtonId = savedInstanceState.getInt(INTENT_KEY_TITLE_LEFT_BACK_ID);
            mIsNeddNetInteract = savedInstanceState.getBoolean(INTENT_KEY_IS_NEDD_NETWORK_INTERACT);
            mWillPassParameterMap = (HashMap)savedInstanceState.getSerializable(INTENT_KEY_WILL_PASS_PARAMETER);
            mUpdateUrl = savedInstanceState.getString(INTENT_KEY_UPDATE_URL);
            mMulitLineEditorList = (ArrayList<MulitLineEditorBean>) savedInstanceState.getSerializable(INTENT_KEY_MULIT_LINE_LIST);
            mCopyData = savedInstanceState.getString(STATE_KEY_COPY_DATA);
            // The copy is rebuilt from the saved JSON, not from the restored list, so it still
            // matches the data first received.
            mMulitLineEditorListCopy = new Gson().fromJson(mCopyData,new TypeToken<ArrayList<MulitLineEditorBean>>(){}.getType());
        }

        // Checked after both branches, so a missing list in either the Intent or the Bundle fails
        // before the adapter is built.
        if (mMulitLineEditorList == null){
            throw new IllegalArgumentException("lacks mandatory intent param MulitLineEditorList");
        }

        mMulitLineEditorAdapter = new MulitLineEditorAdapter(mMulitLineEditorList,this);
        initView();
    }
    //保存数据到系列化的表中
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every field read in the restore branch of onCreate is written here under the same key,
        // so a new field must be added in both places.
        outState.putInt(INTENT_KEY_TITLE_LAYOUT,mTitleLayoutId);
        outState.putInt(INTENT_KEY_TITLE_RIGHT_ID, mTitleCompleteButtonId);
        outState.putInt(INTENT_KEY_TITLE_NAME_ID, mTitleNameId);
        outState.putString(INTENT_KEY_TITLE_NAME, mTitleName);
        outState.putBoolean(INTENT_KEY_IS_NEDD_NETWORK_INTERACT, mIsNeddNetInteract);
        outState.putInt(INTENT_KEY_TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putSerializable(INTENT_KEY_WILL_PASS_PARAMETER, mWillPassParameterMap);
        outState.putString(INTENT_KEY_UPDATE_URL, mUpdateUrl);
        outState.putSerializable(INTENT_KEY_MULIT_LINE_LIST, mMulitLineEditorList);
        // Only the JSON snapshot is saved. The copy list is rebuilt from it on restore.
        outState.putString(STATE_KEY_COPY_DATA, mCopyData);
    }

    private void initView() {
        //初始化标题Bar内容
        View titleBarView = View.inflate(this,mTitleLayoutId,null);
        if (titleBarView == null){
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }
        ((ViewGroup)(findViewById(R.id.edittext_rl).getParent())).addView(titleBarView,0);

        // These lookups run after the bar is inserted, so ids that belong to the inflated bar
        // layout can be found.
        TextView titleNameTextView = (TextView) findViewById(mTitleNameId);
        if (titleNameTextView == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (mTitleName == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title name!");
        }
        // Forced visible in case the bar layout hides the title by default.
        if (!titleNameTextView.isShown()) {
            titleNameTextView.setVisibility(View.VISIBLE);
        }
        titleNameTextView.setText(mTitleName);
        mListView = (ListView) findViewById(R.id.mulit_list_view);
        mListView.setAdapter(mMulitLineEditorAdapter);
        //为返回键设置监听器
        View backButtonView = findViewById(mBackButtonId);
        if(backButtonView != null){
            backButtonView.setVisibility(View.VISIBLE);
            backButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MultiLineEditorActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The URL is required only when network submission is requested.
        if (mIsNeddNetInteract && TextUtils.isEmpty(mUpdateUrl)) {
            throw new IllegalArgumentException("lacks intent param field name!");
        }
        if (mWillPassParameterMap == null){
            throw new IllegalArgumentException("lacks intent param field WillParameter!");
        }
        // The complete button is optional. Without it, neither setActivityResult nor
        // submitInputValue is reached from the code shown.
        TextView titleCompleteButton = (TextView) findViewById(mTitleCompleteButtonId);
        if (titleCompleteButton != null) {
            titleCompleteButton.setVisibility(View.VISIBLE);
            titleCompleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Validation runs first. On failure checkInputValue has already shown a toast
                    // and nothing else happens.
                    boolean isCheckInputValue = checkInputValue(); //检查输入值是否合法
                    Gson gson = new Gson();
                    // Changes are detected by comparing JSON text. For example, a line edited from
                    // "a" to "b" and back to "a" serializes the same and counts as unchanged.
                    String mulitListStr = gson.toJson(mMulitLineEditorListCopy);//备份数据
                    String mulitListFormAdapterStr=gson.toJson(mMulitLineEditorAdapter.getList());//mMulitLineEditorAdapter.getList()是指adapter中的列表
                    // Valid and unchanged data is handled like back. Valid and changed data is
                    // submitted or returned. Invalid data keeps the screen open.
                    if (isCheckInputValue && mulitListStr.equals(mulitListFormAdapterStr)) {
                        //输入值合法且备份的数据与后续修改过的数据一致，则当做back来处理
                        onBackPressed();
                    }else if (isCheckInputValue){
                        //需要提交到服务器时先提交
                        if (mIsNeddNetInteract && !TextUtils.isEmpty(mUpdateUrl)){
                            // The request is asynchronous. The result is set and the activity
                            // finished only in the success callback.
                            submitInputValue();
                        }else {
                            // Without network submission the edited list is returned at once.
                            setActivityResult();
                            MultiLineEditorActivity.this.finish();
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
    //用于设置Result
    private void setActivityResult(){
        Intent intent = new Intent();
        // The list is stored as a Serializable extra, since ArrayList implements Serializable.
        intent.putExtra(RESULT_KEY_MULTI_LINE_LIST,mMulitLineEditorAdapter.getList());
        setResult(RESULT_OK,intent);
    }

    /**
     * Walks the lines in order and stops at the first failing one. Lines without a checker are
     * skipped, and error code 0 means valid. A string resource message wins over plain text. If
     * neither is set, the line still fails but no toast appears.
     */
    private boolean checkInputValue() {
        ArrayList<MulitLineEditorBean> mulitLineEditorBeanArrayList = mMulitLineEditorAdapter.getList();
        for (int i = 0; i < mulitLineEditorBeanArrayList.size(); i++) {
            MulitLineEditorBean mulitLineEditorBean = mulitLineEditorBeanArrayList.get(i);
            if (mulitLineEditorBean.getmInputValidityChecker() != null) {
                LineEditorInputValidityChecker.CheckResult validityCheckResult = mulitLineEditorBean.getmInputValidityChecker().check(mulitLineEditorBean.getEditCurrText());
                if (validityCheckResult.getErrorCode() != 0){
                    if (validityCheckResult.getErrorMessageResId() > 0){
                        Toast.makeText(this, validityCheckResult.getErrorMessageResId(), Toast.LENGTH_SHORT).show();
                    }else if (!TextUtils.isEmpty(validityCheckResult.getErrorMessage())){
                        Toast.makeText(this, validityCheckResult.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }
        }
        return true;
    }

    private void submitInputValue() {
        // The dialog is created and shown only when none exists. Both callbacks null it after
        // dismissing, so a tap while a request is pending does not stack a second dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.common_saving), false);
            mLoadingDialog.show();
        }
        //添加参数到参数列表中
        try {
            FormBody.Builder builder = new  FormBody.Builder();
            ArrayList<MulitLineEditorBean> mulitLineEditorBeanArrayList = mMulitLineEditorAdapter.getList();
            for (int i = 0; i < mulitLineEditorBeanArrayList.size(); i++) {
                MulitLineEditorBean mulitLineEditorBean = mulitLineEditorBeanArrayList.get(i);
                // Each editable line contributes its parameter key paired with its current text.
                builder.add(mulitLineEditorBean.getEditTextParameterKey(), mulitLineEditorBean.getEditCurrText());
            }
            Set <String > set = mWillPassParameterMap.keySet();
            Iterator<String> it = set.iterator();
            String key;
            //将不可修改的字段值传过去
            while(it.hasNext()){
                key = it.next();
                builder.add(key,  mWillPassParameterMap.get(key));
            }
            FormBody requestBody = builder.build();
            BaseTransRequest request = new BaseTransRequest<ReturnBean, ReturnBean>(mUpdateUrl, this, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                    // Error code 0 means success. The server's info text is shown either way, but
                    // only success sets the result and closes the screen.
                    if (result.getErrorCode() == 0) {
                        Toast.makeText(getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), result.getInfo(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //提交之后，更新数据并跳出
                    setActivityResult();
                    MultiLineEditorActivity.this.finish();
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // On failure the screen stays open with the user's edits, so saving can be
                    // retried.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                    Toast.makeText(getContext(), R.string.network_con_err, Toast.LENGTH_SHORT).show();
                }
            }, false, ReturnBean.class, ReturnBean.class);

            request.performNetwork(BaseRequest.METHOD_POST, requestBody);
        } catch (Exception e) {
            LogUtil.e(TAG, "submitInputValue unexpected exception " + e);
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
        }
    }

}
