/*
 * Declares the contract for fetching leader order lists by number, reporting results or error
 * codes through a listener, and cancelling by the returned tag.
 */
package com.alnelio.order.leaderorderlist.data;

import java.util.ArrayList;

public interface ILeaderOrderListRepository {

    interface ILeaderOrderListListener {
        void getLeaderOrderListDataSusseed(ArrayList<LeaderOrderListBean> leaderOrderListBeen);

        void getLeaderOrderListDataFauil(int errno,String errmsg);
    }

    Object getLeaderOrderList(String number, ILeaderOrderListListener iLeaderOrderListListener);

    void cancleRequest(Object tag);
}
