/*
 * Screen-side operations the presenter calls: the loading dialog, messages, closing the screen,
 * filling the grid and converting network items to display items.
 */
package com.jalmetro.common.common.weather.one_day.view;

import com.jalmetro.common.base.IBaseView;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataBean;
import com.jalmetro.common.common.weather.one_day.bean.OneDayDataNetBean;
import com.jalmetro.common.common.weather.one_day.presenter.IOneDayWeatherPresenter;

import java.util.ArrayList;

/**
 * 24小时天气布局默认的信息
 */
public interface IOneDayWeatherView extends IBaseView<IOneDayWeatherPresenter> {

    void setPresenter(IOneDayWeatherPresenter presenter);//设置业务类

    void showLoading();//显示加载

    void hideloaing();//取消加载

    /**
     * The presenter passes a null toastStr for the empty-data case, leaving the text to be derived
     * from errCode.
     */
    void showToast(int errCode, String toastStr);//获得提示信息

    void setDateToGridView(ArrayList<OneDayDataBean.DatasBean> list);//给GridView设置数据

    ArrayList<OneDayDataBean.DatasBean> getAdapterData(ArrayList<OneDayDataNetBean.DatasNetBean> list);//获得adapter数据的方法

    void quit();//退出
}
