/*
 * Base activity for order-task choice screens: it binds the layout, sets up the title and list,
 * and implements the view contract the presenter drives. Subclasses supply the title, the
 * right-button visibility, the presenter and the adapter. They handle right-button and item clicks
 * through the overridable hooks. initView calls getPresenter, whose presenter constructor hands
 * itself back through setPresenter. That callback is what sets mPresenter, because the returned
 * value is not stored.
 */
package com.alnelio.alliance.selection.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.selection.presenter.ISelectionOrderTaskPresenter;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.OrderItemDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class OrderTaskSelectionView extends BaseActivity implements IOrderTaskSelectionView,
        View.OnClickListener, OrderTaskAdapter.OnItemClickListener {

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.tvComplete)
    protected TextView mTitleRightButton;
    @BindView(R.id.rv)
    protected RecyclerView mRv;

    /**
     * Assigned only in setPresenter. Subclasses use it in onStart, so it must be set before then.
     */
    protected ISelectionOrderTaskPresenter mPresenter;
    protected OrderTaskAdapter mOrderTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_order_task_selection);
        // ButterKnife.bind must follow setContentView, because the bound views come from this
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        showTitle(getTitleText());

        // GONE rather than INVISIBLE, so a hidden button takes no space in the title.
        mTitleRightButton.setVisibility(isShowTitleRightMenu() ? View.VISIBLE : View.GONE);
        mTitleLeftImage.setOnClickListener(this);
        mTitleRightButton.setOnClickListener(this);

        // The adapter comes from the subclass hook before it is attached, and the item listener is
        // set on that same instance.
        mOrderTaskAdapter = getOrderTaskAdapter();
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new OrderItemDecoration(this, LinearLayoutManager.VERTICAL, 24, R.drawable.divider_shape));
        mRv.setAdapter(mOrderTaskAdapter);

        mOrderTaskAdapter.setItemClickListener(this);

        getPresenter();
    }

    /**
     * 标题
     * @return
     */
    protected abstract String getTitleText();

    /**
     * 是否显示标题右边的按钮
     * @return
     */
    protected abstract boolean isShowTitleRightMenu();

    protected abstract ISelectionOrderTaskPresenter getPresenter();

    /**
     * Default adapter passes true. Subclasses that need the other mode override this hook.
     */
    protected OrderTaskAdapter getOrderTaskAdapter(){
        return new OrderTaskAdapter(this, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.tvComplete:
                onTitleRightButtonClick(view);
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 标题右边的按钮点击处理
     */
    protected void onTitleRightButtonClick(View view){

    }

    /**
     * Empty default; subclasses that act on item taps override it.
     */
    @Override
    public void onItemClick(OrderTaskDigestBean orderTaskDigestBean, int position, boolean isSelection) {

    }

    @Override
    public void setPresenter(ISelectionOrderTaskPresenter presenter) {
        mPresenter = presenter;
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
    public void showToast(int promptCode, String promptMsg) {
        // A non-empty message wins. Otherwise the code is mapped to a string resource, which is
        // how the null messages from the data sources become readable text.
        if(!TextUtils.isEmpty(promptMsg)){
            CustomTools.showToast(promptMsg, false);
        }else{
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
        }
    }

    @Override
    public void showOrderTaskView(List<OrderTaskDigestBean> list) {
        // Each successful load replaces the adapter's data instead of appending to it.
        mOrderTaskAdapter.replaceData(list);
    }
}
