/*
 * Connects the leader order list view to two data sources: a repository that loads the alliance's
 * orders, and an alliance source that relates chosen orders to the alliance.
 * getLeaderOrderListData passes this object to the repository as its listener, so results come
 * back through getLeaderOrderListDataSusseed or getLeaderOrderListDataFauil and are forwarded to
 * the view. relateOrder2Alliance converts the selected orders to JSON and shows loading. On
 * success it shows a toast, reloads the list and records a statistics event. Both paths read the
 * alliance number from the view at the moment of the call.
 */
package com.alnelio.order.leaderorderlist.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.base.BaseApplication;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.bean.CommonBean;
import com.alnelio.order.leaderorderlist.data.ILeaderOrderListRepository;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListBean;
import com.alnelio.order.leaderorderlist.data.bean.RelateOrderNetBean;
import com.alnelio.order.leaderorderlist.view.ILeaderOrderListView;
import com.google.gson.Gson;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

import java.util.ArrayList;
import java.util.List;

public class LeaderOrderListPresenter implements ILeaderOrderListPresenter,ILeaderOrderListRepository.ILeaderOrderListListener {
    private ILeaderOrderListView mLeaderOrderListView;
    private ILeaderOrderListRepository mLeaderOrderListRepository;
    /**
     * Handle returned by the repository for the most recent load request; each reload overwrites
     * it.
     */
    private Object mLeaderOrderListIdentifier;
    //联盟的数据接口
    private IAllianceDataSource mAllianceDataSource;
    /**
     * Rejects a null view or repository with IllegalArgumentException, then registers itself on
     * the view so the view holds this presenter.
     */
    public LeaderOrderListPresenter(@NonNull ILeaderOrderListView leaderOrderListView,
                                    @NonNull ILeaderOrderListRepository leaderOrderListRepository,
                                    @NonNull IAllianceDataSource allianceDataSource){
        if (leaderOrderListView == null) {
            throw new IllegalArgumentException("leaderOrderListView must not be empty!");
        }
        if (leaderOrderListRepository == null) {
            throw new IllegalArgumentException("leaderOrderListRepository must not be empty!");
        }
        this.mLeaderOrderListView = leaderOrderListView;
        this.mLeaderOrderListRepository = leaderOrderListRepository;
        this.mAllianceDataSource = allianceDataSource;
        this.mLeaderOrderListView.setPresenter(this);
    }
    @Override
    public void getLeaderOrderListData() {
        // The alliance number is read from the view on every call, so the view must have it
        // assigned before the first load.
        mLeaderOrderListIdentifier = this.mLeaderOrderListRepository.getLeaderOrderList(mLeaderOrderListView.getUnionNumber(), this);

    }

    @Override
    public void canclePostRequest(Object mLeaderOrderListIdentifier) {
    }

    @Override
    public void relateOrder2Alliance(List<OrderTaskDigestBean> list) {
        // A null or empty selection returns at once, without showing loading or contacting the
        // data source.
        if (list==null||list.isEmpty())
            return;
        mLeaderOrderListView.showLoading();
        mAllianceDataSource.relateOrderToAlliance(mLeaderOrderListView.getUnionNumber(),
                parseRelateOrderInfo(list), new IAllianceDataSource.IAllianceDataListener<CommonBean>() {

                    @Override
                    public void onSuccess(CommonBean data) {
                        mLeaderOrderListView.hideLoading();
                        // A null message makes the activity's showToast use the text mapped from
                        // the success code; the list is then reloaded so the newly related orders
                        // appear.
                        mLeaderOrderListView.showToast(ClientMessageCodes.ERROR_ALLIANCE_RELATE_ORDER_SUCCESS,null);
                        //刷新页面
                        getLeaderOrderListData();
                        //统计数据
                        BaiDuStatisticsTool.getInstance(mLeaderOrderListView.getContext()).addEventPoint(BaseApplication.getAppContext().getString(R.string.bdstatistics_alliance_relate_order_success));
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mLeaderOrderListView.hideLoading();
                        mLeaderOrderListView.showToast(errorCode, msg);
                    }
                });
    }

    @Override
    public void getLeaderOrderListDataSusseed(ArrayList<LeaderOrderListBean> leaderOrderListBeen) {
        // Hides loading before handing the list to the view, which decides how to show a null or
        // empty result.
        mLeaderOrderListView.hideLoading();
        mLeaderOrderListView.showDataList(leaderOrderListBeen);
    }

    @Override
    public void getLeaderOrderListDataFauil(int errorCode, String msg) {
        // On failure the view first switches to its empty layout, then shows the error toast.
        mLeaderOrderListView.hideLoading();
        mLeaderOrderListView.showEmptyDataView();
        mLeaderOrderListView.showToast(errorCode, msg);
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        if (this.mLeaderOrderListIdentifier!=null){

        }

    }

    /**
     * 把集合转化成json格式数据
     */
    private String parseRelateOrderInfo(List<OrderTaskDigestBean> orderTaskDigestBeanList) {
        // Stays null for a null or empty list; relateOrder2Alliance returns before calling this
        // with either.
        String jsonStr = null;
        if (orderTaskDigestBeanList != null && orderTaskDigestBeanList.isEmpty() == false) {
            List<RelateOrderNetBean> list = new ArrayList<RelateOrderNetBean>();
            RelateOrderNetBean relateOrderNetBean;
            for (OrderTaskDigestBean orderTaskDigestBean : orderTaskDigestBeanList) {
                // Platform orders get type 2 and all others get 1. For example, platform order A
                // and ordinary order B become
                // [{orderNumber:A,userOrderType:2},{orderNumber:B,userOrderType:1}].
                relateOrderNetBean = new RelateOrderNetBean(orderTaskDigestBean.getOrderNumber(), orderTaskDigestBean.isPlatformOrder() ? 2 : 1);
                list.add(relateOrderNetBean);
            }
            Gson gson = new Gson();
            jsonStr = gson.toJson(list);
        }
        return jsonStr;
    }
}
