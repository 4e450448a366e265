/*
 * Fetches a leader's order list by number through the shared NetWorkActions client and converts
 * the response into LeaderOrderListBean objects for a listener. Each call returns its request tag,
 * which cancleRequest hands back to NetWorkActions to cancel that request. Results arrive through
 * the BaseRequest callbacks, not as return values.
 */
package com.alnelio.order.leaderorderlist.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class LeaderOrderListRepository implements ILeaderOrderListRepository {
    private Object mLeaderOrderListObject;
    /**
     * Every issued tag is appended here and nothing is removed.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();

    @Override
    public Object getLeaderOrderList(String unionNumber, final ILeaderOrderListListener leaderOrderListListener) {
        // A random double tags this request in NetWorkActions, is also kept in mRequestTagList,
        // and becomes the returned tag.
        final Double taskRequest = Math.random();
        // Overwritten on each call, so it holds only the latest tag.
        mLeaderOrderListObject = taskRequest;
        mRequestTagList.add(taskRequest);
        NetWorkActions.getInstance().queryUnionOrderList(unionNumber, new BaseRequest.Listener<LeaderOrderListNetBean>() {

            @Override
            public void onResponse(LeaderOrderListNetBean response, boolean cache) {
                ArrayList<LeaderOrderListBean> leaderOrderListBeen = new ArrayList<LeaderOrderListBean>();
                // On errno 0 with a null data list, neither listener method is called.
                if (response.getErrno() == 0) {
                    if (response.getData() != null) {
                        List<LeaderOrderListNetBean.DataBean> dataBeanList = response.getData();
                        // An empty list is reported as success with null rather than an empty
                        // list, so listeners must handle null.
                        if (dataBeanList.isEmpty() || dataBeanList == null) {
                            leaderOrderListListener.getLeaderOrderListDataSusseed(null);
                            return;
                        }
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            LeaderOrderListNetBean.DataBean dataBean = dataBeanList.get(i);
                            // Arguments follow the constructor's parameter order, not the
                            // DataBean's field order.
                            LeaderOrderListBean leaderOrderListBean =
                                new LeaderOrderListBean(dataBean.getAddOrderPersonAddress(), dataBean.getUserOrderType(), dataBean.getUserForOrderPermiss()
                                    , dataBean.getUnitPrice(), dataBean.getTotalPrice(), dataBean.getPlotImageUrl(), dataBean.getState()
                                    , dataBean.getOrderId(), dataBean.getCropsName(), dataBean.getCropsHighly(), dataBean.getArea()
                                    , dataBean.getAddress(), dataBean.getWorkTime(), dataBean.getWorkData(), dataBean.getIsShowFlag(), dataBean.getOrderPayPercentage(), dataBean.getCashSubsidies(),
                                    dataBean.getDesignatedPerson(), dataBean.getCity(), dataBean.getCounty(), dataBean.getDetailsAddress(), dataBean.getProvince());
                            leaderOrderListBeen.add(leaderOrderListBean);
                        }
                        leaderOrderListListener.getLeaderOrderListDataSusseed(leaderOrderListBeen);
                    }
                } else {
                    // Server errors forward the server's own errno and errmsg.
                    leaderOrderListListener.getLeaderOrderListDataFauil(response.getErrno(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int error, Request request) {
                // Transport failures report the client's error code with a fixed network-error
                // message.
                leaderOrderListListener.getLeaderOrderListDataFauil(error,"网络异常,请检查网络");
            }
        }, taskRequest);
        return mLeaderOrderListObject;

    }

    @Override
    public void cancleRequest(Object tag) {
        // A null tag is ignored; any other tag goes to NetWorkActions whether or not it came from
        // this repository.
        if (tag != null) {
            NetWorkActions.cancelRequest(tag);
        }
    }

}
