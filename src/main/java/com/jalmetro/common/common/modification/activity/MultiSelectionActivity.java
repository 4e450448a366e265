/*
 * Shows a list of options the caller supplies through Intent extras, lets the user tick any number
 * of them, and returns the ticked options as the activity result. onCreate reads its configuration
 * from the Intent on first launch or from the saved Bundle after recreation, checks it, and then
 * builds the title bar, the optional tips header and the list. The selected positions live in one
 * shared set that the row click listener, the adapter and the complete button all read or change.
 * onSaveInstanceState writes the same keys that onCreate reads back, so the two must be changed
 * together.
 */
package com.jalmetro.common.common.modification.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.model.MultiSelectionGlobalDescBean;
import com.jalmetro.common.common.model.SingleSelectionBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 提供多选选项界面的Activity类，通过intent传递各种参数，通过activity result获取返回的数据
 */
public class MultiSelectionActivity extends BaseActivity {
    private static final String TAG = "MultiSelectionActivity";

    /**
     * 标题布局类型：多选界面标题布局
     */
    public static final String TITLE_LAYOUT = "titleLayout";

    /**
     * 标题栏左边返回按钮id
     */
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";

    /**
     * 标题栏右边完成按钮id
     */
    public static final String TITLE_RIGHT_ID = "titleRightId";

    /**
     * 标题栏显示标题内容的控件id
     */
    public static final String TITLE_NAME_ID = "titleNameId";

    /**
     * 请求多选界面的标题
     */
    public static final String TITLE_NAME = "titleName";

    /**
     * intent里数据列表key
     */
    public static final String DATA_LIST = "dataList";

    /**
     * 默认被选中的值列表key
     */
    public static final String DEFAULT_CHECK_LIST = "defaultChecks";

    public static final String FIELD = "field";

    /**
     * The value stored under this key must be null or empty, because onCreate and the complete
     * button both throw a RuntimeException when it is not.
     */
    public static final String UPDATE_URL = "updateUrl";

    /**
     * Key of a serializable HashMap of extra string parameters; here it is only read, kept and
     * saved with the instance state.
     */
    public static final String OTHER_FIELD_VALUE = "fieldMap";


    /**
     * 通过setResult返回给调用界面结果数据的key
     */
    public static final String RESULT_SELECTIONS = "selections";

    /**
     * 传参数右上脚文案
     */
    public static final String INTENT_KEY_TITLE_RIGHT_NAME = "titleRightName";

    /**
     * 传全局的描述的信息
     */
    public static final String INTENT_KEY_GLOBAL_DESC = "globalDesc";

    /**
     * Layout resource id of the title bar, which onCreate inflates and inserts above the list; the
     * three view ids below are looked up only after that insertion, so they are expected to come
     * from this layout.
     */
    private int mTitleBarId;
    private int mBackButtonId;
    private int mCompleteButtonId;
    private int mTitleNameId;//activity标题
    private ArrayList<SingleSelectionBean> mAllOptions;
    /**
     * Positions in mAllOptions that are ticked, not the beans themselves, so they stay valid only
     * while the option list keeps its order.
     */
    private HashSet<Integer> mSelectedOptionsIndex;
    private String mTitleName;
    private String mTitleRightName;//显示右上角的文字
    private String mPostUrl;//提交请求的接口url
    private String mPostField;
    private HashMap<String, String> mPostParameters;//提交的其他参数
    /**
     * Only checked and dismissed in onDestroy; no other code here assigns it.
     */
    private LoadingDialog mLoadingDialog;
    private MultiSelectionGlobalDescBean mMultiSelectionGlobalDescBean;//需要设置的全局描述信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_selection);

        // A null Bundle means a fresh launch, so the values come from the Intent; otherwise they
        // come from the keys that onSaveInstanceState wrote.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            //检查intent参数
            if (null == intent) {
                throw new RuntimeException("MultiSelectionActivity lacks intent parameters!");
            }
            mAllOptions = intent.getParcelableArrayListExtra(DATA_LIST);
            mTitleBarId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mCompleteButtonId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mPostField = intent.getStringExtra(FIELD);
            mTitleRightName = intent.getStringExtra(INTENT_KEY_TITLE_RIGHT_NAME);
            mPostUrl = intent.getStringExtra(UPDATE_URL);
            mMultiSelectionGlobalDescBean = intent.getParcelableExtra(INTENT_KEY_GLOBAL_DESC);
            mPostParameters = (HashMap<String, String>) intent.getSerializableExtra(OTHER_FIELD_VALUE);

            @SuppressWarnings("unchecked")
            HashSet<Integer> defaultSelections = (HashSet<Integer>) intent.getSerializableExtra(DEFAULT_CHECK_LIST);
            // A new set is always created, so an absent default list gives an empty, non-null
            // selection rather than a null one.
            mSelectedOptionsIndex = new HashSet<>();
            if (null != defaultSelections && !defaultSelections.isEmpty())
                mSelectedOptionsIndex.addAll(defaultSelections);

        } else {//从保存的实例中获取参数
            mAllOptions = savedInstanceState.getParcelableArrayList(DATA_LIST);
            mTitleBarId = savedInstanceState.getInt(TITLE_LAYOUT);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mCompleteButtonId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            @SuppressWarnings("unchecked")
            HashSet<Integer> tempHashSet = (HashSet<Integer>) savedInstanceState.getSerializable(DEFAULT_CHECK_LIST);
            // The restored set becomes the live selection directly; it is non-null whenever it was
            // saved from an earlier onCreate.
            mSelectedOptionsIndex = tempHashSet;

            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mTitleRightName = savedInstanceState.getString(INTENT_KEY_TITLE_RIGHT_NAME);
            mPostField = savedInstanceState.getString(FIELD);
            mPostUrl = savedInstanceState.getString(UPDATE_URL);
            mMultiSelectionGlobalDescBean = savedInstanceState.getParcelable(INTENT_KEY_GLOBAL_DESC);
            mPostParameters = (HashMap<String, String>) savedInstanceState.getSerializable(OTHER_FIELD_VALUE);

        }
        //检查参数
        if (!TextUtils.isEmpty(mPostUrl)) {
            throw new RuntimeException("MultiSelectionActivity sorry, post is not supported yet!");
        }
        if (null == mAllOptions || mAllOptions.isEmpty()) {
            throw new RuntimeException("MultiSelectionActivity intent lacks all options!");
        }
        View title;
        if ((title = View.inflate(this, mTitleBarId, null)) == null) {
            throw new RuntimeException("MultiSelectionActivity intent lacks title bar layout id!");
        }
        ListView lvOptions = (ListView) findViewById(R.id.lvOptions);
        ((ViewGroup) lvOptions.getParent()).addView(title, 0);

        TextView tv = (TextView) findViewById(mTitleNameId);
        if (tv == null) {
            throw new RuntimeException("MultiSelectionActivity intent lacks title name layout id!");
        } else if (null == mTitleName) {
            throw new RuntimeException("MultiSelectionActivity intent lacks title name!");
        } else {
            tv.setText(mTitleName);
        }
        initGlobalDescView(mMultiSelectionGlobalDescBean);

        // The back and complete buttons are optional: a missing id leaves them unbound, and those
        // that are found are made visible before they get a listener.
        View backButton = findViewById(mBackButtonId);
        if (null != backButton) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        View completeButton = findViewById(mCompleteButtonId);
        if (null != completeButton) {
            completeButton.setVisibility(View.VISIBLE);
            completeButton.setOnClickListener(mCompleteButtonOnClickListener);
        }
        //修改右上脚文案
        if (completeButton instanceof TextView && !TextUtils.isEmpty(mTitleRightName)) {
            ((TextView) completeButton).setText(mTitleRightName);
        }


        // The position is read from the row's tag, which getView sets on every bind. For example,
        // tapping row 2 with the set {0, 2} removes 2 and hides that row's tick. The tick view is
        // changed in place, so the adapter does not need to be refreshed.
        final View.OnClickListener optionItemOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                ImageView ivCheckBox = (ImageView) v.findViewById(R.id.ivCheckBox);
                if (mSelectedOptionsIndex.contains(index)) {
                    mSelectedOptionsIndex.remove(index);
                    ivCheckBox.setVisibility(View.GONE);
                } else {
                    mSelectedOptionsIndex.add(index);
                    ivCheckBox.setVisibility(View.VISIBLE);
                }
            }
        };

        lvOptions.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mAllOptions.size();
            }

            @Override
            public Object getItem(int position) {
                return mAllOptions.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            // Rows are recycled, so every bind resets the name, the tick visibility, the icon and
            // the tag. A reused view that is not reset would show another row's state or report
            // the wrong position.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(MultiSelectionActivity.this, R.layout.multi_selection_item, null);
                }
                SingleSelectionBean singleSelectionBean = mAllOptions.get(position);
                TextView tv = (TextView) convertView.findViewById(R.id.tvName);
                tv.setText(singleSelectionBean.getName());
                ImageView ivCheckBox = (ImageView) convertView.findViewById(R.id.ivCheckBox);
                ivCheckBox.setVisibility(mSelectedOptionsIndex.contains(position) ? View.VISIBLE : View.GONE);
                ImageView ivRightIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
                int rightIcon = singleSelectionBean.getRightIcon();
                if (rightIcon > 0) {
                    ivRightIcon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("drawable://" + rightIcon, ivRightIcon);
                } else {
                    ivRightIcon.setVisibility(View.GONE);
                }
                convertView.setTag(position);
                convertView.setOnClickListener(optionItemOnClickListener);
                return convertView;
            }
        });
    }

    /**
     * 设置全局的提示信息
     *
     * @param multiSelectionGlobalDescBean 全局描述信息实体类
     */
    private void initGlobalDescView(MultiSelectionGlobalDescBean multiSelectionGlobalDescBean) {
        // With no description bean, the tips header keeps whatever state the layout gives it.
        if (null == multiSelectionGlobalDescBean)
            return;
        TextView tv_tips = (TextView) findViewById(R.id.tv_tips);
        RelativeLayout head_tips = (RelativeLayout) findViewById(R.id.head_tips);
        // A fixed prompt is set first and then replaced when the bean has text; when the bean's
        // text is empty, the whole header is hidden.
        tv_tips.setText("如何高效设置意向的可作业区域？");
        if (StringUtil.isEmpty(multiSelectionGlobalDescBean.getDescText())) {
            head_tips.setVisibility(View.GONE);
        } else {
            head_tips.setVisibility(View.VISIBLE);
            tv_tips.setText(multiSelectionGlobalDescBean.getDescText());
        }
        int descTextColor = multiSelectionGlobalDescBean.getDescTextColor();
        // The value is treated as a colour resource id and resolved through getResources, so only
        // a positive id changes the colour.
        if (descTextColor > 0) {
            tv_tips.setTextColor(getResources().getColor(descTextColor));
        }

        final String linkUrl = multiSelectionGlobalDescBean.getLinkUrl();
        if (!StringUtil.isEmpty(linkUrl)) {
            tv_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName cn = new ComponentName("com.alnelio", "com.alnelio.LinkBroadcastDetailActivity");
                    intent.setComponent(cn);
                    // An explicit component that cannot be resolved would make startActivity throw
                    // ActivityNotFoundException, so the tap only logs and returns when no such
                    // activity is installed.
                    ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
                    //界面不存在
                    if (componentName == null) {
                        LogUtil.d(TAG, "gotoChooseTeamMemberActivity intent does not exist");
                        return;
                    } else {
                        // The target activity receives the link as "url", along with a flag asking
                        // it to show its own title.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", linkUrl);
                        bundle.putBoolean("showSelfTitle", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Declared as a field initialiser, so it already exists when onCreate attaches it to the
     * complete button.
     */
    private View.OnClickListener mCompleteButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          //暂不支持提交以及相关的处理
            if (!TextUtils.isEmpty(mPostUrl)) {
                throw new RuntimeException("MultiSelectionActivity sorry, post is not supported yet!");
            }
            // The result is collected by walking the options in list order, so it follows the list
            // order and not the order of taps. With options [A, B, C] and selected {2, 0}, the
            // result is [A, C].
            ArrayList<SingleSelectionBean> selections = new ArrayList<>();
            for (int i = 0; i < mAllOptions.size(); i++) {
                if (mSelectedOptionsIndex.contains(i)) {
                    selections.add(mAllOptions.get(i));
                }
            }
            // When nothing is ticked, a toast is shown and the screen stays open; the caller gets
            // RESULT_OK only with at least one selection.
            if (selections.isEmpty()) {
                Toast.makeText(MultiSelectionActivity.this, "您还未选择", Toast.LENGTH_LONG).show();
            }else{
                Intent intent = new Intent();
                intent.putExtra(RESULT_SELECTIONS, selections);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each value here matches a key that onCreate reads in its saved-state branch. A value
        // left out here would come back as null or 0 after recreation and make onCreate throw.
        outState.putParcelableArrayList(DATA_LIST, mAllOptions);
        outState.putInt(TITLE_LAYOUT, mTitleBarId);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putInt(TITLE_RIGHT_ID, mCompleteButtonId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putSerializable(DEFAULT_CHECK_LIST, mSelectedOptionsIndex);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putString(FIELD, mPostField);
        outState.putString(UPDATE_URL, mPostUrl);
        outState.putSerializable(OTHER_FIELD_VALUE, mPostParameters);
        outState.putString(INTENT_KEY_TITLE_RIGHT_NAME, mTitleRightName);
        outState.putParcelable(INTENT_KEY_GLOBAL_DESC, mMultiSelectionGlobalDescBean);
    }

    @Override
    protected void onDestroy() {
        // Pending requests tied to this activity are cancelled and the dialog is dismissed before
        // super.onDestroy, so nothing keeps using the finished activity.
        NetWorkManager.cancelRequest(this);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }
}
