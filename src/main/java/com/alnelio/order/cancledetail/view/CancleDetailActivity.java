/*
 * Shows the progress history of a cancelled order as a list. The order number comes from the
 * launching intent or from saved state, the presenter is asked to load the details, and the result
 * returns through the view callbacks that fill the adapter. The presenter is created in onCreate
 * before the request and destroyed in onDestroy. The loaded bean and the order number are written
 * to saved state so a recreated screen keeps them. Clicks on the back icon, the service row and
 * the rules footer finish the screen, open the dialer or open a web page.
 */
package com.alnelio.order.cancledetail.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.order.cancledetail.data.CancleDetailRepository;
import com.alnelio.order.cancledetail.data.bean.CancleDetailBean;
import com.alnelio.order.cancledetail.presenter.CancaleDetailPresenter;
import com.alnelio.order.cancledetail.presenter.ICancaleDetailPresenter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;

/***
 * 描述: 取消订单详情界面
 */
public class CancleDetailActivity extends BaseActivity implements ICancleDetailView, View.OnClickListener {

    /**
     * Key used both for the intent extra that carries the order number and for the saved-state
     * entry, so anyone launching this screen must put the number under this key.
     */
    public final static String SACE_ORDERNUMBER = "save_ordernumber";

    private ICancaleDetailPresenter mPresenter;

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.mContactServiceLinearLayout)
    protected LinearLayout mContactServiceLinearLayout;
    @BindView(R.id.mCancleListView)
    protected ListView mCancleListView;
    /**
     * Order number to load; if it is null or empty, onCreate finishes the screen without sending a
     * request.
     */
    private String mOrderNumber;
    private LinearLayout mCancleOrderRuleLinearLayout;
    private LayoutInflater mInflater;
    private CancleOrderStateAdapter mAdapter;

    private static final String SAVE_INFO = "save_info";

    private static final String SERVICE_PHONE = "4000000000";
    private CancleDetailBean mCancleDetailBean;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_cancle_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleLeftImage.setOnClickListener(this);
        mTitleText.setText(getString(R.string.cancle_detail_title));
        mContactServiceLinearLayout.setOnClickListener(this);
        // The presenter must be set before the request at the end of onCreate, because mPresenter
        // is called there without a null check.
        setPresenter(new CancaleDetailPresenter(this, new CancleDetailRepository(this)));
        // A non-null bundle means the activity is being recreated, so the saved values take
        // priority over the intent extra.
        if (savedInstanceState != null) {
            mCancleDetailBean = (CancleDetailBean) savedInstanceState.getSerializable(SAVE_INFO);
            mOrderNumber = savedInstanceState.getString(SACE_ORDERNUMBER);
        } else {
            mOrderNumber = getIntent().getStringExtra(SACE_ORDERNUMBER);
        }
        mInflater = LayoutInflater.from(this);
        mCancleOrderRuleLinearLayout = (LinearLayout) mInflater.inflate(R.layout.cancle_detail_rule, null);
        // The rules layout is added as a footer before setAdapter, which older platform versions
        // require for footers, and it shows even while the list has no rows.
        mCancleListView.addFooterView(mCancleOrderRuleLinearLayout);
        mAdapter = new CancleOrderStateAdapter(this);
        mCancleListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mCancleOrderRuleLinearLayout.setOnClickListener(this);

        //参数校验
        if (TextUtils.isEmpty(mOrderNumber)) {
            // TextUtils.isEmpty treats both null and "" as missing, so either case shows a toast
            // and closes the screen instead of asking the presenter to load.
            CustomTools.showToast("参数异常", false);
            finish();
        } else {
            mPresenter.getCancleDetailInfo(mOrderNumber);
        }
    }

    /**
     * Saves the last loaded bean as a Serializable together with the order number; the bean is
     * still null if no response has arrived yet.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVE_INFO, mCancleDetailBean);
        outState.putString(SACE_ORDERNUMBER, mOrderNumber);
    }

    @Override
    protected void onDestroy() {
        // The null check avoids a crash if the presenter was never set, and lets it run its
        // destroy hook before the activity is torn down.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The bundle is only built in the rules-footer case, where it carries the page url and
        // title to the web page activity.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.mContactServiceLinearLayout:
                CustomTools.openSystemPhone(this, SERVICE_PHONE);
                break;
            case R.id.mCancleOrderRuleLinearLayout:
                bundle = new Bundle();
                bundle.putString("url", "http://api.orderhost.example//front/h5utilpages/#/cancelOrderRules");
                bundle.putString("title", this.getString(R.string.cancle_detail_info));
                gotoActivity(LinkBroadcastDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void showloading() {
        showLoading();
    }

    @Override
    public void hindloading() {
        hideLoading();
    }

    /**
     * The server message is preferred; when msg is null or empty, errorCode is converted through
     * MessageCodeConverter into a string resource for the toast.
     */
    @Override
    public void showToast(int errorCode, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Called by the presenter with the loaded data. It keeps the bean so it can be saved, and
     * passes the bean's progress list to the adapter, which redraws itself.
     */
    @Override
    public void setCancleDetailInfo(CancleDetailBean cancleDetailInfo) {
        mCancleDetailBean = cancleDetailInfo;
        mAdapter.setList(mCancleDetailBean.getCancleDetailProgressInfos());
    }

    @Override
    public void setPresenter(ICancaleDetailPresenter presenter) {
        mPresenter = presenter;
    }
}
