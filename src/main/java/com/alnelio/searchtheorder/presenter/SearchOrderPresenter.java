/*
 * Coordinates the order search between the view and the repository. getData checks the view's
 * search text, shows a loading overlay, cancels any request still tracked and starts a new one.
 * The success callback converts each order into an OrderTaskDigestBean list for the view; the
 * failure callback shows a toast and clears the view's loading flag. The constructor attaches the
 * presenter to its view, create registers it on the event bus, and destroy unregisters it after
 * cancelling the last request.
 */
package com.alnelio.searchtheorder.presenter;

import android.support.annotation.NonNull;

import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.fragment.mywork.bean.OrderListBean;
import com.alnelio.searchtheorder.data.ISearchOrderRepository;
import com.alnelio.searchtheorder.view.ISearchOrderView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Description:查询订单页面的逻辑
 */

public class SearchOrderPresenter implements ISearchOrderPresenter {
    private static final String TAG="SearchOrderPresenter";
    @NonNull
    private ISearchOrderView mSearchOrderView;
    @NonNull
    private ISearchOrderRepository mSearchOrderRepository;
    /**
     * Tag of the latest request, as returned by the repository; it is null until the first search.
     */
    private Object mSearchOrderIdentifier;

    public SearchOrderPresenter(@NonNull ISearchOrderView searchOrderView,
                                @NonNull ISearchOrderRepository searchOrderRepository) {
        if (searchOrderView == null) {
            throw new IllegalArgumentException("reportProgressView must not be empty!");
        }
        if (searchOrderRepository == null) {
            throw new IllegalArgumentException("commitRepository must not be empty!");
        }
        this.mSearchOrderView = searchOrderView;
        this.mSearchOrderRepository = searchOrderRepository;
        // Hands this presenter to the view, so the view needs no separate wiring.
        searchOrderView.setPresenter(this);
    }

    @Override
    public boolean checkSearchValue() {
        boolean check = true;
        // Only null counts as missing. An empty string passes this check, and the repository's own
        // empty check then applies.
        if (mSearchOrderView.getSearchInfo() == null){
            check=false;
            mSearchOrderView.showToast(-1,"请输入查询内容");
        }
        return check;
    }

    @Override
    public void getData(String orderNumber, int number, String orderState) {

        // When the check fails, nothing is shown or requested; the view only gets a toast.
        if (checkSearchValue()){
            mSearchOrderView.viewShowLoading();
            // Only the latest identifier is kept. A new search cancels the previous request and
            // overwrites it, so destroy() cancels only the most recent request.
            if (mSearchOrderIdentifier != null) {
                mSearchOrderRepository.cancelRequest(mSearchOrderIdentifier);
            }
            mSearchOrderIdentifier = mSearchOrderRepository.getOrderData(orderNumber, number, new ISearchOrderRepository.GetOrderListListener() {
                @Override
                public void gerDataSucceed(OrderListBean orderBeanList) {
                    mSearchOrderView.viewHideLoading();
                    // On a null result, nothing is passed to the view.
                    if (orderBeanList!=null){
                        ArrayList<OrderListBean.OrderListInfo> orders2Append = orderBeanList.getOrderList();
                        // A null order list converts to null, which showDataList treats as a page
                        // with no results.
                        ArrayList<OrderTaskDigestBean> list = convertOrderTaskListNetBean2OrderTaskDigestList(orders2Append);
                        mSearchOrderView.showDataList(list);
                    }
                }

                @Override
                public void gerDataFailure(int error, String hit) {
                    mSearchOrderView.viewHideLoading();
                    mSearchOrderView.showToast(error,hit);
                    // Clears the view's in-progress flag, so that scrolling to the bottom can
                    // request the page again.
                    mSearchOrderView.setLoading();
                }
            });
        }
    }
    /**
     * Maps each order DTO to the digest bean that the adapter displays and keeps the input order.
     * It returns null for null input, and a shorter or empty list when entries fail to convert.
     */
    private ArrayList<OrderTaskDigestBean> convertOrderTaskListNetBean2OrderTaskDigestList(ArrayList<OrderListBean.OrderListInfo> result) {
        ArrayList<OrderTaskDigestBean> list = null;
        if (result == null) {
            list = null;
        } else {
            list = new ArrayList<OrderTaskDigestBean>();
            for (OrderListBean.OrderListInfo dataBean : result) {
                // entries that fail to convert are logged and skipped
                try {
                    // orderState must parse as an integer, so "3" becomes task state 3, while null
                    // or "a" throws and the entry is dropped. isPlatformOrder is true only when
                    // userOrderType is exactly "2".
                    OrderTaskDigestBean orderTaskDigestBean = new OrderTaskDigestBean(
                            dataBean.getOrderId(),                          // String orderNumber,
                            getOrderTaskType(),                        // int orderTaskType,
                            -1,                                        // int orderPriorityResId,
                            dataBean.getPlotImageUrl(),                        // String pictureUrl,
                            dataBean.getAddress(),                          // String address,
                            String.valueOf(dataBean.getCropsName()),                         // String cropName,
                            Integer.parseInt(dataBean.getOrderState()),                 // int taskState,
                            dataBean.getArea(),                        // String areaInMu,
                            dataBean.getUnitPrice(),                   // String unitChargeDes,
                            dataBean.getTotalPrice(),                  // String totalOrderMoney,
                            dataBean.getWorkStartTime(),               // expectedStartDateTime,
                            dataBean.getWorkDays(),                    // String validTime,
                            "2".equals(dataBean.getUserOrderType()),     // boolean isPlatformOrder,
                            dataBean.getOrderPayPercentage(),          // String payPercentage,
                            dataBean.getCashSubsidies(),               // String subsidies,
                            dataBean.getIsShowFlag(),                  // String openCityStatus,
                            dataBean.getParticipants(),                // int numberOfApplicants,
                            dataBean.getCity(),                        // String city,
                            dataBean.getCounty(),                      // String county,
                            dataBean.getProvince(),                    // String province,
                            dataBean.getDetailsAddress(),              // String address ,
                            dataBean.getUserForOrderPermiss(),         // String userForOrderPermiss ,
                            dataBean.getCompleteAreaPercentage(),      // String completeAreaPercentage,
                            dataBean.isSubscribeOrder()                // boolean isSubscribeOrder
                    );
                    list.add(orderTaskDigestBean);
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    // Writes the failing entry to the log as JSON, so the bad field can be found.
                    LogUtil.d(TAG, "DTO　format error >> data is>>" + new Gson().toJson(dataBean));
                }
            }
        }
        return list;
    }
    /**
     * Every search result gets task type 1.
     */
    private static int getOrderTaskType(){
        return 1;
    }
    @Override
    public void create() {
        // This registration is paired with the unregister call in destroy.
        EventBusUtil.register(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        if (mSearchOrderIdentifier != null) {
            mSearchOrderRepository.cancelRequest(mSearchOrderIdentifier);
        }
        EventBusUtil.unregister(this);
    }
}
