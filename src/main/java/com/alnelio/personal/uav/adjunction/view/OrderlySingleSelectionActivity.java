/*
 * Lets the user pick one option from a list, drawn under a title bar that the caller supplies as a
 * layout id plus ids of views inside it. Settings come from intent extras on first creation and
 * from the saved bundle after re-creation. checkInputParameter throws on bad input before initView
 * inflates the title bar and builds the adapter. A row click stores the chosen bean, then after
 * CLICK_RETURN_INTERVAL ms returns it as RESULT_OK under RESULT_KEY_SELECTION and finishes.
 */
package com.alnelio.personal.uav.adjunction.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.alnelio.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * description：以列表形式排序来单项的Activity
 */

public class OrderlySingleSelectionActivity extends BaseActivity implements OrderlySingleSelectionAdapter.SingleItemClickListener, View.OnClickListener {
    private static final String TAG = "OrderlySingleSelectionActivity";
    /**
     * 名称:列表数据
     */
    public static final String INTENT_KEY_DATA_LIST = "dataList";
    /**
     * 名称:标题布局
     */
    public static final String INTENT_KEY_TITLE_LAYOUT = "titleLayout";
    /**
     * 名称:左边返回键
     */
    public static final String INTENT_KEY_TITLE_LEFT_BACK_ID = "titleLeftBackId";
    /**
     * 名称:右边按钮id
     */
    public static final String INTENT_KEY_TITLE_RIGHT_ID = "titleRightId";
    /**
     * 名称:标题文本id(要显示的控件id)
     */
    public static final String INTENT_KEY_TITLE_NAME_ID = "titleNameId";
    /**
     * 名称:默认选中的位置
     */
    public static final String INTENT_KEY_DEFAULT_SELECTION_INDEX = "defaultCheck";
    /**
     * 名称:标题文本名称(填写显示内容)
     */
    public static final String INTENT_KEY_TITLE_NAME = "titleName";
    private ListView mListView;
    @IdRes
    private int mTitleLeftBackId;
    @IdRes
    private int mTitleRightId;
    @IdRes
    private int mTitleNameId;
    private String mTitleName;
    @LayoutRes
    private int mTitleLayoutId;
    /**
     * Handed to the adapter, which sorts this same list in place, so its order after initView can
     * differ from what the intent carried; onSaveInstanceState saves it in that order.
     */
    private ArrayList<SingleSelectionBean> mSingleSelectionBeanArrayList;
    private SingleSelectionBean mSelectionBean;
    /**
     * Milliseconds between a row click and finishing. The adapter redraws the tick right after the
     * listener returns, so the tick shows briefly before the screen closes.
     */
    private static final long CLICK_RETURN_INTERVAL = 500;
    public static final String RESULT_KEY_SELECTION = "selection";
    /**
     * -1 means no option starts checked; it is the default when the extra is absent.
     */
    private int mDefaultCheckIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_selection);

        // A null bundle means first creation, so values come from the intent; otherwise they come
        // from the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mSingleSelectionBeanArrayList = intent.getParcelableArrayListExtra(INTENT_KEY_DATA_LIST);
            mTitleLayoutId = intent.getIntExtra(INTENT_KEY_TITLE_LAYOUT, 0);
            mTitleLeftBackId = intent.getIntExtra(INTENT_KEY_TITLE_LEFT_BACK_ID, 0);
            mTitleRightId = intent.getIntExtra(INTENT_KEY_TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(INTENT_KEY_TITLE_NAME_ID, 0);
            // Int extras default to 0, which checkInputParameter treats as missing for the layout
            // and view ids.
            mDefaultCheckIndex = intent.getIntExtra(INTENT_KEY_DEFAULT_SELECTION_INDEX, -1);
            mTitleName = intent.getStringExtra(INTENT_KEY_TITLE_NAME);
        } else {
            mSingleSelectionBeanArrayList = savedInstanceState.getParcelableArrayList(INTENT_KEY_DATA_LIST);
            mTitleLayoutId = savedInstanceState.getInt(INTENT_KEY_TITLE_LAYOUT);
            mTitleLeftBackId = savedInstanceState.getInt(INTENT_KEY_TITLE_LEFT_BACK_ID);
            mTitleRightId = savedInstanceState.getInt(INTENT_KEY_TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(INTENT_KEY_TITLE_NAME_ID);
            mDefaultCheckIndex = savedInstanceState.getInt(INTENT_KEY_DEFAULT_SELECTION_INDEX, -1);
            mTitleName = savedInstanceState.getString(INTENT_KEY_TITLE_NAME);
        }

        // checkInputParameter either returns true or throws, so initView runs whenever onCreate
        // gets past this call.
        if (checkInputParameter(mSingleSelectionBeanArrayList, mDefaultCheckIndex, mTitleLayoutId,
                mTitleLeftBackId, mTitleRightId, mTitleNameId, mTitleName)) {
            initView();
        }
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.single_lv);
        // Inflated without a parent, then inserted at child index 0 of the list's parent, so it
        // comes before the list in that container.
        View titleBar = View.inflate(this, mTitleLayoutId, null);
        if(titleBar == null){
            throw new IllegalArgumentException("OrderlySingleSelectionActivity intent lacks title bar!");
        }
        ((ViewGroup) mListView.getParent()).addView(titleBar, 0);
        // A negative index skips preselection; checkInputParameter has already rejected indexes at
        // or past the list size.
        if (mDefaultCheckIndex >= 0) {
            mSelectionBean = mSingleSelectionBeanArrayList.get(mDefaultCheckIndex);
        }

        // The title ids are looked up only inside the inflated bar; an id not in that layout gives
        // null and fails on the next call.
        TextView tvTitleName = (TextView) titleBar.findViewById(mTitleNameId);
        tvTitleName.setText(mTitleName);
        tvTitleName.setVisibility(View.VISIBLE);

        titleBar.findViewById(mTitleRightId).setVisibility(View.GONE);

        // The supplied back view behaves like the system back key, which finishes without setting
        // a result here; the tracking call reports the click to the analytics SDK.
        titleBar.findViewById(mTitleLeftBackId).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //初始化 adapter
        OrderlySingleSelectionAdapter adapter = new OrderlySingleSelectionAdapter(mSingleSelectionBeanArrayList, mDefaultCheckIndex, this);

        mListView.setAdapter(adapter);
        //设置回调
        adapter.setItemClickListener(this);
    }

    /**
     * Each check throws IllegalArgumentException, so the method never returns false. Indexes below
     * zero pass, meaning no default. For example, a default index of 3 with three options is
     * rejected, while 2 is accepted.
     */
    private boolean checkInputParameter(ArrayList<SingleSelectionBean> singleSelectionBeanArrayList,
                                        int defaultCheckIndex,
                                        int titleLayoutId,
                                        int titleLeftBackId,
                                        int titleRightId,
                                        int titleNameId,
                                        String titleName) {
        if (singleSelectionBeanArrayList == null || singleSelectionBeanArrayList.isEmpty()) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity options list must not be empty!");
        }
        // Reads the field rather than the parameter; onCreate passes that same list, so both give
        // one size.
        if(defaultCheckIndex >= mSingleSelectionBeanArrayList.size()){
            throw new IllegalArgumentException("OrderlySingleSelectionActivity invalid default selected index " + defaultCheckIndex + " for options size " + mSingleSelectionBeanArrayList.size());
        }
        if (titleLayoutId == 0) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity titleLayoutId must not be empty!");
        }
        if (titleLeftBackId == 0) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity titleLeftBackId must not be empty!");
        }
        if (titleRightId == 0) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity titleRightId must not be empty!");
        }
        if (titleNameId == 0) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity titleNameId must not be empty!");
        }
        if (TextUtils.isEmpty(titleName)) {
            throw new IllegalArgumentException("OrderlySingleSelectionActivity titleName must not be empty!");
        }
        return true;
    }

    /**
     * Writes all seven values under the intent key names so the restore branch of onCreate can
     * read them back with the same constants.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(INTENT_KEY_DATA_LIST, mSingleSelectionBeanArrayList);
        outState.putInt(INTENT_KEY_DEFAULT_SELECTION_INDEX, mDefaultCheckIndex);
        outState.putInt(INTENT_KEY_TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(INTENT_KEY_TITLE_LEFT_BACK_ID, mTitleLeftBackId);
        outState.putString(INTENT_KEY_TITLE_NAME, mTitleName);
        outState.putInt(INTENT_KEY_TITLE_NAME_ID, mTitleNameId);
        outState.putInt(INTENT_KEY_TITLE_RIGHT_ID, mTitleRightId);
    }

    /**
     * Each click posts its own delayed task. setResult reads mSelectionBean only when the task
     * runs, so after two quick clicks the later bean is returned.
     */
    @Override
    public void onItemClickListener(SingleSelectionBean bean, int position) {
        mSelectionBean = bean;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult();
            }
        }, CLICK_RETURN_INTERVAL);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * putExtra takes the bean as a Parcelable, the same type the list extras are read as, so the
     * caller reads it back from RESULT_KEY_SELECTION.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_KEY_SELECTION, mSelectionBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
