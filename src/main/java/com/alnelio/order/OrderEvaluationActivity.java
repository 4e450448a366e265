/*
 * Screen where the user rates an order by answering a list of questions and typing optional
 * remarks, then submits them through the presenter. The presenter loads the questions for the
 * order number, which comes from the launching intent or from restored state, and calls back into
 * showEvaluationData, showError and the loading methods. The adapter keeps the chosen answers
 * keyed by question index. On submit, the answers are checked for gaps, flattened into a
 * comma-separated id string and sent with the remarks. Back handling depends on the Entrance
 * extra, and leaving with answers already chosen asks for confirmation first.
 */
package com.alnelio.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.order.orderevaluation.presenter.OrderEvaluationPresenter;
import com.alnelio.order.orderevaluation.presenter.OrderEvaluationPresenterImpl;
import com.alnelio.order.orderevaluation.view.OrderEvaluationView;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBean;
import com.alnelio.order.orderevaluation.data.OrderEvaluationRepository;
import com.alnelio.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEvaluationActivity extends BaseActivity implements View.OnClickListener, OrderEvaluationView {
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.radioBtnOrder)
    protected RadioButton mRadioBtnOrder;
    @BindView(R.id.radioBtnTask)
    protected RadioButton mRadioBtnTask;
    @BindView(R.id.radioGroup)
    protected RadioGroup mRadioGroup;
    @BindView(R.id.tv_title_draw)
    protected TextView mTvTitleDraw;
    @BindView(R.id.title_image)
    protected ImageView mTitleImage;
    @BindView(R.id.title_ivMenu)
    protected ImageView mTitleIvMenu;
    @BindView(R.id.btn_setting)
    protected ImageView mBtnSetting;
    @BindView(R.id.tv_add)
    protected ImageView mTvAdd;
    @BindView(R.id.next_textView)
    protected TextView mNextTextView;
    @BindView(R.id.tvComplete)
    protected TextView mTvComplete;
    @BindView(R.id.title_bottom_line)
    protected View mTitleBottomLine;
    @BindView(R.id.title_bottom_line2)
    protected View mTitleBottomLine2;
    @BindView(R.id.title_rl)
    protected RelativeLayout mTitleRl;
    @BindView(R.id.horizontal_line)
    protected View mHorizontalLine;
    @BindView(R.id.order_evaluation_listview)
    protected ListView mListView;
    @BindView(R.id.mOrderEvaluationOther)
    protected EditText mOrderEvaluationOther;
    @BindView(R.id.mSumbitButton)
    protected Button mSumbitButton;
    /**
     * Null until bindPresenter runs, and every presenter call below assumes it has been set.
     */
    private OrderEvaluationPresenter presenter = null;
    /**
     * Holds the questions and the user's answers, and is created with the activity so getAnswers()
     * is usable before any data arrives.
     */
    private OrderEvaluationAdapter adapter = new OrderEvaluationAdapter(this);
    /**
     * Remarks text, refilled by collectOtherInfo and carried across recreation in the saved state.
     */
    private String otherInfo = "";
    /**
     * Scratch string for building answerIds. Both are reset at the start of each collectAnswerIds
     * call, so repeated submits do not append to earlier values.
     */
    private String answerBuffer = "";
    private String answerIds = "";
    private String orderNumber = "";
    /**
     * Launch mode read from the Entrance extra; onBackPressed acts only on "1" or "2".
     */
    private String entrance;
    /**
     * Last loaded question set, cached by evaluationBean() and saved in the instance state.
     */
    private OrderEvaluationBean evaluationBean;

    /**
     * Asks whether to leave an unfinished evaluation. The positive button finishes with RESULT_OK,
     * while the negative one has no listener, so the screen stays open.
     */
    private void showExitDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.order_evaluation_post_not_finish));
        dialog.setPositiveButton(0, getString(R.string.exit_authentication), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });
        dialog.setNegativeButton(0, getString(R.string.order_evaluation_post_continue), null);
        dialog.show();
    }

    @Override
    public void showLoadingIndicator() {
        showLoading();
    }

    /**
     * Sizes the list to the full height of its rows so the list itself never needs to scroll. Each
     * row is built, measured with unspecified size and its height summed, then one divider height
     * is added between each pair of rows. Example: three rows of 100 px with a 2 px divider give
     * 300 + 2 × 2 = 304 px. onCreate sets the divider to null, so the divider term is normally
     * zero.
     */
    public void setListViewHeightByChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int count = listAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerCount = listAdapter.getCount() - 1;
        params.height = totalHeight + (listView.getDividerHeight() * dividerCount);
        listView.setLayoutParams(params);
    }

    /**
     * Rejects null with a NullPointerException, so a bad binding fails here rather than at the
     * first presenter call.
     */
    public void bindPresenter(OrderEvaluationPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("parameter is not null");
        }
        this.presenter = presenter;
    }

    @Override
    public void showEvaluationData(OrderEvaluationBean infoBean) {
        // Nothing is shown when the response has no data block.
        OrderEvaluationBean.DatasBeanList datas = infoBean.getDatas();
        if (datas != null) {
            List<OrderEvaluationBean.DatasBeanList.DatasBean> infoDatas = datas.getDatas();
            adapter.setData(infoDatas);
            // The adapter is attached before measuring because setListViewHeightByChildren reads
            // rows through listView.getAdapter().
            mListView.setAdapter(adapter);
            setListViewHeightByChildren(mListView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message, int errorCode) {
        // A message from the response takes precedence; otherwise the error code is mapped to a
        // string resource for the toast.
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    /**
     * Only shows toasts and returns nothing. Keys are question indexes as strings from 0, and must
     * parse as int. The gap check runs only when the answer count is below the question count.
     * Example: keys 0, 2, 3 for four questions gives "第2项".
     */
    public void checkAllAnswered(HashMap<String, String> answers) {
        if (answers.isEmpty()) {
            CustomTools.showToast("请先对订单进行评价", false);
        } else if (evaluationBean != null) {
            List<Integer> keys = new ArrayList<Integer>();
            List<Integer> questionIndexes = new ArrayList<Integer>();
            // evaluationBean() stores the cached bean back into the field and returns its question
            // count. Keys are parsed to ints so they can be matched against the index list built
            // next.
            if (answers.size() < evaluationBean(evaluationBean)) {
                for (Map.Entry<String, String> entry : answers.entrySet()) {
                    String key = entry.getKey();
                    String val = entry.getValue();
                    LogUtil.d("OrderEvaluationAdapter", "key是:" + key);
                    keys.add(Integer.parseInt(key));
                    LogUtil.d("OrderEvaluationAdapter", "val是:" + val);
                }
                for (int j = 0; j < evaluationBean(evaluationBean); j++) {
                    questionIndexes.add(j);
                }
                for (int k = 0; k < questionIndexes.size(); k++) {
                    // Reports only the first unanswered question, then stops.
                    if (!keys.contains(questionIndexes.get(k))) {
                        CustomTools.showToast("第" + (k + 1) + "项没选,请选择~~~~", false);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int evaluationBean(OrderEvaluationBean infoBean) {
        this.evaluationBean = infoBean;
        return infoBean.getDatas().getDatas().size();
    }

    @Override
    public void hideLoadingIndicator() {
        hindLoading();
    }

    /**
     * Refreshes the form values held in fields; onClick calls the same collectors again to build
     * the submit arguments.
     */
    public void collectFormData() {
        getOrderNumber();
        collectAnswerIds();
        collectOtherInfo();
    }

    public String getOrderNumber() {
        if (TextUtils.isEmpty(orderNumber)) {
            new NullPointerException("mOrderNumber is null ");
        }
        return orderNumber;
    }

    public String collectAnswerIds() {
        answerIds = "";
        answerBuffer = "";
        for (Map.Entry<String, String> entry : adapter.getAnswers().entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue();
            LogUtil.d("OrderEvaluationAdapter", "key是:" + key);
            LogUtil.d("OrderEvaluationAdapter", "val是:" + val);
            // Values are joined in the map's iteration order, not sorted by question index.
            // Example: answers with values "12" and "15", iterated in that order, build "12,15,"
            // and then answerIds "12,15".
            answerBuffer += val + ",";
        }
        // Strips the trailing comma; with no answers the buffer stays empty and answerIds keeps
        // its reset value.
        if (answerBuffer.endsWith(",")) {
            answerIds = answerBuffer.substring(0, answerBuffer.length() - 1);
            LogUtil.d("OrderEvaluationActivity", "mAnswerId===" + answerIds);
        }
        LogUtil.d("OrderEvaluationActivity", "mOtherInfo:" + otherInfo);
        return answerIds;
    }

    public String collectOtherInfo() {
        otherInfo = "";
        // Empty input leaves otherInfo at the reset value set above.
        String inputText = mOrderEvaluationOther.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            otherInfo = inputText;
        }
        return otherInfo;
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK tells the caller the screen ended normally; both the exit dialog and the
        // Entrance "2" back path end here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onBackPressed() {
        // Entrance "1" also reopens MainActivity before going back when it is not already in the
        // app's activity list. Any other value leaves the back press without effect.
        switch (entrance) {
            case "1":
                setResult(RESULT_OK);
                if (!BaseApplication.getAppContext().isActivityExistent(MainActivity.class)) {
                    gotoActivity(MainActivity.class);
                }
                super.onBackPressed();
                break;
            case "2":
                finishWithResult();
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage:
                // With no answers chosen the back arrow leaves directly; otherwise the user must
                // confirm leaving.
                if (adapter.getAnswers().isEmpty()) {
                    onBackPressed();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.mSumbitButton:
                HashMap<String, String> answers = adapter.getAnswers();
                // Gaps are reported by toast, and the submit and event below run in either case.
                checkAllAnswered(answers);
                collectFormData();
                presenter.submitEvaluation(getOrderNumber(), collectOtherInfo(), collectAnswerIds());
                // Event code 65541 is posted as soon as the submit is requested, before any
                // presenter response arrives.
                EventBusUtil.sendEvent(new Event(65541));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses views and the presenter, so both must already be bound; setContentView() is where
        // this class binds them.
        mTitleText.setText(R.string.order_evaluation_title);
        mTitleLeftImage.setOnClickListener(this);
        mSumbitButton.setOnClickListener(this);
        mListView.setDivider(null);
        // A fresh launch reads the order number and entrance from the intent. A recreation
        // restores them, plus the remarks and the cached questions, from the bundle keys written
        // in onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            orderNumber = intent.getStringExtra("orderNumber");
            entrance = intent.getStringExtra("Entrance");
        } else {
            orderNumber = savedInstanceState.getString("orderNumber");
            otherInfo = savedInstanceState.getString("otherInfo");
            evaluationBean = (OrderEvaluationBean) savedInstanceState.getSerializable("infoBean");
            entrance = savedInstanceState.getString("Entrance");
        }
        // Questions are reloaded on every creation, including after recreation.
        presenter.loadOrderEvaluation(orderNumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存到bundle中
        outState.putString("orderNumber", orderNumber);
        outState.putString("otherInfo", otherInfo);
        // The bean goes in as a Serializable and is cast back in onCreate.
        outState.putSerializable("infoBean", evaluationBean);
        outState.putString("Entrance", entrance);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_evaluation);
        // Views are bound right after the layout is set, then the presenter is created with this
        // activity as its view.
        ButterKnife.bind(this);
        bindPresenter(new OrderEvaluationPresenterImpl(this, new OrderEvaluationRepository()));
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((OrderEvaluationPresenter) presenter);
    }
}
