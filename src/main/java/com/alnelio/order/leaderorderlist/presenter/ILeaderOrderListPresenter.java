/*
 * Lets the leader order list screen ask for a list load and relate selected orders to its
 * alliance, with results reported back through the view.
 */
package com.alnelio.order.leaderorderlist.presenter;

import com.jalmetro.common.base.IBasePresenter;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;

import java.util.List;

public interface ILeaderOrderListPresenter extends IBasePresenter {
    void getLeaderOrderListData();
    void canclePostRequest(Object mLeaderOrderListIdentifier);
    // 关联数据
    void relateOrder2Alliance(List<OrderTaskDigestBean> list);
}
