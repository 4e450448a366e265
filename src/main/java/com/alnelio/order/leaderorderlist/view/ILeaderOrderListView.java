/*
 * Declares what the leader order list presenter may ask of its screen: loading and toast feedback,
 * showing the list or its empty state, and supplying the Context and alliance number it needs.
 */
package com.alnelio.order.leaderorderlist.view;

import android.content.Context;

import com.jalmetro.common.base.IBaseView;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListBean;
import com.alnelio.order.leaderorderlist.presenter.ILeaderOrderListPresenter;

import java.util.ArrayList;

public interface ILeaderOrderListView extends IBaseView<ILeaderOrderListPresenter>{
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示提示消息
     */
    void showToast(int code, String msg);

    /*
    显示列表信息
    @param arrayList 订单列表的数据
     */
    void showDataList(ArrayList<LeaderOrderListBean> arrayList);

    /*
    显示数据为空的界面
     */
    void showEmptyDataView();

    /*
    获取Activity，作为Context对象
     */
    Context getContext();

    /*
    获取联盟的编号
     */
    String getUnionNumber();
}
