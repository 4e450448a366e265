/*
 * Contract for fetching a marketing campaign and recording, per refresh time, whether its dialog
 * was already shown; fetch results arrive through the nested listener.
 */
package com.alnelio.application;

import com.alnelio.bean.MarketingCampaignBean;

public interface IMarketingCampaignDataSource {

    boolean isShowMarketingCampaignDialog(String refreshTime);

    void saveMarketingCampaignShowedTag(String refreshTime);

    void getMarketingCampaign(MarketingCampaignDataListener<MarketingCampaignBean> listener);

    void cancelAllRequest();

    interface MarketingCampaignDataListener<T> {
        void onSuccess(T data);

        void onFail(int errorCode, String msg);
    }

}
