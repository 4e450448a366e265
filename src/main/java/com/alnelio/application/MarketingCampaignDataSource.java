/*
 * Fetches the current marketing campaign from the network and decides whether its dialog should be
 * shown today. A fetch turns the first entry of the response into a MarketingCampaignBean for the
 * listener, or reports a message code through onFail. Each request gets a random UUID tag that is
 * kept in a list, so cancelAllRequest can cancel them by tag. saveMarketingCampaignShowedTag and
 * isShowMarketingCampaignDialog build the same MD5 digest from the refresh time and the current
 * day. A save followed by a check with the same refresh time on the same day therefore returns
 * false.
 */
package com.alnelio.application;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.base.Md5;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.bean.MarketingCampaignBean;
import com.alnelio.bean.MarketingCampaignNetBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;

public class MarketingCampaignDataSource implements IMarketingCampaignDataSource {

    private Context mContext;

    /**
     * Entries are only ever added here, by generateUUid, and cancelAllRequest walks the whole
     * list.
     */
    private List<UUID> mNetRequestTagList = new ArrayList<>();
    public MarketingCampaignDataSource(Context context) {
        this.mContext = context;
    }

    @Override
    public void getMarketingCampaign(final MarketingCampaignDataListener<MarketingCampaignBean> listener) {
        // The tag from generateUUid goes out with the request, which is what lets cancelAllRequest
        // cancel it later.
        NetWorkActions.getInstance().queryMarketingCampaign(new BaseRequest.Listener<MarketingCampaignNetBean>() {
            @Override
            public void onResponse(MarketingCampaignNetBean result, boolean fromCache) {
                // Success needs errorNo 0 and a non-empty list, and only the first DataBean is
                // used. A zero errorNo with a null or empty list is reported as malformed data.
                if (result.getErrorNo() == 0 && result.getDataBeanList() != null && !result.getDataBeanList().isEmpty()) {
                    MarketingCampaignNetBean.DataBean dataBean = result.getDataBeanList().get(0);
                    MarketingCampaignBean marketingCampaignBean = convertNetBean2Do(dataBean);
                    if (marketingCampaignBean != null) {
                        listener.onSuccess(marketingCampaignBean);
                    } else {
                        // convertNetBean2Do returns null only when the first list entry is itself
                        // null, and that case is reported as a null response.
                        listener.onFail(BaseMessageCodes.ERROR_NET_RESPONSE_NULL,null);
                    }
                } else {
                    listener.onFail(BaseMessageCodes.ERROR_MALFORMAT_DATA,null);
                }
            }

            @Override
            public void onFailure(int errCode, Request request) {
                // Transport errors map onto the shared message codes: timeout, no active network,
                // and everything else becomes ERROR_NET_OTHER.
                if (errCode == BaseRequest.ERROR_TIME_OUT) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT,null);
                } else if (errCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                    listener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE,null);
                } else {
                    listener.onFail(BaseMessageCodes.ERROR_NET_OTHER,null);
                }
            }
        }, generateUUid());
    }

    /**
     * Copies the four shown fields and returns null for null input. The server's lastRefreshTime
     * becomes refreshTime, the value callers pass to the dialog tag methods.
     */
    private MarketingCampaignBean convertNetBean2Do(MarketingCampaignNetBean.DataBean dataBean) {
        MarketingCampaignBean marketingCampaignBean = null;
        if (dataBean != null) {
            marketingCampaignBean = new MarketingCampaignBean();
            marketingCampaignBean.setImgUrl(dataBean.getImgUrl());
            marketingCampaignBean.setRefreshTime(dataBean.getLastRefreshTime());
            marketingCampaignBean.setTitle(dataBean.getTitle());
            marketingCampaignBean.setUrl(dataBean.getUrl());
        }
        return marketingCampaignBean;
    }

    private UUID generateUUid() {
        UUID uuid = UUID.randomUUID();
        mNetRequestTagList.add(uuid);
        return uuid;
    }

    @Override
    public void cancelAllRequest() {
        if (mNetRequestTagList != null && !mNetRequestTagList.isEmpty()) {
            for (UUID uuid : mNetRequestTagList) {
                NetWorkActions.cancelRequest(uuid);
            }
        }

    }

    // The stored tag combines the campaign refresh time with the current day, so the dialog shows once per day
    @Override
    public void saveMarketingCampaignShowedTag(String refreshTime) {
        // The digest is built exactly as in isShowMarketingCampaignDialog, so the two methods must
        // stay in step.
        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        CharSequence charSequence =  TextUtils.concat(refreshTime, String.valueOf(currentDay));
        String md5String  = Md5.toMd5(charSequence.toString());

        Preferences.build(mContext).putString("marketingCampaign",md5String);
    }

    @Override
    public boolean isShowMarketingCampaignDialog(String refreshTime) {

        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        CharSequence charSequence =  TextUtils.concat(refreshTime, String.valueOf(currentDay));
        String md5String  = Md5.toMd5(charSequence.toString());

        // With no saved tag the default never equals a digest, so the dialog is shown on first
        // use.
        String cacheTag = Preferences.build(mContext).getString("marketingCampaign","");
        // A change of day or of refresh time changes the digest. For example, saving with refresh
        // time "r" today and checking with "r" tomorrow hashes different strings, so the check
        // returns true.
        if (!TextUtils.equals(md5String, cacheTag)) {
            return true;
        }
        return false;
    }
}
