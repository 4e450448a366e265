/*
 * View contract for the add-plot screen: the shared plot view plus a loading indicator, an error
 * toast and client selection.
 */
package com.alnelio.clientmanage.plot.view;

import com.jalmetro.common.common.plot.addition.view.IPlotAdderView;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;

import java.util.List;

/**
 * 创建地块前置部分view接口
 */
public interface IAddPlotView extends IPlotAdderView {

    void gotoSelectClientView(List<ClientBean> clientBeanList);

    void showToast(int errorCode, String msg);

    void showLoading();

    void hideLoading();


}
