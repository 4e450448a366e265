/*
 * Connects the union member screen to two data sources: the alliance source supplies the team
 * list, and the union member source submits the chosen team ids for an order. Each request shows
 * the view's loading state and hides it in both callbacks before it reports a list, a toast or a
 * result. commitData runs checkValue first and keeps the returned request tag, which destroy
 * passes to cancleCommit after it cancels the alliance source's requests. create registers with
 * the event bus and destroy unregisters, so the two calls must be paired.
 */
package com.alnelio.management.selectunionmembers.presenter;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.eventbus.EventType;
import com.alnelio.eventbus.EventTypeEnum;
import com.alnelio.eventbus.RefleshOrderBean;
import com.alnelio.management.selectunionmembers.data.ISelectUnionMemberSource;
import com.alnelio.management.selectunionmembers.view.ISelectUnionMemberActivity;

public class SelectUnionMemberPresenter implements ISelectUnionMemberPresenter {
    private ISelectUnionMemberActivity mView;
    private IAllianceDataSource mData;
    private ISelectUnionMemberSource mSelectUnionMemberRepository;
    /**
     * Each submit replaces this tag, so only the latest request's tag reaches destroy.
     */
    private Object mCommitRequestTag;

    public SelectUnionMemberPresenter(ISelectUnionMemberActivity view, IAllianceDataSource data,ISelectUnionMemberSource selectUnionMemberRepository){
        this.mView = view;
        this.mData = data;
        this.mSelectUnionMemberRepository = selectUnionMemberRepository;
        // The presenter wires itself into the view, so constructing it is enough to connect the
        // screen.
        mView.setPresenter(this);
    }
    @Override
    public void create() {
        EventBusUtil.register(this);
    }

    @Override
    public void start() {

    }

    /**
     * 获取联盟详情
     *
     * @param allianceId
     * @param orderNumber
     */
    @Override
    public void getAllianceDetail(String allianceId, final String orderNumber) {
        mView.showLoadingProgress();
        mData.getAllianceDetail(allianceId, orderNumber,
                new IAllianceDataSource.IAllianceDataListener<AllianceDetailBean>() {

                    @Override
                    public void onSuccess(AllianceDetailBean allianceDetailBean) {
                        mView.hideLoadingProgress();
                        // A null bean or a missing team list is reported as code 2501 with no
                        // message, so the view falls back to its code-to-text lookup.
                        if (allianceDetailBean != null && allianceDetailBean.getTeamList() != null) {
                            mView.showTeamList(allianceDetailBean.getTeamList());
                        } else {
                            mView.showToast(2501, null);
                        }
                    }

                    @Override
                    public void onFail(int promptCode, String promptMsg) {
                        mView.hideLoadingProgress();
                        mView.showToast(promptCode, promptMsg);
                    }
                });
    }


    /**
     * 提交数据到服务器
     * @param selectIdStr
     * @param mOrderNumber
     * @param mOrderType
     */
    @Override
    public void commitData(final String selectIdStr, final String mOrderNumber, final String mOrderType) {
        if (checkValue(selectIdStr, mOrderNumber, mOrderType)){
            mView.showLoadingProgress();
            mCommitRequestTag = mSelectUnionMemberRepository.commitData(selectIdStr, mOrderNumber, mOrderType, new ISelectUnionMemberSource.ISelectUnionMemberCommitListener<ReturnBean>(){

                @Override
                public void onSuccess(ReturnBean netBean) {
                    mView.hideLoadingProgress();

                    // Posts a refresh event carrying this order number, so subscribers on the
                    // event bus can refresh the order list.
                    RefleshOrderBean orderBean = new RefleshOrderBean(EventTypeEnum.REFLESHORDER_LIST.getName(), mOrderNumber);
                    Event<RefleshOrderBean> refleshOrderBeanEvent = new Event<>(EventType.REFLESH_ORDER_BEAN, orderBean);
                    EventBusUtil.sendEvent(refleshOrderBeanEvent);

                    BaiDuStatisticsTool.getInstance(mView.getViewContect()).addEventPoint(mView.getViewContect().getString(R.string.bdstatistics_assigned_union_success));
                    // RESULT_OK is set before closing, because Android only delivers a result that
                    // is set before finish.
                    mView.setResultOK();
                    mView.closeActivity();

                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    mView.hideLoadingProgress();
                    mView.showToast(errorCode, errorMessage);
                }
            });
        }
    }

    @Override
    public boolean checkValue(String mSelectIdStr, String mOrderNumber, String mOrderType) {
        // The checks run in order and stop at the first null; empty strings pass. A missing
        // selection only warns, while a missing order number or type also closes the screen, since
        // a submit cannot go ahead without them.
        boolean result = false;
        if (mSelectIdStr == null) {
            mView.showToast(-1, "请选择协同人员");
        } else if (mOrderNumber == null) {
            mView.showToast(-1, "参数异常");
            mView.closeActivity();
        } else if (mOrderType == null) {
            mView.showToast(-1, "参数异常");
            mView.closeActivity();
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        mData.cancelAllNetRequest();
        // A commit may never have started. mCommitRequestTag stays null until commitData passes
        // validation.
        if (mCommitRequestTag != null){
            mSelectUnionMemberRepository.cancleCommit(mCommitRequestTag);
        }
        EventBusUtil.unregister(this);
    }
}
