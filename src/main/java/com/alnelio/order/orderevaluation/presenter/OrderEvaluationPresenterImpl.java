package com.alnelio.order.orderevaluation.presenter;

import com.alnelio.order.orderevaluation.data.IOrderEvaluationRepository;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBaseBean;
import com.alnelio.order.orderevaluation.data.OrderEvaluationBean;
import com.alnelio.order.orderevaluation.data.OrderEvaluationNetBean;
import com.alnelio.order.orderevaluation.view.OrderEvaluationView;

/**
 * 订单评价 presenter：从仓库加载评价标签交给页面，提交页面收集的评价。
 */
public class OrderEvaluationPresenterImpl implements OrderEvaluationPresenter {

    /** 评价信息加载失败 */
    private static final int ERROR_ORDER_EVALUATION_NOT_GET = 2000;
    /** 评价提交失败 */
    private static final int ERROR_ORDER_EVALUATION_NOT_POST = 2002;

    private final OrderEvaluationView mView;
    private final IOrderEvaluationRepository mRepository;

    public OrderEvaluationPresenterImpl(OrderEvaluationView view, IOrderEvaluationRepository repository) {
        mView = view;
        mRepository = repository;
    }

    @Override
    public void loadOrderEvaluation(String orderNumber) {
        mView.showLoadingIndicator();
        mRepository.getOrderEvaluationInfoFormNet(orderNumber, new IOrderEvaluationRepository.IOrderEvaluationInfoCallBack() {
            @Override
            public void onOrderEvaluationInfoLoaded(OrderEvaluationNetBean orderEvaluationNetBean) {
                mView.hideLoadingIndicator();
                OrderEvaluationBean bean = mRepository.netBeanToDataBean(orderEvaluationNetBean);
                if (bean == null || bean.getDatas() == null || bean.getDatas().getDatas() == null) {
                    mView.showError(null, ERROR_ORDER_EVALUATION_NOT_GET);
                    return;
                }
                mView.evaluationBean(bean);
                mView.showEvaluationData(bean);
            }

            @Override
            public void onOrderEvaluationInfoFailed(int errorCode, String info) {
                mView.hideLoadingIndicator();
                mView.showError(info, errorCode);
            }
        });
    }

    @Override
    public void submitEvaluation(String orderNumber, String otherInfo, String answerIds) {
        mView.showLoadingIndicator();
        mRepository.postOrderEvaluationInfo(orderNumber, answerIds, otherInfo, new IOrderEvaluationRepository.IOrderEvaluationPostInfoCallBack() {
            @Override
            public void onOrderEvaluationPostInfoLoaded(OrderEvaluationBaseBean orderEvaluationBaseBean) {
                mView.hideLoadingIndicator();
                mView.finishWithResult();
            }

            @Override
            public void onOrderEvaluationPostInfoFailed(int errorCode, String info) {
                mView.hideLoadingIndicator();
                mView.showError(info, errorCode == 0 ? ERROR_ORDER_EVALUATION_NOT_POST : errorCode);
            }
        });
    }
}
